/*
 * Shows one request from end to end. A local HTTP server answers every path with a fixed JSON
 * profile, and PPCore is initialised with a sample config and token. An anonymous UrlRequest then
 * goes through RequestProcessor.execV2: parseResponse turns the body into a JSONObject and
 * handleResponse turns that into a sentence. The result is printed, and so is what the server
 * received.
 */
package com.brareno.core;

import com.brareno.core.internal.PPCore;
import com.brareno.core.internal.request.HttpMethod;
import com.brareno.core.internal.request.RequestProcessor;
import com.brareno.core.internal.request.UrlRequest;
import com.brareno.core.internal.request.dto.ApiAuthType;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Run with: mvn -q test -Dtest=RequestExample. A local server stands in for the platform's API;
 * one GET goes to it through RequestProcessor and the parsed answer is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestExample {
	@Test
	public void run() throws Throwable {
		// Port 0 lets the system pick a free port, which is read back later through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			System.out.println("server got: " + ex.getRequestMethod() + " " + ex.getRequestURI()
					+ ", access_token=" + ex.getRequestHeaders().getFirst("access_token"));
			byte[] out = "{\"name\":\"slugger\",\"level\":12}".getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, out.length);
			ex.getResponseBody().write(out);
			ex.close();
		});
		server.start();
		try {
			PPCore.getInstance().init(RuntimeEnvironment.getApplication(), new PPConfig("example-app", "example-key"));
			PPCore.getInstance().setAccessToken("example-token");
			// The processor is built on the local address and the chosen port, so the request
			// reaches the server above, and the "/api" prefix is expected at the start of the
			// request path.
			RequestProcessor processor = new RequestProcessor("127.0.0.1", "/api", server.getAddress().getPort());

			UrlRequest<String, JSONObject> profile = new UrlRequest<String, JSONObject>(HttpMethod.GET,
					UrlRequest.Scheme.HTTPS, "/users/{userId}/profile", ApiAuthType.TOKEN_AUTH) {
				protected JSONObject parseResponse(int status, String body) throws Exception {
					return new JSONObject(body);
				}

				public String handleResponse(JSONObject json) throws Exception {
					return json.getString("name") + " is at level " + json.getInt("level");
				}
			};
			Map<String, Object> params = new HashMap<>();
			// userId fills {userId}, giving /users/42/profile. With the server's body the printed
			// result is "slugger is at level 12".
			params.put("userId", 42);
			System.out.println("result: " + processor.execV2(profile, params));
		} finally {
			server.stop(0);
		}
	}
}
