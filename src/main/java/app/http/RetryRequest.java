package app.http;

import androidx.annotation.NonNull;

import app.webjs.Sdk;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import m.b0;
import m.d0;
import m.e0;
import m.e_2;
import m.f0;
import m.f_2;
import m.u;
import m.x;

/**
 * retryCount lives on the instance and is never reset, so running the same object again continues
 * the earlier count.
 */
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

        // A one-element array lets the anonymous callback store a result, since captured locals
        // must be effectively final.
        final HttpResponse[] httpResponse = {null};
        b0.a builder1 = new b0.a();
        // A new client is built on every run(), including each retry. Timeouts are read as
        // milliseconds.
        b0 client = builder1.k(config.connectTimeout, TimeUnit.MILLISECONDS)
                .j0(config.readTimeout,TimeUnit.MILLISECONDS)
                .f();

        e0 body = e0.create(
                x.j("application/json;charset=utf-8"), config.body);
        u headers = HeaderUtil.buildHeaders(config.headers);
        d0 request = new d0.a().B(config.url).o(headers).r(body).b();

        client.a(request).j(new f_2() {
            @Override
            public void onFailure(@NonNull e_2 call, @NonNull IOException e) {

                    //触发重试
                    if (retryCount >= config.maxRetries) {
                        // Retries are exhausted. -1 marks a failure that has no response code, and
                        // the message is the full cause chain.
                        String errMsg = StackTraces.format(e);
                        callback.onError(-1,errMsg);
                    }else {
                        try {
                            // The wait is maxRetries seconds every time and does not grow: 3
                            // retries gives a 3000 ms pause before each retry, with up to 4
                            // attempts in total.
                            Thread.sleep(config.maxRetries * 1000);
                        }catch (Exception e1){
                            e1.printStackTrace();
                        }
                        retryCount++;
                        // Re-running builds a new client, body and request from the same config.
                        run();
                    }
                }

            @Override
            public void onResponse(@NonNull e_2 call, @NonNull f0 response) throws IOException {
                    if (Sdk.getInstance().isDebugMode()) {
                        String result = "responseCode->>>" + response.D();
                    }
                    if (response.X()) {
                        byte[] out = response.t().bytes();
                        /**
                         * 拿到响应头
                         */
                        Map<String, List<String>> headerMap = response.P().m();
                        // The body is decoded as UTF-8 regardless of any charset the response
                        // declares.
                        String result = new String(out,"UTF-8");
                        httpResponse[0] = new HttpResponse(response.D(), headerMap,result);
                        callback.onSuccess(httpResponse[0]);

                    } else {

                        // The message names the URL and the code, so the caller can tell which
                        // request failed.
                        callback.onError(response.D(),config.url + " and "+"responseCode:"+response.D());

                    }


            }
        });
    }
}
