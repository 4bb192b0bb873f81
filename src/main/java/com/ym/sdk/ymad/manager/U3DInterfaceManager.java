/*
 * A singleton that holds the CMY loader. chooseAdMode sets the loader, getCMYControl returns it
 * and initInterface only logs. AdContext.init reads the loader, so chooseAdMode must run before
 * it.
 */
package com.ym.sdk.ymad.manager;

import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.ymad.control.cmyControl.CMYControl;
import com.ym.sdk.ymad.utils.Constants;

/**
 * Chooses how CMY is loaded for the variant.
 */
public class U3DInterfaceManager {

    private static final U3DInterfaceManager INSTANCE = new U3DInterfaceManager();

    /**
     * Null until chooseAdMode runs.
     */
    private CMYControl cmyControl;

    public static U3DInterfaceManager getInstance() {
        return INSTANCE;
    }

    public void chooseAdMode(String variantName) {
        // There is one way to load CMY, the mix of the networks, and every variant takes it.
        cmyControl = CMYControl.mix();
    }

    public void initInterface(String variantName, String ydk) {
        LogUtil.d(Constants.TAG, "initInterface: " + variantName + ", ydk: " + ydk);
    }

    public CMYControl getCMYControl() {
        return cmyControl;
    }
}
