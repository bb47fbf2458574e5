/*
 * Shows a web page in a WebView under a title taken from the arguments, and lets the user share
 * it. Each onStart rebuilds the views and the WebView settings through initViews. Each onResume
 * shows the progress bar, reports a visit event and asks the presenter to load. The presenter's
 * results arrive through showPaper, showShare, showWarning and showError. The menu icon asks the
 * presenter for a share link for the URL now shown, at most once per second, and showShare opens a
 * share popup from the reply. The progress bar is hidden when a page finishes loading.
 */
package com.quadavex.media.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.share.SharePop;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.PaperEntity;
import com.quadavex.media.entity.ShareEntity;
import com.quadavex.media.widget.DisableSlidingWebView;
import com.quadavex.media.widget.WebProgress;

import app.share.ShareBean;
import app.storage.KeyValueStore;
import app.mvp.MvpView;
import app.presenter.PaperPresenter;
import app.presenter.contract.ShareContract;
import app.util3.NewsNavigator;
import app.webjs.Sdk;
import com.lxj.xpopup.XPopup;

import java.net.URLDecoder;

public class PaperFragment extends AppFragment<PaperPresenter> implements ShareContract.ShareView {


    @BindView(R.id.web_view)
    public DisableSlidingWebView mWebView;
    @BindView(R.id.progress)
    public WebProgress progress;
    @BindView(R.id.rootView)
    public LinearLayout rootView;
    @BindView(R.id.close)
    public ImageView imageClose;
    @BindView(R.id.menuIv)
    public ImageView menuIv;
    @BindView(R.id.title)
    public TextView tvTitle;

    private boolean initialized = true;
    /**
     * Time in ms of the last tap that reached the presenter; onClick compares against it to drop
     * taps within one second.
     */
    private long lastClickTime = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_paper, null);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mWebView.setScrollBarSize(0);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        Sdk.getInstance().bindWebView(mWebView);
        mWebView.setOnClickListener(null);
        // Returning true consumes long presses, so the WebView's own long-press handling, such as
        // text selection, does not start.
        mWebView.setOnLongClickListener(view -> true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setDomStorageEnabled(true);
        // With LOAD_NO_CACHE and the cache cleared below, every load is fetched from the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);


        // This method runs on every onStart, so history and cache are reset each time the fragment
        // starts again.
        mWebView.clearHistory();
        mWebView.clearCache(true);
        // Setting a client keeps link navigation inside this WebView; its only added work is
        // hiding the progress bar that onResume shows.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progress.hide();
            }

        });

        // The marker is appended directly to the WebView's current user agent string.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + "wnfbApp");
    }

    /**
     * The title is stored under "title", which initViews reads into the title view.
     */
    public static PaperFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        PaperFragment fg = new PaperFragment();
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    public void showShare(ShareEntity shareEntity) {
        ShareBean bean = new ShareBean();
        // URLDecoder.decode throws on null and on malformed % sequences, so the page URL must be
        // non-null and both URLs well formed. "+" decodes to a space.
        bean.imageUrl = shareEntity.getImgUrl() == null ? null : URLDecoder.decode(shareEntity.getImgUrl());
        bean.webUrl = URLDecoder.decode(shareEntity.getPaperUrl());
        bean.title = shareEntity.getTitle();
        bean.appName = getResources().getString(R.string.app_name);
        // A null or empty image URL falls back to the value stored under "icon_logo".
        if (TextUtils.isEmpty(bean.imageUrl)) {
            bean.imageUrl = KeyValueStore.getString("icon_logo");
        }
        // The popup is destroyed on dismiss and does not move up with the keyboard, so each call
        // builds a fresh share popup.
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .asCustom(new SharePop(getActivity(), bean))
                .show();
    }

    @Override
    public void showPaper(PaperEntity msg) {
        // Guarded because the binding sets this field to null on unbind.
        if (mWebView != null) {
            mWebView.loadUrl(msg.getTbPaperUrl());
        }
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }


    @Override
    public void onVisibleChanged(boolean isVisibleToUser) {
        super.onVisibleChanged(isVisibleToUser);

    }

    public WebView getWebView() {
        return mWebView;
    }

    public void initViews() {
        // INVISIBLE hides the close icon but keeps its space in the layout.
        imageClose.setVisibility(View.INVISIBLE);
        menuIv.setVisibility(View.VISIBLE);
        Bundle extras = getArguments();
        if (extras != null) {
            String title = extras.getString("title");
            tvTitle.setText(title);
        }
        initWebView();
    }


    @OnClick(R.id.menuIv)
    public void onClick(View view) {
        if (view.getId() == R.id.menuIv) {
            // The share event is reported on every tap, before the one-second check.
            NewsNavigator.reportArticleEvent("SHARE_EVENT", "1003", "数字报", "1003", "数字报");
            long nowTime = System.currentTimeMillis();
            // Example: taps at t and t+800 ms send one request; a further tap at t+1200 ms sends
            // another.
            if (nowTime - lastClickTime > 1000) {
                lastClickTime = nowTime;
                // getUrl gives the page now shown, which after in-page navigation may differ from
                // the one loaded by showPaper.
                String url = mWebView.getUrl();
                presenter.loadShareLink(url);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // Destroyed before super.onDestroyView, while the field still holds the WebView.
            mWebView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        applyImmBarStyle(5);
        // Shown on every resume and hidden by the WebViewClient's onPageFinished.
        progress.show();
        // Both colour arguments use the same primary colour.
        progress.setColor(ContextCompat.getColor(getContext(), R.color.color_view_primary),ContextCompat.getColor(getContext(), R.color.color_view_primary));
        NewsNavigator.reportArticleEvent("VISIT_EVENT", "1003", "数字报", "1003", "数字报");
        presenter.loadShare();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Views and WebView are set up here rather than once, so every start reapplies the title
        // and the settings.
        initViews();
    }

    @Override
    public void showWarning(String msg) {
        logDebug(className, msg);
        showToast("该页面不支持分享");
    }

}
