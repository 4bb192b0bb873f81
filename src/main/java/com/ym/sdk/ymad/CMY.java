/*
 * A lazily created singleton of CMYSDK: the holder class is loaded, and its one instance built, on
 * the first getInstance call.
 */
package com.ym.sdk.ymad;

import com.xm.cmycontrol.CMYSDK;

/**
 * The SDK's way into the CMY mediation: every call is CMYSDK's.
 */
public final class CMY extends CMYSDK {

    private CMY() {
    }

    public static CMY getInstance() {
        return CMYHolder.INSTANCE;
    }

    private static class CMYHolder {
        private static final CMY INSTANCE = new CMY();
    }
}
