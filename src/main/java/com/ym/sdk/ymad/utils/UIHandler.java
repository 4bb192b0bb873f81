/*
 * Posts runnables to the main thread after a delay, through one Handler shared by all callers.
 */
package com.ym.sdk.ymad.utils;

import android.os.Handler;
import android.os.Looper;

public class UIHandler {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void delayRunnable(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
