/*
 * Hosts the shop's web pages in a WebView and carries the app's login over to them. The start URL
 * comes from the intent. The WebView client and chrome client react to page loads and titles, and
 * a stored KEY_IS_LOGIN_SHOPPING flag records whether the shop page took the app login. When the
 * shop's login page appears, a logged-out user is sent to LoginActivity and the result returns
 * through loginLauncher. A logged-in user's phone and token are pushed into the page by
 * JavaScript, retried on a 500-millisecond timer. The back button and close button leave the shop
 * from its top-level pages and otherwise step back through the WebView history.
 */
package com.quadavex.media.ui.shopping;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.login.LoginActivity;
import com.quadavex.media.widget.DisableSlidingWebView;
import com.quadavex.media.widget.WebProgress;

import app.mvp.MvpView;
import app.storage.KeyValueStore;
import app.util2.CommonUtils;
import app.webjs.Sdk;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 商城
 */
public class ShoppingIndexActivity extends AppMVPActivity {
    private static final String TAG = "ShoppingIndexActivity";
    @BindView(R.id.web_view)
    public DisableSlidingWebView mWebView;
    @BindView(R.id.progress)
    public WebProgress progress;
    @BindView(R.id.title)
    public TextView tvTitle;
    private String baseUrl;
    /**
     * Appended to baseUrl with no separator, so baseUrl must end with "/" for a valid login URL.
     */
    private String loginPagePath = "pages/users/login/index";
    /**
     * Counts JavaScript login calls in a row that returned empty. It is reset only when a call
     * succeeds.
     */
    private int loginCount = 0;
    /**
     * The last Referer header seen on any WebView request. shouldOverrideUrlLoading copies it into
     * the next navigation.
     */
    private String referer;
    private ActivityResultLauncher loginLauncher;


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mWebView.setScrollBarSize(0);  //隐藏滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);  //支持自动加载图片
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setOnClickListener(null);
        // Returning true consumes every long press, so the page shows no text selection or context
        // menu.
        mWebView.setOnLongClickListener(view -> true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // With no caching and the cache cleared, each page load goes to the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.clearHistory();
        mWebView.clearCache(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setBuiltInZoomControls(false);  //禁用内置缩放
        mWebView.getSettings().setSupportZoom(false);  //不支持缩放
        mWebView.getSettings().setDisplayZoomControls(false);  //隐藏webview缩放按钮
        mWebView.setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_view_bg)); //webview背景颜色
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the exact start URL matches here; a trailing query or fragment makes the
                // comparison fail.
                if (url.equals(baseUrl)) {
                    // Tests whether the flag key exists, not its stored value. A false written
                    // here still leaves the key present, so this logout call repeats on each
                    // base-page load while the app is logged out.
                    if (!isLogin() && KeyValueStore.contains(Cache.getCache().KEY_IS_LOGIN_SHOPPING)) {
                        mWebView.evaluateJavascript("javascript:mobileLoginOut('loginOut')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                if (!CommonUtils.isEmpty(value)) {
                                    KeyValueStore.put(Cache.getCache().KEY_IS_LOGIN_SHOPPING, false);
                                }
                            }
                        });
                    }
                } else if (url.endsWith(loginPagePath) && isLogin() && isShopPage(url)) {
                    LoginEntity info = getLoginEntity();
                    String url1 = "javascript:mobilePatriarchActDetails(" + "'" + info.getUserPhone() + "'" + "," + "'" + info.getToken() + "'" + ")";
                    mWebView.evaluateJavascript(url1, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            if (!CommonUtils.isEmpty(value)) {
                                KeyValueStore.put(Cache.getCache().KEY_IS_LOGIN_SHOPPING, true);
                            }
                        }
                    });
                }
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // WebView calls this off the main thread for every resource request, so referer
                // follows the most recent request of any kind.
                Map<String, String> headers = request.getRequestHeaders();
                if (headers.containsKey("Referer")) {
                    referer = headers.get("Referer");
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Non-web schemes such as "tel:" go to the system through ACTION_VIEW. When no
                    // app can open the link, the exception is caught and only logged.
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(marketIntent);
                    } else {
                        HashMap<String, String> headers = new HashMap<>();
                        if (!TextUtils.isEmpty(referer)) {
                            headers.put("referer", referer);
                        }
                        // Reloads the page itself so it can add the recorded referer. Because the
                        // method returns true, WebView never loads the URL on its own.
                        view.loadUrl(url, headers);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    // Guards against hiding the bar after the activity has begun finishing.
                    if (!isFinishing() && progress != null) progress.hide(); // 加载完毕后进度条消失

                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // On the shop login page, a user not logged into the app is sent to LoginActivity
                // with "url" set to this class name. A logged-in user reaches checkLoginStatus
                // through delayedRetry, after a 500-millisecond Flowable timer.
                if (view.getUrl().endsWith(loginPagePath)) {
                    if (!isLogin()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "ShoppingIndexActivity");
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        intent.putExtras(bundle);
                        loginLauncher.launch(intent);
                    } else {
                        Flowable.timer(500L, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(this::delayedRetry);
                    }
                }
            }

            private void delayedRetry(Long aLong) throws Throwable {
                checkLoginStatus();
            }
        });
        //添加应用标识
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + "wnfbApp");
        Sdk.getInstance().bindWebView(mWebView);
    }

    @Override
    public void initListener() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!= null) {
            // baseUrl stays null when the extra is absent. isShopPage then returns false for every
            // page.
            baseUrl = bundle.getString("url");
            String title = bundle.getString("title");
            String webUrl = baseUrl;
            if (isLogin()) {
                // A logged-in user without the flag key starts on the shop login page, which
                // triggers the token handoff in onPageFinished and onReceivedTitle. In every other
                // case the start page is baseUrl.
                if (!KeyValueStore.contains(Cache.getCache().KEY_IS_LOGIN_SHOPPING)) {
                    webUrl = baseUrl + loginPagePath;
                }
            } else {
                webUrl = baseUrl;
            }
            mWebView.loadUrl(webUrl);
            tvTitle.setText(title);
        } else {
            showToast("参数异常");
            finish();
        }
        // androidx requires this registration before the activity is started. The launcher is used
        // only later, from onReceivedTitle.
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onLoginResult(result));
    }

    private boolean isShopPage(String url) {
        if (url == null || baseUrl == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(baseUrl);
        return base.getScheme() != null && base.getEncodedAuthority() != null
                && TextUtils.equals(page.getScheme(), base.getScheme())
                && TextUtils.equals(page.getEncodedAuthority(), base.getEncodedAuthority());
    }

    private void onLoginResult(ActivityResult result) {
        // After a successful login, the token is pushed only while the WebView is still on the
        // shop's origin.
        if (result.getResultCode() == RESULT_OK) {
            if (mWebView == null || !isShopPage(mWebView.getUrl())) {
                return;
            }
            LoginEntity info = getLoginEntity();
            String url = "javascript:mobilePatriarchActDetails(" + "'" + info.getUserPhone() + "'" + "," + "'" + info.getToken() + "'" + ")";
            mWebView.evaluateJavascript(url, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (!CommonUtils.isEmpty(value)) {
                        KeyValueStore.put(Cache.getCache().KEY_IS_LOGIN_SHOPPING, true);
                    }
                }
            });
        } else if (result.getResultCode() == RESULT_CANCELED) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            }
        }
    }

    @Override
    public void initData() {
        // The same primary color is passed twice, so the bar shows a single color.
        progress.setColor(ContextCompat.getColor(getApplicationContext(), R.color.color_view_primary),
                ContextCompat.getColor(getApplicationContext(), R.color.color_view_primary));
        progress.show(); //显示进度条
        initWebView();
    }

    private void checkLoginStatus() {
        // Stops the retry chain once the activity is finishing or the page has left the shop
        // origin.
        if (isFinishing() || !isShopPage(mWebView.getUrl())) {
            return;
        }
        LoginEntity info = getLoginEntity();
        String url = "javascript:mobilePatriarchActDetails(" + "'" + info.getUserPhone() + "'" + "," + "'" + info.getToken() + "'" + ")";
        mWebView.evaluateJavascript(url, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (!CommonUtils.isEmpty(value)) {
                    loginCount = 0;
                    KeyValueStore.put(Cache.getCache().KEY_IS_LOGIN_SHOPPING, true);
                } else {
                    // Retries while the counter is at most 2, so there are up to three calls 500
                    // ms apart. Failures give 1, 2 and then 3, which stops the chain. The counter
                    // is not reset on that stop, so a later chain makes a single call.
                    loginCount++;
                    if (loginCount <= 2) {
                        Flowable.timer(500L, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(this::delayedRetry);
                    }
                }

            }

            private void delayedRetry(Long aLong) throws Throwable {
                checkLoginStatus();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null) {
            // 首页和一级页面直接关闭，支付结果页返回个人中心
            if (mWebView.getUrl() == null || mWebView.getUrl().equals(baseUrl) || mWebView.getUrl().endsWith("pages/goods_cate/goods_cate") || mWebView.getUrl().endsWith("pages/order_addcart/order_addcart") || mWebView.getUrl().endsWith("pages/user/index")) {
                finish();
            } else if (mWebView.getUrl().contains("pages/order_pay_status/index")) {
                String url = baseUrl + "pages/user/index";
                mWebView.loadUrl(url);
            } else {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        } else {
            // The default back handling runs only when the WebView field is null.
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_index;
    }

    @Override
    public MvpView createView() {
        return null;
    }

    @OnClick({R.id.close})
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            // Uses the same top-level page list as onBackPressed but has no payment-status case.
            // Close on that page therefore steps back through history instead.
            if (mWebView.getUrl() == null || mWebView.getUrl().equals(baseUrl) || mWebView.getUrl().endsWith("pages/goods_cate/goods_cate") || mWebView.getUrl().endsWith("pages/order_addcart/order_addcart") || mWebView.getUrl().endsWith("pages/user/index")) {
                finish();
            } else {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears history and destroys the WebView before super.onDestroy(), so it is released
        // while the activity is still being torn down.
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
