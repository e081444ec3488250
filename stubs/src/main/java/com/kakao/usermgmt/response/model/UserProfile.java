// Stand-in for the Kakao SDK's user profile (not the real SDK): a snapshot of the account's profile,
// kept as Gson JSON in the preferences of the SDK's context for the next start.
package com.kakao.usermgmt.response.model;

import com.google.gson.Gson;
import com.kakao.standin.Server;

import java.util.Map;

public class UserProfile {
    private final long id;
    private final String nickname;
    private final String thumbnailImagePath;
    private final String profileImagePath;
    private final String uuid;
    private final long serviceUserId;
    private final int remainingInviteCount;
    private final int remainingGroupMsgCount;
    private final Map<String, String> properties;

    public UserProfile(long id, String nickname, String thumbnailImagePath, String profileImagePath, String uuid, long serviceUserId, int remainingInviteCount, int remainingGroupMsgCount, Map<String, String> properties) {
        this.id = id;
        this.nickname = nickname;
        this.thumbnailImagePath = thumbnailImagePath;
        this.profileImagePath = profileImagePath;
        this.uuid = uuid;
        this.serviceUserId = serviceUserId;
        this.remainingInviteCount = remainingInviteCount;
        this.remainingGroupMsgCount = remainingGroupMsgCount;
        this.properties = properties;
    }

    /** The kept profile, or null when none is kept or the SDK was not initialised. */
    public static UserProfile loadFromCache() {
        String json = Server.kept(Server.PROFILE);
        return json == null ? null : new Gson().fromJson(json, UserProfile.class);
    }

    public void saveUserToCache() {
        Server.keep(Server.PROFILE, new Gson().toJson(this));
    }

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getThumbnailImagePath() {
        return thumbnailImagePath;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public String getUUID() {
        return uuid;
    }

    public long getServiceUserId() {
        return serviceUserId;
    }

    public int getRemainingInviteCount() {
        return remainingInviteCount;
    }

    public int getRemainingGroupMsgCount() {
        return remainingGroupMsgCount;
    }

    public String getProperty(String key) {
        return properties.get(key);
    }
}
