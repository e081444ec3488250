// Stand-in for the Kakao SDK's with-game status (not the real SDK): its values as filled in.
package com.kakao.reach.ingame.response.model;

public class WithGame {
    private final boolean showNewBadge;
    private final long lastModifiedAt;
    private final String homeUrl;

    public WithGame(boolean showNewBadge, long lastModifiedAt, String homeUrl) {
        this.showNewBadge = showNewBadge;
        this.lastModifiedAt = lastModifiedAt;
        this.homeUrl = homeUrl;
    }

    public boolean isShowNewBadge() {
        return showNewBadge;
    }

    public long getLastModifiedAt() {
        return lastModifiedAt;
    }

    public String getHomeUrl() {
        return homeUrl;
    }
}
