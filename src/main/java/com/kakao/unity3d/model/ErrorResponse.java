/*
 * Builds the error payload that the callback adapters pass to KakaoFacade.unityMessage, from
 * either a general ErrorResult or an age-auth AccountErrorResult.
 */
package com.kakao.unity3d.model;

import com.kakao.auth.AuthService;
import com.kakao.auth.callback.AccountErrorResult;
import com.kakao.network.ErrorResult;
import com.kakao.unity3d.Constants;

public class ErrorResponse extends ResponseBase {
    private final String errorMessage;
    private final int ageAuthStatus;
    private final int httpStatus;

    public ErrorResponse(ErrorResult errorResult) {
        super(errorResult.getErrorCode());
        this.errorMessage = errorResult.getErrorMessage();
        // Errors that are not age-auth errors report the SUCCESS age-auth value, so every instance
        // has ageAuthStatus set. The failure itself travels in the error code and httpStatus.
        this.ageAuthStatus = AuthService.AgeAuthStatus.SUCCESS.getValue();
        this.httpStatus = errorResult.getHttpStatus();
    }

    /**
     * Age-auth failures always report ACCOUNT_ERROR_RESULT and HTTP 200. The real outcome travels
     * in ageAuthStatus.
     */
    public ErrorResponse(AccountErrorResult status) {
        super(Constants.ResponseCode.ACCOUNT_ERROR_RESULT);
        this.errorMessage = status.getErrorMessage();
        this.ageAuthStatus = status.getStatus().getValue();
        this.httpStatus = 200;
    }
}
