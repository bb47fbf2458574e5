/*
 * Holds one sign-in entry: an int point value and a flag saying whether it is signed.
 */
package com.quadavex.media.entity;

/**
 * 签到 详情实体类
 */
public class SignInDetailEntity {
    /**
     * integral : 3
     * isSignIn : true
     */
    private int integral;
    private boolean isSignIn;

    public int getIntegral() {
        return integral;
    }

    public boolean isSignIn() {
        return isSignIn;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    /**
     * Named setSignIn to pair with the isSignIn getter, even though the field itself is called
     * isSignIn.
     */
    public void setSignIn(boolean signIn) {
        isSignIn = signIn;
    }
}
