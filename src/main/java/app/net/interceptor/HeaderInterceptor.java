package app.net.interceptor;

import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;

import m.d0;
import m.f0;
import m.w;

/**
 * 为请求添加设备信息及身份信息Header
 */
public class HeaderInterceptor implements w {

    private NetworkRequiredInfo requiredInfo;

    public HeaderInterceptor(NetworkRequiredInfo iNetworkRequiredInfo) {
        this.requiredInfo = iNetworkRequiredInfo;
    }

    /**
     * requiredInfo is queried on every request, so a changed token or version applies from the
     * next call.
     */
    @Override
    public f0 a(w.a chain) throws IOException {
        d0 request = chain.request();
        d0.a requestBuilder = request.n();
        requestBuilder.a("deviceType", "android");//设备类型
        requestBuilder.a("appVersionCode",requiredInfo.getAppVersionCode());//终端版本version code
        requestBuilder.a("appVersion","AndroidV4.1");//终端版本version name
        // The three Build fields are joined with "/", for example "x", "y" and "z" give "x/y/z".
        String mobilePhoneManufacturer = Build.BRAND + "/" + Build.MANUFACTURER + "/" + Build.PRODUCT;
        requestBuilder.a("mobilePhoneManufacturer",mobilePhoneManufacturer);//手机厂商
        requestBuilder.a("currentPhoneImei",requiredInfo.getImei());//当前手机的IMEI
        requestBuilder.a("phoneModelName",Build.MODEL);//手机型号名
        requestBuilder.a("phoneSystemVersion",Build.VERSION.RELEASE);//手机的系统版本
        requestBuilder.a("Content-Type", "application/json;charset=utf-8");//内容类型
        String token = requiredInfo.getToken();
        // TextUtils.isEmpty is true for both null and "", so neither adds an Authorization value.
        if(!TextUtils.isEmpty(token)){
            requestBuilder.a("Authorization", token);
        }
        // The rebuilt request goes down the chain instead of the original; otherwise none of these
        // values would be sent.
        f0 response = chain.c(requestBuilder.b());
        return response;
    }
}
