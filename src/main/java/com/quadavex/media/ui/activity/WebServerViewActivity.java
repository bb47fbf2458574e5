/*
 * Loads the "url" extra in a WebView bound to Sdk's bridge and set up for JavaScript, DOM storage,
 * UTF-8 text and wide-viewport pages scaled to fit. initListener installs the clients before
 * initData colours and shows the WebProgress bar and starts the load. onPageFinished hides the bar
 * and onReceivedTitle fills the header. Close finishes at once, back walks the page history first,
 * and onDestroy releases the WebView.
 */
package com.quadavex.media.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppActivity;
import com.quadavex.media.widget.WebProgress;

import app.webjs.Sdk;

/**
 * Shows a web service from the service directory (a "link" service): the page at the "url" extra,
 * with the page's own title in the header and a progress bar until it has loaded. Back steps back
 * through the pages opened in it before closing.
 */
public class WebServerViewActivity extends AppActivity {

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.web_view)
    public WebView mWebView;
    @BindView(R.id.progress)
    public WebProgress progress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webserver;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initListener() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Wide viewport together with overview mode lets a page laid out for a wider screen be
        // zoomed out to the view's width.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // Links inside the page stay in this screen.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // The callback can arrive while the screen is finishing or after the bar is gone,
                // so the bar is hidden only while both still exist.
                if (!isFinishing() && progress != null) {
                    progress.hide();
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
        });
        Sdk.getInstance().bindWebView(mWebView);
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        // Without an address there is nothing to show.
        if (TextUtils.isEmpty(url)) {
            // The return after finish() keeps the progress bar from being shown and the load from
            // starting.
            onText("参数异常");
            finish();
            return;
        }
        int color = ContextCompat.getColor(getApplicationContext(), R.color.color_view_primary);
        progress.setColor(color, color);
        progress.show();
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press when the WebView field is not set.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        finish();
    }

    @OnClick(R.id.close)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
