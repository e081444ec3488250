/*
 * Wraps the invitation sender of a library response in an InvitationSender and passes the response
 * code to ResponseBase.
 */
package com.kakao.unity3d.model;

public class InvitationSenderResponse extends ResponseBase {
    private final InvitationSender invitationSender;

    public InvitationSenderResponse(com.kakao.game.response.InvitationSenderResponse invitationSenderResponse, int responseCode) {
        super(responseCode);

        this.invitationSender = new InvitationSender(invitationSenderResponse.getInvitationSender());
    }
}
