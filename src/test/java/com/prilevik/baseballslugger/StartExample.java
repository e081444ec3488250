package com.prilevik.baseballslugger;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.example.jaeho.myapplication.MainActivity;
import com.kakao.standin.KakaoAccount;
import com.kakao.unity3d.KakaoFacade;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Android launches the game's activity, then this plays Unity's scripts. Run with
 * mvn -q test -Dtest=StartExample; every message Unity receives is printed as a line.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        Robolectric.buildActivity(XigncodeSupportOverride.class).setup();

        KakaoAccount.exists = KakaoAccount.signedUp = true;
        KakaoAccount.userId = 1234;
        KakaoAccount.nickname = "slugger";
        KakaoFacade kakao = new KakaoFacade();
        kakao.initialize(UnityPlayer.currentActivity);
        kakao.login("start");

        MainActivity input = new MainActivity();
        input.SetUnityActivity(UnityPlayer.currentActivity);
        input.CreateEditText(12, "Your name", "InputField");
        input.OpenKeyborder();
        // The soft keyboard types "Kim" into the box, one character at a time.
        ViewGroup content = UnityPlayer.currentActivity.findViewById(android.R.id.content);
        InputConnection keyboard = content.getChildAt(content.getChildCount() - 1).onCreateInputConnection(new EditorInfo());
        for (String c : new String[] {"K", "i", "m"}) {
            keyboard.commitText(c, 1);
        }

        ((XigncodeSupportOverride) UnityPlayer.currentActivity).checkPermissions();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
