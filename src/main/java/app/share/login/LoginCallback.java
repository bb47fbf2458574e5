/*
 * Receives a third-party login's user data map or an error message.
 */
package app.share.login;

import java.util.HashMap;

/**
 * 第三方登录的回调接口
 */
public interface LoginCallback {

    void onSuccess(HashMap<String,String> sendData);
    void onError(String errorMsg);

}
