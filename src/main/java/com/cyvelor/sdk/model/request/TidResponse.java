/*
 * Carries the tid string from a send-code reply; the value is kept exactly as it was set.
 */
package com.cyvelor.sdk.model.request;

/**
 * 发送验证码等请求的响应，tid 是后续校验步骤的唯一标识
 */
public class TidResponse {

    // 唯一验证id
    private String tid;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
