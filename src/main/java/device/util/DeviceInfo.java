/*
 * Static lookups of device and package facts for analytics events. Each one answers on its own and
 * falls back to an empty or zero value instead of throwing. The version, install and update
 * helpers all read this app's PackageInfo through packageInfo.
 */
package device.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Process;
import android.view.WindowManager;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

/**
 * Facts about the device and the installed app that the analytics events carry: process name,
 * HarmonyOS, version name/code, phone or tablet, install and update times, screen size.
 */
public class DeviceInfo {

    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28, Application.getProcessName answers directly without scanning processes.
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            // Before API 28, the running-process list is matched against this process's pid.
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // Last fallback: /proc/self/cmdline holds NUL-separated arguments, and the first one is
        // the process name.
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buf = new byte[256];
            int n = in.read(buf);
            int end = 0;
            // Cuts at the first NUL within the bytes read. If read returns -1, n is -1, the loop
            // never runs and the result is "".
            while (end < n && buf[end] != 0) {
                end++;
            }
            return new String(buf, 0, end, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isHarmonyOs() {
        try {
            // The class is looked up by name at runtime. Where it is absent, or any step throws,
            // the answer is false.
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            // getOsBrand is a static method, hence the null receiver; its result is compared
            // case-insensitively with "harmony".
            Object brand = buildEx.getMethod("getOsBrand").invoke(null);
            return "harmony".equalsIgnoreCase(String.valueOf(brand));
        } catch (Throwable e) {
            return false;
        }
    }

    /** The HarmonyOS platform version (system property hw_sc.build.platform.version), "" elsewhere. */
    public static String getPlatformVersion() {
        try {
            // SystemProperties is not public API, so it is reached by reflection. The "" second
            // argument is the value returned when the property is unset.
            Class<?> props = Class.forName("android.os.SystemProperties");
            return (String) props.getMethod("get", String.class, String.class)
                    .invoke(null, "hw_sc.build.platform.version", "");
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        if (info == null) {
            return 0;
        }
        // getLongVersionCode exists from API 28. Older systems only have the int versionCode
        // field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }

    public static boolean isTablet(Context context) {
        // Masks out the screen-size bits. LARGE and XLARGE both count as tablet, while NORMAL and
        // SMALL do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static long getFirstInstallTime(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.firstInstallTime;
    }

    public static long getLastUpdateTime(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.lastUpdateTime;
    }

    /** The full display size in pixels. */
    public static Point getScreenSize(Context context) {
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealSize includes the status and navigation bars, unlike getSize.
        wm.getDefaultDisplay().getRealSize(size);
        return size;
    }

    /**
     * Looks up this app's own package. Null is returned only if NameNotFoundException is thrown,
     * and callers turn that into "" or 0.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
