/*
 * Builds one JSON description of the device from Build fields, the default locale and the package
 * name, and stores it as a string preference. A reader would get it back with
 * AppUtil.getPreference using a String default and parse it as JSON.
 */
package device.util;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * The device's hardware and system description (manufacturer, brand, model, OS, ABI, language),
 * gathered by loadDeviceInfo and kept by saveDeviceInfo in the SDK's "ty_sp" preferences as
 * SP_deviceInfo.
 */
public class DeviceUtils {

    public static JSONObject loadDeviceInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("device", Build.DEVICE);
            info.put("os_version", Build.VERSION.RELEASE);
            info.put("sdk_int", Build.VERSION.SDK_INT);
            // SUPPORTED_ABIS is ordered by preference, so the first entry is the ABI the device
            // favours. An empty array gives "".
            info.put("abi", Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
            // Locale.toString gives the language with an optional country and variant, such as
            // "en_US".
            info.put("language", Locale.getDefault().toString());
            info.put("package", context.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    public static void saveDeviceInfo(JSONObject info, Context context) {
        // Stored through AppUtil.putPreference as a plain, unencrypted String.
        AppUtil.putPreference(context, "ty_sp", "SP_deviceInfo", info.toString());
    }
}
