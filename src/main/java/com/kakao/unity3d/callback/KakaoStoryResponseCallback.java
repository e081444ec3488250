/*
 * Maps the failure outcomes of story requests onto ErrorResponse objects sent through
 * KakaoFacade.unityMessage with the method and callbackKey given at construction. The two cases
 * that bring an ErrorResult wrap it. The two user-state cases carry no result and use fixed
 * ErrorStatusResult constants. Subclasses handle success.
 */
package com.kakao.unity3d.callback;

import com.kakao.kakaostory.callback.StoryResponseCallback;
import com.kakao.network.ErrorResult;
import com.kakao.unity3d.ErrorStatusResult;
import com.kakao.unity3d.KakaoFacade;
import com.kakao.unity3d.model.ErrorResponse;

public abstract class KakaoStoryResponseCallback<T> extends StoryResponseCallback<T> {

    private final String method, callbackKey;

    public KakaoStoryResponseCallback(String method, String callbackKey) {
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
     * Reports NOT_KAKAO_STORY_USER, a different constant from the one the not-signed-up case below
     * uses.
     */
    @Override
    public void onNotKakaoStoryUser() {
        KakaoFacade.unityMessage(method, callbackKey,
            new ErrorResponse(ErrorStatusResult.NOT_KAKAO_STORY_USER));
    }

    @Override
    public void onNotSignedUp() {
        KakaoFacade.unityMessage(method, callbackKey,
            new ErrorResponse(ErrorStatusResult.NOT_SIGNED_UP_ERROR));
    }
}
