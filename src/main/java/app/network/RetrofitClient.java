/*
 * Builds one Retrofit instance lazily on the first createService call and hands out service
 * proxies from it for the rest of the process. Its OkHttp client adds headers from
 * AppRequiredInfo, logs responses, and keeps cookies in memory, so cookies last only as long as
 * the process. AppRequiredInfo reads the version, device id, login token and connectivity from the
 * application context each time HeaderInterceptor asks.
 */
package app.network;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quadavex.media.base.AppApplication;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.model.Cache;

import app.net.interceptor.HeaderInterceptor;
import app.net.interceptor.MemoryCookieJar;
import app.net.interceptor.NetworkRequiredInfo;
import app.net.interceptor.ResponseLogInterceptor;
import app.util3.AppInfoHelper;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the app's backend at NetworkConfig.BASE_URL: Gson bodies,
 * RxJava3 Observables, and an OkHttp client with the device/identity headers, the response log
 * interceptor and an in-memory cookie jar.
 */
public class RetrofitClient {

    /**
     * Built once; every later service shares the same client, connection pool and cookie jar.
     */
    private static Retrofit retrofit;

    /**
     * Synchronized so two threads calling for the first time cannot build two clients.
     */
    public static synchronized <T> T createService(Class<T> service) {
        if (retrofit == null) {
            // Application interceptors run in the order they are added, so the response log sees
            // the request after HeaderInterceptor has added its headers.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor(new AppRequiredInfo()))
                    .addInterceptor(new ResponseLogInterceptor())
                    .cookieJar(new MemoryCookieJar())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(NetworkConfig.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        // Retrofit.create builds a new proxy on each call; callers may keep it or ask again.
        return retrofit.create(service);
    }

    /**
     * Device and login details for HeaderInterceptor, read afresh on every request.
     */
    private static class AppRequiredInfo implements NetworkRequiredInfo {

        @Override
        public String getAppVersionCode() {
            Context context = AppApplication.getContext();
            try {
                // versionCode is the int from the package info, sent as text; the catch turns the
                // checked exception into an empty string.
                return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
        }

        @Override
        public String getImei() {
            return AppInfoHelper.getDeviceId(AppApplication.getContext());
        }

        @Override
        public String getToken() {
            LoginEntity login = Cache.getCache().getLogin();
            // Null when no login is cached.
            return login == null ? null : login.getToken();
        }

        @Override
        public boolean isNetworkEnabled() {
            ConnectivityManager manager = (ConnectivityManager) AppApplication.getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // No active network, or one that is not yet connected, counts as offline.
            return info != null && info.isConnected();
        }

        @Override
        public Application getApplication() {
            return AppApplication.getInstance();
        }
    }
}
