// Stand-in for the Kakao SDK's invitation state (not the real SDK): one receiver of an invitation,
// as filled in.
package com.kakao.game.response.model;

/**
 * Holds one invitation receiver's values as constructed; any field may be null, and the getters
 * return them unchanged.
 */
public class InvitationState {
    private final Long senderUserId;
    private final Long receiverUserId;
    private final String receiverNickname;
    private final String receiverProfileImageUrl;
    private final String senderReward;
    private final String createdAt;

    public InvitationState(Long senderUserId, Long receiverUserId, String receiverNickname, String receiverProfileImageUrl, String senderReward, String createdAt) {
        this.senderUserId = senderUserId;
        this.receiverUserId = receiverUserId;
        this.receiverNickname = receiverNickname;
        this.receiverProfileImageUrl = receiverProfileImageUrl;
        this.senderReward = senderReward;
        this.createdAt = createdAt;
    }

    public Long getSenderUserId() {
        return senderUserId;
    }

    public Long getReceiverUserId() {
        return receiverUserId;
    }

    public String getReceiverNickname() {
        return receiverNickname;
    }

    public String getReceiverProfileImageUrl() {
        return receiverProfileImageUrl;
    }

    public String getSenderReward() {
        return senderReward;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
