/*
 * Sends signed POST requests to an authentication service: all public calls go through callApi,
 * which builds the URL, hashes appId, appSecret and the time into a token, adds tenant and trace
 * headers, posts JSON and maps the reply to a typed value or a ServiceException. The setters must
 * be called before the first request, since every call reads the fields.
 */
package com.cyvelor.sdk.model;

import com.cyvelor.sdk.model.response.BadResponse;
import com.cyvelor.sdk.model.response.SuccessResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import app.error.ErrorCode;
import app.error.ServiceException;
import app.util.JsonUtils;
import app.util.SecurityUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 与认证服务交互的客户端封装，支持应用级别和用户级别的接口调用
 * 
 */
public class AppClient {

	// 服务端地址，不包含路径
	private String serverUrl;

	// 租户的appId
	private String appId;

	// 租户的appSecret
	private String appSecret;

	// 当前租户的jwk公钥
	private String jwkPublicKey;

	// 当前租户的id
	private String tenantId;

	/**
	 * Shared by all four public overloads; jwt and tid may be null, a null param sends no body,
	 * and responseType decides how a 200 reply is read.
	 */
	private <T> T callApi(String api, String jwt, Object param, Class<T> responseType, String tid) {
		String url;
		// Drops one trailing slash so that, with api starting with a slash, "host/" plus "/x"
		// gives "host/x" rather than a double slash.
		if (serverUrl.endsWith("/")) {
			url = serverUrl.substring(0, serverUrl.length() - 1) + api;
		} else {
			url = serverUrl + api;
		}
		// One timestamp feeds both the token and the X-Timestamp header, so the two always match.
		long currentTime = new Date().getTime();
		String appToken = genAppToken(appId, appSecret, currentTime);
		// Without a caller tid each request gets a fresh random id; pass one to tie several calls
		// together.
		if (tid == null) {
			tid = SecurityUtils.randomUuid();
		}
		Connection c = Jsoup.connect(url);
		c.header("X-App-Token", appToken);
		c.header("X-App-Id", appId);
		c.header("X-Timestamp", "" + currentTime);
		c.header("X-Tid", tid);
		c.header("X-Tenant-Id", tenantId);
		if (jwt != null) {
			c.header("Authorization", "Bearer " + jwt);
		}
		c.header("Content-Type", "application/json");
		// 600000 ms, that is ten minutes.
		c.timeout(600000);
		if (param != null) {
			c.requestBody(JsonUtils.toJson(param));
		}
		c.method(Connection.Method.POST);
		c.ignoreContentType(true);
		// Keeps jsoup from throwing on error statuses so the error body can be read below.
		c.ignoreHttpErrors(true);
		try {
			Connection.Response rsp = c.execute();
			// Any status other than 200, even another 2xx, is read as a BadResponse and thrown.
			if (rsp.statusCode() != HttpURLConnection.HTTP_OK) {
				BadResponse br = JsonUtils.fromJson(rsp.body(), BadResponse.class);
				throw new ServiceException(br.getErrorCode(), br.getErrorMsg());
			} else {
				Map map = JsonUtils.fromJson(rsp.body(), Map.class);
				// A 200 body that carries an httpStatus key still counts as an error.
				if (map != null && map.containsKey("httpStatus")) {
					throw new ServiceException((String) map.get("errorCode"), (String) map.get("errorMsg"));
				}
				if (responseType == SuccessResponse.class) {
					return (T) SuccessResponse.ok;
				} else if (responseType == Boolean.class) {
					// Needs a JSON object with a result key; its value goes through toString, so
					// both true and "true" yield TRUE.
					return (T) (Boolean.valueOf(map.get("result").toString()));
				} else {
					T object = JsonUtils.fromJson(rsp.body(), responseType);
					if (responseType == OidcToken.class) {
						((OidcToken) object).setJwkPublicKey(jwkPublicKey);
					}
					return object;
				}
			}
		} catch (IOException e) {
			// Network failures surface as NETWORK_ISSUE with the IOException kept as cause.
			throw ErrorCode.NETWORK_ISSUE.toExceptionWithCause(e);
		}
	}

	/**
	 * 生成API认证所需的appToken
	 */
	private String genAppToken(String appId, String appSecret, long currentTime) {
		// Plain concatenation with no separator: appId "a", secret "b" and time 1700 hash the
		// string "ab1700".
		return SecurityUtils.sha256(appId + appSecret + currentTime);
	}

	/**
	 * 判断一个字符串是否可被gson解析为json对象
	 *
	 * @param json 需要验证的字符串
	 * @return true表示是json对象，否则为false
	 */
	private boolean validate(String json) {
		// Malformed text throws inside parseString and returns false; arrays and primitives parse
		// but fail the object check.
		JsonElement jsonElement;
		try {
			jsonElement = JsonParser.parseString(json);
		} catch (Exception e) {
			return false;
		}
		if (jsonElement == null) {
			return false;
		}
		if (!jsonElement.isJsonObject()) {
			return false;
		}
		return true;
	}

	public <T> T callAppLevelApi(String api, Object param, Class<T> responseType) {
		return callApi(api, null, param, responseType, null);
	}

	public <T> T callAppLevelApi(String api, Object param, Class<T> responseType, String tid) {
		return callApi(api, null, param, responseType, tid);
	}

	public <T> T callUserLevelApi(String api, String jwt, Object param, Class<T> responseType) {
		return callApi(api, jwt, param, responseType, null);
	}

	public <T> T callUserLevelApi(String api, String jwt, Object param, Class<T> responseType, String tid) {
		return callApi(api, jwt, param, responseType, tid);
	}

	public String getAppId() {
		return appId;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public String getJwkPublicKey() {
		return jwkPublicKey;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	public void setJwkPublicKey(String jwkPublicKey) {
		this.jwkPublicKey = jwkPublicKey;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}
}
