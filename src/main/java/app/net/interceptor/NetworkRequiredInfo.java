/*
 * Supplies the version code, IMEI and token that HeaderInterceptor reads, plus network state and
 * the Application.
 */
package app.net.interceptor;

import android.app.Application;

public interface NetworkRequiredInfo {
    /**
     * 获取版本号
     */
    String getAppVersionCode();

    String getImei();

    String getToken();

    boolean isNetworkEnabled();

    Application getApplication();
}
