/*
 * Drives the SDK through a scripted session under Robolectric. run builds the game activity, then
 * reads whitespace-separated calls from the system property and maps each one to an SDK call, a
 * lifecycle change or a broadcast. After every call, settle drains the main looper and builds any
 * activity the application started. It drops the splash once it is finishing and prints each
 * screen's ad views in order. game and splash are the shared state: while a splash is open, tap
 * and adViews use its views instead of the game's.
 */
package com.ym.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.player.UnityPlayerActivity;
import com.ym.sdk.ymad.AdSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Plays the host's part: Robolectric creates the application from the manifest, the Unity stand-in
 * starts, then the calls in the system property "calls" run in order (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Kept so that later calls can drive the game activity's lifecycle: pause, stop, restart and
     * resume.
     */
    private ActivityController<UnityPlayerActivity> game;
    /**
     * Built by settle from the last started intent; null when no such activity is open, and set
     * back to null once it finishes.
     */
    private Activity splash;

    @Test
    public void run() throws Exception {
        // setup takes the game activity through its lifecycle up to resumed and visible, and
        // settle then runs whatever that start posted.
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        settle();
        // An unset property gives an empty string, whose split yields one empty token; it is
        // skipped below, so no calls run.
        for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
            if (call.isEmpty()) continue;
            System.out.println("> " + call);
            // A call is name:first:rest with at most three parts, so ad:RewardVideoAD:7 gives type
            // RewardVideoAD and spot 7, and the third part may itself hold colons.
            String[] part = call.split(":", 3);
            String arg = part.length > 2 ? part[2] : "";
            switch (part[0]) {
                case "ad": AdSDK.getInstance().ADEvent(part[1], arg); break;
                case "pay": YMSDK.getInstance().pay(part[1], arg); break;
                case "tap": tap(); break;
                case "home":
                    // The homekey broadcast goes out before the stop, so receivers see the reason
                    // while the game is still running.
                    broadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
                    game.pause().stop();
                    break;
                // back takes the stopped activity through restart and then resume.
                case "back": game.restart().resume(); break;
                case "lock": game.pause().stop(); break;
                case "unlock": broadcast(new Intent(Intent.ACTION_USER_PRESENT)); break;
                // wait:500 moves the main looper's clock 500 ms forward and runs every task that
                // falls due.
                case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(part[1]))); break;
                default: System.out.println("unknown call: " + call);
            }
            // Each call settles, so posted work and started activities appear before the next call
            // runs.
            settle();
        }
    }

    private void broadcast(Intent intent) {
        game.get().getApplication().sendBroadcast(intent);
    }

    /** The ad views: the game's content, or the splash's own FrameLayout. */
    private ViewGroup adViews(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The splash sets a FrameLayout as its content, so its ads sit one level deeper than the
        // game's.
        return activity == splash ? (ViewGroup) content.getChildAt(0) : content;
    }

    /** Taps the topmost ad view. */
    private void tap() {
        ViewGroup views = adViews(splash != null ? splash : game.get());
        // The topmost view is the last child added, which is the one drawn over the others.
        views.getChildAt(views.getChildCount() - 1).performClick();
    }

    /** Runs what is due, opens the activities that were started and prints the ad views on screen. */
    private void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        // The loop drains every recorded start; each one is built and becomes splash in turn, so
        // the last one wins.
        while ((started = shadowOf(game.get().getApplication()).getNextStartedActivity()) != null) {
            System.out.println("[activity] started " + started.getComponent().getShortClassName());
            splash = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                    .asSubclass(Activity.class), started).setup().get();
        }
        // A finishing splash is forgotten, so the next tap and print reach the game again.
        if (splash != null && splash.isFinishing()) {
            System.out.println("[activity] finished " + splash.getLocalClassName());
            splash = null;
        }
        // The game's screen is printed before the splash's, and a null splash is skipped.
        for (Activity activity : new Activity[]{game.get(), splash}) {
            if (activity == null) continue;
            ViewGroup views = adViews(activity);
            StringBuilder line = new StringBuilder("[screen " + activity.getLocalClassName() + "]");
            for (int i = 0; i < views.getChildCount(); i++) {
                // Each ad view is read as a TextView whose text is the ad's label.
                line.append(" | ").append(((TextView) views.getChildAt(i)).getText());
            }
            System.out.println(line);
        }
    }
}
