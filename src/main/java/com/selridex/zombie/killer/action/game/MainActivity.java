/*
 * Android entry point that hosts the libGDX game. onCreate builds a full-screen window with no
 * title bar, wraps a GameApp view in a RelativeLayout pinned to the top-left, and sets that layout
 * as content. GameApp receives a ConnectivityChecker bound to this activity, so game code reaches
 * isNetworkAvailable through it. The other lifecycle overrides call through to AndroidApplication,
 * some of them logging under the tag AA.
 */
package com.selridex.zombie.killer.action.game;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import app.assets.GameApp;

public class MainActivity extends AndroidApplication {

    public Handler handler;
    RelativeLayout layout;

    /**
     * The no-argument Handler attaches to the looper of the thread that constructs the activity,
     * which for an Activity is the main thread.
     */
    public MainActivity() {
        handler = new Handler() {
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Log.i("AA", "create called");

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        layout = new RelativeLayout(this);

        ConnectivityChecker check = new ConnectivityChecker(this, handler);

        // Android throws if requestWindowFeature runs after content has been added, so it must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        View gameView = initializeForView(new GameApp(check), config);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        layout.addView(gameView, params);

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        setContentView(layout);

    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.i("AA", "resume called");

    }

    @Override
    protected void onPause() {
        super.onPause();

        Log.i("AA", "pause called");

    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.i("AA", "destroy called");

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(CONNECTIVITY_SERVICE);
        // Returns true whenever Android reports an active default network, without checking
        // whether it is actually connected. Null from getActiveNetworkInfo means there is no such
        // network.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

}
