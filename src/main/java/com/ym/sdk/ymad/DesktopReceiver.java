/*
 * Listens for ACTION_CLOSE_SYSTEM_DIALOGS and sets the static flag when the reason extra is
 * homekey; this class never clears the flag.
 */
package com.ym.sdk.ymad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets onTheDesktop when the player leaves the game with the home key.
 */
public class DesktopReceiver extends BroadcastReceiver {

    public static boolean onTheDesktop = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        // equals is called on the literal, so an intent without the extra gives false instead of
        // throwing.
        if ("homekey".equals(intent.getStringExtra("reason"))) {
            onTheDesktop = true;
        }
    }
}
