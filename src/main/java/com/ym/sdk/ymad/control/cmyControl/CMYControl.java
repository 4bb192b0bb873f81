/*
 * The contract for loading CMY: loadCMY gets the activity, whether the switch is on, and the
 * callback to answer once CMY has loaded; mix is its one factory.
 */
package com.ym.sdk.ymad.control.cmyControl;

import android.app.Activity;

import com.xm.cmycontrol.callback.AdSchemeCallBack;

public interface CMYControl {

    void loadCMY(Activity activity, boolean switchOpen, AdSchemeCallBack adSchemeCallBack);

    /**
     * CMY loaded with the app ids of all the networks.
     */
    static CMYControl mix() {
        return new CMYMix();
    }
}
