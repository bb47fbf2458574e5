/*
 * Turns a plain header map into OkHttp Headers by adding each entry in the map's iteration order.
 */
package app.http;

import java.util.Map;

import okhttp3.Headers;

public class HeaderUtil {

    public static Headers buildHeaders(Map<String,String> headers){
        Headers.Builder builder2 = new Headers.Builder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // add keeps repeated names instead of replacing them; a null map throws
            // NullPointerException at the loop above.
            builder2.add(entry.getKey(), entry.getValue());
        }
        return builder2.build();
    }
}
