// Stand-in for the Kakao SDK's age-auth dialog options (not the real SDK): keeps the level and the age
// limit, which the stand-in's dialog reads; the other options change nothing here.
package com.kakao.auth;

public class AgeAuthParamBuilder {
    AuthService.AgeAuthLevel authLevel;
    AuthService.AgeLimit ageLimit;

    public AgeAuthParamBuilder setAuthLevel(AuthService.AgeAuthLevel authLevel) {
        this.authLevel = authLevel;
        return this;
    }

    public AgeAuthParamBuilder setAgeLimit(AuthService.AgeLimit ageLimit) {
        this.ageLimit = ageLimit;
        return this;
    }

    public AgeAuthParamBuilder setIsWesternAge(boolean isWesternAge) {
        return this;
    }

    public AgeAuthParamBuilder setSkipTerm(boolean skipTerm) {
        return this;
    }

    public AgeAuthParamBuilder setAuthFrom(String authFrom) {
        return this;
    }
}
