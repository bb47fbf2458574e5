/*
 * Process-wide facade that implements AnalyticsApi by forwarding each call to an AnalyticsManager,
 * which is handed an SdkHttpSender at construction. getInstance lazily creates the shared instance
 * with double-checked locking on a volatile field. Besides delegating, it remembers an application
 * Context, set by init, initWithTiming and trackEvent, which JsBridge reads when tracking events
 * that come from web pages.
 */
package app.webjs;

import android.app.Application;
import android.content.Context;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.api.AnalyticsApi;
import app.api.EventCallback;
import app.event2.Event;

import com.ty.sdk.analytics.AnalyticsManager;

import java.util.List;
import java.util.Set;

public class Sdk implements AnalyticsApi {

    /**
     * volatile so that a thread seeing a non-null instance also sees the constructor's writes,
     * which double-checked locking relies on.
     */
    public static volatile Sdk instance;

    /**
     * Set once in the constructor; all analytics behaviour beyond the stored context lives in this
     * object.
     */
    public AnalyticsApi delegate;

    /**
     * Every assignment stores an Application or an application context, so keeping it in a
     * singleton does not retain an Activity.
     */
    public Context context;


    /**
     * Each Sdk builds its own AnalyticsManager; getInstance ensures the shared one is created only
     * once.
     */
    public Sdk() {
        delegate = new AnalyticsManager(new SdkHttpSender());
    }

    public static Sdk getInstance() {

        // The first check skips locking once the instance exists; the second, under the lock,
        // stops two threads that both saw null from each constructing one.
        if (instance == null) {
            synchronized (Sdk.class) {
                if (instance == null) {
                    instance = new Sdk();
                }
            }
        }
        return instance;
    }
    @Override
    public void init(Application application, String host, String appKey, String clientSecret, String targetId, String clientId) {
        // Only init and initWithTiming set context here; setGlobalVariable does not, so getContext()
        // stays null after it until trackEvent runs.
        context = application;
       // context is assigned before delegating, so it is already set even if the delegate's init
       // throws.
       delegate.init(application, host, appKey, clientSecret, targetId, clientId);
    }

    @Override
    public boolean isDebugMode() {
        // Consulted by SdkHttpSender, RetryRequest and JsBridge before they build debug output.
        return delegate.isDebugMode() ;
    }

    @Override
    public void trackEvent(Context context, String eventType, Event event, EventCallback callback) {
        // Replaces the stored context on each call with the caller's application context, while
        // the delegate still gets the caller's original context; a null context throws here before
        // delegating.
        this.context = context.getApplicationContext();
        delegate.trackEvent(context,eventType,event,callback);

    }

    @Override
    public void setDebugMode(boolean enable) {
        delegate.setDebugMode(enable);
    }

    @Override
    public void setExcludedFragments(List<Class<Fragment>> fragments) {
       delegate.setExcludedFragments(fragments);
    }

    @Override
    public String getClientId() {
        return delegate.getClientId();
    }

    @Override
    public void setExcludedActivities(List<Class<FragmentActivity>> activities) {
        delegate.setExcludedActivities(activities);
    }

    @Override
    public void setPageTrackEnabled(boolean enable) {
        delegate.setPageTrackEnabled(enable);
    }

    @Override
    public void setAppEnterEnabled(boolean enable) {
        delegate.setAppEnterEnabled(enable);
    }

    @Override
    public void setCacheConfig(Set<String> networks, int intervalSeconds, int countThreshold) {
        delegate.setCacheConfig(networks, intervalSeconds, countThreshold);
    }

    @Override
    public void saveLocation(String cityName, double latitude, double longitude) {
        delegate.saveLocation(cityName, latitude,longitude);
    }

    @Override
    public void setGlobalVariable(Application application, String key, Object value) {
        delegate.setGlobalVariable(application, key, value);
    }

    @Override
    public void initWithTiming(Application application, String host, String appKey, String clientSecret, String targetId) {
        // Mirrors init by storing the Application before delegating, but takes no clientId.
        context = application;
        delegate.initWithTiming(application, host, appKey, clientSecret, targetId);
    }

    @Override
    public void flushCache(Context context) {
        delegate.flushCache(context);
    }

    /**
     * Read on every send by SdkHttpSender to choose between an encrypted, gzipped body and plain
     * UTF-8 bytes.
     */
    @Override
    public boolean isEncryptEnabled() {
        return delegate.isEncryptEnabled();
    }

    @Override
    public void setEncryptEnabled(boolean enable) {
        delegate.setEncryptEnabled(enable);
    }

    @Override
    public void bindWebView(WebView webView) {
        delegate.bindWebView(webView);
    }

    @Override
    public void bindJsBridge(Object object) {
       delegate.bindJsBridge(object);
    }

    @Override
    public void setUploadMode(AnalyticsApi.SdkListener listener) {
     delegate.setUploadMode(listener);
    }

    @Override
    public void setAppBackEnabled(boolean enable) {
        delegate.setAppBackEnabled(enable);
    }

    @Override
    public int getCacheIntervalSeconds() {
        return delegate.getCacheIntervalSeconds();
    }


    /**
     * Null until init, initWithTiming or trackEvent has run on this instance.
     */
    public Context getContext(){
        return context;
    }

}
