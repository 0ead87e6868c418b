package app.assets;

/**
 * Asks the device whether a network is there; MainActivity hands one to GameApp.
 */
public interface ConnectivityProbe {
	boolean isNetworkAvailable();
}
