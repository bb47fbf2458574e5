/*
 * Loads one web address into a web view and shows a progress bar until the page finishes.
 * newInstance stores the title and address as arguments, and onViewCreated reads the address and
 * configures the web view. The inherited lazy-load hook, lazyLoadData, shows the bar and loads the
 * page. The WebViewClient's onPageFinished hides the bar, and onDestroyView destroys the web view
 * along with the fragment's views.
 */
package com.quadavex.media.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.widget.DisableSlidingWebView;
import com.quadavex.media.widget.WebProgress;

import app.mvp.MvpView;
import app.webjs.Sdk;

/**
 * A "link" channel page: the channel's link opened in a web view, with a progress bar shown until
 * the page has loaded. The page is loaded the first time the channel is shown.
 */
public class WebViewFragment extends AppFragment {

    @BindView(R.id.web_view)
    public DisableSlidingWebView mWebView;
    @BindView(R.id.progress)
    public WebProgress progress;

    /**
     * Read from the arguments in onViewCreated; lazyLoadData uses it, so it must run after that.
     */
    private String url;

    /**
     * Only instances made here carry the arguments that onViewCreated depends on.
     */
    public static WebViewFragment newInstance(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_view, container, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() returns null for a fragment created without newInstance, and this line
        // then throws.
        url = getArguments().getString("url");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        Sdk.getInstance().bindWebView(mWebView);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progress != null) {
                    progress.hide();
                }
            }
        });
        progress.setColor(ContextCompat.getColor(requireContext(), R.color.color_view_primary),
                ContextCompat.getColor(requireContext(), R.color.color_view_primary));
    }

    @Override
    public void lazyLoadData() {
        // The bar stays up until onPageFinished hides it.
        progress.show();
        mWebView.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // Once destroyed, the web view must not be used again.
            mWebView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public MvpView createView() {
        return null;
    }
}
