/*
 * Stand-in for the Unity engine's player view (com.unity3d.player.UnityPlayer), which no registry serves.
 * A plain FrameLayout (a solid-colour surface inside) with the members the project calls; it runs no engine,
 * each call is written to the Android log.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "UnityPlayer";

    private final Activity host;

    public UnityPlayer(Context context, Activity host) {
        super(context);
        this.host = host;
        View surface = new View(context);
        surface.setBackgroundColor(Color.DKGRAY);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void resume() {
        Log.i(TAG, "resume " + host);
    }

    public void pause() {
        Log.i(TAG, "pause " + host);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "windowFocusChanged " + hasFocus);
    }
}
