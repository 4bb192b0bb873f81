package com;

import java.util.HashMap;

/**
 * Holds settings as a raw HashMap, so every lookup returns Object and must be cast by the caller.
 */
public class Params {
    //parameters默认参数
    public static HashMap ADParameter = new HashMap();

    static {
        // Filled once when the class first loads; putting a key twice keeps only the later value.
        ADParameter.put("variantName", "ym_vivoad");
        ADParameter.put("variantDesc", "vivo官方");

        //游戏名称
        ADParameter.put("gameName", "2048全新版");

        //VIVO基本信息
        ADParameter.put("VIVOAppID", "YOUR_VIVO_APP_ID");//vivo的appID
        ADParameter.put("VIVOAppKey", "YOUR_VIVO_APP_KEY");//vivo的appKey
        ADParameter.put("VIVOAppCpID", "YOUR_VIVO_APP_CP_ID");//vivo的appCpID

        //vivo广告信息
        ADParameter.put("VIVOADAppID", "YOUR_VIVO_AD_APP_ID"); //vivo广告应用ID
        ADParameter.put("VIVOADRewardID", "YOUR_VIVO_AD_REWARD_ID");//vivo激励视频广告ID
        ADParameter.put("VIVOADBannerID", "YOUR_VIVO_AD_BANNER_ID");//vivo Banner广告ID
        ADParameter.put("VIVOADSplashID", "YOUR_VIVO_AD_SPLASH_ID");//vivo开屏广告ID
        ADParameter.put("VIVOADInterstitialID", "YOUR_VIVO_AD_INTERSTITIAL_ID");//vivo插屏广告ID
        ADParameter.put("VIVOADFullVideoID", "YOUR_VIVO_AD_FULL_VIDEO_ID");//vivo全屏视频广告ID
        ADParameter.put("VIVOADFloatIconID", "YOUR_VIVO_AD_FLOAT_ICON_ID");//vivo浮标广告ID

        //BuQu广告信息
        ADParameter.put("BQAppName", "2048全新版");

        //TopOn广告信息
        ADParameter.put("ToponProjectName", "PuzzleBox"); //游戏项目名称

        //游戏切换
        ADParameter.put("ShowBanner", "true"); //Banner广告显示 true 显示  false 不显示
        // Flags are stored as the strings "true" or "false", not booleans, so readers must compare
        // or parse the text.
        ADParameter.put("BannerPosition", "false"); //Banner广告位置 true 上 false 下
        ADParameter.put("mainBannerShow", "true");//主界面Banner广告显示
        ADParameter.put("cmy", "0");
    }

    /**
     * Private so the class is used only through its static map.
     */
    private Params() {
    }
}
