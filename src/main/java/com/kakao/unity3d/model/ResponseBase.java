/*
 * Base for Unity response models that records a response code together with the current session's
 * access token, read once at construction.
 */
package com.kakao.unity3d.model;

import com.kakao.auth.Session;

public abstract class ResponseBase {
	private final int responseCode;
	private final String accessToken;

	public ResponseBase(int responseCode) {
		this.accessToken = Session.getCurrentSession().getAccessToken();
		this.responseCode = responseCode;
	}

	@Override
	public String toString() {
		return super.toString();
	}
}
