/*
 * Keeps one process-wide holder for the Android context, the platform config and the current
 * access token. getCtx and getConfig return null until init has run. The token stays null until
 * setAccessToken is called, and each later call replaces it.
 */
package com.brareno.core.internal;

import android.content.Context;

import com.brareno.core.PPConfig;

/**
 * The one instance holding the context, the config and the access token.
 */
public class PPCore {
	private static final PPCore instance = new PPCore();

	private Context ctx;
	private PPConfig config;
	private String accessToken;

	private PPCore() {
	}

	public static PPCore getInstance() {
		return instance;
	}

	public void init(Context ctx, PPConfig config) {
		this.ctx = ctx;
		this.config = config;
	}

	public Context getCtx() {
		return ctx;
	}

	public PPConfig getConfig() {
		return config;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
}
