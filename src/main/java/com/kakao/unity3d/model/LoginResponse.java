/*
 * Flattens a user profile into a response object, together with the response code passed to
 * ResponseBase. It copies the id, nickname, image paths, uuid, serviceUserId, and the remaining
 * invite and group-message counts. It also sets a message-blocked flag read from a custom
 * property.
 */
package com.kakao.unity3d.model;

import com.kakao.usermgmt.response.model.UserProfile;

public class LoginResponse extends ResponseBase{
    private final long id;
    private final String nickname;
    private final String thumbnailImagePath;
    private final String profileImagePath;
    private final String uuid;
    private final long serviceUserId;
    private final int remainingInviteCount;
    private final int remainingGroupMsgCount;
    private final boolean msg_blocked;

    public LoginResponse(UserProfile userProfile, int responseCode) {
        super(responseCode);

        this.id = userProfile.getId();
        this.nickname = userProfile.getNickname();
        this.thumbnailImagePath = userProfile.getThumbnailImagePath();
        this.profileImagePath = userProfile.getProfileImagePath();
        this.uuid = userProfile.getUUID();
        this.serviceUserId = userProfile.getServiceUserId();
        this.remainingInviteCount = userProfile.getRemainingInviteCount();
        this.remainingGroupMsgCount = userProfile.getRemainingGroupMsgCount();
        boolean msgBlocked = false;
        try {
            // Boolean.parseBoolean returns true only for "true" in any letter case. So "TRUE"
            // gives true, while "yes", "1" or a missing (null) property give false.
            msgBlocked = Boolean.parseBoolean(userProfile.getProperty("msg_blocked"));
        } catch(Exception e){
            // fall back to false when the property can't be read
        }
        this.msg_blocked = msgBlocked;
    }
}
