/*
 * Generic base for API callbacks. It reports session closure, failure and the not-signed-up case
 * to KakaoFacade.unityMessage as ErrorResponse objects tagged with the constructor's method and
 * callbackKey. Unlike the other callback adapters here, it also overrides onSuccess, so a subclass
 * need not handle the result.
 */
package com.kakao.unity3d.callback;

import com.kakao.auth.ApiResponseCallback;
import com.kakao.network.ErrorResult;
import com.kakao.unity3d.ErrorStatusResult;
import com.kakao.unity3d.KakaoFacade;
import com.kakao.unity3d.model.ErrorResponse;

public abstract class KakaoResponseCallback<T> extends ApiResponseCallback<T> {

    private final String method, callbackKey;

    public KakaoResponseCallback(String method, String callbackKey) {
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

    /**
     * The body is empty, so a successful result is dropped unless a subclass overrides this
     * method.
     */
    @Override
    public void onSuccess(T result) {
        // no-op
    }
}
