/*
 * Process-wide entry point for ads. init picks and initialises the ad interface and ad control for
 * the current variant and ydk value, then sets up reporting. ADEvent forwards show requests to
 * AdContext on the UI thread of the activity saved by init.
 */
package com.ym.sdk.ymad;

import android.app.Activity;

import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.ymad.control.adControl.AdContext;
import com.ym.sdk.ymad.manager.ReportManager;
import com.ym.sdk.ymad.manager.U3DInterfaceManager;
import com.ym.sdk.ymad.utils.Constants;

public class AdSDK {
    private static final String TAG = Constants.TAG;

    /**
     * Set by init and dereferenced by ADEvent, so ADEvent must not run before init.
     */
    private Activity mActivity;

    private boolean sdkInit = false;

    private AdSDK() {
    }

    public static AdSDK getInstance() {
        return OPPOOfficialSDKHolder.INSTANCE;
    }

    public void init(Activity activity) {
        mActivity = activity;
        String ydk =  YMSDK.ydk;

        //选择广告操作类
        U3DInterfaceManager.getInstance().chooseAdMode(Constants.variantName);
        U3DInterfaceManager.getInstance().initInterface(Constants.variantName,ydk);

        AdContext.getInstance().changeAdControl(ydk,Constants.variantName);

        AdContext.getInstance().init(activity);

        sdkInit = true;

        // An interstitial is requested automatically only when all three hold: the activity name
        // contains crack, the variant contains ym_vivoad, and ydk is not 99.
        if (mActivity.getComponentName().getShortClassName().contains("crack")
                && Constants.variantName.contains("ym_vivoad")
                && !"99".equals(ydk)){
            LogUtil.e(TAG, "破解游戏手动发送插屏广告点");
            ADEvent("CPAD", "auto");
        }

        ReportManager.getInstance().cbSetUp(activity, Constants.variantName);
    }

    public void ADEvent(final String ADType, final String ADSpot) {
        LogUtil.e(TAG, "ADType: " + ADType + ", ADSpot: " + ADSpot);
        mActivity.runOnUiThread(() -> AdContext.getInstance().showAd(mActivity, ADType, ADSpot));
    }

    public boolean isInit() {
        return sdkInit;
    }

    /**
     * Holder idiom: INSTANCE is created lazily and thread-safely when getInstance first loads this
     * class.
     */
    private static class OPPOOfficialSDKHolder {
        private static final AdSDK INSTANCE = new AdSDK();
    }

}
