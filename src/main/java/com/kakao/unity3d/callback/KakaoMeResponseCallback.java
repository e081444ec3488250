/*
 * Forwards the failure outcomes of a user-profile request to KakaoFacade.unityMessage as
 * ErrorResponse objects, tagged with the constructor's method and callbackKey.
 */
package com.kakao.unity3d.callback;

import com.kakao.network.ErrorResult;
import com.kakao.unity3d.ErrorStatusResult;
import com.kakao.unity3d.KakaoFacade;
import com.kakao.unity3d.model.ErrorResponse;
import com.kakao.usermgmt.callback.MeResponseCallback;

public abstract class KakaoMeResponseCallback extends MeResponseCallback {

    /**
     * Both fields are final and go unchanged with every error message this callback emits.
     */
    private final String method, callbackKey;

    public KakaoMeResponseCallback(String method, String callbackKey) {
        this.method = method;
        this.callbackKey = callbackKey;
    }

    @Override
    public void onFailure(ErrorResult errorResult) {
        KakaoFacade.unityMessage(method, callbackKey,
                new ErrorResponse(errorResult));
    }

    @Override
    public void onSessionClosed(ErrorResult errorResult) {
        KakaoFacade.unityMessage(method, callbackKey,
                new ErrorResponse(errorResult));
    }

    /**
     * This case delivers no ErrorResult, so the predefined ErrorStatusResult.NOT_SIGNED_UP_ERROR
     * is wrapped instead.
     */
    @Override
    public void onNotSignedUp() {
        KakaoFacade.unityMessage(method, callbackKey,
            new ErrorResponse(ErrorStatusResult.NOT_SIGNED_UP_ERROR));
    }
}
