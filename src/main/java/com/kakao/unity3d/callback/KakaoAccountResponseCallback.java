/*
 * Turns account-callback failures into ErrorResponse objects passed to KakaoFacade.unityMessage,
 * tagged with the method and callbackKey fixed at construction; subclasses handle the success
 * path.
 */
package com.kakao.unity3d.callback;

import com.kakao.auth.callback.AccountErrorResult;
import com.kakao.auth.callback.AccountResponseCallback;
import com.kakao.network.ErrorResult;
import com.kakao.unity3d.KakaoFacade;
import com.kakao.unity3d.model.ErrorResponse;

public abstract class KakaoAccountResponseCallback extends AccountResponseCallback {

    private final String method, callbackKey;

    public KakaoAccountResponseCallback(String method, String callbackKey) {
        this.method = method;
        this.callbackKey = callbackKey;
    }

    @Override
    public void onFailure(ErrorResult errorResult) {
        KakaoFacade.unityMessage(method, callbackKey,
                new ErrorResponse(errorResult));
    }

    /**
     * Uses the AccountErrorResult overload of ErrorResponse, not the ErrorResult one that
     * onFailure uses.
     */
    @Override
    public void onAgeAuthFailure(AccountErrorResult status) {
        KakaoFacade.unityMessage(method, callbackKey,
                new ErrorResponse(status));
    }
}
