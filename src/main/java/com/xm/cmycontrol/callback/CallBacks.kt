/*
 * Declares the listeners through which the mediation hands back rewards, the splash's end, the end
 * of init and every report.
 */
package com.xm.cmycontrol.callback

/**
 * getReward runs on the network's reward event, and rewardFailed runs when a show finds no ad to
 * place.
 */
interface RewardCallBack {
    fun getReward()

    fun rewardFailed(errorMsg: String)
}

/** Called once when the splash ad ends: closed, or failed to load. */
interface SplashCallBack {
    fun onClose()
}

/** Called when the networks have started. */
interface AdSchemeCallBack {
    fun onSuccess()
}

/** Gets every report: what happened (Constants.kt's keys), the ad type, the source, the business type. */
interface ReportCallBack {
    fun report(key: String, adType: String, source: String, businessType: String)
}
