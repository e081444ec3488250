// Stand-in for the Kakao SDK's age-auth info (not the real SDK): the account's age authentication and
// whether its age reaches the asked limit.
package com.kakao.usermgmt.response;

import com.kakao.auth.AuthService;

public class AgeAuthResponse {
    public enum AgeAuthLimitStatus {
        ALLOWED, UNDER_AGE
    }

    private final long userId;
    private final String authenticatedAt;
    private final String ci;
    private final AuthService.AgeAuthLevel authLevel;
    private final int authLevelCode;
    private final AgeAuthLimitStatus ageAuthLimitStatus;

    public AgeAuthResponse(long userId, String authenticatedAt, String ci, AuthService.AgeAuthLevel authLevel, int authLevelCode, AgeAuthLimitStatus ageAuthLimitStatus) {
        this.userId = userId;
        this.authenticatedAt = authenticatedAt;
        this.ci = ci;
        this.authLevel = authLevel;
        this.authLevelCode = authLevelCode;
        this.ageAuthLimitStatus = ageAuthLimitStatus;
    }

    public long getUserId() {
        return userId;
    }

    public String getAuthenticatedAt() {
        return authenticatedAt;
    }

    public String getCI() {
        return ci;
    }

    public AuthService.AgeAuthLevel getAuthLevel() {
        return authLevel;
    }

    public int getAuthLevelCode() {
        return authLevelCode;
    }

    public AgeAuthLimitStatus getAgeAuthLimitStatus() {
        return ageAuthLimitStatus;
    }
}
