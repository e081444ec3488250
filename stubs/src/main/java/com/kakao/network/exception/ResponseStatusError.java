// Stand-in for the Kakao SDK's API error (not the real SDK): an exception that names its HTTP status,
// error code and message.
package com.kakao.network.exception;

public abstract class ResponseStatusError extends RuntimeException {
    public ResponseStatusError(String message) {
        super(message);
    }

    public abstract int getHttpStatusCode();

    public abstract int getErrorCode();

    public abstract String getErrorMsg();
}
