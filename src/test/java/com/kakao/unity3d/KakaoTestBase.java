/*
 * Base for the facade tests: before each test it resets KakaoAccount, fills it as signed-up user
 * 1234 with three friends and restarts the facade. Restart clears the facade's static fields by
 * reflection, launches the activity and calls initialize, so each test sees a fresh process.
 * Answers are read with frames(), which joins the pieces UnityPlayer received and parses them into
 * frames of method, callback key and JSON.
 */
package com.kakao.unity3d;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kakao.friends.response.model.FriendInfo;
import com.kakao.kakaotalk.response.KakaoTalkProfile;
import com.kakao.standin.KakaoAccount;
import com.prilevik.baseballslugger.XigncodeSupportOverride;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Each test starts the app afresh: the launcher activity, then KakaoFacade.initialize on it as
 * Unity calls it, with a filled stand-in account. Frames read back are reassembled from the
 * OnEvent pieces that UnityPlayer received.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class KakaoTestBase {
    /**
     * One facade serves the whole test; the state restart clears lives in static fields, not in
     * this instance.
     */
    protected final KakaoFacade kakao = new KakaoFacade();
    protected XigncodeSupportOverride activity;

    @Before
    public void startWithAFilledAccount() throws Exception {
        KakaoAccount.reset();
        KakaoAccount.exists = KakaoAccount.signedUp = KakaoAccount.talkUser = KakaoAccount.storyUser = true;
        KakaoAccount.userId = 1234;
        KakaoAccount.nickname = "slugger";
        KakaoAccount.uuid = "uuid-1234";
        KakaoAccount.talkProfile = new KakaoTalkProfile("slugger", "http://img/p.png", "http://img/t.png", "KR");
        for (int i = 1; i <= 3; i++) {
            KakaoAccount.registeredFriends.add(friend(i));
        }
        restart();
    }

    /** A new process: the facade's static state gone, the activity launched, initialize called. */
    protected void restart() throws Exception {
        // These static fields would outlive the activity within one JVM, so they are set to null;
        // a name that matches no field makes getDeclaredField throw.
        for (String name : new String[] {"sMainActivity", "sImageLoader", "GSON", "sUserProfile"}) {
            Field field = KakaoFacade.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // setup takes the activity through its start, which also makes it
        // UnityPlayer.currentActivity, read just below.
        activity = Robolectric.buildActivity(XigncodeSupportOverride.class).setup().get();
        kakao.initialize(UnityPlayer.currentActivity);
        // Anything sent while starting is dropped, so frames() sees only what the test causes.
        UnityPlayer.messages.clear();
    }

    protected static FriendInfo friend(int i) {
        return new FriendInfo("f-uuid-" + i, 100 + i, 200 + i, true, "friend" + i, "http://img/f" + i + ".png", "android", true, true, false);
    }

    protected void login() {
        kakao.login("setup");
        // Drains the login answer so the next answer() sees only the test's own frame.
        frames();
    }

    public static final class Frame {
        public final String method;
        public final String callbackKey;
        public final JsonObject json;

        Frame(String method, String callbackKey, JsonObject json) {
            this.method = method;
            this.callbackKey = callbackKey;
            this.json = json;
        }
    }

    /** Runs the main looper, then gives the frames received since the last call. */
    protected List<Frame> frames() {
        // Idling runs posted work first, so answers sent through the main looper are in messages
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder stream = new StringBuilder();
        for (UnityPlayer.Message m : UnityPlayer.messages) {
            // Every piece must target OnEvent on the Kakao object; any other message fails the
            // test.
            assertEquals("Kakao.OnEvent", m.gameObject + "." + m.method);
            stream.append(m.message);
        }
        UnityPlayer.messages.clear();
        List<Frame> frames = new ArrayList<Frame>();
        String rest = stream.toString();
        while (!rest.isEmpty()) {
            // Frames follow each other as method:key:length:json with no separator, e.g.
            // m:k:30:{…}m:k:…; the limit of 4 keeps colons inside the JSON, and length marks where
            // the next frame starts.
            String[] head = rest.split(":", 4);
            int length = Integer.parseInt(head[2]);
            frames.add(new Frame(head[0], head[1], JsonParser.parseString(head[3].substring(0, length)).getAsJsonObject()));
            rest = head[3].substring(length);
        }
        return frames;
    }

    /** The one frame received, checked to answer method and key; its JSON. */
    protected JsonObject answer(String method, String callbackKey) {
        List<Frame> frames = frames();
        // Exactly one frame must have arrived since the last read, answering the given method and
        // callback key.
        assertEquals(1, frames.size());
        assertEquals(method, frames.get(0).method);
        assertEquals(callbackKey, frames.get(0).callbackKey);
        return frames.get(0).json;
    }
}
