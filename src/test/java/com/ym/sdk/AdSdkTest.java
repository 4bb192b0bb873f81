/*
 * Runs the SDK end to end under Robolectric, starting it the way the program starts it, and checks
 * what reaches the game and the report server. Each test builds the game activity, lets the main
 * looper run, and then drives lifecycle changes, broadcasts and ad events. It reads the results
 * from the ad views' labels, from UnityPlayer.messages and from ReportServer.reports. clear and
 * restore reset the shared static state around every test, because the Application's singletons
 * keep their state from one test to the next.
 */
package com.ym.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.Params;
import com.adnetwork.AdNetwork;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.vivo.pay.VivoPay;
import com.ym.report.ReportServer;
import com.ym.sdk.ymad.AdSDK;
import com.ym.sdk.ymad.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;

/** What the SDK does for the game, started as the program starts it. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    /**
     * A copy of Params made when the test instance is built, before the test changes anything, so
     * that restore can put it back.
     */
    private final HashMap<?, ?> params = new HashMap<>(Params.ADParameter);
    private ActivityController<UnityPlayerActivity> game;

    /** An activity of a game whose name holds "crack". */
    public static class crackGame extends UnityPlayerActivity {
    }

    @Before
    public void clear() {
        // These static lists outlive each test, so every test starts with them empty.
        UnityPlayer.messages.clear();
        ReportServer.reports.clear();
    }

    @After
    @SuppressWarnings("unchecked")
    public void restore() {
        // Tests write into the shared Params map and set ydk; restoring both keeps one test's
        // settings from reaching the next.
        Params.ADParameter.clear();
        Params.ADParameter.putAll(params);
        YMSDK.ydk = null;
    }

    private Activity start() {
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // idle(0) runs everything already due, such as init's posted answer, without moving the
        // clock.
        idle(0);
        return game.get();
    }

    private static void idle(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every task that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** The ad view whose label starts with source and type, or null. */
    private static View ad(ViewGroup parent, String sourceAndType) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            // The trailing space makes v native match a label such as v native 5, but not a longer
            // type name that starts with native.
            if (((TextView) parent.getChildAt(i)).getText().toString().startsWith(sourceAndType + " ")) {
                return parent.getChildAt(i);
            }
        }
        return null;
    }

    private void event(String type, String spot) {
        AdSDK.getInstance().ADEvent(type, spot);
        // Runs at once whatever the event posted.
        idle(0);
    }

    private Intent nextStarted() {
        // Takes the oldest activity start that the Application recorded, or null when none is
        // left.
        return shadowOf(YMSDK.mainappref).getNextStartedActivity();
    }

    @Test
    public void startFollowsTheGameActivity() {
        // Starting the game sets AdNetwork's foreground flag and clears isUnityStop, and stopping
        // it flips both.
        start();
        assertTrue(AdNetwork.foreground);
        assertFalse(Constants.isUnityStop);
        game.pause().stop();
        assertFalse(AdNetwork.foreground);
        assertTrue(Constants.isUnityStop);
    }

    @Test
    public void homeThenBackOpensTheSplashOnce() {
        start();
        // DesktopReceiver acts on the homekey reason, and the broadcast is sent before the game
        // stops, as when the player presses home.
        YMSDK.mainappref.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        game.pause().stop();
        idle(0);
        game.restart().resume();
        // Nothing has started 499 ms after the resume, and the next millisecond starts the splash,
        // so the delay is exactly 500 ms.
        idle(499);
        assertNull(nextStarted());
        idle(1);
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A second stop and resume without the home key starts nothing within 1000 ms.
        game.pause().stop();
        game.restart().resume();
        idle(1000);
        assertNull(nextStarted());
    }

    @Test
    public void rewardLeftPlayingFailsTwoSecondsAfterResume() {
        start();
        event("RewardVideoAD", "7");
        game.pause().resume();
        // A click within the two seconds settles spot 7 as 12|7, and 2000 ms later nothing more
        // has been sent.
        ad(content(game.get()), "v rewardVideo").performClick();
        idle(2000);
        assertEquals("[YMSDK.onResult(12|7)]", UnityPlayer.messages.toString());

        event("RewardVideoAD", "8");
        game.pause().resume();
        // Left unclicked, spot 8 has sent nothing at 1999 ms and sends 11 with an empty message at
        // exactly 2000 ms after the resume.
        idle(1999);
        assertEquals(1, UnityPlayer.messages.size());
        idle(1);
        assertEquals("[YMSDK.onResult(12|7), YMSDK.onResult(11|)]", UnityPlayer.messages.toString());
    }

    @Test
    public void unlockOpensTheSplashOnlyWhileTheGameIsStopped() {
        start();
        // While the game is running, unlock starts nothing, because LockAd's receiver checks
        // isUnityStop.
        YMSDK.mainappref.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle(0);
        assertNull(nextStarted());
        game.pause().stop();
        YMSDK.mainappref.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle(0);
        Intent splash = nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // This is the flag LockAd adds so that the start can come from a receiver's context.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void initLoadsAdsShowsBannerAndFloatIconAndReports() {
        ViewGroup content = content(start());
        // By the end of start the SDK says it is initialised, the banner sits at the bottom, and
        // the float icon is on screen.
        assertTrue(AdSDK.getInstance().isInit());
        FrameLayout.LayoutParams banner = (FrameLayout.LayoutParams) ad(content, "v banner").getLayoutParams();
        assertEquals(Gravity.BOTTOM, banner.gravity & Gravity.VERTICAL_GRAVITY_MASK);
        assertTrue(ad(content, "v floatIcon") != null);
        // The report fields are variant, key, ad type, source and business type. Each of the four
        // types reports onload, and the banner also reports onshow because it is shown at init.
        for (String type : new String[]{"native", "fullScreenVideo", "rewardVideo", "banner"}) {
            assertTrue(type, ReportServer.reports.contains("ym_vivoad,onload," + type + ",v,CMY"));
        }
        assertTrue(ReportServer.reports.contains("ym_vivoad,onshow,banner,v,CMY"));
    }

    @Test
    public void bannerSettings() {
        // With BannerPosition true the banner sits at the top, and with mainBannerShow false it is
        // gone 500 ms later.
        Params.ADParameter.put("BannerPosition", "true");
        Params.ADParameter.put("mainBannerShow", "false");
        ViewGroup content = content(start());
        FrameLayout.LayoutParams banner = (FrameLayout.LayoutParams) ad(content, "v banner").getLayoutParams();
        assertEquals(Gravity.TOP, banner.gravity & Gravity.VERTICAL_GRAVITY_MASK);
        idle(500);
        assertNull(ad(content, "v banner"));

        // With ShowBanner false, a new start shows no banner at all.
        Params.ADParameter.put("ShowBanner", "false");
        assertNull(ad(content(start()), "v banner"));
    }

    @Test
    public void crackGameGetsAnInterstitialUnlessYdkIs99() {
        // With ydk unset, the crack game's own content gets a native view after start; with ydk 99
        // it gets none.
        ViewGroup content = content(Robolectric.buildActivity(crackGame.class).setup().get());
        idle(0);
        assertTrue(ad(content, "v native") != null);

        YMSDK.ydk = "99";
        content = content(Robolectric.buildActivity(crackGame.class).setup().get());
        idle(0);
        assertNull(ad(content, "v native"));
    }

    @Test
    public void adEvents() {
        ViewGroup content = content(start());
        // Two reward events in a row send only 11|2, the second spot, at once.
        event("RewardVideoAD", "1");
        event("RewardVideoAD", "2");
        assertEquals("[YMSDK.onResult(11|2)]", UnityPlayer.messages.toString());
        // The click on the reward view is reported as both onclick and closed.
        ad(content, "v rewardVideo").performClick();
        assertTrue(ReportServer.reports.contains("ym_vivoad,onclick,rewardVideo,v,CMY"));
        assertTrue(ReportServer.reports.contains("ym_vivoad,closed,rewardVideo,v,CMY"));
        event("RewardVideoAD", "3");
        ad(content, "v rewardVideo").performClick();
        // After spot 3's click, the game's messages are 11|2, 12| and 12|3, in that order.
        assertEquals("[YMSDK.onResult(11|2), YMSDK.onResult(12|), YMSDK.onResult(12|3)]", UnityPlayer.messages.toString());

        event("SceneVideoAD", "4");
        // The full-screen video fills the content's height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ad(content, "v fullScreenVideo").getLayoutParams().height);
        event("NativeAD", "5");
        assertTrue(ad(content, "v native") != null);
        // HideNativeAD removes the native view, and CPAD then brings one back.
        event("HideNativeAD", "");
        assertNull(ad(content, "v native"));
        event("CPAD", "6");
        assertTrue(ad(content, "v native") != null);
        event("HideBannerAD", "");
        assertNull(ad(content, "v banner"));
        event("BannerAD", "");
        assertTrue(ad(content, "v banner") != null);
        // An unknown type is only logged, so the child count stays the same.
        int views = content.getChildCount();
        event("Unknown", "");
        assertEquals(views, content.getChildCount());
    }

    @Test
    public void missingIdsAndMargins() {
        // With empty reward and splash ids, the reward load is reported under the key RR, and a
        // reward event then sends 11|9 at once.
        Params.ADParameter.put("VIVOADRewardID", "");
        Params.ADParameter.put("VIVOADSplashID", "");
        Params.ADParameter.put("FeedAdPosition", "10,20,30,40");
        ViewGroup content = content(start());
        assertTrue(ReportServer.reports.contains("ym_vivoad,RR,rewardVideo,v,CMY"));
        event("RewardVideoAD", "9");
        assertEquals("[YMSDK.onResult(11|9)]", UnityPlayer.messages.toString());
        event("NativeAD", "");
        FrameLayout.LayoutParams margins = (FrameLayout.LayoutParams) ad(content, "v native").getLayoutParams();
        // FeedAdPosition 10,20,30,40 becomes the native view's left, top, right and bottom
        // margins.
        assertEquals("10 20 30 40", margins.leftMargin + " " + margins.topMargin + " " + margins.rightMargin + " " + margins.bottomMargin);
        // With an empty splash id, the splash activity is already finishing right after setup.
        assertTrue(Robolectric.buildActivity(SplashActivity.class).setup().get().isFinishing());
    }

    @Test
    public void splashShowsItsAdAndClosesOnTap() {
        start();
        // The splash ad sits in the splash's inner FrameLayout, and the activity stays open until
        // the ad is clicked.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View ad = ad((ViewGroup) content(splash).getChildAt(0), "v splash");
        assertFalse(splash.isFinishing());
        ad.performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void payGoesThroughVivo() {
        start();
        // The pay and empty methods go through vivo and come back unpaid as 2; other is only
        // logged, so there are two messages.
        YMSDK.getInstance().pay("pay", "gem");
        YMSDK.getInstance().pay("", "coin");
        YMSDK.getInstance().pay("other", "x");
        assertEquals("[YMSDK.onResult(2|gem), YMSDK.onResult(2|coin)]", UnityPlayer.messages.toString());
        // The next answer is paid, and the finally resets it so later tests see unpaid answers;
        // the third message is 1|gem.
        VivoPay.setPaidForTest(true);
        try {
            YMSDK.getInstance().pay("pay", "gem");
        } finally {
            VivoPay.setPaidForTest(false);
        }
        assertEquals("YMSDK.onResult(1|gem)", UnityPlayer.messages.get(2));
    }
}
