// Stand-in for the Kakao SDK's session listener (not the real SDK): told on the main looper when the
// session opens or fails to open.
package com.kakao.auth;

import com.kakao.util.exception.KakaoException;

public interface ISessionCallback {
    void onSessionOpened();

    void onSessionOpenFailed(KakaoException exception);
}
