/*
 * Copies a talk profile's nickname, profile image URL, thumbnail URL and country ISO code, and
 * passes the response code to ResponseBase. The class is final, unlike the other response models.
 */
package com.kakao.unity3d.model;

import com.kakao.kakaotalk.response.KakaoTalkProfile;

public final class KakaoTalkProfileResponse extends ResponseBase {
    private final String nickname;
    private final String profileImageUrl;
    private final String thumbnailUrl;
    private final String countryISO;

    public KakaoTalkProfileResponse(KakaoTalkProfile kakaoTalkProfile, int responseCode) {
        super(responseCode);
        this.nickname = kakaoTalkProfile.getNickName();
        this.profileImageUrl = kakaoTalkProfile.getProfileImageUrl();
        this.thumbnailUrl = kakaoTalkProfile.getThumbnailUrl();
        this.countryISO = kakaoTalkProfile.getCountryISO();
    }
}
