/*
 * Copies an in-game status into a WithGame wrapper, a plus-friend-page flag and a talk agreement
 * version string, and passes the response code to ResponseBase.
 */
package com.kakao.unity3d.model;

import com.kakao.reach.ingame.response.model.IngameStatus;

public class IngameStatusResponse extends ResponseBase {
    private final WithGame withGame;
    private final boolean enablePlusFriendPage;
    private final String newAgreementTalkVersion;

    public IngameStatusResponse(IngameStatus ingameStatus, int responseCode) {
        super(responseCode);

        this.withGame = new WithGame( ingameStatus.getWithGame());
        this.enablePlusFriendPage = ingameStatus.isEnablePlusFriendPage();
        this.newAgreementTalkVersion = ingameStatus.getNewAgreementTalkVersion();
    }
}
