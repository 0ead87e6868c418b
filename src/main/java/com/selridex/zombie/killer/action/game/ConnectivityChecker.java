/*
 * Lets game code ask about connectivity through ConnectivityProbe: isNetworkAvailable forwards to
 * the MainActivity it was given, which queries Android's ConnectivityManager.
 */
package com.selridex.zombie.killer.action.game;

import android.os.Handler;

import app.assets.ConnectivityProbe;

public final class ConnectivityChecker implements ConnectivityProbe {
    MainActivity activity;
    Handler handler;

    public ConnectivityChecker(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final boolean isNetworkAvailable() {
        return activity.isNetworkAvailable();
    }
}
