/*
 * Shows one content item's HTML body in a WebView, under a title taken from the launching Intent.
 * initListener reads the "id" and "title" extras and asks the presenter to load that module. The
 * presenter answers through showModule, which adapts the HTML and loads it into the WebView that
 * initWebView set up. When a page finishes loading, the progress bar hides and a script makes
 * every image call the "imagelistener" bridge when clicked. The close button returns to
 * MainActivity, starting it first if it is not on the activity stack.
 */
package com.quadavex.media.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.MyModuleEntity;
import com.quadavex.media.widget.DisableSlidingWebView;
import com.quadavex.media.widget.WebProgress;

import app.activity.ActivityStack;
import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.presenter.contract.ModuleContract;
import app.presenter.ModuleDetailPresenter;
import app.util3.HtmlUtils;
import app.util3.ImageJsBridge;
import app.webjs.Sdk;

/**
 * 图文详情界面
 */
public class WebViewContentActivity extends AppMVPActivity<ModuleDetailPresenter> implements ModuleContract.ModuleView {
    @BindView(R.id.title)
    public TextView tvTitle;

    @BindView(R.id.progress)
    public WebProgress progress;
    @BindView(R.id.web_view)
    public DisableSlidingWebView mWebView;

    /**
     * Stays 0 when the Intent has no extras or no "id" extra, and that 0 is still sent to
     * loadModule.
     */
    private int contentId;

    /**
     * Static entry point that onPageFinished uses to run the image script on the given view.
     */
    public static void runImageScript(final WebViewContentActivity activity, final DisableSlidingWebView view) {
        activity.injectImageClickScript(view);
    }

    /**
     * 注入js
     *
     * @param webView webView
     */
    private void injectImageClickScript(DisableSlidingWebView webView) {
        if (webView != null) {
            // The script first copies every img src into array, then gives each image an onclick
            // that passes its own src and that full array to window.imagelistener.openImage. The
            // name "imagelistener" must match the one passed to addJavascriptInterface in
            // initWebView, or image clicks do nothing.
            webView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    " var array=new Array(); " +
                    "for(var i=0;i<objs.length;i++) {" +
                    "array[i]=objs[i].src; " +
                    "objs[i].onclick=function() " +
                    " { " +
                    "  window.imagelistener.openImage(this.src,array); " +
                    " } }" +
                    "})()");
        }
    }

    @Override
    public void initListener() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is missing.
            contentId = bundle.getInt("id");
            String title = bundle.getString("title");
            tvTitle.setText(title);
        }
        // Runs whether or not the bundle was present.
        presenter.loadModule(contentId);
    }

    @Override
    public void initData() {
        progress.setColor(ContextCompat.getColor(getApplicationContext(), R.color.color_view_primary),
                ContextCompat.getColor(getApplicationContext(), R.color.color_view_primary));

        // Hidden again only in onPageFinished.
        progress.show();
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mWebView.setScrollBarSize(0);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setOnClickListener(null);
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // starts.
        mWebView.setOnLongClickListener(view -> true);
        //开启 DOM storage 功能
        mWebView.getSettings().setDomStorageEnabled(true);
        //不使用缓存
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.clearHistory(); // 清除历史记录
        mWebView.clearCache(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);

        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setDisplayZoomControls(false);

        mWebView.setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_view_bg));

        // Exposes ImageJsBridge to page scripts as window.imagelistener, which is the object the
        // injected click script calls.
        mWebView.addJavascriptInterface(new ImageJsBridge(WebViewContentActivity.this), "imagelistener");
        Sdk.getInstance().bindWebView(mWebView);

        mWebView.setWebViewClient(new WebViewClient() {// WebViewClient就是帮助WebView处理各种通知、请求事件的

            @Override
            public void onPageFinished(WebView view, String url) {// 页面加载完成
                super.onPageFinished(view, url);
                progress.hide();
                // Runs after each finished load because the img elements exist only once the page
                // has been parsed.
                runImageScript(WebViewContentActivity.this, mWebView);
            }
        });
        // Appends "wnfbApp" straight onto the default user agent, with no separator.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + "wnfbApp");

    }

    @Override
    public void showModule(MyModuleEntity module) {
        String html = module.getModuleContent();
        // The content is passed through HtmlUtils.adaptMediaSize before it is displayed.
        html = HtmlUtils.adaptMediaSize(html);
        // With a null base URL the HTML is loaded as data, and relative links have no base to
        // resolve against.
        this.mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @OnClick(R.id.close)
    public void onClick() {
        // If MainActivity is on the activity stack, closing just finishes this screen; otherwise
        // MainActivity is started first, so the user lands on it.
        if (ActivityStack.containsActivity(MainActivity.class)) {
            this.finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
