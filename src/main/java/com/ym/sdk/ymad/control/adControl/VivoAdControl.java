/*
 * Supplies BaseNormalAdControl with vivo parameters. Each ad type's AdParameter holds only the
 * vivo source and its id from Params, and the float icon gets its bare id. Because vivo is the
 * only key, an empty or missing id still leaves vivo as the source, since AdParameter falls back
 * to the first key.
 */
package com.ym.sdk.ymad.control.adControl;

import com.xm.cmycontrol.AdParameter;
import com.ym.sdk.YMSDK;

/**
 * The ad control of the variant ym_vivoad: every ad comes from vivo with the ids in Params.
 */
class VivoAdControl extends BaseNormalAdControl {

    private static AdParameter vivo(String key) {
        // A null from Params is stored as an empty id by the builder.
        return new AdParameter.Builder().setVIVOAdParameter(YMSDK.getParams(key)).build();
    }

    @Override
    protected AdParameter initNativeParameter() {
        // The native ad takes the interstitial id.
        return vivo("VIVOADInterstitialID");
    }

    @Override
    protected AdParameter initFullParameter() {
        return vivo("VIVOADFullVideoID");
    }

    @Override
    protected AdParameter initRewardParameter() {
        return vivo("VIVOADRewardID");
    }

    @Override
    protected AdParameter initBannerParameter() {
        return vivo("VIVOADBannerID");
    }

    @Override
    protected AdParameter initSplashParameter() {
        return vivo("VIVOADSplashID");
    }

    @Override
    protected String initFloatIconParameter() {
        return YMSDK.getParams("VIVOADFloatIconID");
    }

    @Override
    public boolean isShowTimeAd() {
        // Always true, so every vivo ad is loaded with the countdown flag except banners and
        // splashes, for which CMYSDK always passes false.
        return true;
    }
}
