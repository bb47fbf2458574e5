/*
 * Holds the fields of an OIDC token response (access, refresh and id tokens, expiry, SSO mapping
 * data) with plain accessors, plus two helpers that read id_token. getUserInfo decodes its claims
 * through JwtUtils, and verifyIdToken checks it against jwkPublicKey through RsaUtils. Both
 * helpers use whatever the fields hold when called, so set them first.
 */
package com.cyvelor.sdk.model;

import app.util.JwtUtils;
import app.util3.RsaUtils;

import java.util.Map;

/**
 * Oidc Token
 *
 */
public class OidcToken {
	private String access_token;

	/**
	 * Stays 0 when never set.
	 */
	private int expires_in;

	/**
	 * Starts true; being a boxed Boolean, the setter can also store null.
	 */
	private Boolean has_id_token = true;

	private String id_token;

	private String jwkPublicKey;

	private String refresh_token;

	/**
	 * Raw Map, so entries come back untyped and need casts.
	 */
	private Map sso_from;

	private String sso_mapping_ticket;

	private Map sso_to;

	public String getAccess_token() {
		return access_token;
	}

	public int getExpires_in() {
		return expires_in;
	}

	public Boolean getHas_id_token() {
		return has_id_token;
	}

	public String getId_token() {
		return id_token;
	}

	public String getJwkPublicKey() {
		return jwkPublicKey;
	}

	public String getRefresh_token() {
		return refresh_token;
	}

	public Map getSso_from() {
		return sso_from;
	}

	public String getSso_mapping_ticket() {
		return sso_mapping_ticket;
	}

	public Map getSso_to() {
		return sso_to;
	}

	public UserInfo getUserInfo() {
		// Parses id_token on every call; nothing is cached in this object.
		return JwtUtils.parseUserInfo(id_token);
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setExpires_in(int expires_in) {
		this.expires_in = expires_in;
	}

	public void setHas_id_token(Boolean has_id_token) {
		this.has_id_token = has_id_token;
	}

	public void setId_token(String id_token) {
		this.id_token = id_token;
	}

	public void setJwkPublicKey(String jwkPublicKey) {
		this.jwkPublicKey = jwkPublicKey;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}

	public void setSso_from(Map sso_from) {
		this.sso_from = sso_from;
	}

	public void setSso_mapping_ticket(String sso_mapping_ticket) {
		this.sso_mapping_ticket = sso_mapping_ticket;
	}

	public void setSso_to(Map sso_to) {
		this.sso_to = sso_to;
	}

	/** True only when the id token is signed with jwkPublicKey and has not expired. */
	public boolean verifyIdToken() {
		// Any non-null result from parseJwtUser counts as verified.
		return RsaUtils.parseJwtUser(id_token, jwkPublicKey) != null;
	}
}
