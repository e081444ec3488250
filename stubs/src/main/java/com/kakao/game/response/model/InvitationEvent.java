// Stand-in for the Kakao SDK's invitation event (not the real SDK): its values as filled in.
package com.kakao.game.response.model;

/**
 * Holds one invitation event's values as constructed; every field is boxed or a String, so any may
 * be null, and the getters return them unchanged.
 */
public class InvitationEvent {
    private final Integer id;
    private final Boolean enabled;
    private final String startsAt;
    private final String endsAt;
    private final Integer maxSenderRewardsCount;
    private final String senderReward;
    private final String receiverReward;
    private final String invitationUrl;
    private final Integer totalReceiversCount;

    public InvitationEvent(Integer id, Boolean enabled, String startsAt, String endsAt, Integer maxSenderRewardsCount, String senderReward, String receiverReward, String invitationUrl, Integer totalReceiversCount) {
        this.id = id;
        this.enabled = enabled;
        this.startsAt = startsAt;
        this.endsAt = endsAt;
        this.maxSenderRewardsCount = maxSenderRewardsCount;
        this.senderReward = senderReward;
        this.receiverReward = receiverReward;
        this.invitationUrl = invitationUrl;
        this.totalReceiversCount = totalReceiversCount;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public Integer getMaxSenderRewardsCount() {
        return maxSenderRewardsCount;
    }

    public String getSenderReward() {
        return senderReward;
    }

    public String getReceiverReward() {
        return receiverReward;
    }

    public String getInvitationUrl() {
        return invitationUrl;
    }

    public Integer getTotalReceiversCount() {
        return totalReceiversCount;
    }
}
