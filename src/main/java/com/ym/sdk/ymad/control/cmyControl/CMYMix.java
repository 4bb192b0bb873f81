/*
 * Builds one AdParameter carrying the GDT, CSJ, KS and OW app IDs from Constants, and passes it
 * with the switch flag and scheme callback to CMY.init.
 */
package com.ym.sdk.ymad.control.cmyControl;

import android.app.Activity;

import com.xm.cmycontrol.AdParameter;
import com.xm.cmycontrol.callback.AdSchemeCallBack;
import com.ym.sdk.ymad.CMY;
import com.ym.sdk.ymad.utils.Constants;

final class CMYMix implements CMYControl {

    @Override
    public void loadCMY(Activity activity,boolean switchOpen, AdSchemeCallBack adSchemeCallBack) {
        final AdParameter adParameter = new AdParameter.Builder()
                .setGDTAdParameter(Constants.GDT_APP_ID)
                .setCSJAdParameter(Constants.CSJ_APP_ID)
                .setKSAdParameter(Constants.KS_APP_ID)
                .setOWAdParameter(Constants.OW_APP_ID)
                .build();


        CMY.getInstance().init(activity, adParameter,switchOpen, adSchemeCallBack);
    }
}
