package com.cyvelor.sdk.model.request;

/**
 * 用户存在性查询响应
 */
public class UserExistResponse {
}
