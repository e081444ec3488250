// Stand-in for the Kakao SDK's recommended friend (not the real SDK): a friend with the fields the
// project's model/ExtendedFriendInfo adds, named alike so the JSON Unity got back parses into it.
package com.kakao.game.response.model;

import com.kakao.friends.response.model.FriendInfo;

public class ExtendedFriendInfo extends FriendInfo {
    private String impressionId;
    private int recommended;

    public ExtendedFriendInfo(String uuid, long userId, long serviceUserId, boolean isAppRegistered, String profileNickname, String profileThumbnailImage, String talkOs, boolean isAllowedMsg, boolean isTalkFriend, boolean isStoryFriend, String impressionId, int recommended) {
        super(uuid, userId, serviceUserId, isAppRegistered, profileNickname, profileThumbnailImage, talkOs, isAllowedMsg, isTalkFriend, isStoryFriend);
        this.impressionId = impressionId;
        this.recommended = recommended;
    }

    public String getImpressionId() {
        return impressionId;
    }

    public int getRecommended() {
        return recommended;
    }
}
