/*
 * Holds one ad object per ad type, built by load from the first source that has an id, and places
 * these ads in views on demand. Every network event and every show attempt becomes a report
 * through reportCallBack. load must run for a type before show does anything, since show returns
 * quietly when the map holds no ad of that type. A closed ad reloads itself. A splash's end goes
 * to splashCallBack, and reward results go to rewardCallBack, in both cases the last callback
 * given. application must be set before init, which hands it to every network.
 */
package com.xm.cmycontrol

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import android.widget.FrameLayout.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout.LayoutParams.WRAP_CONTENT
import com.adnetwork.AdNetwork
import com.xm.cmycontrol.callback.*
import com.xm.cmycontrol.utils.*

/**
 * The mediation: each ad type loads and shows from the first source of its AdParameter that has an
 * id, and every load, show, click, close, error and call is reported.
 */
open class CMYSDK {
    private lateinit var application: Application
    // Keyed by ad type; loading a type again replaces the ad held for it.
    private val ads = HashMap<String, AdNetwork.Ad>()
    // Replaced by each loadRewardVideo, so the latest callback gets every reward and every failed
    // show, whichever load they came from.
    private var rewardCallBack: RewardCallBack? = null
    private var splashCallBack: SplashCallBack? = null
    // Read as left, top, right and bottom at indices 0 to 3 by showNative; null leaves the native
    // ad without margins.
    private var nativeMargins: IntArray? = null
    private var bannerParams: LayoutParams? = null
    var reportCallBack: ReportCallBack? = null

    // Exposed through JvmStatic so Java activities can call them without an instance; the activity
    // argument is not used.
    companion object {
        /** The game is in front. */
        @JvmStatic
        fun onStart(activity: Activity) = AdNetwork.setForeground(true)

        @JvmStatic
        fun onStop(activity: Activity) = AdNetwork.setForeground(false)
    }

    // Must run before init, because init reads this lateinit field and would throw if it were
    // never set.
    fun application(application: Application) {
        this.application = application
    }

    /** Answers on the main thread once every network with an app id has it. */
    fun init(activity: Activity, parameter: AdParameter, isInitOAID: Boolean, callBack: AdSchemeCallBack) {
        // Networks whose id is empty are skipped, so a parameter with only VIVO filled in starts
        // one network.
        parameter.ids.filterValues { it.isNotEmpty() }.forEach { (source, appId) ->
            AdNetwork.init(application, source, appId, isInitOAID)
        }
        // The answer is posted rather than called directly, so it always comes on the main thread,
        // after init has returned.
        Handler(Looper.getMainLooper()).post { callBack.onSuccess() }
    }

    fun initNative(activity: Activity, parameter: AdParameter, isShowTimeAd: Boolean, margins: IntArray?) {
        nativeMargins = margins
        load(AD_TYPE_NATIVE, parameter, isShowTimeAd)
    }

    fun loadFullScreenVideo(activity: Activity, parameter: AdParameter, isShowTimeAd: Boolean) =
        load(AD_TYPE_FULL_SCREEN_VIDEO, parameter, isShowTimeAd)

    fun loadRewardVideo(activity: Activity, parameter: AdParameter, isShowTimeAd: Boolean, callBack: RewardCallBack) {
        rewardCallBack = callBack
        load(AD_TYPE_REWARD_VIDEO, parameter, isShowTimeAd)
    }

    fun initBanner(activity: Activity, parameter: AdParameter, top: Boolean, landscape: Boolean, topMargin: Int) {
        // Landscape banners wrap their width and portrait banners span it. The gravity is centred
        // horizontally and set to the chosen edge, so top false gives CENTER_HORIZONTAL or BOTTOM.
        bannerParams = LayoutParams(if (landscape) WRAP_CONTENT else MATCH_PARENT, WRAP_CONTENT,
            Gravity.CENTER_HORIZONTAL or if (top) Gravity.TOP else Gravity.BOTTOM).apply { this.topMargin = topMargin }
        // Banners never take the countdown flag, and they are shown right after loading starts.
        load(AD_TYPE_BANNER, parameter, false)
        showBanner(activity)
    }

    // Without an earlier initBanner no banner ad is held, so this does nothing.
    fun showBanner(activity: Activity) = show(content(activity), AD_TYPE_BANNER, bannerParams)

    // Gives null when no banner has been loaded.
    fun hideBanner() = ads[AD_TYPE_BANNER]?.hide()

    fun showNative(activity: Activity, spot: String) = show(content(activity), AD_TYPE_NATIVE,
        LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER).apply { nativeMargins?.let { setMargins(it[0], it[1], it[2], it[3]) } })

    fun hideNative() = ads[AD_TYPE_NATIVE]?.hide()

    fun showFullScreenVideo(activity: Activity, spot: String) =
        show(content(activity), AD_TYPE_FULL_SCREEN_VIDEO, LayoutParams(MATCH_PARENT, MATCH_PARENT))

    fun showRewardVideo(activity: Activity, spot: String) =
        show(content(activity), AD_TYPE_REWARD_VIDEO, LayoutParams(MATCH_PARENT, MATCH_PARENT))

    // splashCallBack is replaced before the load, so the new ad's end reaches this caller, and the
    // ad goes into the caller's FrameLayout rather than the activity content.
    fun showSplash(activity: Activity, parameter: AdParameter, frameLayout: FrameLayout, callBack: SplashCallBack) {
        splashCallBack = callBack
        load(AD_TYPE_SPLASH, parameter, false)
        show(frameLayout, AD_TYPE_SPLASH, LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    // android.R.id.content is the activity's content frame; the !! throws if the activity has
    // none.
    private fun content(activity: Activity): ViewGroup = activity.findViewById<ViewGroup>(android.R.id.content)!!

    private fun load(type: String, parameter: AdParameter, isShowTimeAd: Boolean) {
        // The source is fixed at load time, so every report from this ad names it, and the id is
        // that source's entry, which may be empty.
        val source = parameter.source
        // The closure maps the network's event names to report keys and callbacks; msg is not
        // used.
        ads[type] = AdNetwork.Ad(source, type, parameter.ids[source], isShowTimeAd) { event, msg ->
            when (event) {
                "load" -> report(KEY_NAME_LOAD, type, source)
                "show" -> report(KEY_NAME_SHOW, type, source)
                "click" -> report(KEY_NAME_CLICK, type, source)
                "reward" -> rewardCallBack?.getReward()
                "error", "close" -> {
                    // The two events differ only in the report key; after the report, an error on
                    // a non-splash ad triggers no reload.
                    report(if (event == "error") KEY_NAME_ERROR else KEY_NAME_CLOSE, type, source)
                    // A splash ends either way; the other ads load again for the next show.
                    if (type == AD_TYPE_SPLASH) splashCallBack?.onClose() else if (event == "close") ads[type]?.load()
                }
            }
        }.apply { load() }
    }

    private fun show(parent: ViewGroup, type: String, params: ViewGroup.LayoutParams?) {
        // A type that was never loaded is skipped without any report.
        val ad = ads[type] ?: return
        // The call is reported before the attempt, so a failed show yields a call report and then
        // an error report.
        report(KEY_NAME_CALL, type, ad.source)
        // ad.show tells whether it placed the ad; on true this method ends, and any show report
        // comes later from the network's event.
        if (ad.show(parent, params)) return
        report(KEY_NAME_ERROR, type, ad.source)
        // Only reward videos tell the game about a failed show; other types just report the error.
        if (type == AD_TYPE_REWARD_VIDEO) rewardCallBack?.rewardFailed("no ad loaded")
    }

    // Nothing is reported until reportCallBack is set, and BUSINESS_TYPE is attached to every
    // report.
    private fun report(key: String, type: String, source: String) =
        reportCallBack?.report(key, type, source, BUSINESS_TYPE)
}
