/*
 * The part of an ad control used from outside: initAd once CMY is ready, showSplashAd into a
 * caller's FrameLayout with a callback for the end, and the countdown setting.
 */
package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;
import android.widget.FrameLayout;

import com.xm.cmycontrol.callback.SplashCallBack;

public interface AdControl {

    void initAd(Activity activity);

    void showSplashAd(Activity activity, FrameLayout frameLayout, SplashCallBack splashCallBack);

    /**
     * Whether the networks show their countdown on the ads.
     */
    boolean isShowTimeAd();
}
