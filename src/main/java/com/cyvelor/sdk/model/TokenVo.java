/*
 * Holds the outcome of a token operation: a result flag with a message, and the access, id and
 * refresh tokens. All fields are boxed or strings, so any may be null when absent.
 */
package com.cyvelor.sdk.model;

/**
 * API返回的与Token相关的信息
 *
 */
public class TokenVo {

	/**
	 * 操作结果
	 * false表示操作失败
	 */
	private Boolean result;

	/**
	 * 说明操作结果的字段，比如操作失败的原因
	 */
	private String message;

	/**
	 * access_token
	 */
	private String access_token;

	/**
	 * access_token的过期时间
	 */
	private Long expires_in;

	/**
	 * oidc的jwt id_token
	 */
	private String id_token;

	/**
	 * refresh_token
	 */
	private String refresh_token;

	public String getAccess_token() {
		return access_token;
	}

	public Long getExpires_in() {
		return expires_in;
	}

	public String getId_token() {
		return id_token;
	}

	public String getMessage() {
		return message;
	}

	public String getRefresh_token() {
		return refresh_token;
	}

	/**
	 * Boolean, not boolean: a null result is neither true nor false, so compare with
	 * Boolean.TRUE.equals rather than unboxing.
	 */
	public Boolean getResult() {
		return result;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setExpires_in(Long expires_in) {
		this.expires_in = expires_in;
	}

	public void setId_token(String id_token) {
		this.id_token = id_token;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}

	public void setResult(Boolean result) {
		this.result = result;
	}
}
