/*
 * Shows one web page whose address comes in the intent extra "url", with a progress bar over it
 * and the page title copied into the header. initData colours and shows the progress bar, then
 * configures the WebView. initListener loads the address, or closes the screen when the intent has
 * no extras. The WebViewClient hides the progress bar when a page finishes, back presses step
 * through web history before leaving, and onDestroy tears the WebView down.
 */
package com.quadavex.media.ui.qwy.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppActivity;
import com.quadavex.media.widget.WebProgress;

import app.util2.CommonUtils;
import app.webjs.Sdk;

public class GdQWYDetailActivity extends AppActivity {

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.web_view)
    public WebView mWebView;
    @BindView(R.id.progress)
    public WebProgress progress;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        this.mWebView.setScrollBarSize(0);
        this.mWebView.setVerticalScrollBarEnabled(false);
        this.mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Set to true here and to false a few lines below; the later call is the one in effect.
        this.mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        this.mWebView.getSettings().setLoadsImagesAutomatically(true);
        this.mWebView.getSettings().setJavaScriptEnabled(true);
        this.mWebView.setOnClickListener(null);
        // Consuming every long press suppresses the WebView's default long-press handling, such as
        // text selection.
        this.mWebView.setOnLongClickListener(view -> true);
        this.mWebView.getSettings().setDomStorageEnabled(true);
        // No-cache mode together with the cleared history and cache makes each opening fetch the
        // page from the network.
        this.mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.mWebView.clearHistory();
        this.mWebView.clearCache(true);
        this.mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        // Wide viewport with overview mode lays the page out at its declared width and zooms out
        // so it fits the screen.
        this.mWebView.getSettings().setUseWideViewPort(true);
        this.mWebView.getSettings().setLoadWithOverviewMode(true);
        //打开关闭缩放控件只针对支持缩放内容设置有效
        this.mWebView.getSettings().setBuiltInZoomControls(true);
        //设置是否支持缩放
        this.mWebView.getSettings().setSupportZoom(true);
        //隐藏缩放控件
        this.mWebView.getSettings().setDisplayZoomControls(false);
        this.mWebView.setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(),
                R.color.color_view_bg));
        this.mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
                // Guards against a page finishing after the activity has started closing or after
                // the progress view has been unbound.
                if (!GdQWYDetailActivity.this.isFinishing()) {
                    if (GdQWYDetailActivity.this.progress != null) {
                        GdQWYDetailActivity.this.progress.hide();
                    }
                }
            }
        });
        this.mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String str) {
                super.onReceivedTitle(webView, str);
                // Each title the page reports replaces the header text, so navigating inside the
                // WebView keeps the header current.
                GdQWYDetailActivity.this.tvTitle.setText(str);
            }
        });
        // Allows a secure page to load some insecure sub-resources under WebView's compatibility
        // rules.
        this.mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        this.mWebView.getSettings().setBlockNetworkImage(false);
        // Lets the pages report usage through the analytics SDK's JS bridge.
        Sdk.getInstance().bindWebView(this.mWebView);
    }

    @Override
    public void initListener() {
        Bundle extras = getIntent().getExtras();
        // With no extras at all the screen reports a parameter error and closes; otherwise the
        // "url" extra is loaded.
        if (extras != null) {
            this.mWebView.loadUrl(extras.getString("url"));
            return;
        }
        onText("参数异常");
        finish();
    }

    @Override
    public void initData() {
        this.progress.setColor(ContextCompat.getColor(getApplicationContext(), R.color.color_view_primary), ContextCompat.getColor(getApplicationContext(), R.color.color_view_primary));
        this.progress.show();
        initWebView();
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onBackPressed() {
        WebView webView = this.mWebView;
        // Once a page address exists, back either steps to the previous web page or closes the
        // screen; the default back handling runs only when the WebView is gone or has no address
        // yet.
        if (webView != null && webView.getUrl() != null) {
            if (this.mWebView.canGoBack()) {
                this.mWebView.goBack();
                return;
            } else {
                finish();
                return;
            }
        }
        super.onBackPressed();
    }

    @OnClick({R.id.close})
    public void onClick(View view) {
        // The view binding attaches only the close view to this handler, so the check passes for
        // every click it delivers.
        if (view.getId() != R.id.close) {
            return;
        }
        finish();
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onDestroy() {
        WebView webView = this.mWebView;
        // The WebView is destroyed before super.onDestroy, while the activity still holds it.
        if (webView != null) {
            webView.clearHistory();
            this.mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webserver;
    }
}
