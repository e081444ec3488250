// Stand-in for the Kakao SDK's invitation sender (not the real SDK): the user as sender in one
// invitation event, as filled in.
package com.kakao.game.response.model;

public class InvitationSender {
    private final Long userId;
    private final String nickname;
    private final String profileImageUrl;
    private final Integer totalReceiversCount;
    private final Integer senderRewardsCount;

    public InvitationSender(Long userId, String nickname, String profileImageUrl, Integer totalReceiversCount, Integer senderRewardsCount) {
        this.userId = userId;
        this.nickname = nickname;
        this.profileImageUrl = profileImageUrl;
        this.totalReceiversCount = totalReceiversCount;
        this.senderRewardsCount = senderRewardsCount;
    }

    public Long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public Integer getTotalReceiversCount() {
        return totalReceiversCount;
    }

    public Integer getSenderRewardsCount() {
        return senderRewardsCount;
    }
}
