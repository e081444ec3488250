// Stand-in for the Kakao SDK's age-auth dialog callback (not the real SDK): success gives the
// AgeAuthStatus value; a closed session or a missing sign-up arrives as onFailure.
package com.kakao.auth.callback;

import com.kakao.network.ErrorResult;

public abstract class AccountResponseCallback {
    public abstract void onFailure(ErrorResult errorResult);

    public abstract void onAgeAuthFailure(AccountErrorResult status);

    public abstract void onSuccess(Integer result);
}
