package com.cyvelor.sdk.model.request;

/**
 * token验证响应
 */
public class ValidResponse {
}
