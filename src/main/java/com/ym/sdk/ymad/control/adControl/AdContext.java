/*
 * A singleton that holds the ad control for the current variant and forwards the game's ad events
 * to it. changeAdControl must run first to pick the control. init then asks the chosen CMY loader
 * to load, and once it answers, the ad control is initialised with the activity. showAd maps each
 * event name to one control method, and getAdControl lets the splash reach the same control.
 */
package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;

import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.ymad.manager.U3DInterfaceManager;
import com.ym.sdk.ymad.utils.Constants;

/**
 * Holds the variant's ad control and hands the game's ad events to it.
 */
public class AdContext {

    private static final AdContext INSTANCE = new AdContext();

    /**
     * Null until changeAdControl is given ym_vivoad; SplashActivity treats null as having no
     * control.
     */
    private BaseNormalAdControl adControl;

    public static AdContext getInstance() {
        return INSTANCE;
    }

    public void changeAdControl(String ydk, String variantName) {
        // Only ym_vivoad picks a control; any other name keeps the control already held, which is
        // null at first.
        if ("ym_vivoad".equals(variantName)) {
            adControl = new VivoAdControl();
        }
    }

    /**
     * The control is initialised when CMY answers that it is loaded.
     */
    public void init(Activity activity) {
        // The switch is on only when Params holds cmy as 1. The control is initialised inside the
        // callback, so its ads load after CMY answers rather than during this call.
        U3DInterfaceManager.getInstance().getCMYControl().loadCMY(activity,
                "1".equals(YMSDK.getParams("cmy")), () -> adControl.initAd(activity));
    }

    public void showAd(Activity activity, String type, String spot) {
        switch (type) {
            case "RewardVideoAD":
                adControl.showRewardVideo(activity, spot);
                break;
            case "SceneVideoAD":
                adControl.showSceneVideo(activity, spot);
                break;
            // In the tests this puts up the native ad view.
            case "CPAD":
                adControl.showCPAD(activity, spot);
                break;
            case "NativeAD":
                adControl.showNativeAd(activity, spot);
                break;
            case "HideNativeAD":
                adControl.hideNativeAd();
                break;
            case "BannerAD":
                adControl.showBanner(activity);
                break;
            case "HideBannerAD":
                adControl.hideBanner();
                break;
            // Unknown types are only logged, so the screen is left as it was.
            default:
                LogUtil.e(Constants.TAG, "unknown ADType: " + type);
        }
    }

    public AdControl getAdControl() {
        return adControl;
    }
}
