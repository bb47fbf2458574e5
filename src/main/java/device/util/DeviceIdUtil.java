/*
 * Produces the raw device id that becomes the analytics client id. It prefers the system's
 * ANDROID_ID and falls back to a fresh random value. Because the fallback changes on every call,
 * only a stored result stays stable.
 */
package device.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * A device identifier for the analytics client id: the system's ANDROID_ID, or a random UUID when
 * the device has none (or reports the one well-known shared value). The caller stores it.
 */
public class DeviceIdUtil {

    /**
     * An ANDROID_ID equal to this value is treated the same as having none.
     */
    private static final String SHARED_ANDROID_ID = "9774d56d682e549c";

    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId) || SHARED_ANDROID_ID.equals(androidId)) {
            // A UUID with its dashes removed is 32 hex characters, and a new one is made on every
            // call.
            return UUID.randomUUID().toString().replace("-", "");
        }
        return androidId;
    }
}
