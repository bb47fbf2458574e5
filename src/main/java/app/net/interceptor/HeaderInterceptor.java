/*
 * Rewrites every outgoing request to carry device and app headers plus an optional Authorization
 * token, then passes the rebuilt request down the chain. Values come from the NetworkRequiredInfo
 * given to the constructor and from android.os.Build.
 */
package app.net.interceptor;

import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为请求添加设备信息及身份信息Header
 */
public class HeaderInterceptor implements Interceptor {

    private NetworkRequiredInfo requiredInfo;

    public HeaderInterceptor(NetworkRequiredInfo iNetworkRequiredInfo) {
        this.requiredInfo = iNetworkRequiredInfo;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // addHeader appends rather than replaces, so a header the request already had, such as
        // Content-Type, is sent with both values.
        requestBuilder.addHeader("deviceType", "android");//设备类型
        requestBuilder.addHeader("appVersionCode",requiredInfo.getAppVersionCode());//终端版本version code
        requestBuilder.addHeader("appVersion","AndroidV4.1");//终端版本version name
        String mobilePhoneManufacturer = Build.BRAND + "/" + Build.MANUFACTURER + "/" + Build.PRODUCT;
        requestBuilder.addHeader("mobilePhoneManufacturer",mobilePhoneManufacturer);//手机厂商
        requestBuilder.addHeader("currentPhoneImei",requiredInfo.getImei());//当前手机的IMEI
        requestBuilder.addHeader("phoneModelName",Build.MODEL);//手机型号名
        requestBuilder.addHeader("phoneSystemVersion",Build.VERSION.RELEASE);//手机的系统版本
        requestBuilder.addHeader("Content-Type", "application/json;charset=utf-8");//内容类型
        // The token is read on each request, so a token set or cleared later takes effect on the
        // next call. A null or empty token skips the header entirely.
        String token = requiredInfo.getToken();
        if(!TextUtils.isEmpty(token)){
            requestBuilder.addHeader("Authorization", token);
        }
        Response response = chain.proceed(requestBuilder.build());
        return response;
    }
}
