/*
 * Small helpers the analytics SDK shares. Typed SharedPreferences read and write pick the accessor
 * from the Java type of the value. A second pair stores strings AES-encrypted with a key derived
 * from the package name, and reads them back decrypted. The rest covers the app label, gzip of a
 * report body, and a local IPv4 lookup that answers through Callback.
 */
package device.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import app.util3.Md5Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * App-level helpers of the analytics SDK: typed SharedPreferences access (plain and AES-encrypted
 * files), the app's label, gzip of a report body and the device's own IP address.
 */
public class AppUtil {

    /** Receives a value found by a helper. */
    public interface Callback<T> {
        /**
         * Called synchronously by fetchClientIp on the caller's thread.
         */
        void onResult(T result);
    }

    /** The stored value, read with the type of defaultValue (String, Integer, Long, Boolean, Float). */
    public static Object getPreference(Context context, String name, String key, Object defaultValue) {
        // The default value's type chooses the getter. A value stored under another type makes the
        // SharedPreferences getter throw ClassCastException.
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A String or null default reads a string. Any other type, such as a Double default, fails
        // the (String) cast with ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }

    /** Stores value with its own type; other objects as their string form, null as a removed String. */
    public static void putPreference(Context context, String name, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Types without a typed setter are stored as String.valueOf, so 1.5d becomes "1.5" and
            // reads back only as a String.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply writes to disk asynchronously; the in-memory value is visible to reads at once.
        editor.apply();
    }

    /** Stores the value's string form AES-encrypted; getAllPreferences reads the file back decrypted. */
    public static void putEncryptedPreference(Context context, String name, String key, Object value) {
        try {
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
                    .putString(key, AesUtil.encrypt(String.valueOf(value), preferenceKey(context))).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Every entry of a file written by putEncryptedPreference, decrypted (entries that don't decrypt are left out). */
    public static Map<String, ?> getAllPreferences(Context context, String name) {
        Map<String, Object> values = new HashMap<>();
        // Every entry in the file is tried, including any not written by putEncryptedPreference.
        // Those fail to decrypt and are dropped.
        for (Map.Entry<String, ?> entry : context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll().entrySet()) {
            try {
                // Values are always returned as decrypted Strings, whatever type the caller first
                // passed in.
                values.put(entry.getKey(), AesUtil.decrypt(String.valueOf(entry.getValue()), preferenceKey(context)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return values;
    }

    private static String preferenceKey(Context context) {
        // Uses the first 16 characters of Md5Utils.md5 of the package name, so the same package
        // always derives the same key. The md5 result needs at least 16 characters, or substring
        // throws.
        return Md5Utils.md5(context.getPackageName()).substring(0, 16);
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(context.getPackageManager());
        // A null label becomes "", so callers never get null.
        return label == null ? "" : label.toString();
    }

    public static byte[] gzip(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the gzip stream before toByteArray, which flushes the last
        // block and writes the gzip trailer. Reading out inside the try would give an incomplete
        // stream.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /** Hands over the device's first non-loopback IPv4 address ("" when it has none). */
    public static void fetchClientIp(Callback<String> callback) {
        String ip = "";
        try {
            // Walks interfaces in enumeration order. If getNetworkInterfaces returns null,
            // Collections.list throws, the catch logs it, and "" is reported.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // A 4-byte raw address is IPv4; IPv6 and loopback addresses are skipped.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        ip = address.getHostAddress();
                        break;
                    }
                }
                // Stops at the first interface that produced an address, so later interfaces are
                // never looked at.
                if (!ip.isEmpty()) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback runs once, on the calling thread, even after an exception.
        callback.onResult(ip);
    }
}
