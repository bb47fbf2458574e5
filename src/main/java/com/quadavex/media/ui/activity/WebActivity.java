/*
 * Opens the address from the "url" extra in a WebView with JavaScript and DOM storage on, and
 * binds the page to Sdk's bridge. initListener sets up the view and its clients before initData
 * loads the address, so the progress and title callbacks are in place for the first load. The
 * Chrome client drives the progress bar and the header title. The close button, or back once there
 * is no history left, finishes the screen, and onDestroy releases the WebView.
 */
package com.quadavex.media.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppActivity;

import app.webjs.Sdk;

/**
 * Shows a web page given by its address: the links tapped in an article, an OA article or a live
 * text row. The title bar takes the page's own title; back steps back through the pages opened
 * in it before closing.
 */
public class WebActivity extends AppActivity {

    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.web_view)
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_link;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initListener() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        Sdk.getInstance().bindWebView(webView);
        // Links inside the page stay in this screen.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                // Example: at 40 the bar shows 40 and stays visible; at 100 it is hidden until a
                // later load reports less than 100 again.
                progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // An empty title keeps the previous text, so the header is not blanked while a
                // page has not reported its title.
                if (!TextUtils.isEmpty(pageTitle)) {
                    title.setText(pageTitle);
                }
            }
        });
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        // Without an address there is nothing to show.
        if (TextUtils.isEmpty(url)) {
            onText("链接地址为空");
            // finish() does not end the method, so the return keeps loadUrl from running with the
            // empty address.
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    @OnClick(R.id.close)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back walks the pages opened inside this WebView first; the close button skips that
        // history and finishes at once.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    /** Opens url; type tells where the link came from (e.g. "href_web" for a link in a page). */
    public static void start(@NonNull Context context, String url, String type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
