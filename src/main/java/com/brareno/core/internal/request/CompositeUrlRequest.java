package com.brareno.core.internal.request;

import com.brareno.core.internal.request.dto.ApiAuthType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * A POST made of several sub-requests: their descriptions go into the params instead of the
 * query.
 */
public abstract class CompositeUrlRequest<Result, Response> extends UrlRequest<Result, Response> {
	public static final String PARAM_REQUESTS = "requests";

	private final List<UrlRequest<?, ?>> requests;

	protected CompositeUrlRequest(Scheme scheme, String rawUrl, ApiAuthType authType,
			List<UrlRequest<?, ?>> requests) {
		super(HttpMethod.POST, scheme, rawUrl, authType);
		this.requests = requests;
	}

	/**
	 * Puts under "requests" a JSON array of {"method", "url"}, one per sub-request, its path
	 * variables filled from the params (which keep them, being shared).
	 */
	public void makeCompositeReqParam(Map<String, ? super Object> params) {
		JSONArray list = new JSONArray();
		try {
			for (UrlRequest<?, ?> req : requests) {
				list.put(new JSONObject().put("method", req.getMethod().name())
						.put("url", RequestHelper.setPathVariables(req.getRawUrl(), params, false)));
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		params.put(PARAM_REQUESTS, list);
	}
}
