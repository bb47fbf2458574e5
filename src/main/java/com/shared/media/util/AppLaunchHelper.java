/*
 * Decides whether a service link names a package, checks whether that package is installed, and
 * either starts it or sends the user to its store page. extractPackageName only parses the link.
 * The caller then picks openApp or installApp from isAppInstalled. Both launch through the
 * caller's ActivityResultLauncher, so the caller is told when the user comes back.
 */
package com.shared.media.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;

import java.net.URISyntaxException;

/**
 * Opens an external app named by a service's Android link, or sends the user to install it: the
 * link is either a package name, or a link that names its package (an intent: URI with
 * package=..., or a link with a package/id query parameter). Installing goes through the app
 * market (market://details?id=...), falling back to the web store page when no market app is
 * present.
 */
public final class AppLaunchHelper {

    /**
     * Web store page, used only when nothing on the device handles market: links.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    private AppLaunchHelper() {
    }

    /** The package the link names, or null when it names none (then the link is the package). */
    public static String extractPackageName(String url) {
        // Null and empty links name no package.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.startsWith("intent:")) {
            try {
                // Intent.parseUri reads the package=... part of an intent: URI. A malformed URI
                // gives null instead of an exception.
                return Intent.parseUri(url, Intent.URI_INTENT_SCHEME).getPackage();
            } catch (URISyntaxException e) {
                return null;
            }
        }
        // Text with no "://" is taken to be a bare package name, so null tells the caller to use
        // the link itself.
        if (!url.contains("://")) {
            return null;
        }
        Uri uri = Uri.parse(url);
        // Opaque URIs such as mailto: have no query, and Uri.getQueryParameter throws on them, so
        // they return null here.
        if (!uri.isHierarchical()) {
            return null;
        }
        String pkg = uri.getQueryParameter("package");
        if (TextUtils.isEmpty(pkg)) {
            pkg = uri.getQueryParameter("packageName");
        }
        if (TextUtils.isEmpty(pkg)) {
            pkg = uri.getQueryParameter("id");
        }
        return TextUtils.isEmpty(pkg) ? null : pkg;
    }

    /** True when the package is installed on this device. */
    public static boolean isAppInstalled(Context context, String packageName) {
        // A null context or an empty name reads as not installed.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a package the PackageManager does
            // not report, which ends up as false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the package's store page through launcher, so the caller hears when the user is back. */
    public static void installApp(Context context, String packageName, ActivityResultLauncher<Intent> launcher) {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // With no app to resolve the market: link, the same id goes to the web store page instead.
        if (market.resolveActivity(context.getPackageManager()) == null) {
            market = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + packageName));
        }
        try {
            launcher.launch(market);
        } catch (ActivityNotFoundException e) {
            // The exception is only logged, so the caller gets no signal that nothing opened.
            e.printStackTrace();
        }
    }

    /** Starts the package's launcher activity; one without a launcher activity goes to install. */
    public static void openApp(Context context, String packageName, ActivityResultLauncher<Intent> launcher) {
        // getLaunchIntentForPackage returns null when the package has no launcher activity or is
        // not present. Both cases go to installApp.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null) {
            installApp(context, packageName, launcher);
            return;
        }
        launcher.launch(launch);
    }
}
