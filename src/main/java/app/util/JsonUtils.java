/*
 * Wraps one shared Gson instance that uses DateTypeAdapter for Date fields.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

public class JsonUtils {

    private static Gson GSON = new GsonBuilder().registerTypeAdapter(Date.class, new DateTypeAdapter())
            .create();

    public static <T> T fromJson(String json, Class<T> type){
        // Null or empty JSON, or a null type, returns null instead of reaching Gson.
        if (StringUtils.isEmpty(json) || type == null) {
            return null;
        }
        return GSON.fromJson(json, type);
    }

    public static<T> String toJson(T data){
        return GSON.toJson(data);
    }
}
