/*
 * Collects app lifecycle, page and custom events, signs them, and sends them over HTTP, either one
 * at a time or through a local store that is flushed in batches. init or initWithTiming must run
 * first: it creates cacheStore, fills the static appParams with device data, and saves host,
 * appKey, clientSecret, targetId and clientId to the "ty_sp" preferences. Every send reads those
 * keys back from preferences, not from fields. trackEvent hands work to TaskRunner.executor, which
 * calls sendEventSafely. In REAL mode the event is posted at once. In CACHE mode it may be stored,
 * and heartbeatHandler then calls flushCache after cacheIntervalSeconds. Fields such as
 * lastCacheSendTime, uploadMode and the counters are shared between lifecycle callbacks, executor
 * tasks and HTTP callbacks.
 */
package com.ty.sdk.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ty.sdk.Ty;

import app.api.AnalyticsApi;
import app.api.EventCallback;
import app.bridge.HttpSender;
import app.bridge.ResultListener;
import event.cache.EventStore;
import event.cache.SqliteEventStore;
import app.event2.Event;
import app.event2.TouchPoint;
import app.executor.TaskRunner;
import app.token.Token;
import device.util.ActivityUtils;
import device.util.AppUtil;
import device.util.DeviceIdUtil;
import device.util.DeviceInfo;
import device.util.DeviceUtils;
import device.util.EventTimer;
import app.util3.Md5Utils;
import device.util.NetworkUtils;
import app.webjs.JsBridge;
import app.webjs.Sdk;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnalyticsManager implements  AnalyticsApi {

    /**
     * Network names that allow sending in cache mode. They are compared by exact string with
     * NetworkUtils.getNetworkType. setCacheConfig replaces the whole set.
     */
    public Set<String> networkTypes = new HashSet<String>()
        { {add("3G");add("4G");add("5G");add("WIFI"); }};

    public EventStore cacheStore;
    public final HttpSender httpClient;

    /**
     * Minimum seconds between cache sends. setCacheConfig raises values below 1 to 1.
     * heartbeatHandler also uses it as the flush delay.
     */
    public int cacheIntervalSeconds = 15; //默认
    /**
     * A store count at or above this forces a send. In flushCache that happens even when the
     * network is not in networkTypes.
     */
    public int cacheCountThreshold = 100; //条数门槛

    /**
     * Number of started but not stopped activities. A change from 0 to 1 marks entering the
     * foreground, and a drop to 0 marks going to the background.
     */
    public int activityCount = 0;
    /**
     * Static device properties, copied into every event's props. collectDeviceInfo replaces the
     * map. The client IP is added later by an asynchronous callback.
     */
    public static Map<String, Object> appParams;
    public long activityResumeTime = 0;
    public long fragmentStartTime = 0;
    public boolean debugMode = false;
    public boolean eventEnabled=true;
    /**
     * Stays 0 until the first send. elapsedRealtime counts from boot, so with 600000 ms since boot
     * the first check sees 600 s ≥ 15 and may send at once.
     */
    public long lastCacheSendTime = 0; // 最后一次发送时间（SystemClock.elapsedRealtime）

    /**
     * Matched with contains(getClass()), so only the exact listed class is skipped, not its
     * subclasses. A null list means nothing is excluded.
     */
    public List<Class<FragmentActivity>> excludedActivities; // 排除的 Activity 列表
    public List<Class<Fragment>> excludedFragments; // 排除的 Fragment 列表

    /**
     * Read only in onActivityResumed. When true, each resumed FragmentActivity gets
     * fragmentCallbacks. Because the field is public, it is switched on by assigning it directly.
     */
    public boolean fragmentTracking = false; // 默认关闭 Fragment 埋点

    /**
     * REAL posts each event at once. Any other value takes the cache branch in sendEventSafely.
     * postPayload triggers a backlog flush only when the mode is CACHE.
     */
    public SdkListener uploadMode = SdkListener.REAL; // 默认为实时上传模式

    /**
     * Held only while flushCache submits its task. The batch work itself runs later on the
     * executor, outside this lock.
     */
    public final Object lock = new Object(); // 异步锁

    public boolean pageTrackEnabled = true;

    public boolean appEnterEnabled = true;

    public boolean appBackEnabled = true;

    /**
     * Static and bound to the looper of the thread that loads the class. Each message flushes the
     * cache and schedules the next message, so once started it repeats every interval.
     */
    public static final Handler heartbeatHandler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Sdk.getInstance().flushCache(Sdk.getInstance().getContext());
            // Clearing first keeps at most one flush pending, so messages from sendEventSafely and
            // from this handler do not pile up.
            heartbeatHandler.removeCallbacksAndMessages(null);
            heartbeatHandler.sendEmptyMessageDelayed(0, Sdk.getInstance().getCacheIntervalSeconds() * 1000L);
        }
    };

    /**
     * Timers are keyed only by event name. One "app_screen_out" timer is shared by all activities,
     * and one "app_back" timer spans the whole foreground session.
     */
    public EventTimer durationTracker = new EventTimer();

    /**
     * The sender is used for every POST in postPayload. It is kept final so every callback uses
     * the same instance.
     */
    public AnalyticsManager(HttpSender httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * 通过反射开启 JS 并注入桥接对象
     *
     * @param view   WebView 或兼容的 View
     * @param bridge 暴露给 JS 的对象
     */
    public static void addJavascriptBridge(View view, Object bridge) {
        // Uses reflection so any view that exposes getSettings and addJavascriptInterface works. A
        // view without these methods just leaves the outer catch, with no effect.
        try {
            Class<?> viewClass = view.getClass();
            // Turning JavaScript on has its own try. A view without getSettings still gets the
            // interface added below.
            try {
                Object settings = viewClass.getMethod("getSettings").invoke(view);
                if (settings != null) {
                    settings.getClass().getMethod("setJavaScriptEnabled", boolean.class).invoke(settings, Boolean.TRUE);
                }
            } catch (Exception e) {
            }
            // JavaScript in the page reaches the bridge under the name "Ty_H5_Bridge".
            // bindJsBridge uses the same name.
            viewClass.getMethod("addJavascriptInterface", Object.class, String.class).invoke(view, bridge, "Ty_H5_Bridge");
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 设置日志调试模式
     */
    @Override
    public  void setDebugMode(boolean debug) {
        this.debugMode = debug;
    }

    /**
     * 检查当前是否处于调试模式
     *
     * @return true 如果处于调试模式，否则 false
     */
    @Override
    public boolean isDebugMode() {
        return debugMode;
    }


    /**
     * 初始化第三方SDK 并收集必要数据
     *
     * @param application Application 实例
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    @Override
    public void init(Application application, String host, String appKey, String clientSecret,String targetId,String clientId) {
        // The store must exist before cache mode saves, counts or flushes. Those paths use
        // cacheStore without a null check.
        cacheStore = new SqliteEventStore(application);
        // collectDeviceInfo already assigns appParams itself. Assigning its return value here
        // gives the same map.
        appParams = collectDeviceInfo(application);//获取设备信息
        // Runs after device collection. In a non-main process, setupTracking returns before saving
        // keys, so later sends there fail their empty-key checks.
        setupTracking(application, host, appKey,clientSecret,targetId,clientId);//初始化埋点
    }


    /**
     * 初始化第三方SDK 并收集必要数据，并上报初始化耗时
     *
     * @param application Application 实例
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    @Override
    public void initWithTiming(Application application, String host, String appKey,String clientSecret,String targetId) {
        // Wall-clock milliseconds around the same setup steps as init. For example, start 1000 and
        // end 1240 give initDuration "240".
        long topstartTime = Calendar.getInstance().getTimeInMillis();

        cacheStore = new SqliteEventStore(application);
        appParams = collectDeviceInfo(application);//获取设备信息
        // Passing a null clientId makes setupTracking generate one through getClientId.
        setupTracking(application, host, appKey,clientSecret,targetId,null);//初始化埋点

        long topendTime = Calendar.getInstance().getTimeInMillis();
        long topduration = topendTime - topstartTime;
        // 记录 sdk_init 事件
        Event event = new Event.Builder()
                .addProp("initDuration", String.valueOf(topduration))
                .build();
        // Reported with a null callback, so the caller never learns whether sdk_init was
        // delivered.
        trackEvent(application,"sdk_init",event,null);
    }


    /**
     * 设置缓存策略：网络类型、缓存间隔（秒）、缓存条数门槛
     *
     * @param networks     允许上报的网络类型列表（如：WiFi/4G/5G）
     * @param intervalSeconds 缓存时间间隔(秒)
     * @param countThreshold  缓存数量阈值
     */
    @Override
    public void setCacheConfig(Set<String> networks,int intervalSeconds, int countThreshold) {
        // The set is used as given, with no copy. Names must match NetworkUtils output such as
        // "WIFI" or "4G".
        this.networkTypes = networks;
        this.cacheCountThreshold = countThreshold;
        // Clamps the interval so the heartbeat never runs with zero delay. For example, 0 or −5
        // become 1 second.
        if(intervalSeconds<1){
            intervalSeconds=1;
        }
        this.cacheIntervalSeconds = intervalSeconds;
    }

    /**
     * 获取缓存时间间隔(秒)
     *
     * @return 缓存间隔时间
     */
    @Override
    public int getCacheIntervalSeconds() {
        return cacheIntervalSeconds;
    }

    /**
     * 手动触发缓存发送，如果当前网络类型匹配且已到时间间隔，或缓存条数达到阈值，则将缓存数据发送到服务器
     *
     * @param context 应用上下文
     */
    @Override
    public void flushCache(Context context) {
        synchronized (lock) {
            // Each call queues a new task, and both checks below are made when the task runs, not
            // when flushCache is called.
            Executor mainExecutor = TaskRunner.executor;
            mainExecutor.execute(new Runnable() {
                public void run() {
                    try {
                        String netType = NetworkUtils.getNetworkType(context);
                        // shouldSend only reflects the network check. The time check is added in
                        // the condition below.
                        boolean shouldSend = networkTypes.contains(netType);

                        long now = SystemClock.elapsedRealtime();
                        // Whole seconds since the last attempt. For example, 14999 ms gives 14,
                        // which does not meet an interval of 15.
                        long minSinceLastSend = (now - lastCacheSendTime) / 1000;

                        // Java binds && tighter than ||. The count test therefore stands alone:
                        // with an unlisted network and 120 stored events against a threshold of
                        // 100, the batch is still sent.
                        if (shouldSend && minSinceLastSend >= cacheIntervalSeconds || cacheStore.count2() >= cacheCountThreshold) {
                            List<Token> pendingEvents = cacheStore.loadEvents();
                            if (!pendingEvents.isEmpty()) {
                                // The whole batch goes to the id of the first stored record.
                                // sendEventSafely builds each record from a url, the event JSON,
                                // the headers and msgTime.
                                String url = pendingEvents.get(0).getId();
                                JSONArray batchData = new JSONArray();
                                List<Long> expiresAtList = new ArrayList<>();
                                // Each stored secret is parsed back into one event object. The
                                // expiresAt values are kept so exactly these rows can be deleted
                                // later.
                                for (Token token : pendingEvents){
                                    expiresAtList.add(token.getExpiresAt());
                                    JSONObject jsonObject = new JSONObject(token.getSecret());
                                    batchData.put(jsonObject);
                                }

                                //构建批量上报数据
                                JSONObject jsonObject = new JSONObject();

                                // getTimeInMillis gives epoch milliseconds, so the time zone does
                                // not change this value. It becomes both msgTime and part of the
                                // signature.
                                long expireTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).getTimeInMillis();//毫秒时间戳
                                String appKey = (String) AppUtil.getPreference(context, "ty_sp", "SP_appKey", "");
                                // Thrown inside the try, so it is only printed. Nothing is sent
                                // and the stored events stay.
                                if(TextUtils.isEmpty(appKey)){
                                    throw new RuntimeException("appKey is empty");
                                }

                                //appKey 作为请求头
                                Map<String, String> headers = new HashMap<>();
                                headers.put("X-appKey", appKey); // 添加自定义请求头
                                String clientSecret = (String) AppUtil.getPreference(context, "ty_sp", "SP_clientSecret", "");
                                if(TextUtils.isEmpty(clientSecret)){
                                    throw new RuntimeException("clientSecret is empty");
                                }
                                // The batch signature is md5 of appKey, time and secret joined as
                                // text. For example, "k1", 1000 and "s" give md5("k11000s") in
                                // lower case.
                                String signInfo = appKey + expireTime + clientSecret;
                                String md5info = Md5Utils.md5(signInfo).toLowerCase();

                                jsonObject.put("data", batchData);
                                jsonObject.put("batchTotal", batchData.length());
                                jsonObject.put("msgTime", expireTime);
                                jsonObject.put("sign", md5info);
                                // Headers are rebuilt here. The header JSON kept in each record is
                                // not used. The batch also has no sign header, unlike a single
                                // send.
                                postPayload(context, url, jsonObject, headers,  new EventCallback() {
                                    @Override
                                    public void onSuccess() {
                                        lastCacheSendTime = SystemClock.elapsedRealtime(); // 更新时间
                                        // Rows are removed only after success. postPayload then
                                        // runs flushCache again, which keeps going only while the
                                        // count stays at or above the threshold, because the
                                        // elapsed time was just reset.
                                        cacheStore.deleteByCreateTime(expiresAtList);
                                    }
                                    @Override
                                    public void onError(String err, String errorType) {
                                        // A failed batch keeps its rows, but restarting the
                                        // interval delays the retry by at least
                                        // cacheIntervalSeconds unless the count threshold is
                                        // reached.
                                        lastCacheSendTime = SystemClock.elapsedRealtime(); // 即使失败也更新时间
                                    }

                                });
                            }
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }





    /**
     * 手动设置全局变量
     *
     * @param key   键
     * @param value value是任意值（可以是基本类型、引用类型等）
     */

    @Override
    public void setGlobalVariable(Application application, String key, Object value) {

        // Global variables live in their own preference file. sendEventSafely merges every entry
        // into each event's props, so a stored key persists across launches until it is
        // overwritten.
        AppUtil.putEncryptedPreference(application,"SP_GlobalVariables",key,value);

    }

    @Override
    public void bindJsBridge(Object webView) {
        // 暴露给 JS 调用的接口
        try {
            // Unlike bindWebView, this does not enable JavaScript. It only adds the bridge, and
            // any reflection failure is printed.
            Method addJsInterface = webView.getClass().getMethod("addJavascriptInterface", Object.class, String.class);
            JsBridge jsBridge = new JsBridge(webView);
            addJsInterface.invoke(webView, jsBridge, "Ty_H5_Bridge");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUploadMode(SdkListener mode) {
        // Only later sends see the new mode. The pushStrategy value in appParams was fixed when
        // collectDeviceInfo ran.
        this.uploadMode = mode;
    }

    @Override
    public void setExcludedActivities(List<Class<FragmentActivity>> excludedActivities) {
        // The list is stored by reference, and resume or pause checks read it each time.
        this.excludedActivities = excludedActivities;
    }

    @Override
    public void setExcludedFragments(List<Class<Fragment>> excludedFragments) {
        this.excludedFragments=excludedFragments;
    }

    @Override
    public void setPageTrackEnabled(boolean enabled) {
        this.pageTrackEnabled = enabled;
    }

    @Override
    public void setAppEnterEnabled(boolean enabled) {
        this.appEnterEnabled = enabled;
    }

    @Override
    public void setAppBackEnabled(boolean enabled) {
        this.appBackEnabled = enabled;
    }

    @Override
    public void setEncryptEnabled(boolean enabled) {
        // This flag is what isEncryptEnabled returns.
        this.eventEnabled = enabled;
    }


    /**
     * 内部方法：初始化事件触发器
     *
     * @param application application
     * @param host 主机地址
     * @param clientId 客户端标识，为空时自动生成
     */
    public final void setupTracking(Application application, String host, String appKey,String clientSecret,String targetId,String clientId) {
        try {
            //不是主进程直接return
            String processName = DeviceInfo.getProcessName(application);
            String mainProcessName = application.getPackageName();
            if (!mainProcessName .equals(processName)) {
                return;
            }
            // All five values go to "ty_sp". Send paths read them from there each time, so they
            // are read from preferences rather than from fields.
            AppUtil.putPreference(application,"ty_sp","SP_hostUrl",host);
            AppUtil.putPreference(application,"ty_sp","SP_appKey",appKey);
            AppUtil.putPreference(application,"ty_sp","SP_clientSecret",clientSecret);
            AppUtil.putPreference(application,"ty_sp","SP_targetId",targetId);
            // An empty clientId leads to getClientId, which reads and writes through Sdk's context
            // rather than this application.
            if (!TextUtils.isEmpty(clientId)){
                AppUtil.putPreference(application,"ty_sp","SP_clientId",clientId);
            }else {
                getClientId();
            }

            // Registered once per setupTracking call. Calling init twice would add a second set of
            // callbacks and duplicate every lifecycle event.
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

                }
                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                    // Seen only when no activity was started. For example, start A (0→1,
                    // app_enter), start B (1→2), stop A (2→1, nothing sent).
                    if (activityCount == 0) {
                        //此时从后台切回前台
                        Sdk.getInstance().isDebugMode();
                        //------------1**********************AppBackgroundTriggered过程埋点，记录app从后台返回到前台状态开始
                        durationTracker.startEvent("app_back");
                        //------------1**********************AppBackgroundTriggered过程埋点，记录app从后台返回到前台状态结束

                        //------------3******************************AppLaunch过程埋点，记录app从后台进入前台状态开始
                        if(appEnterEnabled){//控制是否上报app_enter事件
                            trackEvent(application,"app_enter",null,null);
                        }
                        //------------3******************************AppLaunch过程埋点，记录app从后台进入前台状态结束
                    }
                    // Incremented after the check so the first activity still sees 0.
                    activityCount++;
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    // Page tracking covers both the fragment registration and the screen event.
                    // Turning it off stops both.
                    if(pageTrackEnabled) {
                        // 动态注册 Fragment 生命周期监听（仅对 FragmentActivity 生效）
                        if (fragmentTracking) {
                            // Runs on every resume. registerFragmentCallbacks first removes the
                            // listener, so repeated resumes do not stack it.
                            registerFragmentCallbacks(activity);
                        }

                        //------------2**********************记录到页面的滞留时间开始
                        //判断当前activity是否在排除的class中
                        if (Sdk.getInstance().isDebugMode()) {
                            String message = activity.getClass().getName() + ".onActivityCreated";
                        }
                        // Before sending the page view, this restarts the shared "app_screen_out"
                        // timer that onActivityPaused reads.
                        if ((excludedActivities == null || !excludedActivities.contains(activity.getClass()))) {
                            activity.getWindowManager().getDefaultDisplay();
                            String viewName = ActivityUtils.getActivityTitle(activity);
                            Event event = new Event.Builder()
                                    .addProp("onActivityCreated", activity.getClass().getName())
                                    .addProp("screen_title", viewName)
                                    .build();
                            //app_view_screen表示是从onActivityResumed中获取的生命周期
                            //app_screen_out表示是从onActivityPaused中获取的生命周期
                            durationTracker.startEvent("app_screen_out");
                            // Each resume sends app_view_screen with the class name and the title
                            // from ActivityUtils.
                            trackEvent(application, "app_view_screen", event,null);
                        }
                        //------------2**********************记录到页面的滞留时间结束
                    }
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                    if(pageTrackEnabled) {
                        //------------2**********************记录到页面的滞留时间开始
                        long duration = 0;
                        if (Sdk.getInstance().isDebugMode()) {
                            String message = ">>>>>>>>>>>>>>>>>>> 逗留时长： " + (SystemClock.elapsedRealtime() - activityResumeTime);
                        }
                        // The duration stays 0 below API N, because the timer is only read on
                        // newer versions.
                        if ((excludedActivities == null || !excludedActivities.contains(activity.getClass()))) {
                            String viewName = ActivityUtils.getActivityTitle(activity);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                durationTracker.endEvent("app_screen_out");
                                duration = durationTracker.getDuration("app_screen_out");
                            }
                            Event event = new Event.Builder()
                                    .addProp("onActivityPaused", activity.getClass().getName())
                                    .addProp("eventDuration", duration + "")
                                    .addProp("screen_title", viewName)
                                    .build();
                            // Sent with the time since the last resume of any activity, because
                            // the timer is shared.
                            trackEvent(application, "app_screen_out", event,null);
                        }
                        //------------2**********************记录到页面的滞留时间结束
                    }
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                    // The count drops on every stop. Reaching 0 means no activity is visible, so
                    // the session is reported as app_back.
                    activityCount--;
                    if (activityCount == 0) {
                        //此时应用切到后台了，app的停留时长埋点上报
                        Sdk.getInstance().isDebugMode();
                        activity.getWindowManager().getDefaultDisplay();
                        //------------1**********************AppBackgroundTriggered过程埋点，记录app从前台切到后台状态开始
                        long duration = 0;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Ends the timer started when the count last went from 0 to 1, giving
                            // the foreground time in the tracker's units.
                            durationTracker.endEvent("app_back");
                            duration = durationTracker.getDuration("app_back");
                        }

                        Event event = new Event.Builder()
                                .addProp("eventDuration", duration + "")
                                .build();
                        // The timer runs even when appBackEnabled is false. Only the report is
                        // skipped.
                        if(appBackEnabled){//控制是否上报app_back事件
                            trackEvent(application, "app_back", event,null);
                        }
                        //------------1**********************AppBackgroundTriggered过程埋点，记录app从前台切到后台状态结束
                    }

                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                    if (Sdk.getInstance().isDebugMode()) {
                        String message = activity.getClass().getName() + ".onActivityDestroyed";
                    }

                    // 解绑 Fragment 生命周期监听
                    if (activity instanceof FragmentActivity) {
                        // Removes fragmentCallbacks from this activity's manager, matching the
                        // registration made on resume.
                        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                        fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
                    }
                }
            });

        } catch (Exception e) {
            //无异常处理
        }
    }


    /**
     * 获取设备信息
     *
     * @param context 上下文
     * @return 设备信息
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    public Map<String, Object> collectDeviceInfo(Context context){
        // A fresh map replaces the static one. Events sent during collection see only the keys
        // added so far.
        appParams = new HashMap<>();
        try {
            // Requested before any use. If the service is missing, the failure is caught below and
            // the keys after it are not added.
            TelephonyManager telephonyManager =  (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // 存储到持久化存储中
            DeviceUtils.saveDeviceInfo(DeviceUtils.loadDeviceInfo(context), context);
            appParams.put("platform", "Android");
            // HarmonyOS devices get an extra key. Other devices leave it out, with no empty value.
            if (DeviceInfo.isHarmonyOs()) {
                appParams.put("isHarmonyOS", "HarmonyOS " + DeviceInfo.getPlatformVersion());
            }
            appParams.put("os_version", Build.VERSION.RELEASE);
            appParams.put("client_version_code", DeviceInfo.getVersionName(context));
            appParams.put("client_build_version", DeviceInfo.getVersionCode(context));
            appParams.put("brand", Build.BRAND);
            appParams.put("model", Build.MODEL);
            appParams.put("deviceType", DeviceInfo.isTablet(context)?"AndroidPad":"AndroidPhone");
            appParams.put("bundleId", context.getPackageName());
            appParams.put("sdkVersion", Ty.getVersion());

            //获取app首次安装时间
            long installTime = DeviceInfo.getFirstInstallTime(context);
            appParams.put("appFirstInstallTime", installTime);
            appParams.put("appLastUpdatedTime", DeviceInfo.getLastUpdateTime(context));

            //获取当前时间，用于与安装时间进行比较，判断是否是安装当天首次启动。
            Calendar c1= Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
            // The open time is read once here, so appLastOpenTime is the collection time, not the
            // time of each event.
            long openTime = c1.getTimeInMillis();//毫秒时间戳
            Calendar c2 = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Format then parse keeps the install instant to the second. c2 then reads its fields
            // in GMT+8, the same zone as c1.
            c2.setTime(simpleDateFormat.parse(simpleDateFormat.format(installTime)));
            // Same era, year and day of year in GMT+8 mean installed today. For example, an
            // install and launch on the same day give "Y", and a launch a day later gives "N".
            boolean isFirst =c1.get(Calendar.ERA) == c2.get(Calendar.ERA)
                    && c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                    && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
            appParams.put("is_first", isFirst?"Y":"N");
            appParams.put("appLastOpenTime", openTime);

            // Operator code and name come from the current network, so both may be empty when
            // there is no SIM or service.
            appParams.put("sp_code", telephonyManager.getNetworkOperator());
            appParams.put("operatorName", telephonyManager.getNetworkOperatorName());
            appParams.put("net_type", NetworkUtils.getNetworkType(context));
            appParams.put("deviceid", Ty.getClientId());
            appParams.put("country", context.getResources().getConfiguration().locale.getCountry());
            // Location is read once here from values stored by saveLocation, with defaults "0.0"
            // and "". Later saveLocation calls do not reach appParams until it is collected again.
            appParams.put("latitude",String.valueOf(AppUtil.getPreference(context,"ty_sp","SP_latitude", "0.0")));
            appParams.put("longitude",String.valueOf(AppUtil.getPreference(context,"ty_sp","SP_longitude", "0.0")));
            appParams.put("address",String.valueOf(AppUtil.getPreference(context,"ty_sp","SP_address", "")));
            // The IP arrives asynchronously and is added to the map when the callback fires.
            // Events built before that carry no client_ip.
            AppUtil.fetchClientIp(new AppUtil.Callback<String>() {
                @Override
                public void onResult(String ip) {
                    // 回调处理：将 IP 添加到 appParams 中
                    appParams.put("client_ip", ip);
                }
            });

            Point size =  DeviceInfo.getScreenSize(context);
            appParams.put("screenResolution",size.x+"x"+size.y);
            // Records the mode at collection time. The value is "realtime" only for REAL, and
            // "cache" otherwise.
            appParams.put("pushStrategy",uploadMode==SdkListener.REAL?"realtime":"cache");//上报策略：realtime:实时上报、cache:缓存上报
        }catch (Exception e) {
            // Any failure ends collection with a partial map, which is still returned and used.
            e.getMessage();
        }
        return appParams;
    }

    /**
     * 手动上报事件（如 Webview 页面方法调用）
     *
     * @param context 上下文
     * @param eventName  事件名称
     * @param event 事件对象
     * @param eventCallback 上报结果回调
     */
    @Override
    public void trackEvent(Context context,String eventName,Event event, EventCallback eventCallback) {
    // 子线程中发送事件
        Executor mainExecutor = TaskRunner.executor;
        // All sends run on TaskRunner.executor, so the caller's thread never does network or
        // preference work.
        mainExecutor.execute(new Runnable() {
            public void run() {
                //线程延迟执行
                try {
                    // A fixed 200 ms delay before each send. An interrupt is ignored, and the
                    // finally block still sends.
                    Thread.sleep(200);
                } catch (Exception e) {
                }finally {
                    try {
                        // Missing keys raise RuntimeException here, which is printed. The callback
                        // then gets neither onSuccess nor onError.
                        sendEventSafely(context,eventName, event , eventCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final void sendEventSafely(Context context,String eventName, Event event ,EventCallback eventCallback) {
        String netType = NetworkUtils.getNetworkType(context);

        // A null event becomes an empty one, so lifecycle calls such as app_enter need no props.
        Event eventObj = event == null ? new Event.Builder().build() : event;

        eventObj.setEventType(eventName);

        JSONObject eventData = new JSONObject();

        String clientId = (String) AppUtil.getPreference(context,"ty_sp","SP_clientId", "");

        // A missing clientId is generated and saved. Every event therefore carries some id.
        if(TextUtils.isEmpty(clientId)){
            clientId =getClientId();
        }

        String appKey = (String) AppUtil.getPreference(context,"ty_sp","SP_appKey", "");
        // appKey, clientSecret and targetId must all be non-empty. Each check throws before
        // anything is built or sent.
        if(TextUtils.isEmpty(appKey)){
            throw new RuntimeException("appKey is empty");
        }

        String clientSecret = (String) AppUtil.getPreference(context,"ty_sp","SP_clientSecret", "");
        String appName = AppUtil.getAppName(context);
        if(TextUtils.isEmpty(clientSecret)){
            throw new RuntimeException("clientSecret is empty");
        }

        String targetId = (String) AppUtil.getPreference(context,"ty_sp","SP_targetId", "");
        if (TextUtils.isEmpty(targetId)){
            throw new RuntimeException("targetId is empty");
        }
        // The same epoch millisecond value is used for the timestamp, the signature and the cache
        // record.
        long msgTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).getTimeInMillis();//毫秒时间戳
        // Signature input is appKey, time and secret joined as text. For example, "k1", 1000 and
        // "s" give md5("k11000s").
        String signInfo = appKey + msgTime + clientSecret;

        String md5info = Md5Utils.md5(signInfo).toLowerCase();
        try {
            eventData.put("sign", md5info);
            eventData.put("clientId", clientId);
            eventData.put("eventType", eventName);
            eventData.put("targetId", targetId);
            // An empty app name falls back to "Default_App" for both targetName fields.
            if (appName == null || "".equals(appName)) {
                appName = "Default_App";
            }
            eventData.put("targetName", appName);
            eventData.put("timestamp", msgTime);//上报时间精确到13位毫秒

            //------------------------------合并lib，和自定义的事件属性--开始 ----------------------------------
            // 合并静态设备信息，自定义事件属性
            JSONObject properties = new JSONObject(appParams);
            //设置全局变量
            Map<String, ?> globalVariables = AppUtil.getAllPreferences(context,"SP_GlobalVariables");

            if (Sdk.getInstance().isDebugMode()) {
                String message = "获取全局变量: " + globalVariables;
            }

            // Merge order sets priority: global variables overwrite device keys, and event props
            // overwrite both. For example, appParams net_type "WIFI" with an event prop net_type
            // "4G" gives "4G".
            if (globalVariables != null) {
                for (Map.Entry<String, ?> entry : globalVariables.entrySet()) {
                    properties.put(entry.getKey(), entry.getValue());
                }
            }

            if(eventObj.getProps()!=null){
                for (Map.Entry<String, Object> entry : eventObj.getProps().entrySet()) {
                    properties.put(entry.getKey(), entry.getValue());
                }
            }
            //------------------------------合并lib，和自定义的事件属性--结束 ----------------------------------
            eventData.put("props", properties);

            //------------------------------绑定关系--开始-------------------------------
            JSONArray jsonArray = new JSONArray();
            // The first binding always ties the device clientId to appKey. Each TouchPoint of the
            // event adds one more entry after it.
            JSONObject clientBinding = new JSONObject();
            clientBinding.put("point", "deviceId");
            clientBinding.put("id", clientId);
            clientBinding.put("targetId", appKey);
            clientBinding.put("targetName", appName);
            jsonArray.put(clientBinding);
            // A null touch list counts as zero, so only the device binding is sent.
            int childNum = eventObj.getTouchIds() == null ? 0 : eventObj.getTouchIds().size();
            for (int i = 0; i < childNum; i++) {
                //绑定关系
                TouchPoint touchPoint = eventObj.getTouchIds().get(i);
                JSONObject userBinding = new JSONObject();
                userBinding.put("point", touchPoint.getPoint());
                userBinding.put("id", touchPoint.getTouchId());
                userBinding.put("targetId", touchPoint.getExtra());
                userBinding.put("targetName", touchPoint.getExtraValue());
                jsonArray.put(userBinding);
            }
            eventData.put("touchIds", jsonArray);
            //------------------------------绑定关系--结束-------------------------------
        } catch (Exception e) {
        }

        //appKey 和签名作为请求头
        Map<String, String> headers = new HashMap<>();
        // The same signature goes in both the header and the body, together with appKey.
        headers.put("X-appKey", appKey); // 添加自定义请求头
        headers.put("sign", md5info); // 添加自定义请求头
        // A missing host preference falls back to a built-in collector address.
        String url = (String) AppUtil.getPreference(context,"ty_sp","SP_hostUrl", "https://hook.dev.collector.example/appsdk/callback");
        // 根据模式决定上传方式：实时/缓存
        if (uploadMode == SdkListener.REAL) {
            // Real-time mode posts at once and never touches cacheStore or the heartbeat.
            postPayload(context,url, eventData, headers,eventCallback);
        } else {
            //--------------------------缓存逻辑--开始-----------------------------
            Token token;
            // On an unlisted network the event is always stored. It goes out only when
            // flushCache's count test or a later allowed network triggers a send.
            if (networkTypes.contains(netType)) {
                // 网络符合条件，检查时间和数量
                long now = SystemClock.elapsedRealtime();
                long minSinceLastSend = (now - lastCacheSendTime) / 1000;

                // Unlike flushCache, the count test here only applies on an allowed network.
                // Sending directly also skips the store for this event.
                if (minSinceLastSend >= cacheIntervalSeconds || cacheStore.count2() >= cacheCountThreshold) {
                    // 满足上传条件：直接发送
                    postPayload(context, url, eventData, headers, eventCallback);
                    // Returning skips the heartbeat reset. After a successful send, postPayload
                    // calls flushCache for any backlog.
                    return;
                } else {
                    // 否则继续缓存
                    token = new Token(
                            url,
                            eventData.toString(),
                            new JSONObject(headers).toString(),
                            msgTime
                    );
                }
            } else {
                // 当前网络不在缓存策略中，直接缓存
                token = new Token(
                        url,
                        eventData.toString(),
                        new JSONObject(headers).toString(),
                        msgTime
                );
            }

            // Each stored event restarts the countdown below. The timed flush therefore fires
            // cacheIntervalSeconds after the most recent stored event.
            cacheStore.saveEvent(token);
            // 设置一个定时任务在 指定时间后触发一次 flush
            heartbeatHandler.removeCallbacksAndMessages(null);
            // For example, an interval of 15 schedules the flush 15000 ms later on
            // heartbeatHandler's looper.
            heartbeatHandler.sendEmptyMessageDelayed(0, cacheIntervalSeconds*1000L);
            //--------------------------缓存逻辑--结束-----------------------------

        }
    }


    /**
     * 通过 HttpClient 发送事件数据
     *
     * @param context    上下文
     * @param url        上报地址
     * @param jsonObject 要发送的数据
     * @param headers    请求头
     * @param callback   上报结果回调
     */
    public final void postPayload(Context context, String url, JSONObject jsonObject, Map<String, String> headers, EventCallback callback) {
        // The sender gets the JSON as a string. Whether it is encrypted depends on
        // isEncryptEnabled.
        httpClient.send(context,url,jsonObject.toString(),headers, new ResultListener() {
            @Override
            public void onSuccess(String result) {
                // Both outcomes reset the interval, so single sends and batches share one clock
                // for the time checks.
                lastCacheSendTime = SystemClock.elapsedRealtime(); // 更新最后发送时间
                if(callback!=null){
                    callback.onSuccess();
                }
                // In cache mode, a successful send is a chance to drain stored events. In REAL
                // mode nothing is stored, so there is nothing to drain.
                if (uploadMode == SdkListener.CACHE) {
                    flushCache(context);
                }
            }

            @Override
            public void onError(String err, String errorMsg) {
                lastCacheSendTime = SystemClock.elapsedRealtime(); // 即使失败也更新时间
                if(callback!=null){
                    callback.onError(err,errorMsg);
                }
            }
        });
    }


    /**
     * One shared instance is used for every FragmentActivity. This lets registerFragmentCallbacks
     * and onActivityDestroyed remove it by identity.
     */
    public FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {

        @Override
        public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
            super.onFragmentPreAttached(fm, f, context);
        }

        @Override
        public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
            super.onFragmentAttached(fm, f, context);
        }

        @Override
        public void onFragmentPreCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            super.onFragmentPreCreated(fm, f, savedInstanceState);
        }

        @Override
        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            super.onFragmentCreated(fm, f, savedInstanceState);
            // A single field serves all fragments. If B is created after A, A's later pause
            // measures from B's creation time.
            fragmentStartTime = SystemClock.elapsedRealtime();
            if(Sdk.getInstance().isDebugMode()){
                String message = f.getClass().getName() + ".onFragmentCreated";
            }
            // Fragments are reported on creation, not on resume, so returning to an existing
            // fragment sends no new page view.
            if ((excludedFragments == null || !excludedFragments.contains(f.getClass()))) {
                String viewName = "";
                if(f.getActivity()!=null){
                    f.getActivity().getWindowManager().getDefaultDisplay();
                    viewName = ActivityUtils.getActivityTitle(f.getActivity());
                }

                Event event = new Event.Builder()
                        .addProp("onFragmentCreated",f.getClass().getName())
                        .addProp("screen_title", viewName)
                        .build();
                // The fragment's own context is passed to trackEvent. It is read later on the
                // executor thread.
                trackEvent(f.getContext(),"app_view_screen", event,null);
            }
        }


        @Override
        public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            super.onFragmentActivityCreated(fm, f, savedInstanceState);
        }

        @Override
        public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentStarted(fm, f);
        }

        @Override
        public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentResumed(fm, f);
        }

        @Override
        public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentPaused(fm, f);
            long endTime = SystemClock.elapsedRealtime();

            if(Sdk.getInstance().isDebugMode()){
                String message = ">>>>>>>>>>>>>>>>>>> Fragment 逗留时长： " + (endTime-fragmentStartTime);
            }
            // Duration is pause time minus the last creation time. For example, created at 10000
            // and paused at 13500 gives "3500".
            if ((excludedFragments == null || !excludedFragments.contains(f.getClass()))) {
                String viewName = "";
                if(f.getActivity()!=null){
                    f.getActivity().getWindowManager().getDefaultDisplay();
                    viewName = ActivityUtils.getActivityTitle(f.getActivity());
                }
                // 计算持续时间
                long duration = endTime-fragmentStartTime;
                // The event has the same name as the activity pause event, app_screen_out. The
                // onFragmentPaused key tells the two apart.
                Event event = new Event.Builder()
                        .addProp("onFragmentPaused",f.getClass().getName())
                        .addProp("screen_title", viewName)
                        .addProp("eventDuration", duration+"")
                        .build();
                trackEvent(f.getContext(),"app_screen_out", event,null);
            }
        }

        @Override
        public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentStopped(fm, f);
            if(Sdk.getInstance().isDebugMode()){
                String message = f.getClass().getName() + ".onFragmentDestroyed销毁";
            }
        }

        @Override
        public void onFragmentSaveInstanceState(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Bundle outState) {
            super.onFragmentSaveInstanceState(fm, f, outState);
        }

        @Override
        public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        }

        @Override
        public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentViewDestroyed(fm, f);
        }

        @Override
        public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentDestroyed(fm, f);
            if(Sdk.getInstance().isDebugMode()){
                String message = f.getClass().getName() + ".onFragmentDestroyed销毁";
            }
        }

        @Override
        public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentDetached(fm, f);
        }
    };

    /**
     * 注册 Fragment 生命周期监听（仅对 FragmentActivity 生效）
     *
     * @param activity 与 Activity 关联的上下文
     */
    public final void registerFragmentCallbacks(@NonNull Activity activity) {
        // 检查是否为 FragmentActivity
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            // Other activities are ignored, because only FragmentActivity has a support
            // FragmentManager.
            FragmentManager fragmentManager = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager();
            // Removing before adding keeps exactly one registration. The true flag also covers
            // child fragments.
            fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
            fragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
        }
    }

    @Override
    public String getClientId() {
        Context context= Sdk.getInstance().getContext();
        // Uses Sdk's stored context. The stored value wins, so a clientId passed to init stays
        // until the preference is cleared.
        String clientId = (String) AppUtil.getPreference(context, "ty_sp", "SP_clientId", "");
        // 如果未绑定，生成 deviceId 并绑定
        if (TextUtils.isEmpty(clientId)) {
            // Saves the generated device id, then reads it back so the caller gets exactly what
            // was stored.
            AppUtil.putPreference(context, "ty_sp", "SP_clientId", DeviceIdUtil.getDeviceId(context));
            clientId = (String) AppUtil.getPreference(context, "ty_sp", "SP_clientId", "");
        }
        return clientId;
    }


    /**
     * 设置经纬度信息
     *
     * @param address   地址
     * @param latitude  纬度
     * @param longitude 经度
     */
    @Override
    public void saveLocation(String address, double latitude, double longitude) {
        Context context= Sdk.getInstance().getContext();
        // Stored as strings in "ty_sp". collectDeviceInfo copies them into appParams only when it
        // runs.
        AppUtil.putPreference(context, "ty_sp", "SP_address", address);
        AppUtil.putPreference(context, "ty_sp", "SP_latitude", String.valueOf(latitude));
        AppUtil.putPreference(context, "ty_sp", "SP_longitude",String.valueOf(longitude));
    }

    @Override
    public void bindWebView(WebView webView) {

        // 暴露给 JS 调用的接口
        JsBridge jsBridge = new JsBridge(webView);

        // Unlike bindJsBridge, this path also turns on JavaScript before adding the bridge.
        addJavascriptBridge(webView, jsBridge);

    }

    /**
     * 获取加密开关状态（SdkHttpSender 据此加密上报数据）
     *
     * @return 加密开关
     */
    @Override
    public boolean isEncryptEnabled() {
        // Returns the flag set by setEncryptEnabled. It defaults to true.
        return eventEnabled;
    }

}
