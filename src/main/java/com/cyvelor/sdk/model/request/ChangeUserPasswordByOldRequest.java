/*
 * Bean for changing a password by proving the old one: user name, old password and new password
 * are plain strings with getters and setters and no checks, so null or empty values pass through
 * unchanged.
 */
package com.cyvelor.sdk.model.request;

/**
 * 根据旧密码修改密码的请求
 */
public class ChangeUserPasswordByOldRequest {

    // 用户名
    private String userName;

    // 旧密码
    private String oldPassword;

    // 新密码
    private String newPassword;

    public String getUserName() {
        return userName;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
