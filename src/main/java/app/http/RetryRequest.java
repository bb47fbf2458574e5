/*
 * Posts config.body as JSON to config.url through OkHttp and retries failed attempts before
 * reporting. Each call to run() builds a fresh client and request and enqueues it asynchronously,
 * so results arrive on OkHttp's callback threads rather than the caller's. retryCount lives on the
 * instance and survives across attempts: onFailure increments it and calls run() again, so with
 * maxRetries 3 the request is tried four times in total (retryCount 0, 1, 2, 3) before onError
 * fires.
 */
package app.http;

import androidx.annotation.NonNull;

import app.webjs.Sdk;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RetryRequest implements Runnable{

    public int retryCount;
    public RequestConfig config;
    public ResultCallback callback;


    public RetryRequest(RequestConfig config, ResultCallback callback){
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void run() {

        // A single-element array lets the anonymous callback assign the response, because a
        // captured local must be effectively final.
        final HttpResponse[] httpResponse = {null};
        OkHttpClient.Builder builder1 = new OkHttpClient.Builder();
        OkHttpClient client = builder1.connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.readTimeout,TimeUnit.MILLISECONDS)
                .build();

        // config.body must be non-null by this point; the media type labels it as UTF-8 JSON.
        RequestBody body = RequestBody.create(
                MediaType.get("application/json;charset=utf-8"), config.body);
        Headers headers = HeaderUtil.buildHeaders(config.headers);
        Request request = new Request.Builder().url(config.url).headers(headers).post(body).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {

                    //触发重试
                    if (retryCount >= config.maxRetries) {
                        // Only transport failures (IOException) reach onFailure; HTTP error
                        // statuses go to onResponse. Code -1 marks this case, and the message
                        // carries the full cause chain.
                        String errMsg = StackTraces.format(e);
                        callback.onError(-1,errMsg);
                    }else {
                        try {
                            // The pause is maxRetries seconds and does not grow per attempt: with
                            // maxRetries 3, every retry waits 3000 ms, blocking the callback
                            // thread meanwhile.
                            Thread.sleep(config.maxRetries * 1000);
                        }catch (Exception e1){
                            e1.printStackTrace();
                        }
                        retryCount++;
                        // Re-entering run() builds a new client and call; the incremented
                        // retryCount carries over because it is a field of this same instance.
                        run();
                    }
                }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    if (Sdk.getInstance().isDebugMode()) {
                        String result = "responseCode->>>" + response.code();
                    }
                    // isSuccessful covers statuses 200 through 299; any other status goes to
                    // onError with that status code.
                    if (response.isSuccessful()) {
                        // bytes() reads the whole body into memory at once.
                        byte[] out = response.body().bytes();
                        /**
                         * 拿到响应头
                         */
                        Map<String, List<String>> headerMap = response.headers().toMultimap();
                        // Decoded as UTF-8 regardless of any charset named in the response's
                        // Content-Type.
                        String result = new String(out,"UTF-8");
                        httpResponse[0] = new HttpResponse(response.code(), headerMap,result);
                        callback.onSuccess(httpResponse[0]);

                    } else {

                        response.close();
                        // The message joins URL and status, e.g. a 404 gives "<url> and
                        // responseCode:404".
                        callback.onError(response.code(),config.url + " and "+"responseCode:"+response.code());

                    }


            }
        });
    }
}
