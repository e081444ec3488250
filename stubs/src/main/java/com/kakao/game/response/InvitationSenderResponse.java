// Stand-in for the Kakao SDK's answer with the user as sender in an invitation event (not the real
// SDK).
package com.kakao.game.response;

import com.kakao.game.response.model.InvitationSender;

public class InvitationSenderResponse {
    private final InvitationSender invitationSender;

    public InvitationSenderResponse(InvitationSender invitationSender) {
        this.invitationSender = invitationSender;
    }

    public InvitationSender getInvitationSender() {
        return invitationSender;
    }
}
