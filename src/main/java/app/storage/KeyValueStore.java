/*
 * Static helpers over one private SharedPreferences file, reached through the application context
 * on every call. Writes use apply, so they show in memory at once and reach disk in the
 * background. Typed getters return 0, false or null for a missing key unless a default is passed;
 * reading a key with a getter of another type than it was written with makes SharedPreferences
 * throw ClassCastException.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.quadavex.media.base.AppApplication;

/**
 * Small app-wide key-value store over the SharedPreferences of AppApplication.getContext().
 * Objects and Parcelables are kept as Gson JSON text, so a JSON string put under a key can be read
 * back with getParcelable/getObject, and doubles as their raw long bits.
 */
public class KeyValueStore {

    private static final String FILE_NAME = "app_store";
    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs() {
        // Looked up on each call; the framework keeps one instance per file name, so repeat
        // lookups return the same object.
        return AppApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void put(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, double value) {
        // Stores the exact bits, so -0.0 and NaN survive; only getDouble decodes them, and getLong
        // on the same key would return the raw bits.
        prefs().edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public static void put(String key, Parcelable value) {
        // Serialised by Gson from the object's fields, not through a Parcel.
        putObject(key, value);
    }

    public static void putObject(String key, Object value) {
        // A null value is stored as the text "null", which getObject reads back as null.
        prefs().edit().putString(key, GSON.toJson(value)).apply();
    }

    /** The stored text, or null when the key is absent. */
    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static int getIntOrDefault(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static double getDouble(String key) {
        // The default is the bits of 0.0, so a missing key reads as 0.0.
        return Double.longBitsToDouble(prefs().getLong(key, Double.doubleToRawLongBits(0d)));
    }

    /** The object parsed from the stored JSON, or null when the key is absent. */
    public static <T> T getObject(String key, Class<T> clazz) {
        // Stored text that is not valid JSON for clazz makes Gson throw instead of returning null.
        return GSON.fromJson(getString(key), clazz);
    }

    public static <T extends Parcelable> T getParcelable(String key, Class<T> clazz) {
        return getObject(key, clazz);
    }

    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
