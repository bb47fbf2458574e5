package com.cyvelor.sdk.model.response;

/**
 * SSO web登录初始化响应
 */
public class InitialWebSsoResponse {
}
