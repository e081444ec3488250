/*
 * Tests RequestProcessor's URI building and its execV2 and execExteranl paths against a local HTTP
 * server. The server records the last request's method, URI, headers and body and replies with the
 * current answer text. Before each test PPCore holds app id app1, key key1 and token tok, and dev
 * points at the server under /api. The "ko" qualifier sets the default locale, which the expected
 * local_cd=KO depends on.
 */
package com.brareno.core.internal.request;

import static com.brareno.core.internal.request.HttpMethod.GET;
import static com.brareno.core.internal.request.HttpMethod.POST;
import static com.brareno.core.internal.request.dto.ApiAuthType.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import android.provider.Settings;

import com.brareno.core.PPConfig;
import com.brareno.core.PPConfig.ApiServer;
import com.brareno.core.internal.PPCore;
import com.brareno.core.internal.request.RequestProcessor.ApiHost;
import com.brareno.core.internal.request.UrlRequest.Scheme;
import com.brareno.core.internal.request.dto.ApiAuthType;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class RequestProcessorTest {
	private HttpServer server;
	/**
	 * Volatile because the server's handler thread writes these fields and the test thread reads
	 * them after the call returns. A test may change answer before its next call.
	 */
	private volatile String method, uri, body, answer = "pong";
	private volatile Headers headers;
	private RequestProcessor dev;
	private String local;

	@Before
	public void setUp() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			method = ex.getRequestMethod();
			uri = ex.getRequestURI().toString();
			headers = ex.getRequestHeaders();
			body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
			byte[] out = answer.getBytes(UTF_8);
			// An empty answer is sent with length -1, which HttpServer treats as no body, so the
			// client reads an empty string.
			ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
			ex.getResponseBody().write(out);
			ex.close();
		});
		server.start();
		local = "127.0.0.1:" + server.getAddress().getPort();
		dev = new RequestProcessor("127.0.0.1", "/api", server.getAddress().getPort());
		PPCore.getInstance().init(RuntimeEnvironment.getApplication(), new PPConfig("app1", "key1"));
		PPCore.getInstance().setAccessToken("tok");
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/**
	 * The parsed response is the raw body, and the result adds "got " in front, so a result of
	 * "got pong" shows that both steps ran.
	 */
	static class Req extends UrlRequest<String, String> {
		Req(HttpMethod m, Scheme s, String url, ApiAuthType auth) {
			super(m, s, url, auth);
		}

		protected String parseResponse(int status, String body) {
			return body;
		}

		public String handleResponse(String r) {
			return "got " + r;
		}
	}

	/**
	 * Builds an insertion-ordered map from alternating keys and values, so it needs an even count.
	 * The order matters wherever a test compares a form body.
	 */
	static Map<String, Object> params(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2)
			m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	@Test
	public void generateApiUriPerServer() {
		// id is encoded ("a b" becomes a%20b) and is expected to be removed from p, so only q is
		// left for the query.
		Map<String, Object> p = params("id", "a b", "q", 1);
		Req get = new Req(GET, Scheme.HTTPS, "/users/{id}", APP_AUTH);
		assertEquals("HTTPS://qa.gameplatform.example/users/a%20b?q=1",
				new RequestProcessor(ApiServer.QA).generateApiUri(ApiHost.QA, get, p).toString());
		assertEquals(params("q", 1), p);
		// Overriding isStaticRequest switches the expected host to static.gameplatform.example and
		// keeps the request's HTTP scheme.
		Req stat = new Req(GET, Scheme.HTTP, "/s/{id}", APP_AUTH) {
			public boolean isStaticRequest() {
				return true;
			}
		};
		assertEquals("HTTP://static.gameplatform.example/s/7",
				new RequestProcessor(ApiServer.REAL).generateApiUri(ApiHost.REAL, stat, params("id", 7)).toString());
		assertEquals("HTTPS://tq.gameplatform.example/p",
				new RequestProcessor(ApiServer.TQ).generateApiUri(ApiHost.TQ, new Req(POST, Scheme.HTTPS, "/p", APP_AUTH), params("q", 1)).toString());
		// The dev processor is expected to use plain HTTP to the local host and port under /api,
		// even though the request asks for HTTPS.
		assertEquals("HTTP://" + local + "/api/users/7?q=1", dev.generateApiUri(ApiHost.DEV, get, params("id", 7, "q", 1)).toString());
		assertSame(ApiHost.DEV, ApiHost.getHostByApiServer(ApiServer.DEV));
		assertEquals("127.0.0.1", ApiHost.DEV.host);

		// The sub-requests are filled from p without removing id, so the array shows /users/5 and
		// /p. In the expected text each slash is escaped as \/.
		p = params("id", 5);
		CompositeUrlRequest<String, String> comp = new CompositeUrlRequest<String, String>(Scheme.HTTPS, "/batch", APP_AUTH,
				List.of(get, new Req(POST, Scheme.HTTPS, "/p", APP_AUTH))) {
			protected String parseResponse(int status, String body) {
				return body;
			}

			public String handleResponse(String r) {
				return r;
			}
		};
		assertEquals("HTTPS://qa.gameplatform.example/batch", new RequestProcessor(ApiServer.QA).generateApiUri(ApiHost.QA, comp, p).toString());
		assertEquals("[{\"method\":\"GET\",\"url\":\"\\/users\\/5\"},{\"method\":\"POST\",\"url\":\"\\/p\"}]", p.get("requests").toString());
	}

	@Test
	public void execV2GetWithToken() throws Throwable {
		// A TOKEN_AUTH GET is expected to add device_cd and local_cd to the query after the path
		// variable, send the token as access_token, and send no pp-imei header.
		assertEquals("got pong", dev.execV2(new Req(GET, Scheme.HTTPS, "/users/{id}", TOKEN_AUTH), params("id", 7)));
		assertEquals("GET", method);
		assertEquals("/api/users/7?device_cd=ANDROID&local_cd=KO", uri);
		assertEquals("tok", headers.getFirst("access_token"));
		assertNull(headers.getFirst("pp-imei"));
	}

	@Test
	public void execV2PostWithApp() throws Throwable {
		// For a POST, the params followed by device_cd and local_cd form the url-encoded body,
		// with a space becoming +. The User-Agent param becomes a header instead. APP_AUTH sends
		// the config's app_id header while the body keeps the caller's own app_id.
		assertEquals("got pong", dev.execV2(new Req(POST, Scheme.HTTPS, "/items", APP_AUTH), params("app_id", "mine", "n", "a b", "User-Agent", "ua/1")));
		assertEquals("POST /api/items", method + " " + uri);
		assertEquals("app_id=mine&n=a+b&device_cd=ANDROID&local_cd=KO", body);
		assertEquals("ua/1", headers.getFirst("User-Agent"));
		assertEquals("", headers.getFirst("pp-imei"));
		assertEquals("app1", headers.getFirst("app_id"));
		assertNull(headers.getFirst("app_key"));
		assertNull(headers.getFirst("access_token"));
	}

	@Test
	public void execV2FileAndCustomRequests() throws Throwable {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
		UrlFileGetRequest<String, String> file = new UrlFileGetRequest<String, String>("http://" + local + "/f/a.png", NO_AUTH) {
			protected String parseResponse(int status, String body) {
				return status + " " + body;
			}

			public String handleResponse(String r) {
				return r;
			}
		};
		// A file request is sent to its full URL as is: x adds no query, and no cp-ud header is
		// sent.
		assertEquals("200 pong", dev.execV2(file, params("x", 1)));
		assertEquals("/f/a.png", uri);
		assertNull(headers.getFirst("cp-ud"));

		CustomUrlRequest<String, String> custom = new CustomUrlRequest<String, String>(GET, Scheme.HTTP, "/c", APP_AUTH) {
			protected String parseResponse(int status, String body) {
				return body;
			}

			public String handleResponse(String r) {
				return r;
			}

			public boolean isExternalRequest() {
				return true;
			}
		};
		// With null params and isExternalRequest true, no device_cd or local_cd is added. The
		// query still gets app_id=app1 from the config, and cp-ud carries a 64-digit hex hash.
		assertEquals("pong", dev.execV2(custom, null));
		assertEquals("/api/c?app_id=app1", uri);
		assertTrue(headers.getFirst("cp-ud").matches("[0-9a-f]{64}"));
	}

	@Test
	public void execExteranlSendsJsonToRawUrl() throws Throwable {
		Req ext = new Req(POST, Scheme.HTTPS, "http://" + local + "/ext/{v}", NO_AUTH);
		assertEquals("got pong", dev.execExteranl(ext, params("v", 9, "k", "x", "User-Agent", "ua/2")));
		assertEquals("POST /ext/9", method + " " + uri);
		assertEquals("application/json", headers.getFirst("Content-Type"));
		assertEquals("ua/2", headers.getFirst("User-Agent"));
		// v is used up by the path and User-Agent by the header, so the JSON body holds only k.
		assertEquals("{\"k\":\"x\"}", body);
		// An empty reply is expected to make execExteranl return null.
		answer = "";
		assertNull(dev.execExteranl(ext, params("v", 9)));
	}
}
