package com.brareno.core.internal.request;

import com.brareno.core.internal.request.dto.ApiAuthType;

/**
 * A request that also sends the device's salted secure id (header cp-ud).
 */
public abstract class CustomUrlRequest<Result, Response> extends UrlRequest<Result, Response> {
	protected CustomUrlRequest(HttpMethod method, Scheme scheme, String rawUrl, ApiAuthType authType) {
		super(method, scheme, rawUrl, authType);
	}
}
