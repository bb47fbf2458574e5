/*
 * Holds the decoded response body text that is handed to ResultCallback.onSuccess.
 */
package app.http;

import java.util.List;
import java.util.Map;

public class HttpResponse {
    public String body;

    public HttpResponse(int code, Map<String, List<String>> headerMap,String body){
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
