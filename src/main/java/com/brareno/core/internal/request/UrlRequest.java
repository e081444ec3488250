package com.brareno.core.internal.request;

import com.brareno.core.internal.request.dto.ApiAuthType;

/**
 * A request a caller subclasses: its raw URL may hold {name} path variables filled from the
 * params; parseResponse turns the HTTP answer into Response, handleResponse that into Result.
 */
public abstract class UrlRequest<Result, Response> {
	public enum Scheme {
		HTTP, HTTPS
	}

	private final HttpMethod method;
	private final Scheme scheme;
	private final String rawUrl;
	private final ApiAuthType authType;

	protected UrlRequest(HttpMethod method, Scheme scheme, String rawUrl, ApiAuthType authType) {
		this.method = method;
		this.scheme = scheme;
		this.rawUrl = rawUrl;
		this.authType = authType;
	}

	public HttpMethod getMethod() {
		return method;
	}

	public Scheme getScheme() {
		return scheme;
	}

	public String getRawUrl() {
		return rawUrl;
	}

	public ApiAuthType getAuthType() {
		return authType;
	}

	/** A static request goes to the server's static host. */
	public boolean isStaticRequest() {
		return false;
	}

	/** An external request gets no device or locale parameters. */
	public boolean isExternalRequest() {
		return false;
	}

	protected abstract Response parseResponse(int status, String body) throws Exception;

	public abstract Result handleResponse(Response response) throws Exception;

	public Handler getRequestHandler() {
		return new Handler();
	}

	/** What PPHttpClient gets: the request's method and its parser. */
	public class Handler {
		public HttpMethod getMethod() {
			return method;
		}

		public Response handle(int status, String body) throws Exception {
			return parseResponse(status, body);
		}
	}

	@Override
	public String toString() {
		return method + " " + rawUrl;
	}
}
