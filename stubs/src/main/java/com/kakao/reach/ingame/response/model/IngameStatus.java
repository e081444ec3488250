// Stand-in for the Kakao SDK's in-game status (not the real SDK): its values as filled in.
package com.kakao.reach.ingame.response.model;

public class IngameStatus {
    private final WithGame withGame;
    private final boolean enablePlusFriendPage;
    private final String newAgreementTalkVersion;

    public IngameStatus(WithGame withGame, boolean enablePlusFriendPage, String newAgreementTalkVersion) {
        this.withGame = withGame;
        this.enablePlusFriendPage = enablePlusFriendPage;
        this.newAgreementTalkVersion = newAgreementTalkVersion;
    }

    public WithGame getWithGame() {
        return withGame;
    }

    public boolean isEnablePlusFriendPage() {
        return enablePlusFriendPage;
    }

    public String getNewAgreementTalkVersion() {
        return newAgreementTalkVersion;
    }
}
