package com.ym.sdk.ymad.control.cmyControl;

import android.app.Activity;

import com.xm.cmycontrol.AdParameter;
import com.xm.cmycontrol.callback.AdSchemeCallBack;
import com.ym.sdk.ymad.CMY;
import com.ym.sdk.ymad.utils.Constants;

final class CMYMix implements CMYControl {

    @Override
    public void loadCMY(Activity activity,boolean switchOpen, AdSchemeCallBack adSchemeCallBack) {
        // The switch value is passed to CMY as the OAID init flag.
        final boolean isInitOAID =  switchOpen;

        final String GDT_APP_ID = Constants.GDT_APP_ID;
        final String CSJ_APP_ID = Constants.CSJ_APP_ID;
        final String KS_APP_ID = Constants.KS_APP_ID;
        final String OW_APP_ID = Constants.OW_APP_ID;


        // One parameter object carries the app IDs of all four networks taken from Constants.
        final AdParameter adParameter = new AdParameter.Builder()
                .setGDTAdParameter(GDT_APP_ID)
                .setCSJAdParameter(CSJ_APP_ID)
                .setKSAdParameter(KS_APP_ID)
                .setOWAdParameter(OW_APP_ID)
                .build();


        CMY.getInstance().init(activity, adParameter,isInitOAID, adSchemeCallBack);
    }
}
