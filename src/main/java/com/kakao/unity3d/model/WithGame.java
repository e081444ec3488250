/*
 * Immutable copy of the new-badge flag, last-modified time and home URL taken from the reach
 * in-game WithGame model.
 */
package com.kakao.unity3d.model;

public class WithGame {
	final private boolean showNewBadge;
	final private long lastModifiedAt;
	final private String homeUrl;

	public WithGame(com.kakao.reach.ingame.response.model.WithGame entity) {
		this.showNewBadge = entity.isShowNewBadge();
		this.lastModifiedAt = entity.getLastModifiedAt();
		this.homeUrl = entity.getHomeUrl();
	}
}
