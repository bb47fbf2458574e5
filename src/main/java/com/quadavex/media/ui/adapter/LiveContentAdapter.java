/*
 * Renders each live-content entry's HTML body in a WebView row, with the source and time
 * underneath. convert configures the row's WebView, wraps the content in a minimal page with a
 * script that fits images to the width, and loads it. On page finish, a click handler is injected
 * into each image, and it reports to the imagelistener bridge. http(s) links open in WebActivity.
 * HTML5 full-screen video is handled through the chrome client: it toggles the activity's
 * orientation, attaches the video view to the window's decor view inside a black container, and
 * sets or clears the full-screen window flag. The webView, customView, fullScreenContainer and
 * customViewCallback fields hold this state between show and hide.
 */
package com.quadavex.media.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.LiveContentEntity;
import com.quadavex.media.ui.activity.WebActivity;
import com.quadavex.media.widget.CustomNestedScrollWebView;

import app.util2.CommonUtils;
import app.util3.ImageJsBridge;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LiveContentAdapter extends BaseQuickAdapter<LiveContentEntity, BaseViewHolder> {

    /**
     * This field is overwritten on every convert, so it refers to the WebView of the row bound
     * most recently.
     */
    public CustomNestedScrollWebView webView;
    private FullScreenContainer fullScreenContainer;
    private View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    private Activity activity;
    /**
     * A shared MATCH_PARENT size is used both for the video view inside the container and for the
     * container inside the decor view.
     */
    public static final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public LiveContentAdapter(Activity activity,
                              int layoutResId, @Nullable List<LiveContentEntity> data) {
        super(layoutResId, data);
        this.activity = activity;
    }


    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, LiveContentEntity liveContentEntity) {

        webView = baseViewHolder.getView(R.id.web_view);
        configureWebView();
        // Zero margin and padding on body keep the content flush with the row edges.
        String content = "<html><head></head><body style='margin:0;padding:0'>" + liveContentEntity.getLiveContent() + "</body></html>";//定义成一个html标本，标本头部设为无空白
        StringBuilder builder = new StringBuilder();
        builder.append(content);
        // The script is added after the content, so when it runs every img already exists. It sets
        // each image to 100% width with automatic height, which scales it to fit while keeping its
        // aspect ratio.
        builder.append("<script type=\"text/javascript\">"
                + "var imgs = document.getElementsByTagName('img');"
                + "var maxwidth = document.body.clientWidth;"
                + "for(var i = 0; i<imgs.length; i++){"
                + "imgs[i].style.width = '100%';"
                + "imgs[i].style.height = 'auto';"
                + "imgs[i].style.maxWidth = '100%';"
                + "}"
                + "</script>");

        // No base URL is given, so the HTML is loaded from a string and not fetched from a page
        // address.
        webView.loadDataWithBaseURL(null, builder.toString(), "text/html", "UTF-8", null);
        // An empty source hides the source view. A non-empty one makes it visible again, since
        // rows are recycled.
        if(CommonUtils.isEmpty(liveContentEntity.getLiveContentSource())){
            baseViewHolder.setGone(R.id.tv_live_source, true);
        }else{
            baseViewHolder.setVisible(R.id.tv_live_source, true);
            baseViewHolder.setText(R.id.tv_live_source, liveContentEntity.getLiveContentSource());
        }
        baseViewHolder.setText(R.id.tv_live_time, liveContentEntity.getCreateDateStr());

    }

    /**
     * First it collects every img src into an array. Then it gives each image an onclick that
     * calls openImage with the clicked src and that whole array, so the bridge knows both the
     * chosen image and the full set. The name imagelistener must match the name passed to
     * addJavascriptInterface.
     */
    private void injectImageClickScript(WebView view) {
        if (view != null) {
            view.loadUrl("javascript:"
                    + "(function(){"
                    + "var objs = document.getElementsByTagName(\"img\"); "
                    + " var array=new Array(); "
                    + "for(var i=0;i<objs.length;i++) "
                    + "{array[i]=objs[i].src; "
                    + "objs[i].onclick=function()  { "
                    + "  window.imagelistener.openImage(this.src,array); " + " } " + "}" + "" + "})()" + "");

        }

    }

    /**
     * The requested orientation is always the opposite of the current one. Show and hide each call
     * this once, so a portrait screen goes to landscape for video and back to portrait afterwards.
     */
    private void toggleScreenOrientation() {
        // 检测当前手机的横竖屏状态
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 强制设置为横屏
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            // 强制设置为竖屏
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Runs on every convert, so each bind resets caching, history and clients on the WebView being
     * bound.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        webView.setScrollBarSize(0);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setOnClickListener(null);
        webView.getSettings().setDomStorageEnabled(true);//DOM标本储存
        // LOAD_NO_CACHE together with clearCache(true) makes each load fetch fresh resources.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webView.clearHistory();
        webView.clearCache(true);
        // Text zoom is fixed at 100%, so the system font size setting does not rescale the HTML.
        webView.getSettings().setTextZoom(100);
        // The bridge is registered under imagelistener, which is the object the injected image
        // script calls.
        webView.addJavascriptInterface(new ImageJsBridge(activity), "imagelistener");
        webView.setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_view_bg));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 页面加载完成后注入js脚本
                injectImageClickScript(view);

            }

            //http(s)链接交给WebActivity打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String tempStr = request.getUrl().toString();
                if (tempStr.startsWith("http://") || tempStr.startsWith("https://") || tempStr.startsWith("HTTP://") || tempStr.startsWith("HTTPS://")) {
                    WebActivity.start(activity, tempStr, "href_web");
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
                // Returning true tells the WebView not to load the link itself, because
                // WebActivity has taken it.
                return true;
            }
        });

        // Both callbacks toggle orientation before changing the view hierarchy, so entering and
        // leaving full screen each flip the orientation once.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                toggleScreenOrientation();
                hideCustomView();
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                toggleScreenOrientation();
                showCustomView(view, callback);
            }
        });
    }

    // visible为false时窗口全屏
    private void setWindowFullscreen(boolean visible) {
        // setFlags(value, mask) changes only FLAG_FULLSCREEN. With visible false, the value is
        // FLAG_FULLSCREEN, so the status bar is hidden. With visible true, the value is 0, so the
        // flag is cleared and the bars come back.
        int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        int flagsFull = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setFlags(flagsFull, flags);
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // If a custom view is already showing, the new request is dismissed at once through its
        // callback, and only one full-screen view is kept.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        Window window = activity.getWindow();
        FrameLayout decorView = (FrameLayout) window.getDecorView();
        decorView = (FrameLayout) activity.getWindow().getDecorView();
        fullScreenContainer = new FullScreenContainer(activity);
        // The video view goes inside the black container, and the container covers the whole decor
        // view, so it draws above all activity content.
        fullScreenContainer.addView(view, fullScreenParams);
        decorView.addView(fullScreenContainer, fullScreenParams);
        customView = view;
        setWindowFullscreen(false);
        // The callback is kept so hideCustomView can tell WebChromeClient when the custom view is
        // gone.
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // A hide with nothing shown is ignored, which keeps the hide path from touching fields
        // that are null.
        if (customView == null) {
            return;
        }
        setWindowFullscreen(true);
        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        decorView.removeView(fullScreenContainer);
        fullScreenContainer = null;
        customView = null;
        // The window flag is cleared and the container removed before the WebView is told that the
        // custom view is hidden. The WebView is then made visible again.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setList(@Nullable Collection<? extends LiveContentEntity> collection) {
        super.setList(collection);
    }
    /**
     * A black full-screen host for the video view supplied by WebChromeClient.
     */
    public static class FullScreenContainer extends FrameLayout {

        public FullScreenContainer(Context context) {
            super(context);
            setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }
}
