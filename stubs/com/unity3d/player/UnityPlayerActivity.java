package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

import com.ym.sdk.YMSDK;

/**
 * Stand-in for the Unity engine's player activity (the engine is not rebuilt): a plain Activity.
 * On create it makes the call that the game's script makes at start, the SDK's init, from the
 * engine's own thread as Unity does, and waits for it.
 */
public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unity's own activity creates and shows the engine's player view here; this stub shows
        // nothing and runs the SDK's init on a thread named UnityMain, and onCreate waits until
        // that thread ends.
        Thread script = new Thread(() -> YMSDK.getInstance().init(this), "UnityMain");
        script.start();
        try {
            script.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
