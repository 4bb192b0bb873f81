/*
 * Builds an order from the vivo ids in Params plus the game's param and hands it to VivoPay.pay.
 * The paid flag in VivoPay's answer is then turned into a result for the game.
 */
package com.ym.sdk.vivo;

import com.vivo.pay.VivoPay;
import com.ym.sdk.YMSDK;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The vivo SDK object: pays the game's orders through vivo pay. The game gets 1 and the param when
 * the order is paid, 2 and the param when it is not.
 */
public class ViVoSDK {

    public void pay(String param) {
        // The LinkedHashMap keeps the keys in the order they were put.
        Map<String, String> order = new LinkedHashMap<>();
        order.put("appId", YMSDK.getParams("VIVOAppID"));
        order.put("cpId", YMSDK.getParams("VIVOAppCpID"));
        order.put("appKey", YMSDK.getParams("VIVOAppKey"));
        order.put("param", param);
        VivoPay.pay(order, paid -> YMSDK.getInstance().onResult(paid ? 1 : 2, param));
    }
}
