/*
 * Runs at process start as the Application: it first stores itself in YMSDK.mainappref and then
 * starts the ad side through AdApplication.onProxyCreate.
 */
package com.ym.sdk;

import android.app.Application;

import com.ym.sdk.ymad.AdApplication;

/**
 * The program's Application, named in the manifest: it starts the SDK with the app.
 */
public class YMApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        YMSDK.mainappref = this;
        new AdApplication().onProxyCreate();
    }
}
