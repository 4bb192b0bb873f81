/*
 * Shared constants and flags of the ad side: the log tag, the variant name, the networks' app ids,
 * and two flags that other classes set and read.
 */
package com.ym.sdk.ymad.utils;

import com.ym.sdk.YMSDK;

public class Constants {
    public static final String TAG = "YMAD";

    /**
     * Read once when the class loads, so later changes to Params are not seen here.
     */
    public static final String variantName = YMSDK.getParams("variantName");

    /**
     * The networks' app ids that CMY is loaded with.
     */
    public static final String GDT_APP_ID = "YOUR_GDT_APP_ID";
    public static final String CSJ_APP_ID = "YOUR_CSJ_APP_ID";
    public static final String KS_APP_ID = "YOUR_KS_APP_ID";
    public static final String OW_APP_ID = "YOUR_OW_APP_ID";

    /**
     * True while the Unity activity is stopped.
     */
    public static boolean isUnityStop = false;

    /**
     * True from a reward video's show until its result reaches the game.
     */
    public static boolean playingState = false;
}
