// Stand-in for the Android device: opens GameApp in an 800x480 desktop window (mouse = touch) and asks this machine for the network.
package desktop;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import app.assets.ConnectivityProbe;
import app.assets.GameApp;

public final class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Zombie Killer");
		config.setWindowedMode(800, 480);
		new Lwjgl3Application(new GameApp(new MachineNetwork()), config);
	}

	/** Any network interface that is up and not loopback counts as a network. */
	static final class MachineNetwork implements ConnectivityProbe {
		@Override
		public boolean isNetworkAvailable() {
			try {
				for (NetworkInterface n : Collections.list(NetworkInterface.getNetworkInterfaces())) {
					if (n.isUp() && !n.isLoopback()) return true;
				}
			} catch (SocketException e) {
				return false;
			}
			return false;
		}
	}
}
