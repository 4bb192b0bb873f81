package com.adnetwork;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the ad networks (not rebuilt): an ad with an id loads at once, one without fails;
 * shown, it is a plain labelled view where the caller puts it, and the player closes it by tapping.
 * A reward video closed after it showed grants the reward.
 */
public final class AdNetwork {

    public interface Listener {
        /** event: load, error, show, click, reward or close. */
        void onAdEvent(String event, String msg);
    }

    public static void init(Context context, String source, String appId, boolean initOAID) {
        System.out.println("[network " + source + "] init appId=" + appId + " oaid=" + initOAID);
    }

    public static boolean foreground;

    public static void setForeground(boolean foreground) {
        AdNetwork.foreground = foreground;
        System.out.println("[network] game in front: " + foreground);
    }

    public static final class Ad {
        public final String source;
        private final String type;
        private final String id;
        private final boolean countdown;
        private final Listener listener;
        private boolean loaded;
        private TextView view;

        public Ad(String source, String type, String id, boolean countdown, Listener listener) {
            this.source = source;
            this.type = type;
            this.id = id;
            this.countdown = countdown;
            this.listener = listener;
        }

        public void load() {
            loaded = !TextUtils.isEmpty(id);
            listener.onAdEvent(loaded ? "load" : "error", loaded ? id : "no ad id");
        }

        /** Shows a loaded ad once; false when none is loaded. */
        public boolean show(ViewGroup parent, ViewGroup.LayoutParams params) {
            if (!loaded) {
                return false;
            }
            loaded = false;
            view = new TextView(parent.getContext());
            view.setText(source + " " + type + " ad" + (countdown ? " 5s" : "") + " (tap to close)");
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.DKGRAY);
            view.setOnClickListener(v -> {
                listener.onAdEvent("click", id);
                remove();
                if ("rewardVideo".equals(type)) {
                    listener.onAdEvent("reward", id);
                }
                listener.onAdEvent("close", id);
            });
            parent.addView(view, params);
            listener.onAdEvent("show", id);
            return true;
        }

        /** Takes the ad off the screen unused: it can be shown again. */
        public void hide() {
            if (view != null) {
                remove();
                loaded = true;
            }
        }

        private void remove() {
            ((ViewGroup) view.getParent()).removeView(view);
            view = null;
        }
    }
}
