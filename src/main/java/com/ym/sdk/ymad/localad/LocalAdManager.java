/*
 * A singleton that runs the float icon outside the mediation. factory picks the network source
 * from the variant name. initFloatIconAd then builds and loads a floatIcon ad for that source and
 * remembers the activity. showFloatIconAd places the ad on the right edge of that activity's
 * content, centred vertically. The calls must come in that order, because each one uses fields set
 * by the one before.
 */
package com.ym.sdk.ymad.localad;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.adnetwork.AdNetwork;
import com.xm.cmycontrol.utils.ConstantsKt;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.ymad.utils.Constants;

/**
 * The variant's own ads beside CMY: the float icon.
 */
public class LocalAdManager {

    private static final LocalAdManager INSTANCE = new LocalAdManager();

    private String source;
    private Activity activity;
    private AdNetwork.Ad floatIconAd;

    public static LocalAdManager getInstance() {
        return INSTANCE;
    }

    public void factory(String variantName) {
        // Any name containing vivo, such as ym_vivoad, selects vivo; other names leave source
        // null.
        if (variantName.contains("vivo")) {
            source = ConstantsKt.AD_SOURCE_VIVO;
        }
    }

    public void initFloatIconAd(Activity activity, String id) {
        this.activity = activity;
        // The float icon's events are only logged and never reported.
        floatIconAd = new AdNetwork.Ad(source, "floatIcon", id, false,
                (event, msg) -> LogUtil.d(Constants.TAG, "floatIcon " + event + " " + msg));
        floatIconAd.load();
    }

    public void showFloatIconAd() {
        floatIconAd.show(activity.findViewById(android.R.id.content), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }
}
