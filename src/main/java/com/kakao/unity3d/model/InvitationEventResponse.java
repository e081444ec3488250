/*
 * Wraps the single invitation event of a library response as a local InvitationEvent, alongside
 * the response code.
 */
package com.kakao.unity3d.model;

public class InvitationEventResponse extends ResponseBase {
    private final InvitationEvent invitationEvent;

    public InvitationEventResponse(com.kakao.game.response.InvitationEventResponse invitationEventResponse, int responseCode) {
        super(responseCode);

        this.invitationEvent = new InvitationEvent(invitationEventResponse.getInvitationEvent());
    }
}
