/*
 * Shows one web page inside the screen. initListener configures the WebView with JavaScript, DOM
 * storage, in-view navigation, and progress and title callbacks, and initData loads the url extra.
 * The title callback can fire only after initData has called loadUrl, by which point articleTitle
 * has been read. The WebView is destroyed in onDestroy.
 */
package com.quadavex.media.ui.official.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppActivity;

/**
 * An official-account article that is published as a link (content model 3): shows the page at
 * the "url" extra. The title bar shows the "title" extra when one is given, otherwise the page's
 * own title; back steps back through the pages opened in it before closing.
 */
public class OADetailsUrlActivity extends AppActivity {

    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.web_view)
    public WebView webView;

    /**
     * Null or empty when no title extra was passed; only then may the page's title fill the bar.
     */
    private String articleTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oa_details_url;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initListener() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links inside the article stay in this screen.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100. For example, 40 shows the bar at 40%, and 100
                // hides it.
                progress.setProgress(newProgress);
                progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Example: a title extra "A" stays "A" whatever the page reports. With no extra
                // and a page title "B", the bar shows "B". Empty page titles are ignored.
                if (TextUtils.isEmpty(articleTitle) && !TextUtils.isEmpty(pageTitle)) {
                    title.setText(pageTitle);
                }
            }
        });
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        articleTitle = getIntent().getStringExtra("title");
        // Without an address there is nothing to show.
        if (TextUtils.isEmpty(url)) {
            // The message is shown before finishing, and the return keeps loadUrl from running on
            // an empty address.
            onText("链接地址为空");
            finish();
            return;
        }
        // Set before loading. With no title extra this leaves the bar empty until onReceivedTitle
        // fills it.
        title.setText(articleTitle);
        webView.loadUrl(url);
    }

    @OnClick(R.id.close)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView's own history first, and closes the screen only from the first
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super; the WebView must not be used after this call.
        webView.destroy();
        super.onDestroy();
    }
}
