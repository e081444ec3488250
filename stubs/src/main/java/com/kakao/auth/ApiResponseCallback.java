// Stand-in for the Kakao SDK's API callback (not the real SDK): the four answers a request can get.
package com.kakao.auth;

import com.kakao.network.ErrorResult;

public abstract class ApiResponseCallback<T> {
    public abstract void onSessionClosed(ErrorResult errorResult);

    public abstract void onNotSignedUp();

    public abstract void onFailure(ErrorResult errorResult);

    public abstract void onSuccess(T result);
}
