/*
 * Holds the two values a username change carries: the new username and the user's password. Both
 * are Strings set and read through plain accessors with no checks, and both stay null until set.
 */
package com.cyvelor.sdk.model.request;

/**
 * 修改UserName的Dto
 */
public class ChangeUserNameDto {

    // 用户的新UserName
    private String newUserName;
    // 用户的password
    private String password;

    public String getNewUserName() {
        return newUserName;
    }

    public String getPassword() {
        return password;
    }

    public void setNewUserName(String newUserName) {
        this.newUserName = newUserName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
