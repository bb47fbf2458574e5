/* Stand-in for ShareSDK (cn.sharesdk, MobTech), which can't be had here: own code written from the app's calls. */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * The account a platform is authorised with: user id, name, icon, gender and token, stored
 * under the keys "userID", "nickname", "icon", "gender" and "token".
 */
public class PlatformDb {
    /**
     * Kept only in memory, so it is lost when the process ends, whereas ShareSDK stores the
     * authorised account persistently.
     */
    private final Map<String, String> values = new HashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String getUserId() {
        return values.get("userID");
    }

    public String getUserName() {
        return values.get("nickname");
    }

    public String getUserIcon() {
        return values.get("icon");
    }

    public String getUserGender() {
        return values.get("gender");
    }

    public String getToken() {
        return values.get("token");
    }
}
