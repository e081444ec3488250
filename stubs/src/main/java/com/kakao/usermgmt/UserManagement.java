// Stand-in for the Kakao SDK's user management (not the real SDK): age-auth info answered on the main
// looper from KakaoAccount's age-auth state; the CI only when ACCOUNT_CI is asked for.
package com.kakao.usermgmt;

import com.kakao.auth.ApiResponseCallback;
import com.kakao.auth.AuthService;
import com.kakao.standin.KakaoAccount;
import com.kakao.standin.Server;
import com.kakao.usermgmt.response.AgeAuthResponse;

import java.util.List;

public class UserManagement {
    public enum AgeAuthProperty {
        ACCOUNT_CI
    }

    public static void requestAgeAuthInfo(ApiResponseCallback<AgeAuthResponse> callback, final AuthService.AgeLimit ageLimit, final List<AgeAuthProperty> properties) {
        Server.answer(callback, () -> {
            if (KakaoAccount.ageAuthLevel == null) {
                throw Server.failure(-405, 403, "Not age-authenticated");
            }
            return new AgeAuthResponse(KakaoAccount.userId, KakaoAccount.ageAuthenticatedAt,
                    properties.contains(AgeAuthProperty.ACCOUNT_CI) ? KakaoAccount.ci : null,
                    KakaoAccount.ageAuthLevel, KakaoAccount.ageAuthLevel.ordinal() + 1,
                    KakaoAccount.age >= ageLimit.age ? AgeAuthResponse.AgeAuthLimitStatus.ALLOWED : AgeAuthResponse.AgeAuthLimitStatus.UNDER_AGE);
        });
    }
}
