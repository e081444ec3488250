/*
 * Copies one friend record from the friends library into final fields. It serves as the base of
 * ExtendedFriendInfo and is built once per entry by FriendsResponse. Talk friendship is read
 * defensively, so a failure there cannot stop construction.
 */
package com.kakao.unity3d.model;

import com.kakao.util.helper.log.Logger;

public class FriendInfo {
    private final String uuid;
    private final long userId;
    private final long serviceUserId;
    private final boolean isAppRegistered;
    private final String profileNickname;
    private final String profileThumbnailImage;
    private final String talkOs;
    private final boolean isAllowedMsg;
    private final boolean isTalkFriend;
    private final boolean isStoryFriend;

    public FriendInfo(com.kakao.friends.response.model.FriendInfo friendInfo) {
        this.uuid = friendInfo.getUUID();
        // userId is read from getId(), which is separate from serviceUserId on the next line.
        this.userId = friendInfo.getId();
        this.serviceUserId = friendInfo.getServiceUserId();
        this.isAppRegistered = friendInfo.isAppRegistered();
        this.profileNickname = friendInfo.getProfileNickname();
        this.profileThumbnailImage = friendInfo.getProfileThumbnailImage();
        this.talkOs = friendInfo.getTalkOs();
        this.isAllowedMsg = friendInfo.isAllowedMsg();
        // isTalkFriend is read inside a try. Any Exception it throws is logged with Logger.e and
        // swallowed, and the flag stays false, so one bad entry cannot abort building a friends
        // list.
        boolean talkFriend = false;
        try {
            talkFriend = friendInfo.isTalkFriend();
        } catch (Exception e) {
            Logger.e(e);
        }
        this.isTalkFriend = talkFriend;
        // story friendship is never read and stays false
        this.isStoryFriend = false;
    }
}
