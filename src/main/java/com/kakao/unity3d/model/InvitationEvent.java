/*
 * Copies every field of a game-library invitation event into a final field.
 * InvitationEventResponse builds one singly, and InvitationEventListResponse builds one per list
 * entry.
 */
package com.kakao.unity3d.model;

public class InvitationEvent {
    /**
     * The Integer and Boolean fields can hold null, unlike primitive fields, and this constructor
     * substitutes no default for any of them.
     */
    private final Integer id;
    private final Boolean enabled;
    private final String startsAt;
    private final String endsAt;
    private final Integer maxSenderRewardsCount;
    private final String senderReward;
    private final String receiverReward;
    private final String invitationUrl;
    private final Integer totalReceiversCount;

    public InvitationEvent(com.kakao.game.response.model.InvitationEvent invitationEvent) {
        this.id = invitationEvent.getId();
        this.enabled = invitationEvent.getEnabled();
        this.startsAt = invitationEvent.getStartsAt();
        this.endsAt = invitationEvent.getEndsAt();
        this.maxSenderRewardsCount = invitationEvent.getMaxSenderRewardsCount();
        this.senderReward = invitationEvent.getSenderReward();
        this.receiverReward = invitationEvent.getReceiverReward();
        this.invitationUrl = invitationEvent.getInvitationUrl();
        this.totalReceiversCount = invitationEvent.getTotalReceiversCount();
    }
}
