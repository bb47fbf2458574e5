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
     * volatile is required for double-checked locking, so other threads never see a partly built
     * instance.
     */
    public static volatile Sdk instance;

    public AnalyticsApi delegate;

    public Context context;


    public Sdk() {
        // Every request from the delegate goes through SdkHttpSender.
        delegate = new AnalyticsManager(new SdkHttpSender());
    }

    public static Sdk getInstance() {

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
    public void init(Application application, String appName, String appKey, String appSecret, String gatewayHost, String tokenUrl) {
        // Only init and initLite set context here; initWithConfig does not, so getContext() stays
        // null after it until track runs.
        context = application;
       delegate.init(application, appName, appKey, appSecret, gatewayHost, tokenUrl);
    }

    @Override
    public boolean isDebugMode() {
        return delegate.isDebugMode() ;
    }

    @Override
    public void track(Context context, String eventType, Event event, EventCallback callback) {
        // The application context is stored, so an Activity passed in is not held here. The
        // delegate still receives the context exactly as given.
        this.context = context.getApplicationContext();
        delegate.track(context,eventType,event,callback);

    }

    @Override
    public void setLogEnabled(boolean enable) {
        delegate.setLogEnabled(enable);
    }

    @Override
    public void ignoreFragments(List<Class<Fragment>> fragments) {
       delegate.ignoreFragments(fragments);
    }

    @Override
    public String getSdkVersion() {
        return delegate.getSdkVersion();
    }

    @Override
    public void ignoreActivities(List<Class<FragmentActivity>> activities) {
        delegate.ignoreActivities(activities);
    }

    @Override
    public void setAutoTrackEnabled(boolean enable) {
        delegate.setAutoTrackEnabled(enable);
    }

    @Override
    public void setUploadEnabled(boolean enable) {
        delegate.setUploadEnabled(enable);
    }

    @Override
    public void setTouchIgnore(Set<String> ignores, int screenW, int screenH) {
        delegate.setTouchIgnore(ignores, screenW,screenH);
    }

    @Override
    public void setLocation(String cityName, double latitude, double longitude) {
        delegate.setLocation(cityName, latitude,longitude);
    }

    @Override
    public void initWithConfig(Application application, String configFile, Object firebaseOptions) {
        delegate.initWithConfig(application, configFile, firebaseOptions);
    }

    @Override
    public void initLite(Application application, String project, String appKey, String appSecret, String dataCenter) {
        context = application;
        delegate.initLite(application, project,appKey,appSecret,dataCenter);
    }

    @Override
    public void flush(Context context) {
        delegate.flush(context);
    }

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
    public void bindObject(Object object) {
       delegate.bindObject(object);
    }

    @Override
    public void setListener(AnalyticsApi.SdkListener listener) {
     delegate.setListener(listener);
    }

    @Override
    public void setPushEnabled(boolean enable) {
        delegate.setPushEnabled(enable);
    }

    @Override
    public int getPushState() {
        return delegate.getPushState();
    }


    public Context getContext(){
        return context;
    }

}
