/*
 * Declares the analytics facade: setup with host and credentials, event posting with a result
 * callback, cache batching, switches for page and app enter/back tracking, web page bridging,
 * encryption and a saved location. init or initWithTiming takes the connection settings, and the
 * setters change how later events are gathered and sent.
 */
package app.api;

import android.app.Application;
import android.content.Context;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.event2.Event;

import java.util.List;
import java.util.Set;

/**
 * The usage-analytics SDK's operations: app.webjs.Sdk (the facade the app holds) implements it by
 * handing every call to com.ty.sdk.analytics.AnalyticsManager, which does the work.
 */
public interface AnalyticsApi {

    /** Upload mode: REAL posts each event at once, CACHE keeps events in the store and sends them in batches. */
    enum SdkListener {
        /**
         * Passed to setUploadMode.
         */
        REAL, CACHE
    }

    void init(Application application, String host, String appKey, String clientSecret, String targetId, String clientId);

    /**
     * Takes the same settings as init except clientId.
     */
    void initWithTiming(Application application, String host, String appKey, String clientSecret, String targetId);

    void setDebugMode(boolean debug);

    boolean isDebugMode();

    void trackEvent(Context context, String eventName, Event event, EventCallback eventCallback);

    /**
     * getCacheIntervalSeconds reads back the second of these three values.
     */
    void setCacheConfig(Set<String> networks, int intervalSeconds, int countThreshold);

    int getCacheIntervalSeconds();

    void flushCache(Context context);

    void setGlobalVariable(Application application, String key, Object value);

    /**
     * Takes a plain Object, while bindWebView below requires an android.webkit.WebView.
     */
    void bindJsBridge(Object webView);

    void bindWebView(WebView webView);

    void setUploadMode(SdkListener mode);

    /**
     * Exclusions are given as class objects, so matching is by type rather than by instance.
     */
    void setExcludedActivities(List<Class<FragmentActivity>> excludedActivities);

    void setExcludedFragments(List<Class<Fragment>> excludedFragments);

    void setPageTrackEnabled(boolean enabled);

    void setAppEnterEnabled(boolean enabled);

    void setAppBackEnabled(boolean enabled);

    boolean isEncryptEnabled();

    void setEncryptEnabled(boolean enable);

    String getClientId();

    void saveLocation(String address, double latitude, double longitude);
}
