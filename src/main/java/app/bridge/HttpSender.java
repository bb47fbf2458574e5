/*
 * Contract for posting a JSON string with headers to a URL and reporting the outcome through a
 * ResultListener.
 */
package app.bridge;

import android.content.Context;

import java.util.Map;

public interface HttpSender {

    void send(Context context, String url, String jsonData, Map<String,String> headers,ResultListener listener);
}
