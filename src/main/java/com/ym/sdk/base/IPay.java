/*
 * The contract of a pay plugin: YMSDK calls init with the game's activity and checks
 * isSupportMethod before each pay with the game's param.
 */
package com.ym.sdk.base;

import android.app.Activity;

public interface IPay {

    void pay(String param);

    boolean isSupportMethod(String method);

    void init(Activity activity);

    void receiveMessage(String msg);
}
