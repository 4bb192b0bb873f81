/*
 * Application-level ad setup: onProxyCreate hands the application to CMY, starts the keepAlive and
 * LockAd special actions, then registers activity lifecycle callbacks. The callbacks recognise the
 * Unity and splash activities by a substring of the short class name, and share flags with
 * DesktopReceiver.onTheDesktop and Constants (isUnityStop, playingState). When Unity returns from
 * the desktop, the splash opens after 500 ms. If Unity resumes while a video is still marked as
 * playing, failure code 11 is reported after 2 s.
 */
package com.ym.sdk.ymad;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.xm.cmycontrol.CMYSDK;
import com.ym.sdk.SplashActivity;
import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.ymad.special.SpecialActionManager;
import com.ym.sdk.ymad.special.lock.LockAd;
import com.ym.sdk.ymad.utils.Constants;

public class AdApplication{

    /**
     * Bound to the main looper, so the delayed splash launch and failure report run on the UI
     * thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Expects YMSDK.mainappref to be set already, since every step here uses it.
     */
    public void onProxyCreate() {
        CMY.getInstance().application(YMSDK.mainappref);

        initKeepAliveAndLock();
        setActivityLifecycleCallbacks();
    }

    private void initKeepAliveAndLock() {
        SpecialActionManager.initSpecialAction("keepAlive", YMSDK.mainappref);
        SpecialActionManager.initSpecialAction("LockAd", YMSDK.mainappref);

        LockAd.addLockTask();
    }

    private void setActivityLifecycleCallbacks() {
        YMSDK.mainappref.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Any activity whose short class name contains UnityPlayerActivity counts as the
                // game activity.
                boolean isUnity = activity.getComponentName().getShortClassName().contains("UnityPlayerActivity");
                if (isUnity) {
                    CMYSDK.onStart(activity);
                    Constants.isUnityStop = false;
                }

                // The desktop flag is read before it is cleared below, so the splash opens only on
                // the first Unity start after leaving the desktop.
                if (isUnity && DesktopReceiver.onTheDesktop) {
                    //游戏从桌面返回，开启开屏页
                    mHandler.postDelayed(() -> activity.startActivity(new Intent(activity, SplashActivity.class)), 500);
                    LogUtil.e(Constants.TAG, "onActivityStarted: 展示开屏");
                }
                // Cleared on every activity start, Unity or not.
                DesktopReceiver.onTheDesktop = false;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // playingState is set while a reward video is shown, so Unity coming to the front
                // still flagged as playing is treated as a failed video.
                if (activity.getComponentName().getShortClassName().contains("UnityPlayerActivity") && Constants.playingState) {
                    /*
                    前台返回时如果还是处于播放状态，延迟2s，回调视频播放失败
                     */
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Rechecked because a reward or failure callback may clear the flag
                            // during the 2 s wait, which avoids a second result.
                            if (Constants.playingState){//再次判断状态
                                YMSDK.getInstance().onResult(11, "");
                                Constants.playingState = false;
                            }

                        }
                    }, 2000);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Stopping the splash while the flag is still set clears it, so the next Unity
                // start does not reopen the splash.
                if (activity.getComponentName().getShortClassName().contains("SplashActivity") && DesktopReceiver.onTheDesktop){
                    //开屏离开后,置onTheDesktop=false;
                    DesktopReceiver.onTheDesktop = false;
                }

                // Marks Unity as backgrounded; onActivityStarted clears isUnityStop again.
                if (activity.getComponentName().getShortClassName().contains("UnityPlayerActivity")) {
                    CMYSDK.onStop(activity);
                    //unity 退后台
                    Constants.isUnityStop = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

}
