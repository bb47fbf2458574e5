package app.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 统计请求耗时
 */
public class ResponseLogInterceptor implements Interceptor {
    private static final String TAG = "ResponseInterceptor";
    /**
     * Forwards the request unchanged and returns the response as received.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        long time = System.currentTimeMillis();
        Request request = chain.request();
        String requestInfo = "intercept: "+request.url();
        Response response = chain.proceed(chain.request());
        //接收响应时的请求响应时间
        String str = "requestSpendTime="+(System.currentTimeMillis() - time)+"ms";
        return response;
    }
}
