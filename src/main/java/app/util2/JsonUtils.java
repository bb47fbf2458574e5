/*
 * Converts between JSON text and Java objects through one shared Gson with HTML escaping off, so
 * toJson writes characters such as < and = as they are. parseList walks an org.json array and maps
 * each object element with Gson; the other methods hand the whole string to Gson.
 */
package app.util2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json 数据解析的工具类
 */

public class JsonUtils {

    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * 将 Json 数组字符串转换成对应的List，解析失败返回 null
     */
    public static <T> List<T> parseList(String str, Class<T> tClass) {
        // Any element that is not a JSON object makes getJSONObject throw, so the call returns
        // null rather than a partial list. Only JSONException is caught, so Gson mapping errors
        // reach the caller. An empty array yields an empty list, not null.
        List<T> beanList = null;
        try {
            JSONArray jsonArray = new JSONArray(str);
            beanList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                T b = gson.fromJson(jsonObject.toString(), tClass);
                beanList.add(b);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return beanList;
    }


    /**
     * @param type new TypeToken<List<Integer>>(){}.getType()
     */
    public static <T> List<T> fromJsonList(String str, Type type){
        // The result is an unchecked cast, so a Type whose element class differs from T fails only
        // later, when an element is used as T.
        return gson.fromJson(str,type);
    }

    /**
     * @param type new TypeToken<HashMap<String, Bean>>() {}.getType()
     */
    public static <K, V> Map<K, V> fromJsonMap(String str, Type type){
        return gson.fromJson(str,type);
    }

    /**
     * 将object转成json字符串
     */
    public static String toJson(Object o){
        return gson.toJson(o);
    }

    /**
     * @param tClass :类名
     */
    public static <T> T fromJson(String str, Class<T> tClass){
        return gson.fromJson(str,tClass);
    }

}
