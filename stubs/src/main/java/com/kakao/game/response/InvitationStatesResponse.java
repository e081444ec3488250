// Stand-in for the Kakao SDK's invitation states of an event (not the real SDK): the receivers and
// their number.
package com.kakao.game.response;

import com.kakao.game.response.model.InvitationState;

import java.util.List;

public class InvitationStatesResponse {
    private final Integer totalCount;
    private final List<InvitationState> invitationStates;

    public InvitationStatesResponse(Integer totalCount, List<InvitationState> invitationStates) {
        this.totalCount = totalCount;
        this.invitationStates = invitationStates;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public List<InvitationState> getInvitationStates() {
        return invitationStates;
    }
}
