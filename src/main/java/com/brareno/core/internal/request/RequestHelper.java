package com.brareno.core.internal.request;

import android.net.Uri;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RequestHelper {
	private static final Pattern PATH_VARIABLE = Pattern.compile("\\{([^{}/]+)\\}");

	/**
	 * Replaces each {name} in the raw URL by the encoded params value of that name, removing the
	 * used entries when remove is set. A name missing from the params stays as is.
	 */
	public static String setPathVariables(String rawUrl, Map<String, ?> params, boolean remove) {
		Matcher m = PATH_VARIABLE.matcher(rawUrl);
		StringBuffer url = new StringBuffer();
		while (m.find()) {
			String name = m.group(1);
			if (params == null || !params.containsKey(name))
				continue;
			m.appendReplacement(url, Matcher.quoteReplacement(Uri.encode(String.valueOf(params.get(name)))));
			if (remove)
				params.remove(name);
		}
		m.appendTail(url);
		return url.toString();
	}
}
