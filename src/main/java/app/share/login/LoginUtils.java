/*
 * Runs third-party login through ShareSDK and turns the platform's stored user data into a flat
 * string map for a LoginCallback. login reuses an existing authorization when the platform already
 * holds a user ID. Otherwise it registers a listener and requests the user, and the listener's
 * completion path feeds the same result builder.
 */
package app.share.login;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

public class LoginUtils {

    private static final String TAG = "LoginUtils";

    public static void completeLogin(Platform platform, LoginCallback callback) {
        buildLoginResult(platform, callback);
    }

    /**
     * pName : 第三方平台名
     */
    public static void login(String pName, LoginCallback callback) {

        Platform platform = ShareSDK.getPlatform(pName);

        // An unknown platform ends the call without invoking the callback.
        if (platform == null) {
            return;
        }

        // Both checks are needed: a valid authorization with no stored user ID still goes through
        // showUser.
        if (platform.isAuthValid() && platform.getDb().getUserId() != null) {

            buildLoginResult(platform, callback);

        } else {

            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    completeLogin(platform, callback);
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    callback.onError(throwable.getMessage());
                }

                // A cancelled login calls neither callback method.
                @Override
                public void onCancel(Platform platform, int i) {

                }
            });

            platform.SSOSetting(false);  //设置false表示使用SSO授权方式

            // The result arrives through the listener set above.
            platform.showUser(null);
        }


    }

    private static void buildLoginResult(Platform plat, LoginCallback loginCall) {

        HashMap<String, String> sendData = new HashMap<>();
        // 公用数据, 昵称、头像、TOKEN、性别
        sendData.put("nickName", plat.getDb().getUserName());
        sendData.put("userImg", plat.getDb().getUserIcon());
        sendData.put("token", plat.getDb().getToken());
        sendData.put("gender", plat.getDb().getUserGender());

        // qq wx sina 的 id 唯一码
        switch (plat.getName()) {
            // Every map carries the four common fields. Only Wechat, SinaWeibo and QQ add a
            // platform ID key and thirdType.
            case "Wechat":
                sendData.put("wechatUnionId", plat.getDb().getUserId());
                sendData.put("thirdType", "wechat");
                break;
            case "SinaWeibo":
                sendData.put("sinaUnionId", plat.getDb().getUserId());
                sendData.put("thirdType", "sina");
                break;
            case "QQ":
                sendData.put("qqUnionId", plat.getDb().getUserId());
                sendData.put("thirdType", "qq");
            default:
                break;
        }

        loginCall.onSuccess(sendData);
    }
}
