// Stand-in for the Kakao SDK's age-auth failure (not the real SDK): the failing status and a message.
package com.kakao.auth.callback;

import com.kakao.auth.AuthService;

public class AccountErrorResult {
    private final AuthService.AgeAuthStatus status;
    private final String errorMessage;

    public AccountErrorResult(AuthService.AgeAuthStatus status, String errorMessage) {
        this.status = status;
        this.errorMessage = errorMessage;
    }

    public AuthService.AgeAuthStatus getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
