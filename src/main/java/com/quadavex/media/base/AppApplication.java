/*
 * Runs once per process before any activity. The static instance is set first so the helpers that
 * follow can already reach the application; then the activity registry, the account client and,
 * when allowed, analytics are started in that order.
 */
package com.quadavex.media.base;

import android.app.Application;
import android.content.Context;

import com.cyvelor.sdk.model.AppClient;
import com.quadavex.media.model.Cache;

import app.activity.ActivityStack;
import app.api.CiamApi;
import app.storage.KeyValueStore;
import app.webjs.Sdk;

/**
 * The application class named in the manifest: keeps the one instance for getInstance() and
 * getContext(), and starts what the app needs before any screen: the registry of open activities,
 * the account-centre client, and the analytics SDK once the user has accepted the agreements.
 * <p>
 * Server addresses are settings (system properties): app.accountUrl for the account centre,
 * app.analyticsUrl for the analytics collector; the content backend's is app.baseUrl, read by
 * app.network.NetworkConfig.
 */
public class AppApplication extends Application {

    /**
     * Default account-centre address, used only when the app.accountUrl property is unset.
     */
    private static final String ACCOUNT_URL = "http://127.0.0.1:8081/";
    /** This app's client registration at the account centre. */
    private static final String ACCOUNT_APP_ID = "quadavex-media-android";
    private static final String ACCOUNT_APP_SECRET = "quadavex-media-android-secret";
    private static final String ACCOUNT_TENANT_ID = "quadavex";

    /**
     * Default collector endpoint, used only when app.analyticsUrl is unset.
     */
    private static final String ANALYTICS_URL = "http://127.0.0.1:8082/appsdk/callback";
    /** This app's registration at the analytics collector. */
    private static final String ANALYTICS_APP_KEY = "quadavex-media-android";
    private static final String ANALYTICS_CLIENT_SECRET = "quadavex-media-android-secret";
    private static final String ANALYTICS_TARGET_ID = "quadavex-media";

    /**
     * Null until onCreate runs, so getContext() would throw a NullPointerException before then.
     */
    private static AppApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ActivityStack.install(this);
        CiamApi.init(accountClient());
        // Usage is collected only after the user has accepted the agreements; on the first run
        // the splash screen asks and calls startAnalytics() on acceptance.
        if (!KeyValueStore.getBoolean(Cache.SHOW_AGREEMENT, true)) {
            startAnalytics();
        }
    }

    private static AppClient accountClient() {
        AppClient client = new AppClient();
        // The system property wins; ACCOUNT_URL applies only when app.accountUrl is unset.
        client.setServerUrl(System.getProperty("app.accountUrl", ACCOUNT_URL));
        client.setAppId(ACCOUNT_APP_ID);
        client.setAppSecret(ACCOUNT_APP_SECRET);
        client.setTenantId(ACCOUNT_TENANT_ID);
        // The account centre's public key, with which the app checks the ID tokens it issues.
        client.setJwkPublicKey(System.getProperty("app.accountJwk"));
        return client;
    }

    /** Starts the analytics SDK, which then reports screens and app events to the collector. */
    public void startAnalytics() {
        // app.analyticsUrl is read at call time, falling back to ANALYTICS_URL; the same key and
        // secret are used on every run.
        Sdk.getInstance().init(this, System.getProperty("app.analyticsUrl", ANALYTICS_URL),
                ANALYTICS_APP_KEY, ANALYTICS_CLIENT_SECRET, ANALYTICS_TARGET_ID, null);
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        // Returns the application context, which lives as long as the process rather than as long
        // as an activity.
        return instance.getApplicationContext();
    }
}
