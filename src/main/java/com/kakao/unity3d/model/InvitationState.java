package com.kakao.unity3d.model;

/**
 * One receiver of an invitation. Boxed fields keep nulls coming from the SDK; nothing here supplies
 * defaults.
 */
public class InvitationState {
    private final Long senderUserId;
    private final Long receiverUserId;
    private final String receiverNickname;
    private final String receiverProfileImageUrl;
    private final String senderReward;
    private final String createdAt;

    public InvitationState(com.kakao.game.response.model.InvitationState invitationState) {
        this.senderUserId = invitationState.getSenderUserId();
        this.receiverUserId = invitationState.getReceiverUserId();
        this.receiverNickname = invitationState.getReceiverNickname();
        this.receiverProfileImageUrl = invitationState.getReceiverProfileImageUrl();
        this.senderReward = invitationState.getSenderReward();
        this.createdAt = invitationState.getCreatedAt();
    }
}
