/*
 * Turns on one special action by name for the Application: keepAlive registers a DesktopReceiver
 * for closed system dialogs, and LockAd hands the Application to LockAd; any other name does
 * nothing.
 */
package com.ym.sdk.ymad.special;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import com.ym.sdk.ymad.DesktopReceiver;
import com.ym.sdk.ymad.special.lock.LockAd;

public class SpecialActionManager {

    public static void initSpecialAction(String name, Application application) {
        if ("keepAlive".equals(name)) {
            application.registerReceiver(new DesktopReceiver(), new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        } else if ("LockAd".equals(name)) {
            LockAd.init(application);
        }
    }
}
