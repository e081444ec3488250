/*
 * Reports each non-success outcome of an in-game status request as an ErrorResponse passed to
 * KakaoFacade.unityMessage, under the method and callbackKey supplied at construction. Session
 * closure and general failure wrap the library's ErrorResult. The not-signed-up case has no
 * ErrorResult, so it wraps ErrorStatusResult.NOT_SIGNED_UP_ERROR. Subclasses handle success.
 */
package com.kakao.unity3d.callback;

import com.kakao.network.ErrorResult;
import com.kakao.reach.ingame.callback.IngameStatusResponseCallback;
import com.kakao.unity3d.ErrorStatusResult;
import com.kakao.unity3d.KakaoFacade;
import com.kakao.unity3d.model.ErrorResponse;

public abstract class KakaoIngameStatusResponseCallback extends IngameStatusResponseCallback {

    private final String method, callbackKey;

    public KakaoIngameStatusResponseCallback(String method, String callbackKey) {
        this.method = method;
        this.callbackKey = callbackKey;
    }

    @Override
    public void onSessionClosed(ErrorResult errorResult) {
        KakaoFacade.unityMessage(method, callbackKey,
                new ErrorResponse(errorResult));
    }

    @Override
    public void onFailure(ErrorResult errorResult) {
        KakaoFacade.unityMessage(method, callbackKey,
                new ErrorResponse(errorResult));
    }

    @Override
    public void onNotSignedUp() {
        KakaoFacade.unityMessage(method, callbackKey,
            new ErrorResponse(ErrorStatusResult.NOT_SIGNED_UP_ERROR));
    }
}
