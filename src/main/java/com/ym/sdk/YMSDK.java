/*
 * Routes the game's calls. init starts the pay plugin and then the ad SDK with the game's
 * activity. pay goes to the plugin only when the plugin supports the method, and onResult sends a
 * code and a message back through UnityPlayer. Static state holds the Application, ydk and SDK
 * objects looked up by name, and getParams reads settings from Params.ADParameter.
 */
package com.ym.sdk;

import android.app.Activity;
import android.app.Application;

import com.Params;
import com.unity3d.player.UnityPlayer;
import com.ym.sdk.base.IPay;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.vivo.ViVoSDK;
import com.ym.sdk.vivo.ViVoSDKPay;
import com.ym.sdk.ymad.AdSDK;

import java.util.HashMap;

/**
 * The framework core: the game's entry points, the settings, the SDK objects by name and the
 * results that go back to the game.
 */
public class YMSDK {
    private static final String TAG = "YMSDK";

    /**
     * Set in the Application's onCreate, which runs before any activity.
     */
    public static Application mainappref;

    /**
     * Set by the game before init.
     */
    public static String ydk;

    private static final YMSDK INSTANCE = new YMSDK();

    /**
     * Filled once when the class loads; getSdkObject returns null for any other name.
     */
    private static final HashMap<String, Object> sdkObjects = new HashMap<>();

    static {
        sdkObjects.put("ViVoSDK", new ViVoSDK());
    }

    /**
     * Created together with the singleton, so the plugin exists before init hands it the activity.
     */
    private final IPay payPlugin = new ViVoSDKPay();

    private YMSDK() {
    }

    public static YMSDK getInstance() {
        return INSTANCE;
    }

    public static String getParams(String key) {
        // A missing key gives null, and a value that is not a String fails the cast.
        return (String) Params.ADParameter.get(key);
    }

    public static Object getSdkObject(String name) {
        return sdkObjects.get(name);
    }

    /**
     * The game calls this once at start with its activity.
     */
    public void init(Activity activity) {
        // The pay plugin is initialised before the ad SDK.
        payPlugin.init(activity);
        AdSDK.getInstance().init(activity);
    }

    public void pay(String method, String param) {
        // Unsupported methods are only logged, so the game gets no result for them.
        if (payPlugin.isSupportMethod(method)) {
            payPlugin.pay(param);
        } else {
            LogUtil.e(TAG, "pay method not supported: " + method);
        }
    }

    /**
     * Hands a result to the game's object "YMSDK" as "code|msg".
     */
    public void onResult(int code, String msg) {
        // Code 1 with message gem reaches the game as 1|gem.
        UnityPlayer.UnitySendMessage("YMSDK", "onResult", code + "|" + msg);
    }
}
