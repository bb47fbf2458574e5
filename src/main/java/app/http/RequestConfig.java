/*
 * Mutable settings for one POST: target URL, headers, raw body bytes, millisecond timeouts
 * defaulting to 15000 and a retry limit of 3.
 */
package app.http;

import java.util.Map;

public class RequestConfig {

    public String url;
    public Map<String,String> headers;
    public byte[] body;
    public int connectTimeout = 15000;
    public int readTimeout = 15000;
    public int maxRetries = 3;
}
