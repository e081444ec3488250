// Stand-in for the Kakao SDK's in-game service (not the real SDK): answers on the main looper from
// KakaoAccount's in-game state; the views it would show give KakaoAccount.ingameResultCode.
package com.kakao.reach.ingame;

import com.kakao.auth.ApiResponseCallback;
import com.kakao.reach.ingame.callback.IngameStatusResponseCallback;
import com.kakao.standin.KakaoAccount;
import com.kakao.standin.Server;

public class IngameService {
    public static void requestIngameStatus(IngameStatusResponseCallback callback) {
        Server.answer(callback, () -> KakaoAccount.ingameStatus);
    }

    public static void showIngameWebViewButton(ApiResponseCallback<Integer> callback) {
        Server.answer(callback, () -> KakaoAccount.ingameResultCode);
    }

    public static void hideIngameWebViewButton(ApiResponseCallback<Integer> callback) {
        Server.answer(callback, () -> KakaoAccount.ingameResultCode);
    }

    public static void showIngameWebView(ApiResponseCallback<Integer> callback) {
        Server.answer(callback, () -> KakaoAccount.ingameResultCode);
    }

    public static void showPlusFriendView(ApiResponseCallback<Integer> callback) {
        Server.answer(callback, () -> KakaoAccount.ingameResultCode);
    }

    public static void isEnableNewBadge(ApiResponseCallback<Boolean> callback) {
        Server.answer(callback, () -> KakaoAccount.ingameStatus.getWithGame().isShowNewBadge());
    }
}
