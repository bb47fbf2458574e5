/*
 * Renders HTML text for one id in a WebView. The id comes from the arguments, initWebView
 * configures the view in onViewCreated, and the first onResume asks the presenter's
 * loadCurriculumVitae for the content. The presenter replies through one of three methods.
 * showCurriculumVitae loads the HTML. showError loads its text into the same WebView as HTML.
 * showWarning shows a toast.
 */
package com.quadavex.media.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.widget.DisableSlidingWebView;

import app.mvp.MvpView;
import app.presenter.CurriculumVitaePresenter;
import app.presenter.contract.PoliticalContract;
import app.util2.CommonUtils;

/**
 * 简历
 */
public class CurriculumVitaeFragment extends AppFragment<CurriculumVitaePresenter> implements PoliticalContract.PoliticalFormView {

    @BindView(R.id.web_view)
    public DisableSlidingWebView mWebView;

    private boolean isFirstResume = true;
    private int newsId;

    /**
     * Configures how the view displays content: no scroll bars, UTF-8 text, automatic images,
     * JavaScript and DOM storage on, no cache, zoom off, long press consumed and the app's
     * background colour.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        mWebView.setScrollBarSize(0);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
        //设置是否允许WebView使用File协议
        mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        //自动加载图片
        mWebView.getSettings().setLoadsImagesAutomatically(true);

        //设置支持JavaScript交互状态
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setOnClickListener(null);
        // Returning true marks the long press as handled, so WebView's own long-press handling,
        // such as starting text selection, does not run.
        mWebView.setOnLongClickListener(view -> {
            return true;
        });
        // 开启 DOM storage 功能
        mWebView.getSettings().setDomStorageEnabled(true);
        //不使用缓存
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //清楚缓存和历史记录
        mWebView.clearHistory();
        // With LOAD_NO_CACHE also set, clearing the cache means each load fetches its resources
        // again instead of reusing stored copies.
        mWebView.clearCache(true);
        //设置是否允许WebView使用File协议
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        //隐藏缩放
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_view_bg)); // 设置背景色

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        // setMixedContentMode only exists from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许混合内容
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebView.getSettings().setBlockNetworkImage(false);
    }

    /**
     * 创建带有 id 参数的实例
     */
    public static CurriculumVitaeFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);

        CurriculumVitaeFragment fragment = new CurriculumVitaeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showCurriculumVitae(String curriculumVitae) {
        // With a null base URL, relative URLs inside the HTML do not resolve against any site, so
        // only absolute links and resources load.
        mWebView.loadDataWithBaseURL(null, curriculumVitae, "text/html", "UTF-8", null);
    }

    @Override
    public void showError(String error) {
        // The error text is displayed in place of the content, in the same WebView, and is
        // rendered as HTML.
        mWebView.loadDataWithBaseURL(null, error, "text/html", "UTF-8", null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_curriculum_vitae, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading waits for the first resume and runs once per instance, so later resumes keep the
        // page already shown.
        if (isFirstResume) {
            isFirstResume = false;
            pageNum = 1;
            presenter.loadCurriculumVitae(newsId);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // newsId is read here, before the first onResume, so the load in onResume always has it.
        // getArguments must be non-null, which newInstance ensures.
        newsId = getArguments().getInt("id");
        initWebView();
    }

    @Override
    public void showWarning(String warning) {
        onText(warning);
    }

    @Override
    public MvpView createView() {
        return this;
    }
}
