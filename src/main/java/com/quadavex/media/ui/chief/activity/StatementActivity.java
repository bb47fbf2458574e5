/*
 * Fetches a notice through the presenter, shows it in a web view and, once the page has rendered,
 * lets the user confirm and continue to AskQuestionsActivity. initData configures the web view and
 * initListener shows loading and requests the notice. showNotice fills the title and loads the
 * HTML, and the confirm button appears only after the page finishes loading. Confirming passes
 * this screen's extras, when there are any, to the next screen and closes this one. A load error
 * shows the message and closes the screen.
 */
package com.quadavex.media.ui.chief.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.wz.WzNoticeEntity;
import com.quadavex.media.widget.DisableSlidingWebView;

import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.gallavik.contract.ReportContract;
import app.webjs.Sdk;
import app.consult.presenter.WzNoticePresenter;

public class StatementActivity extends AppMVPActivity<WzNoticePresenter> implements ReportContract.WzNoticeView {

    @BindView(R.id.web_view)
    public DisableSlidingWebView mWebView;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.btn_confirm)
    public Button btn_confirm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_statement;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void showNotice(WzNoticeEntity data) {
        dismissLoading();
        title.setText(data.getTitle());
        String content = data.getContent();
        mWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    @Override
    public void showNoticeError(String msg) {
        dismissLoading();
        showMessage(msg);
        finish();
    }

    @Override
    public void initListener() {
        showLoading();
        presenter.loadNotice();
    }

    @Override
    public void initData() {
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Hides the vertical scrollbar completely.
        mWebView.setScrollBarSize(0);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setOnClickListener(null);
        // Returning true consumes every long press, so no text selection or context menu starts.
        mWebView.setOnLongClickListener(view -> true);

        mWebView.getSettings().setDomStorageEnabled(true);
        // No caching, plus clearing history and cache, makes each open render the freshly fetched
        // notice.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.clearHistory();
        mWebView.clearCache(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setBuiltInZoomControls(false);

        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setDisplayZoomControls(false);

        // Paints the web view with the app's view background color so it matches the screen before
        // and around the content.
        mWebView.setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_view_bg));

        // btn_confirm stays hidden until the page has loaded, so the user cannot confirm before
        // the notice is shown.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            //当网页加载完成调用
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                btn_confirm.setVisibility(View.VISIBLE);
            }
        });
        Sdk.getInstance().bindWebView(mWebView);
    }

    @OnClick({R.id.close, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.btn_confirm:
                // Forwards this screen's extras to AskQuestionsActivity when present. Either way
                // this screen closes, so going back skips the notice.
                Bundle bundle = getIntent().getExtras();
                if (null != bundle) {
                    openActivity(AskQuestionsActivity.class, bundle);
                } else {
                    openActivity(AskQuestionsActivity.class);
                }
                finish();
                break;

        }
    }
}
