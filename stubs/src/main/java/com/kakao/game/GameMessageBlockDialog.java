// Stand-in for the Kakao SDK's message-block dialog (not the real SDK): show() applies the choice the
// user makes (KakaoAccount.messageBlockChoice) to the profile's "msg_blocked" property.
package com.kakao.game;

import android.app.Activity;

import com.kakao.auth.ApiResponseCallback;
import com.kakao.standin.KakaoAccount;
import com.kakao.standin.Server;

public class GameMessageBlockDialog {
    private final ApiResponseCallback<Boolean> callback;

    public GameMessageBlockDialog(Activity activity, ApiResponseCallback<Boolean> callback) {
        this.callback = callback;
    }

    public void show() {
        Server.answer(callback, () -> {
            KakaoAccount.properties.put("msg_blocked", String.valueOf(KakaoAccount.messageBlockChoice));
            return true;
        });
    }
}
