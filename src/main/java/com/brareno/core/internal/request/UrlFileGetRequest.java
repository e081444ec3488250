package com.brareno.core.internal.request;

import com.brareno.core.internal.request.dto.ApiAuthType;

/**
 * A GET of a file by its full URL, sent as is.
 */
public abstract class UrlFileGetRequest<Result, Response> extends UrlRequest<Result, Response> {
	protected UrlFileGetRequest(String url, ApiAuthType authType) {
		super(HttpMethod.GET, url.startsWith("https:") ? Scheme.HTTPS : Scheme.HTTP, url, authType);
	}
}
