/*
 * Runs HeaderInterceptor inside a real OkHttp chain and captures the request as it leaves the
 * interceptor. This checks the device, version and identity headers, and that Authorization is
 * omitted when the token is empty or null.
 */
package app.net.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Build;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Android classes and Build values on the JVM, so the Build-based headers
 * have something to compare against.
 */
@RunWith(RobolectricTestRunner.class)
public class HeaderInterceptorTest {

    /**
     * The last request seen by the capturing interceptor, after HeaderInterceptor has changed it.
     */
    private Request sent;

    private Request send(String token) throws IOException {
        // Fixed device data; only the token changes between calls.
        NetworkRequiredInfo info = new NetworkRequiredInfo() {
            public String getAppVersionCode() { return "41"; }
            public String getImei() { return "imei-1"; }
            public String getToken() { return token; }
            public boolean isNetworkEnabled() { return true; }
            public Application getApplication() { return null; }
        };
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(info))
                .addInterceptor(chain -> {
                    sent = chain.request();
                    return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create("{}", null)).build();
                })
                .build();
        // The response is closed to release its body; the test only needs the captured request.
        client.newCall(new Request.Builder().url("http://127.0.0.1:1/app/x.do").build()).execute().close();
        return sent;
    }

    @Test
    public void addsDeviceAndIdentityHeaders() throws IOException {
        Request r = send("tok-9");
        assertEquals("android", r.header("deviceType"));
        assertEquals("41", r.header("appVersionCode"));
        // With version code "41" from the stub, the expected appVersion is "AndroidV4.1".
        assertEquals("AndroidV4.1", r.header("appVersion"));
        // The manufacturer header joins brand, manufacturer and product with "/".
        assertEquals(Build.BRAND + "/" + Build.MANUFACTURER + "/" + Build.PRODUCT, r.header("mobilePhoneManufacturer"));
        assertEquals("imei-1", r.header("currentPhoneImei"));
        assertEquals(Build.MODEL, r.header("phoneModelName"));
        assertEquals("application/json;charset=utf-8", r.header("Content-Type"));
        // The token is expected as the whole Authorization value, with no scheme prefix.
        assertEquals("tok-9", r.header("Authorization"));
    }

    @Test
    public void sendsNoAuthorizationWithoutAToken() throws IOException {
        // An empty token and a null token must both leave the header out entirely, not send it
        // empty.
        assertNull(send("").header("Authorization"));
        assertNull(send(null).header("Authorization"));
    }
}
