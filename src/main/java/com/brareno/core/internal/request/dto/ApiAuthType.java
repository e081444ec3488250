package com.brareno.core.internal.request.dto;

/**
 * What a request authenticates with: nothing, the user's access token, or the app's config.
 */
public enum ApiAuthType {
	NO_AUTH, TOKEN_AUTH, APP_AUTH
}
