/*
 * Adapts the HttpSender contract to RetryRequest: it packs URL, headers and a body into a
 * RequestConfig, runs the request and relays the outcome to the ResultListener. The body is the
 * JSON text as UTF-8 bytes, or, when encryption is enabled on the Sdk, the AesUtil.encrypt output
 * under a constant key, gzipped by AppUtil. Error codes are turned into strings, so a transport
 * failure reaches the listener as "-1".
 */
package app.webjs;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import app.bridge.HttpSender;
import app.bridge.ResultListener;
import app.http.HttpResponse;
import app.http.RequestConfig;
import app.http.ResultCallback;
import app.http.RetryRequest;

import device.util.AesUtil;
import device.util.AppUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkHttpSender implements HttpSender {

    /**
     * Marked for API level 19 and above, so callers must run on at least that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void send(Context context, String url, String jsonData, Map<String, String> headers, ResultListener listener) {
        RequestConfig config = new RequestConfig();
        config.headers = headers;
        config.url = url;

        if (Sdk.getInstance().isDebugMode()) {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                String result1 = "加密前：jsonStr->>>" + jsonObject.toString(4);
            }catch (JSONException e){
                // In debug mode jsonData must parse as a JSON object; anything else throws a
                // RuntimeException out of send before any request is made.
                throw new RuntimeException(e);
            }
        }

        try {
             // Checked per call, so a change through setEncryptEnabled applies from the next send
             // onward.
             if(Sdk.getInstance().isEncryptEnabled()) {
                 final String key = "YOUR_16_BYTE_KEY";
                 String encryptJsonData = AesUtil.encrypt(jsonData, key);
                 byte[] body = AppUtil.gzip(encryptJsonData);
                 if (Sdk.getInstance().isDebugMode()) {
                     String result3 = "加密后：encryptJsonData ->>>" + encryptJsonData;
                 }
            config.body = body;
             }else {
                 config.body = jsonData.getBytes("UTF-8");
             }
        }catch (Exception e){
            e.printStackTrace();
        }

        RetryRequest request = new RetryRequest(config, new ResultCallback() {
            @Override
            public void onError(int responseCode, String msg) {
                if (Sdk.getInstance().isDebugMode()) {
                    String result = "errMsg->>>" + msg;
                }

                // The listener gets the status as text, e.g. 500 becomes "500" and a transport
                // failure becomes "-1".
                listener.onError(String.valueOf(responseCode), msg);
            }

            @Override
            public void onSuccess(HttpResponse response) {
                String result = response.getBody();
                if (Sdk.getInstance().isDebugMode()) {
                    String result2 = "result->>>" + result;
                }

                listener.onSuccess(result);
            }
        });
        // Runs on the current thread, but the enqueue inside run makes send return before the
        // response; the listener is called later from OkHttp's callback threads.
        request.run();
    }

}
