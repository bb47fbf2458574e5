package com.cyvelor.sdk.model.request;

/**
 * 修改密码请求（用户级接口 /openapi_v2/user/change/password 的请求体）
 */
public class ChangeUserPasswordRequest {
}
