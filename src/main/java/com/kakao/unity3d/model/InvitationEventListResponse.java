/*
 * Wraps each library invitation event, in order, as a local InvitationEvent and passes the
 * response code to ResponseBase. An empty source list gives an empty list, and no count is kept
 * beyond the list itself.
 */
package com.kakao.unity3d.model;

import java.util.ArrayList;
import java.util.List;

public class InvitationEventListResponse extends ResponseBase {
    private final List<InvitationEvent> invitationEventList;

    public InvitationEventListResponse(com.kakao.game.response.InvitationEventListResponse invitationEventListResponse, int responseCode) {
        super(responseCode);

        this.invitationEventList = new ArrayList<>();
        for(com.kakao.game.response.model.InvitationEvent invitationEvent : invitationEventListResponse.getInvitationEventList()) {
            invitationEventList.add(new InvitationEvent(invitationEvent));
        }
    }
}
