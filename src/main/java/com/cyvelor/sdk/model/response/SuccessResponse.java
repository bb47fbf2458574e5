/*
 * Provides one shared, field-less success marker through the static field ok.
 */
package com.cyvelor.sdk.model.response;

/**
 * 成功响应
 */
public class SuccessResponse {

  public static SuccessResponse ok = new SuccessResponse();
}
