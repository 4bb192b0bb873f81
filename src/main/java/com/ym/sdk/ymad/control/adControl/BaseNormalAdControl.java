/*
 * Base ad control that turns AdParameter values supplied by subclasses into CMY calls. initAd sets
 * up native interstitial, full-screen video, reward video and banner, each only when its parameter
 * is non-null, then a float icon when its parameter string is non-empty. showSceneVideo,
 * showRewardVideo, showNativeAd and showSplashAd return early when their parameter is null. Reward
 * outcomes go to YMSDK.onResult (12 reward, 11 failure) with the spot stored by showRewardVideo.
 * Constants.playingState marks a reward video in progress.
 */
package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.xm.cmycontrol.AdParameter;
import com.xm.cmycontrol.callback.RewardCallBack;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.ymad.CMY;
import com.ym.sdk.ymad.localad.LocalAdManager;
import com.ym.sdk.ymad.utils.AppUtil;
import com.ym.sdk.ymad.utils.Constants;
import com.ym.sdk.ymad.utils.UIHandler;

abstract class BaseNormalAdControl implements AdControl {
    protected static final String TAG = Constants.TAG;

    @Override
    public void initAd(Activity activity) {
        LogUtil.d(TAG, "CMY初始化--");

        initNormal(activity);//插屏，全屏，激励，banner

        // initFloatIconParameter returns empty unless a subclass overrides it, so only overriding
        // subclasses get a float icon.
        if (!TextUtils.isEmpty(initFloatIconParameter())){
            LocalAdManager.getInstance().factory(Constants.variantName);
            LocalAdManager.getInstance().initFloatIconAd(activity, initFloatIconParameter());
            LocalAdManager.getInstance().showFloatIconAd();
        }

    }


    /**
     * Each parameter getter is called twice, once for the null check and once for the CMY call.
     */
    private void initNormal(Activity mActivity) {
        if (initNativeParameter() != null) {
            LogUtil.d(TAG, "CMY 插屏初始化");
            CMY.getInstance().initNative(mActivity, initNativeParameter(), isShowTimeAd(), AppUtil.getMarginArray("FeedAdPosition"));
        }

        if (initFullParameter() != null) {
            LogUtil.d(TAG, "CMY 全屏视频初始化");
            CMY.getInstance().loadFullScreenVideo(mActivity, initFullParameter(), isShowTimeAd());
        }

        if (initRewardParameter() != null) {
            LogUtil.d(TAG, "CMY 激励视频初始化");
            CMY.getInstance().loadRewardVideo(mActivity, initRewardParameter(), isShowTimeAd(), new RewardCallBack() {

                @Override
                public void getReward() {
                    // Reports the reward with the spot saved by showRewardVideo, then clears the
                    // spot and the playing flag so the delayed resume check reports nothing.
                    YMSDK.getInstance().onResult(12, gameSpot);
                    gameSpot = "";

                    Constants.playingState = false;
                }

                @Override
                public void rewardFailed(String errorMsg) {
                    // A failure reports code 11 with the saved spot and clears the same state.
                    YMSDK.getInstance().onResult(11, gameSpot);
                    gameSpot = "";
                    Constants.playingState = false;

                }

            });

        }

        initBanner(mActivity);
    }

    /**
     * Single slot for the spot of the reward video in progress; a second showRewardVideo before a
     * callback overwrites it.
     */
    private String gameSpot = "";

    protected void initBanner(Activity mActivity) {
        if (initBannerParameter() == null) {
            LogUtil.e(TAG, "banner 参数为空！！不展示 banner");
        } else if (!"true".equals(YMSDK.getParams("ShowBanner"))) {
            LogUtil.e(TAG, "不显示Banner！如有错误，请查看数据库 ShowBanner 字段!");
        } else {
            // Packages whose name contains rzhcr get a top margin of 70; all others get 0.
            int bannerTopMargin =  (YMSDK.mainappref.getPackageName().contains("rzhcr")? 70: 0);
            // Landscape is true only for SCREEN_ORIENTATION_LANDSCAPE, not for sensor or reverse
            // landscape.
            CMY.getInstance().initBanner(mActivity, initBannerParameter(), "true".equals(YMSDK.getParams("BannerPosition")), mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                    bannerTopMargin);

            // After 500 ms the banner is hidden again when mainBannerShow is exactly false; a
            // missing value leaves it visible.
            UIHandler.delayRunnable(() -> {
                if ("false".equals(YMSDK.getParams("mainBannerShow"))) {
                    LogUtil.d(TAG, "主界面不显示Banner!!");
                    CMY.getInstance().hideBanner();
                }
            }, 500);
        }
    }

    protected abstract AdParameter initNativeParameter();

    protected abstract AdParameter initFullParameter();

    protected abstract AdParameter initRewardParameter();

    protected abstract AdParameter initBannerParameter();

    protected abstract AdParameter initSplashParameter();

    protected String initFloatIconParameter(){return "";}


    /*********
     * 场景视频->全屏
     ***********/
    void showSceneVideo(Activity activity, String gameSpot) {
        LogUtil.e(TAG, "场景SceneVideoAD--" + gameSpot);
        if (initFullParameter() == null) return;
        CMY.getInstance().showFullScreenVideo(activity, gameSpot);
    }

    /*********
     * 激励视频
     ***********/
    void showRewardVideo(Activity activity, String gameSpot) {
        LogUtil.e(TAG, "激励RewardVideoAD--" + gameSpot);
        // The spot is stored before the null check, so it is kept even when no reward ad is
        // configured.
        this.gameSpot = gameSpot;
        if (initRewardParameter() == null) return;
        // Set before showing, so AdApplication can detect a return to Unity that has no result
        // yet.
        Constants.playingState = true;
        CMY.getInstance().showRewardVideo(activity, gameSpot);
    }

    /*********
     * 插屏广告->信息流插屏
     ***********/
    void showCPAD(Activity activity, String gameSpot) {
        LogUtil.e(TAG, "插屏CPAD--" + gameSpot);
        // CPAD requests are served by the native interstitial.
        showNativeAd(activity, gameSpot);
    }

    /*********
     * 信息流插屏
     ***********/
    void showNativeAd(Activity activity, String gameSpot) {
        LogUtil.e(TAG, "信息流插屏显示--" + gameSpot);
        if (initNativeParameter() == null) return;
        CMY.getInstance().showNative(activity, gameSpot);
    }

    void hideNativeAd() {
        LogUtil.e(TAG, "信息流插屏关闭--");
        CMY.getInstance().hideNative();
    }


    /************
     * Banner
     *****************/
    void showBanner(Activity activity) {
        LogUtil.e(TAG, "展示banner--");
        CMY.getInstance().showBanner(activity);
    }

    void hideBanner() {
        LogUtil.e(TAG, "隐藏banner--");
        CMY.getInstance().hideBanner();
    }

    /************
     * 开屏广告
     *****************/
    @Override
    public void showSplashAd(Activity activity, FrameLayout frameLayout, SplashCallBack splashCallBack) {
        if (initSplashParameter() == null) {
            LogUtil.e(TAG, "开屏广告参数为空！！不展示开屏");
            return;
        }
        CMY.getInstance().showSplash(activity, initSplashParameter(), frameLayout, splashCallBack);
    }

}
