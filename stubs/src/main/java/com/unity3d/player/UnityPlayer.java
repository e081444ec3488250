// Stand-in for the Unity engine's UnityPlayer (not the real engine): holds the current activity and,
// in place of delivering UnitySendMessage calls to Unity scripts, prints each one as a line and keeps
// them in order so that the example and the tests can read what Unity would receive.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static Activity currentActivity;

    /** Every message sent so far, in order; a test may clear it. */
    public static final List<Message> messages = new ArrayList<Message>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Message sent = new Message(gameObject, method, message);
        synchronized (messages) {
            messages.add(sent);
        }
        System.out.println(sent);
    }

    public static final class Message {
        public final String gameObject;
        public final String method;
        public final String message;

        Message(String gameObject, String method, String message) {
            this.gameObject = gameObject;
            this.method = method;
            this.message = message;
        }

        @Override
        public String toString() {
            return "UnitySendMessage " + gameObject + "." + method + ": " + message;
        }
    }
}
