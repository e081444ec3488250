/*
 * Prebuilt ErrorResult instances for local failures. Each wraps a private ResponseStatusError
 * subclass that carries a code from Constants.ResponseCode and a fixed message, and reports HTTP
 * status 0. KakaoSignUpFragment reports REQUIRE_LOGIN when a session cannot be opened.
 */
package com.kakao.unity3d;

import com.kakao.network.ErrorResult;
import com.kakao.network.exception.ResponseStatusError;

public final class ErrorStatusResult {
    /**
     * Static finals are created once when the class loads, and the same instance is handed to
     * every caller that uses the field.
     */
    public static final ErrorResult ILLEGAL_ARGUMENT_EXCEPTION = new ErrorResult(new DefaultResponseStatusError(Constants.ResponseCode.ILLEGAL_ARGUMENT_EXCEPTION, "Illegal Argument Exception"));
    public static final ErrorResult JSON_PARSE_EXCEPTION = new ErrorResult(new DefaultResponseStatusError(Constants.ResponseCode.JSON_PARSE_EXCEPTION, "Json Parse Exception"));
    public static final ErrorResult NULL_REFERENCE_EXCEPTION = new ErrorResult(new DefaultResponseStatusError(Constants.ResponseCode.NULL_REFERENCE_EXCEPTION, "Null Reference Exception"));

    public static final ErrorResult REQUIRE_LOGIN = new ErrorResult(new DefaultResponseStatusError(Constants.ResponseCode.LOGIN_REQUIRE, "Login Require"));
    public static final ErrorResult NOT_KAKAO_TALK_USER = new ErrorResult(new DefaultResponseStatusError(Constants.ResponseCode.NOT_KAKAO_TALK_USER, "Not Kakao Talk User"));
    public static final ErrorResult NOT_KAKAO_STORY_USER = new ErrorResult(new DefaultResponseStatusError(Constants.ResponseCode.NOT_KAKAO_STORY_USER, "Not Kakao Story User"));

    public static final ErrorResult NOT_SIGNED_UP = new ErrorResult(new DefaultResponseStatusError(Constants.ResponseCode.NOT_SIGNED_UP, "Not Signed Up"));

    /**
     * Has the same code and message as NOT_SIGNED_UP. The anonymous subclass only forwards its
     * three getters to super, so it reports identical values but is a distinct instance of a
     * distinct class.
     */
    public static final ErrorResult NOT_SIGNED_UP_ERROR = new ErrorResult(new DefaultResponseStatusError(Constants.ResponseCode.NOT_SIGNED_UP, "Not Signed Up")
    {

        @Override
        public int getErrorCode() {
            return super.getErrorCode();
        }

        @Override
        public String getErrorMsg() {
            return super.getErrorMsg();
        }

        @Override
        public int getHttpStatusCode() {
            return super.getHttpStatusCode();
        }
    });


    /**
     * Hands the message to ResponseStatusError's constructor and also keeps its own copy, which
     * getErrorMsg returns.
     */
    private static class DefaultResponseStatusError extends ResponseStatusError {
        private final int errorCode;
        private final String errorMsg;
        @Override
        public int getHttpStatusCode() {
            // These errors are built locally rather than from a response, and report HTTP status
            // 0.
            return 0;
        }

        @Override
        public int getErrorCode() {
            return errorCode;
        }

        @Override
        public String getErrorMsg() {
            return errorMsg;
        }

        private DefaultResponseStatusError(int errorCode, String errorMsg) {
            super(errorMsg);
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }

    }
}
