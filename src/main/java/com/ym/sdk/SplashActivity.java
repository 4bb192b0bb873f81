/*
 * Hosts the splash ad. onCreate makes an empty FrameLayout the content and hands it to the current
 * ad control, which fills it and calls finish when the ad ends. Without a control the activity
 * finishes at once, so nothing is shown.
 */
package com.ym.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.ym.sdk.ymad.control.adControl.AdControl;
import com.ym.sdk.ymad.control.adControl.AdContext;

/**
 * Shows the splash ad in its own FrameLayout and closes when the ad ends.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        setContentView(frameLayout);

        AdControl adControl = AdContext.getInstance().getAdControl();
        if (adControl == null) {
            finish();
            return;
        }
        // this::finish fits SplashCallBack's single method, onClose.
        adControl.showSplashAd(this, frameLayout, this::finish);
    }
}
