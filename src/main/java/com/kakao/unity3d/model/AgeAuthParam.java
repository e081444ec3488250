/*
 * Holds the options for an age authentication request. It converts the level and limit from
 * strings to AuthService enums once, at construction, and exposes every field, all final, through
 * getters.
 */
package com.kakao.unity3d.model;

import com.kakao.auth.AuthService;

public class AgeAuthParam {
    
    private final AuthService.AgeAuthLevel authLevel;
    private final AuthService.AgeLimit ageLimit;
    private final boolean isWesternAge;
    private final boolean isSkipTerms;
    private final String authFrom;

    public AgeAuthParam(String authLevel, String ageLimit, boolean isWesternAge, boolean isSkipTerms, String authFrom){
        // Enum.valueOf needs an exact constant name. An unknown or differently cased string throws
        // IllegalArgumentException, and null throws NullPointerException, so construction fails.
        this.authLevel = AuthService.AgeAuthLevel.valueOf(authLevel);
        this.ageLimit = AuthService.AgeLimit.valueOf(ageLimit);
        this.isWesternAge = isWesternAge;
        this.isSkipTerms = isSkipTerms;
        this.authFrom = authFrom;
    }

    public AuthService.AgeAuthLevel getAuthLevel() {
        return authLevel;
    }

    public AuthService.AgeLimit getAgeLimit() {
        return ageLimit;
    }

    public boolean isWesternAge() {
        return isWesternAge;
    }

    public boolean isSkipTerms() {
        return isSkipTerms;
    }

    public String getAuthFrom() {
        return authFrom;
    }
}
