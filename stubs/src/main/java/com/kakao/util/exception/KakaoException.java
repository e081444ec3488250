// Stand-in for the Kakao SDK's exception (not the real SDK): why a session failed to open.
package com.kakao.util.exception;

public class KakaoException extends RuntimeException {
    public KakaoException(String message) {
        super(message);
    }
}
