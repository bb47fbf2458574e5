package app.http;

import java.util.Map;

import m.u;

public class HeaderUtil {

    /**
     * A null map throws NullPointerException. Entries are passed on in the map's iteration order.
     */
    public static u buildHeaders(Map<String,String> headers){
        u.a builder2 = new u.a();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder2.b(entry.getKey(), entry.getValue());
        }
        return builder2.i();
    }
}
