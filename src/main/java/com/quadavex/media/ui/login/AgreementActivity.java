/*
 * Shows one of two server-provided pages in a web view, chosen by the title given to start. The
 * presenter answers initData's request through showPage, which renders the page's HTML when there
 * is any and otherwise opens its address.
 */
package com.quadavex.media.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.WebViewEntity;

import app.mvp.MvpView;
import app.presenter.PolicyPresenter;
import app.presenter.contract.WebViewContract;

/**
 * Shows the user agreement (title "用户协议") or, for any other title, the privacy policy, as
 * the server serves them: the page's HTML content, or its address when it has no content.
 */
public class AgreementActivity extends AppMVPActivity<PolicyPresenter> implements WebViewContract.WebViewView {

    public static final String EXTRA_TITLE = "title";

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.web_view)
    public WebView webView;

    /** Opens the page named by title ("用户协议" or "隐私协议"). */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // Null when started without the extra; the view then shows no text and the exact-match
        // test below falls to the else branch.
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        tvTitle.setText(title);
        // reloadPage fetches the user agreement, loadWebView the privacy policy.
        if ("用户协议".equals(title)) {
            presenter.reloadPage();
        } else {
            presenter.loadWebView();
        }
    }

    @OnClick(R.id.close)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void showPage(WebViewEntity page) {
        if (page == null) {
            return;
        }
        // Content wins over the address: with empty content and a non-empty address the address is
        // loaded, and with both empty nothing changes.
        if (!TextUtils.isEmpty(page.getContent())) {
            // The page's address serves as the base URL, so relative links and resources in the
            // HTML resolve against it.
            webView.loadDataWithBaseURL(page.getUrl(), page.getContent(), "text/html", "utf-8", null);
        } else if (!TextUtils.isEmpty(page.getUrl())) {
            webView.loadUrl(page.getUrl());
        }
    }
}
