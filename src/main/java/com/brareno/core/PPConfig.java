package com.brareno.core;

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
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("app_id", appId);
		map.put("app_key", appKey);
		return map;
	}
}
