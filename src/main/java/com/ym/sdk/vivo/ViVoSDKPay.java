/*
 * Payment adapter that forwards each pay request to the object registered as "ViVoSDK" and reports
 * supported method names; its init and message hooks do nothing.
 */
package com.ym.sdk.vivo;

import android.app.Activity;

import com.ym.sdk.YMSDK;
import com.ym.sdk.base.IPay;
import com.ym.sdk.utils.Arrays;

public final class ViVoSDKPay implements IPay{

    final static String[] supportMethod = new String[]{"pay", ""};

    /**
     * Casts the looked-up object to ViVoSDK, so a differently typed registration would throw
     * ClassCastException.
     */
    @Override
    public void pay(String param) {
        ((ViVoSDK)YMSDK.getSdkObject("ViVoSDK")).pay(param);
    }


    @Override
    public boolean isSupportMethod(String method) {
        return Arrays.contain(supportMethod, method);
    }

    @Override
    public void init(Activity activity) {

    }

    @Override
    public void receiveMessage(String msg) {

    }
}
