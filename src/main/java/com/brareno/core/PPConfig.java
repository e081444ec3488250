/*
 * Holds the id and key that identify the app to the platform. toMap lists them under the parameter
 * names RequestProcessor defines.
 */
package com.brareno.core;

import com.brareno.core.internal.request.RequestProcessor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's platform settings.
 */
public class PPConfig {
	public enum ApiServer {
		DEV, QA, REAL, TQ
	}

	public final String appId;
	public final String appKey;

	public PPConfig(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	/** The entries by their parameter names. */
	public Map<String, String> toMap() {
		// A LinkedHashMap keeps app id before app key when the map is iterated.
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put(RequestProcessor.PARAM_APP_ID, appId);
		map.put(RequestProcessor.PARAM_APP_KEY, appKey);
		return map;
	}
}
