/*
 * Keeps the Application given to init. addLockTask registers a receiver for ACTION_USER_PRESENT on
 * it, and that receiver starts SplashActivity only while Constants.isUnityStop is set. init must
 * come before addLockTask, since the receiver is registered on the stored Application.
 */
package com.ym.sdk.ymad.special.lock;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ym.sdk.SplashActivity;
import com.ym.sdk.ymad.utils.Constants;

/**
 * Opens the splash when the phone is unlocked while the game is in the background.
 */
public class LockAd {

    private static Application application;

    public static void init(Application application) {
        LockAd.application = application;
    }

    public static void addLockTask() {
        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Constants.isUnityStop) {
                    // The receiver's context is not an activity, so the splash needs
                    // FLAG_ACTIVITY_NEW_TASK to start.
                    context.startActivity(new Intent(context, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        }, new IntentFilter(Intent.ACTION_USER_PRESENT));
    }
}
