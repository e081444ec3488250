/*
 * Copies a library invitation-states response into a totalCount and a list holding one
 * InvitationState per source entry, in order, and passes the response code to ResponseBase.
 */
package com.kakao.unity3d.model;

import java.util.ArrayList;
import java.util.List;

public class InvitationStatesResponse extends ResponseBase {
    private final Integer totalCount;
    private final List<InvitationState> invitationStates;

    public InvitationStatesResponse(com.kakao.game.response.InvitationStatesResponse invitationStatesResponse, int responseCode) {
        super(responseCode);

        // Taken from the source as given, not counted from the list size.
        this.totalCount = invitationStatesResponse.getTotalCount();
        this.invitationStates = new ArrayList<>();
        for(com.kakao.game.response.model.InvitationState invitationState : invitationStatesResponse.getInvitationStates()) {
            invitationStates.add(new InvitationState(invitationState));
        }
    }
}
