/*
 * Starts the Android activity under Robolectric. It checks that the activity shows the game's view
 * and reports network availability from the system's connectivity service.
 */
package com.selridex.zombie.killer.action.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import app.assets.GameApp;

import static org.robolectric.Shadows.shadowOf;

/**
 * instrumentedPackages lets Robolectric shadow the backend's AndroidGraphics, and the nested
 * shadow answers its checkGL20 call with true.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.GpuStandIn.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MainActivityTest {

	/** Stands in for the device's GPU check, which needs a real EGL. */
	@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics")
	public static class GpuStandIn {
		@Implementation
		protected boolean checkGL20() {
			return true;
		}
	}

	@Test
	public void startsTheGameViewAndAnswersNetworkStateFromTheSystem() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		ViewGroup content = activity.findViewById(android.R.id.content);
		RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
		// The content view's first child is a RelativeLayout that holds only the graphics view.
		assertEquals(1, layout.getChildCount());
		assertEquals(((AndroidGraphics) activity.getGraphics()).getView(), layout.getChildAt(0));
		assertTrue(activity.getApplicationListener() instanceof GameApp);

		assertTrue(GameApp.connectivityProbe.isNetworkAvailable());
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		ShadowConnectivityManager shadow = shadowOf(manager);
		// After the shadowed manager's active network is cleared, the probe reports false, so it
		// reads the manager on each call rather than keeping its first answer.
		shadow.setActiveNetworkInfo(null);
		assertFalse(GameApp.connectivityProbe.isNetworkAvailable());
	}
}
