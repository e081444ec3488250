// Stand-in for the Kakao SDK's friend (not the real SDK): its fields are named as the project's
// model/FriendInfo names them, so the JSON Unity got back parses into it with Gson.
package com.kakao.friends.response.model;

/**
 * Keeps one friend's values as the constructor receives them and returns them unchanged; nothing
 * here checks or derives a value, so whoever builds the friend lists decides every field.
 */
public class FriendInfo {
    private String uuid;
    private long userId;
    private long serviceUserId;
    private boolean isAppRegistered;
    private String profileNickname;
    private String profileThumbnailImage;
    private String talkOs;
    private boolean isAllowedMsg;
    private boolean isTalkFriend;
    private boolean isStoryFriend;

    public FriendInfo(String uuid, long userId, long serviceUserId, boolean isAppRegistered, String profileNickname, String profileThumbnailImage, String talkOs, boolean isAllowedMsg, boolean isTalkFriend, boolean isStoryFriend) {
        this.uuid = uuid;
        this.userId = userId;
        this.serviceUserId = serviceUserId;
        this.isAppRegistered = isAppRegistered;
        this.profileNickname = profileNickname;
        this.profileThumbnailImage = profileThumbnailImage;
        this.talkOs = talkOs;
        this.isAllowedMsg = isAllowedMsg;
        this.isTalkFriend = isTalkFriend;
        this.isStoryFriend = isStoryFriend;
    }

    public String getUUID() {
        return uuid;
    }

    public long getId() {
        return userId;
    }

    public long getServiceUserId() {
        return serviceUserId;
    }

    public boolean isAppRegistered() {
        return isAppRegistered;
    }

    public String getProfileNickname() {
        return profileNickname;
    }

    public String getProfileThumbnailImage() {
        return profileThumbnailImage;
    }

    public String getTalkOs() {
        return talkOs;
    }

    public boolean isAllowedMsg() {
        return isAllowedMsg;
    }

    public boolean isTalkFriend() {
        return isTalkFriend;
    }
}
