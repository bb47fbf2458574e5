/*
 * Shows the points rules as HTML that the presenter fetches. initListener shows a loading
 * indicator and requests the rules. showRule or showRuleError then hides the indicator, and
 * showRule sets up the WebView and loads the HTML into it.
 */
package com.quadavex.media.ui.scoreMall.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;

import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.score.view.ScoreContract;
import app.score.presenter.ScoreRulePresenter;
import app.util3.HtmlUtils;
import app.webjs.Sdk;

public class ScoreRulesActivity
        extends AppMVPActivity<ScoreRulePresenter>
        implements ScoreContract.ScoreRuleView {

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.web_view)
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_rules;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initListener() {
        // Matched by dismissLoading in both result callbacks.
        showLoading();
        presenter.loadScoreRule();
    }

    @Override
    public void initData() {
        tvTitle.setText("积分规则");
    }

    @Override
    public void showRule(String rule) {
        dismissLoading();
        WebSettings settings = webView.getSettings();
        //隐藏缩放控件
        settings.setDisplayZoomControls(false);
        //支持JS
        settings.setJavaScriptEnabled(true);
        webView.setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_view_bg));
        //拦截URL跳转
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels every navigation the page starts, so links inside the
                // rules never load.
                return true;
            }
        });
        Sdk.getInstance().bindWebView(webView);
        //将html内容贴在webview上
        webView.loadDataWithBaseURL(null,
                HtmlUtils.adaptMediaSize(rule), "text/html", "UTF-8", null);
    }
    @Override
    public void showRuleError(String error) {
        dismissLoading();
        // On error the WebView stays empty and only a toast is shown.
        showToast(error);
    }

    @OnClick({R.id.close})
    public void onClick() {
        finish();
    }
}
