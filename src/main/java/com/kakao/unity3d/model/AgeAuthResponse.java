/*
 * Copies a usermgmt AgeAuthResponse into a flat object with the same simple name, together with
 * the response code passed to ResponseBase.
 */
package com.kakao.unity3d.model;

public class AgeAuthResponse extends ResponseBase {

    private final long userId;
    private final String authenticatedAt;
    private final String ci;
    private final String authLevel;
    private final int authLevelCode;
    private final com.kakao.usermgmt.response.AgeAuthResponse.AgeAuthLimitStatus ageAuthLimitStatus;

    public AgeAuthResponse(com.kakao.usermgmt.response.AgeAuthResponse authResponse, int responseCode) {
        super(responseCode);

        this.userId = authResponse.getUserId();
        this.authenticatedAt = authResponse.getAuthenticatedAt();
        this.ci = authResponse.getCI();
        // Stored as text through toString, so getAuthLevel() must not return null; authLevelCode
        // keeps the numeric form beside it.
        this.authLevel = authResponse.getAuthLevel().toString();
        this.authLevelCode = authResponse.getAuthLevelCode();
        this.ageAuthLimitStatus = authResponse.getAgeAuthLimitStatus();
    }
}
