package com.brareno.core.internal.request;

import android.net.Uri;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends a request with HttpURLConnection and hands the status and body to the request's handler.
 */
public class PPHttpClient {
	private static final PPHttpClient client = new PPHttpClient();

	public static PPHttpClient getClient() {
		return client;
	}

	/**
	 * Sends the handler's method and the headers; for a body method the params go in the body,
	 * as JSON when the Content-Type header says JSON, else form-encoded. A GET's params are
	 * already in the URI.
	 */
	public <Response> Response execute(Uri uri, Map<String, Object> headers, Map<String, Object> params,
			UrlRequest<?, Response>.Handler handler) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(uri.toString()).openConnection();
		try {
			conn.setRequestMethod(handler.getMethod().name());
			for (Map.Entry<String, Object> e : headers.entrySet()) {
				conn.setRequestProperty(e.getKey(), String.valueOf(e.getValue()));
			}
			if (handler.getMethod() != HttpMethod.GET) {
				String type = conn.getRequestProperty("Content-Type");
				String body;
				if (type != null && type.contains("json")) {
					body = new JSONObject(params).toString();
				} else {
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					body = formEncode(params);
				}
				conn.setDoOutput(true);
				try (OutputStream out = conn.getOutputStream()) {
					out.write(body.getBytes(StandardCharsets.UTF_8));
				}
			}
			int status = conn.getResponseCode();
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			return handler.handle(status, read(in));
		} finally {
			conn.disconnect();
		}
	}

	private static String formEncode(Map<String, Object> params) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> e : params.entrySet()) {
			if (sb.length() > 0)
				sb.append('&');
			sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue().toString(), "UTF-8"));
		}
		return sb.toString();
	}

	private static String read(InputStream in) throws Exception {
		if (in == null)
			return "";
		try (InputStream is = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = is.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			return out.toString("UTF-8");
		}
	}
}
