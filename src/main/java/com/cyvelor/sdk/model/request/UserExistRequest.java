package com.cyvelor.sdk.model.request;

/**
 * 用户存在性查询请求
 */
public class UserExistRequest {
}
