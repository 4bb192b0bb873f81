package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity engine's UnityPlayer: prints and keeps each message the game receives.
 */
public class UnityPlayer {

    public static final List<String> messages = new ArrayList<>();

    /**
     * Unity delivers this message to the named GameObject's method, but this stub only prints the
     * line and keeps it in messages.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        String line = gameObject + "." + method + "(" + message + ")";
        System.out.println("[game] " + line);
        messages.add(line);
    }
}
