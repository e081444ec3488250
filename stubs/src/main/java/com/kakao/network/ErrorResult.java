// Stand-in for the Kakao SDK's error result (not the real SDK): the code, message and HTTP status of
// a ResponseStatusError.
package com.kakao.network;

import com.kakao.network.exception.ResponseStatusError;

public class ErrorResult {
    private final int errorCode;
    private final String errorMessage;
    private final int httpStatus;

    public ErrorResult(ResponseStatusError error) {
        this.errorCode = error.getErrorCode();
        this.errorMessage = error.getErrorMsg();
        this.httpStatus = error.getHttpStatusCode();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getHttpStatus() {
        return httpStatus;
    }
}
