/*
 * Builds and sends HTTP requests for the platform API. execV2 gathers parameters and headers for a
 * UrlRequest and builds its Uri with generateApiUri, or uses the raw URL for file downloads. It
 * then runs the request through PPHttpClient and passes the body to the request's handleResponse.
 * execExteranl does the same with a path-only Uri and a JSON content type. The constructor picks
 * the host from the nested ApiHost enum, and since enum constants are shared, the host/port
 * constructor rewrites DEV for every processor that uses it.
 */
package com.brareno.core.internal.request;

import android.net.Uri;
import android.text.TextUtils;

import com.brareno.core.PPConfig.ApiServer;
import com.brareno.core.exception.PPException;
import com.brareno.core.internal.PPCore;
import com.brareno.core.internal.request.dto.ApiAuthType;
import com.brareno.core.internal.util.PPLog;
import com.brareno.core.internal.util.Util;

import java.net.HttpURLConnection;
import java.util.Map;

public class RequestProcessor {
	/**
	 * Fixed at construction; generateApiUri compares it with ApiHost.DEV to decide whether to
	 * force HTTP and append a port.
	 */
	private final ApiHost hostInfo;
	private static final String API_VERSION = "4";

	public RequestProcessor(ApiServer type) {
		hostInfo = ApiHost.getHostByApiServer(type);

	}
	
	/**
	 * Points at a custom development server by overwriting the shared DEV constant, with path used
	 * as the URL prefix; later processors built with ApiServer.DEV get the same values.
	 */
	public RequestProcessor(String host, String path, int port) {
		hostInfo = ApiHost.getHostByApiServer(ApiServer.DEV);
		hostInfo.setApiHost(ApiServer.DEV, host, path, port);

	}

	/**
	 * v2의 request 를 처리한다.
	 * 
	 */
	public <Result, Response> Result execV2(UrlRequest<Result, Response> req,
			Map<String, Object> params) throws Throwable {

		HttpURLConnection urlConnection = null;

		try {

			Map<String, Object> reqParams;
			if (params == null) {
				reqParams = Util.newMap();
			} else {
				reqParams = Util.copyMap(params);
			}

			// Only requests to this API get device_cd=ANDROID and the locale code; external
			// requests go without them.
			if (!req.isExternalRequest()) {
				reqParams.put(PARAM_DEVICE_CD, PARAM_DEVICE_CD_VAL); // "device_cd",
																		// "ANDROID"
				reqParams.put(PARAM_LOCAL_CD, Util.getLocaleCode().name()); // "local_cd",
			}

			// An app_id the caller already supplied is kept; otherwise the configured app id is
			// added.
			if (req.getAuthType() == ApiAuthType.APP_AUTH) {
				if (!reqParams.containsKey(PARAM_APP_ID)) {
					reqParams.put(PARAM_APP_ID, PPCore.getInstance().getConfig().appId);
				}
			}

			// User-Agent is moved from the parameter map into the headers, so it is sent as a
			// header and not as a query or body parameter.
			Map<String, Object> headerParams = Util.newMap();
			// user agent setting
			if (reqParams != null && reqParams.containsKey(PARAM_USER_AGENT)) {
				String userAgent = (String) reqParams.get(PARAM_USER_AGENT);
				
				reqParams.remove(PARAM_USER_AGENT);
				headerParams.put(PARAM_USER_AGENT, userAgent);
			}

			Uri reqUri = null;

			// build uri
			if (req instanceof UrlFileGetRequest) {
				reqUri = Uri.parse(req.getRawUrl());
			} else {
				// build request uri
				reqUri = generateApiUri(hostInfo, req, reqParams);					
			}

			if (reqUri == null) {
				PPLog.e("pplus_network", "fail to generate uri! req:" + req);
				throw new PPException("fail to generate request uri!");
			}

			// setup header params
			if (req.getAuthType() == ApiAuthType.TOKEN_AUTH) {
				headerParams.put(PARAM_ACCESS_TOKEN, PPCore.getInstance().getAccessToken());
			} else if (req.getAuthType() == ApiAuthType.APP_AUTH) {
				headerParams.put(PARAM_IMEI, "");
				
				Map<String, String> appConfig = PPCore.getInstance().getConfig().toMap();
				for(Map.Entry<String, String> e : appConfig.entrySet()) {
					if(!e.getKey().equals(PARAM_APP_KEY))
						headerParams.put(e.getKey(), e.getValue());
				}
			} 
			
			if(req instanceof CustomUrlRequest) {
				headerParams.put(PARAM_SECURE_ID, Util.getSaltSecureId(PPCore.getInstance().getCtx()));
			}

			PPHttpClient pphttpClient = PPHttpClient.getClient();
			Response respBody = pphttpClient.execute(reqUri, headerParams, reqParams, req.getRequestHandler());
			
			return req.handleResponse(respBody);

		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
	}

	/**
	 * Builds scheme, authority and path from the given ApiHost, then handles parameters: composite
	 * requests process the map themselves, GET requests append every entry as a query parameter
	 * with null sent as an empty value, and other methods leave the map as it is.
	 */
	public Uri generateApiUri(ApiHost apiHost, UrlRequest req, Map<String, ? super Object> paramMap) {
		Uri.Builder builderUri = new Uri.Builder();
		
		// When this processor targets DEV, the scheme is HTTP and the port is appended, e.g. host
		// dev.gameplatform.example with port 80 gives authority dev.gameplatform.example:80.
		// Otherwise the request's own scheme is used with no port. Static requests use staticHost
		// in both cases.
		if(ApiHost.DEV == hostInfo) {
			builderUri.scheme("HTTP");
			builderUri.encodedAuthority((req.isStaticRequest() ? apiHost.staticHost : apiHost.host) + ":" + apiHost.port);
		} else {
			builderUri.scheme(req.getScheme().name());
			builderUri.encodedAuthority(req.isStaticRequest() ? apiHost.staticHost : apiHost.host);
		}
		// The path is urlPrefix followed by the raw URL after RequestHelper.setPathVariables fills
		// its path variables from paramMap.
		builderUri.encodedPath(apiHost.urlPrefix + RequestHelper.setPathVariables(req.getRawUrl(), paramMap, true));

		if (req instanceof CompositeUrlRequest) {
			((CompositeUrlRequest) req).makeCompositeReqParam(paramMap);
		} else if (paramMap != null && req.getMethod() == HttpMethod.GET) {
			for (Map.Entry<String, ?> e : paramMap.entrySet()) {
				builderUri.appendQueryParameter(e.getKey(), e.getValue() == null ? "" : e.getValue().toString());
			}
		}

		return builderUri.build();
	}

	/**
	 * Unlike execV2, adds no device, locale, app or token data and sets no scheme or authority. A
	 * null response, or one whose toString is empty, returns null without calling handleResponse.
	 */
	public <Result, Response> Result execExteranl(UrlRequest<Result, Response> req,
			Map<String, Object> params) throws Throwable {

		HttpURLConnection urlConnection = null;

		try {

			Map<String, Object> reqParams;
			if (params == null) {
				reqParams = Util.newMap();
			} else {
				reqParams = Util.copyMap(params);
			}

			Map<String, Object> headerParams = Util.newMap();
			// user agent setting
			if (reqParams != null && reqParams.containsKey(PARAM_USER_AGENT)) {
				String userAgent = (String) reqParams.get(PARAM_USER_AGENT);
				
				reqParams.remove(PARAM_USER_AGENT);
				headerParams.put(PARAM_USER_AGENT, userAgent);
			}

			// build uri from the raw url only, without api host
			Uri.Builder builderUri = new Uri.Builder();
			builderUri.encodedPath(RequestHelper.setPathVariables(req.getRawUrl(), reqParams, true));

			if (req instanceof CompositeUrlRequest) {
				((CompositeUrlRequest) req).makeCompositeReqParam(reqParams);
			} else if (reqParams != null && req.getMethod() == HttpMethod.GET) {
				for (Map.Entry<String, Object> e : reqParams.entrySet()) {
					builderUri.appendQueryParameter(e.getKey(), e.getValue() == null ? "" : e.getValue().toString());
				}
			}

			Uri reqUri = builderUri.build();

			if (reqUri == null) {
				PPLog.e("pplus_network", "fail to generate uri! ");
				throw new PPException("fail to generate request uri!");
			}

			headerParams.put("Content-Type", "application/json");

			PPHttpClient pphttpClient = PPHttpClient.getClient();
			Response respBody = pphttpClient.execute(reqUri, headerParams, reqParams, req.getRequestHandler());

			if (respBody == null || TextUtils.isEmpty(respBody.toString())) {
				return null;
			}
			
			return req.handleResponse(respBody);

		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
	}

	/**
	 * Server presets with public, mutable fields; each constant has an empty URL prefix and port
	 * 80, and QA, REAL and TQ use a separate static host.
	 */
	public enum ApiHost {
		DEV("dev.gameplatform.example", "dev.gameplatform.example", "", 80), 
		QA("qa.gameplatform.example", "qa.static.gameplatform.example", "", 80), 
		REAL("gameplatform.example", "static.gameplatform.example", "", 80),
		TQ("tq.gameplatform.example", "tq.static.gameplatform.example", "", 80);

		public String host;
		public String staticHost;
		public String urlPrefix;
		public int port;

		ApiHost(String apiHost, String urlPrefix) {
			this.host = apiHost;
			this.staticHost = apiHost;
			this.urlPrefix = urlPrefix;
			this.port = 80;
		}
		
		ApiHost(String apiHost, String urlPrefix, int port) {
			this.host = apiHost;
			this.staticHost = apiHost;
			this.urlPrefix = urlPrefix;
			this.port = port;
		}

		ApiHost(String apiHost, String staticHost, String urlPrefix, int port) {
			this.host = apiHost;
			this.staticHost = staticHost;
			this.urlPrefix = urlPrefix;
			this.port = port;
		}

		/**
		 * Maps each handled ApiServer value to the constant of the same name; any other value
		 * falls back to REAL, and a null type throws NullPointerException at the switch.
		 */
		public static ApiHost getHostByApiServer(ApiServer type) {
			ApiHost apiHost = REAL;
			switch (type) {
			case DEV:
				apiHost = DEV;
				break;
			case QA:
				apiHost = QA;
				break;
			case REAL:
				apiHost = REAL;
				break;
			case TQ:
				apiHost = TQ;
				break;
			}
			return apiHost;
		}

		/**
		 * Changes nothing unless type is DEV; then host and static host both become the given
		 * host.
		 */
		public void setApiHost(ApiServer type, String host, String urlPrefix, int port) {
			if(type == ApiServer.DEV) {
				this.host = host;
				this.staticHost = host;
				this.urlPrefix = urlPrefix;
				this.port = port;
			}
		}
	}
	
	
	/*
	 * request parameter and header names
	 * */
	public static final String PARAM_IMEI = "pp-imei";
	public static final String PARAM_PACKET_UD = "pp-ud";
	public static final String PARAM_PACKET_VER = "ver";
	public static final String PARAM_PACKET_FP = "fp";
	public static final String PARAM_PACKET_TS = "ts";
	public static final String PARAM_APP_ID = "app_id";
	public static final String PARAM_APP_SECRET = "app_secret";
	public static final String PARAM_APP_KEY = "app_key";
	public static final String PARAM_DEVICE_CD = "device_cd";
	public static final String PARAM_DEVICE_CD_VAL = "ANDROID";
	public static final String PARAM_LOCAL_CD = "local_cd";
	public static final String PARAM_LOCALE = "locale";	
	public static final String PARAM_SECURE_ID = "cp-ud";
	public static final String PARAM_ACCESS_TOKEN = "access_token";
	/**
	 * Callers may pass this in the parameter map; both exec methods move it into the headers.
	 */
	public static final String PARAM_USER_AGENT = "User-Agent";
}
