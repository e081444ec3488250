package com.kakao.unity3d.model;

/**
 * The user as sender in one invitation event. Boxed fields keep nulls coming from the SDK; nothing
 * here supplies defaults.
 */
public class InvitationSender {
    private final Long userId;
    private final String nickname;
    private final String profileImageUrl;
    private final Integer totalReceiversCount;
    private final Integer senderRewardsCount;

    public InvitationSender(com.kakao.game.response.model.InvitationSender invitationSender) {
        this.userId = invitationSender.getUserId();
        this.nickname = invitationSender.getNickname();
        this.profileImageUrl = invitationSender.getProfileImageUrl();
        this.totalReceiversCount = invitationSender.getTotalReceiversCount();
        this.senderRewardsCount = invitationSender.getSenderRewardsCount();
    }
}
