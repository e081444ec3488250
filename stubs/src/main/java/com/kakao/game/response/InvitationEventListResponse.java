// Stand-in for the Kakao SDK's invitation event list (not the real SDK).
package com.kakao.game.response;

import com.kakao.game.response.model.InvitationEvent;

import java.util.List;

public class InvitationEventListResponse {
    private final List<InvitationEvent> invitationEventList;

    public InvitationEventListResponse(List<InvitationEvent> invitationEventList) {
        this.invitationEventList = invitationEventList;
    }

    public List<InvitationEvent> getInvitationEventList() {
        return invitationEventList;
    }
}
