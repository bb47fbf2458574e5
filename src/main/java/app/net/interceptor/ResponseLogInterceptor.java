package app.net.interceptor;

import java.io.IOException;

import m.d0;
import m.f0;
import m.w;

/**
 * 统计请求耗时
 */
public class ResponseLogInterceptor implements w {
    private static final String TAG = "ResponseInterceptor";
    /**
     * Forwards the request unchanged and returns the response as received.
     */
    @Override
    public f0 a(w.a chain) throws IOException {
        long time = System.currentTimeMillis();
        d0 request = chain.request();
        String requestInfo = "intercept: "+request.q();
        f0 response = chain.c(chain.request());
        //接收响应时的请求响应时间
        String str = "requestSpendTime="+(System.currentTimeMillis() - time)+"ms";
        return response;
    }
}
