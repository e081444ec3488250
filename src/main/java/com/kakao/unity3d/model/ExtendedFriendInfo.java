/*
 * Extends FriendInfo with an impressionId and a recommended value; the library object goes to the
 * FriendInfo constructor, which copies the shared fields first.
 */
package com.kakao.unity3d.model;

public class ExtendedFriendInfo extends FriendInfo {
    private final String impressionId;
    private final int recommended;

    public ExtendedFriendInfo(com.kakao.game.response.model.ExtendedFriendInfo extendedFriendInfo){
        super(extendedFriendInfo);
        this.impressionId = extendedFriendInfo.getImpressionId();
        this.recommended = extendedFriendInfo.getRecommended();
    }
}
