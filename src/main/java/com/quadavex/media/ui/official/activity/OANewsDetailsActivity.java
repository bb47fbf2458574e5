/*
 * Shows one article and the account that published it, and can read the article aloud. start()
 * passes an article id and thumbnail URL as extras. initListener reads them and finishes at once
 * if the id is missing; otherwise it asks the presenter for the article, which answers through
 * showDetail or showError. showDetail stores newsDetail and oaEntity, fills the views, renders the
 * HTML body in a WebView and prepares textChunks for the speech synthesizer. Like, favorite and
 * follow clicks ask the presenter for the opposite state, and local state is flipped only in the
 * matching success callback.
 */
package com.quadavex.media.ui.official.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsDetailEntity;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.ui.activity.WebActivity;
import com.quadavex.media.widget.AutoSplitTextView;
import com.quadavex.media.widget.RoundTextView;

import app.mvp.MvpView;
import app.network.RxHelper;
import app.share.ShareBean;
import app.storage.KeyValueStore;
import app.event.EventMessage;
import app.util2.CommonUtils;
import app.util2.ImageLoader;
import app.oa.contract.OaContracts;
import app.oa.presenter.ArticlePresenter;
import app.util3.HtmlUtils;
import app.util3.ImageJsBridge;
import app.util3.NewsNavigator;
import app.util3.PriceFormatter;
import app.util3.ClickThrottle;

import com.bumptech.glide.Glide;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @description 单条新闻详情
 */
public class OANewsDetailsActivity extends AppMVPActivity<ArticlePresenter> implements OaContracts.ArticleDetailView {

    private static final String TAG = "OANewsDetailsActivity";

    /**
     * Percentage passed to WebSettings.setTextZoom. It starts at 100, is replaced in initData by
     * the stored "webViewFontSize" value, and is replaced again by applyTextZoom when the share
     * dialog reports a new size.
     */
    private int textZoom = 100;
    /**
     * Stays -1 when the "id" extra is absent, and initListener then closes the screen.
     */
    private int newsId;
    /**
     * Thumbnail for sharing; when it is empty, the share branch falls back to the stored
     * "icon_logo" value.
     */
    private String imgUrl;

    private SpeechSynthesizer speechSynthesizer; // 语音合成对象
    private String voiceName = "xiaoyu"; // 语音发音人
    /**
     * True between the begin or resume callbacks and the pause or completion callbacks; the
     * img_start click reads it to choose between pause and resume.
     */
    private boolean speaking = false;

    @BindView(R.id.rootView)
    public ViewGroup rootView;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.img_start)
    public ImageView imgStart;
    @BindView(R.id.rl_comment)
    public RelativeLayout rlComment;
    @BindView(R.id.rl_voice)
    public RelativeLayout rlVoice;
    @BindView(R.id.img_play)
    public ImageView imgPlay;
    @BindView(R.id.tv_play_title)
    public TextView tvPlayTitle;
    @BindView(R.id.view_comment_count)
    public View viewCommentCount;
    @BindView(R.id.big_lick)
    public ImageView bigLike;
    @BindView(R.id.img_coll)
    public ImageView collIv;
    @BindView(R.id.img_like)
    public ImageView likeIv;
    @BindView(R.id.allLikeCount)
    public TextView allLikeCount;
    @BindView(R.id.spacer_1)
    public View spacer1;
    @BindView(R.id.spacer_2)
    public View spacer2;
    @BindView(R.id.comment)
    public TextView comment;
    @BindView(R.id.allLike)
    public LinearLayout allLike;
    @BindView(R.id.menuIv)
    public ImageView menuIv;
    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.activity_oa_news_detail_web_view)
    public WebView webView;
    @BindView(R.id.headerTitle)
    public AutoSplitTextView headerTitle;
    @BindView(R.id.img_oa_icon)
    public ImageView imageOAIcon;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_art_num)
    public TextView tvArtNum;
    @BindView(R.id.btn_concern)
    public RoundTextView btnConcern;
    @BindView(R.id.arcTitle)
    public AutoSplitTextView arcTitle;
    @BindView(R.id.arcSubTitle)
    public AutoSplitTextView arcSubTitle;
    @BindView(R.id.arcTime)
    public TextView arcTime;
    @BindView(R.id.img_art_voice)
    public ImageView imgArtVoice;


    private OAEntity oaEntity;
    private NewsDetailEntity newsDetail;
    /**
     * Title and body with HTML removed, split into pieces with a limit of 2048. It stays empty
     * until showDetail, and playback cannot start while it is empty.
     */
    private List<String> textChunks= new ArrayList<>();
    /**
     * Index of the chunk being spoken; toggleVoicePlayback resets it to 0 and onCompleted advances
     * it.
     */
    private int speakIndex = 0;


    /**
     * The extras "id" and "imgUrl" must match the keys read back in initListener; an id of -1 is
     * treated as missing.
     */
    public static void start(Context context, int id, String imgUrl) {
        Intent intent = new Intent(context, OANewsDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("imgUrl", imgUrl);
        context.startActivity(intent);
    }

    /**
     * Set only after a successful subscribe. The close button then returns the new subscriptFlag
     * to the caller with RESULT_OK.
     */
    public boolean subscriptChanged = false; //订阅状态是否改变过 退出时用来判断是否返回数据


    /**
     * One listener serves every chunk. onCompleted chains the next chunk, so a whole article plays
     * as a sequence of separate startSpeaking calls.
     */
    private SynthesizerListener synthesizerListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            speaking = true;
            // Swaps the horn icon in imgPlay for the animated GIF while speech runs.
            loadHornAnimation();
            imgStart.setImageDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.ic_pause_red));
        }

        @Override
        public void onSpeakPaused() {
            speaking = false;
            imgStart.setImageDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.ic_play_red));
            // Puts the static horn icon back, which stops the animation started in
            // loadHornAnimation.
            imgPlay.setImageDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.mipmap.laba));

        }

        @Override
        public void onSpeakResumed() {
            speaking = true;
            imgStart.setImageDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.ic_pause_red));
            loadHornAnimation();
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {

        }

        @Override
        public void onCompleted(SpeechError speechError) {
            // Cleared before the next chunk is chosen; onSpeakBegin sets it again if another chunk
            // starts.
            speaking = false;
            // 1. 尝试播放下一段文本
            speakIndex++;
            // Worked example with 3 chunks: after chunk 0 the index is 1, which is below 3, so
            // chunk 1 starts. After chunk 2 the index is 3, so the panel hides. speechError is
            // examined only once no chunks remain.
            if (speakIndex < textChunks.size()) {
                // 如果“播放完成”后还有文本，继续播放
                speechSynthesizer.startSpeaking(textChunks.get(speakIndex), synthesizerListener);
            } else {
                rlVoice.setVisibility(View.INVISIBLE);
                if (speechError == null) {
                    // 正常完成所有段落
                    imgPlay.setImageDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.mipmap.laba));
                    imgStart.setImageDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.ic_pause_red));
                } else {
                    // 语音合成发生错误
                    showMessage(speechError.getPlainDescription(true));
                }
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            if (20001 == eventType) {
                String sid = "session id =" + obj.getString("session_id");
            }
        }
    };


    /**
     * 给网页加上点击事件
     *
     */
    private void injectImageClickScript(WebView webView) {
        // The script gathers every img src into one array and gives each image an onclick. The
        // onclick calls imagelistener.openImage with the clicked src and the whole list. That name
        // must match the one registered with addJavascriptInterface in initWebView.
        if (webView != null) {
            String imgClickScript =
                    "javascript:(function(){" +
                            "var objs = document.getElementsByTagName(\"img\");  " +
                            "var array=new Array(); " +
                            "for(var i=0;i<objs.length;i++) {" +
                            "array[i]=objs[i].src; " +
                            "objs[i].onclick=function()  {   " +
                            "window.imagelistener.openImage(this.src,array);  }" +
                            " }" +
                            "})()"; // 加上点击事件
            // A javascript: URL passed to loadUrl runs the script in the current page; it does not
            // navigate away.
            webView.loadUrl(imgClickScript);
        }
    }

    private void toggleFavorite() {
        // Asks for the opposite of the current state (0 becomes 1, any other value becomes 0).
        // newsDetail is updated only when onCollected reports success.
        int favoriteType = newsDetail.getFavoriteType() == 0 ? 1 : 0;
        presenter.collect(newsDetail.getId(), favoriteType, 10);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Switches the window between fullscreen and forced-non-fullscreen to match the new
        // orientation. Fullscreen video reaches this through switchOrientation.
        switch (newConfig.orientation){
            case Configuration.ORIENTATION_LANDSCAPE:
                // 横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                // 竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                // Android 9.0 及以下延时刷新一次文字缩放
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // On API 28 and lower, refreshTextZoom runs once on the main thread 100 ms
                    // after the change to portrait.
                    Flowable.timer(100, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::refreshTextZoom);

                }
                break;
            case Configuration.ORIENTATION_UNDEFINED:
                // 未定义
                break;
        }
    }

    /**
     * Used by the close button and by back. The field still holds the destroyed instance
     * afterwards, so nothing should call it later.
     */
    private void stopAndDestroySpeech() {
        if (speechSynthesizer != null) {
            speechSynthesizer.stopSpeaking();
            speechSynthesizer.destroy();
        }
    }

    /**
     * Called both on entering and on leaving custom-view fullscreen. Starting from portrait,
     * entering requests landscape and leaving requests portrait again.
     */
    private void switchOrientation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * The title is spoken first, separated by a comma from the body. The new list replaces
     * textChunks entirely, which is why speakIndex is reset when playback starts.
     */
    private void setVoiceText(NewsDetailEntity detail) {
        tvPlayTitle.setText(detail.getTitle());
        final String content = new StringBuffer().append(detail.getTitle()).append(",").append(detail.getContent()).toString();
        // 拆分成多段文本，逐段朗读
        textChunks = PriceFormatter.splitText(HtmlUtils.stripHtml(content), 2048);
    }

    /**
     * Runs again on every loadContent call, so clients and the bridge are set fresh each time
     * content loads.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.setScrollBarSize(0);
        webView.setOnClickListener(null);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // The injected image script calls this bridge by the name "imagelistener"; renaming one
        // side breaks image taps.
        webView.addJavascriptInterface(new ImageJsBridge(this), "imagelistener");
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Applies the current textZoom so a size from initData or the share dialog is used.
        webView.getSettings().setTextZoom(textZoom);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 添加页面加载完后的代码
                injectImageClickScript(webView);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            // Always returns true, so the WebView itself never follows a link. URLs starting with
            // "http" (both http and https) open in WebActivity under the bundle key "url"; other
            // schemes are dropped.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    openActivity(WebActivity.class, bundle);
                }
                return true;
            }
        });

        // Reacts to a page element, such as a video, entering and leaving fullscreen by rotating
        // the screen.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // 监听到退出全屏
                switchOrientation();
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // 监听到点击全屏
                switchOrientation();
            }
        });
    }

    /**
     * Passed to showShareDialog as the font-size callback. It updates both the field and the live
     * WebView, so later reloads keep the size; it does not write the stored preference.
     */
    private void applyTextZoom(int textZoom) {
        this.textZoom = textZoom;
        webView.getSettings().setTextZoom(this.textZoom);
    }

    /**
     * Shows the reason dialog for the listed permissions when the flag is true; otherwise it only
     * shows a toast.
     */
    private void handleRecordPermission(ExplainScope request, List<String> neverAsk, boolean doNotAskAgain) {
        if (doNotAskAgain) {
            request.showRequestReasonDialog(neverAsk, "语音读报功能\n需要以下权限", "知道啦");
        } else {
            showToast("您拒绝了麦克风权限");
        }
    }

    /**
     * Final permission result. A visible rlVoice means playback is active, so a second tap stops
     * speech and hides the panel; otherwise playback starts from chunk 0.
     */
    private void toggleVoicePlayback(boolean isGranted, List<String> permissions, List<String> neverAsk) {
        if (isGranted) {
            if (rlVoice.getVisibility() == View.VISIBLE) {
                rlVoice.setVisibility(View.INVISIBLE);
                if (speechSynthesizer != null) speechSynthesizer.stopSpeaking();
                imgPlay.setImageDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.mipmap.laba));
            } else {
                // Nothing happens before showDetail has filled textChunks.
                if (!textChunks.isEmpty()) {
                    speakIndex = 0;
                    rlVoice.setVisibility(View.VISIBLE);
                    speechSynthesizer.startSpeaking(textChunks.get(speakIndex), synthesizerListener);
                }
            }
        } else {
            showToast("您拒绝了麦克风权限");
        }
    }

    /**
     * Sets the zoom 10 points higher and then back, for example 100 → 110 → 100, so the WebView
     * recalculates its text at an unchanged final size. The Long parameter is the ignored timer
     * tick.
     */
    private void refreshTextZoom(Long l) throws Throwable {
        webView.getSettings().setTextZoom(textZoom + 10);
        webView.getSettings().setTextZoom(textZoom);
    }

    /**
     * Signature matches the Flowable.timer consumer used in showError.
     */
    private void finishActivity(Long l) throws Throwable {
        finish();
    }

    private void togglePraise() {
        // Asks for the opposite of the current state. newsDetail is updated only when onLiked
        // reports success.
        int praiseType = newsDetail.getPraiseType() == 0 ? 1 : 0;
        presenter.like(newsDetail.getId(), praiseType, 10);
    }


    /**
     * Both entities are stored before anything else, because updateConcernButton and loadContent
     * read the fields rather than the parameters.
     */
    private void bindNewsDetail(NewsDetailEntity detail, OAEntity oaEntity) {
        this.newsDetail = detail;
        this.oaEntity = oaEntity;

        NewsNavigator.trackEvent(
                "VISIT_EVENT",
                String.valueOf(detail.getId()),
                newsDetail.getTitle(),
                "1008",
                "渭南号"
        );

        tvName.setText(oaEntity.getName());
        tvArtNum.setText(oaEntity.getCrateTimeStr());
        updateConcernButton();
        ImageLoader.loadRoundCorner(imageOAIcon, oaEntity.getCover(), R.drawable.bg_round_gray, CommonUtils.dpToPxWithContext(getSafeContext(), 30.0f));

        arcTitle.setText(newsDetail.getTitle());
        if (CommonUtils.isNotEmpty(detail.getArticleSubTitle())) {
            arcSubTitle.setText(detail.getArticleSubTitle());
        } else {
            arcSubTitle.setVisibility(View.GONE);
        }

        // A flag value of 1 hides controls. Both flags set to 1 hide the like icon, the comment
        // entry and the comment panel and show spacer2. Only allowComment 1 hides the comment
        // controls and shows both spacers. Only allowPraise 1 hides the like icon. Any other
        // combination keeps the layout defaults.
        if (detail.getAllowPraise() == 1 && detail.getAllowComment() == 1) {
            likeIv.setVisibility(View.GONE);
            comment.setVisibility(View.GONE);
            rlComment.setVisibility(View.GONE);
            spacer2.setVisibility(View.VISIBLE);
        } else if (detail.getAllowComment() == 1) {
            comment.setVisibility(View.GONE);
            rlComment.setVisibility(View.GONE);
            spacer1.setVisibility(View.VISIBLE);
            spacer2.setVisibility(View.VISIBLE);
        } else if (detail.getAllowPraise() == 1) {
            likeIv.setVisibility(View.GONE);
        }

        if (detail.getHaveComment() == 1) {
            viewCommentCount.setVisibility(View.VISIBLE);
        } else {
            viewCommentCount.setVisibility(View.GONE);
        }

        // Joins source, author and relative time with two spaces, skipping empty parts. Example:
        // source "A", no author, time "1h" gives "A  1h". If all three are empty, arcTime is
        // hidden.
        StringBuffer sourceBuilder = new StringBuffer();
        if (CommonUtils.isNotEmpty(detail.getArticleSource())) {
            sourceBuilder.append(newsDetail.getArticleSource());
        }
        if (CommonUtils.isNotEmpty(detail.getArticleAuthor())) {
            if (sourceBuilder.length() > 0) {
                sourceBuilder.append("  ");
            }
            sourceBuilder.append(newsDetail.getArticleAuthor());
        }
        if (CommonUtils.isNotEmpty(detail.getDiffDateTime())) {
            if (sourceBuilder.length() > 0) {
                sourceBuilder.append("  ");
            }
            sourceBuilder.append(newsDetail.getDiffDateTime());
        }
        String sourceStr = sourceBuilder.toString();
        if (sourceStr.length() > 0) {
            arcTime.setText(sourceStr);
        } else {
            arcTime.setVisibility(View.GONE);
        }

        // Must come after newsDetail is assigned, since loadContent reads its content.
        loadContent(textZoom);

        // Written as plain digits because onLiked parses this text back into an int. praiseType 0
        // selects ic_like and the red praise icon, and onLiked uses the same mapping.
        allLikeCount.setText("" + detail.getPraiseCount());
        likeIv.setImageResource(detail.getPraiseType() == 0 ? R.mipmap.ic_like : R.mipmap.ic_like_normal);
        bigLike.setImageResource(detail.getPraiseType() == 0 ? R.drawable.ic_praise_red : R.drawable.ic_praise_normal);
        collIv.setImageResource(detail.getFavoriteType() == 0 ? R.mipmap.ic_coll : R.mipmap.ic_coll_normal);


    }

    /**
     * Runs initWebView first, then loads the body wrapped by HtmlUtils.wrapWithDiv as UTF-8 HTML
     * data with a null base URL.
     */
    private void loadContent(int textZoom) {
        initWebView();
        webView.setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_view_bg));
        webView.getSettings().setTextZoom(textZoom);
        webView.loadDataWithBaseURL(null, HtmlUtils.wrapWithDiv(newsDetail.getContent(), 0, 10), "text/html", "UTF-8", null);
    }

    /**
     * subscriptFlag 0 shows the grey "已关注" style, and any other value shows the primary-colored
     * "关注+". The btn_concern click asks for 1 when the flag is 0, which matches this mapping.
     */
    private void updateConcernButton() {
        if (oaEntity.getSubscriptFlag() == 0) {
            btnConcern.setText("已关注");
            btnConcern.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_999));
            btnConcern.setSolidAndStrokeColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.white), ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_EEE));
        } else {
            btnConcern.setText("关注+");
            btnConcern.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.white));
            btnConcern.setSolidAndStrokeColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_view_primary), ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_view_primary));
        }
    }

    /**
     * The static horn drawable is the placeholder, so the icon stays visible while the GIF loads.
     */
    private void loadHornAnimation() {
        Glide.with(this)
                .asGif()
                .load(R.drawable.horn_dynamic_figure)
                .placeholder(R.mipmap.laba)
                .into(imgPlay);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_o_a_news_details;
    }

    @Override
    public void initData() {
        // Registers the speech SDK with the app_id string resource; createSynthesizer is called
        // later in initListener.
        SpeechUtility.createUtility(getApplicationContext(), "appid=" + getString(R.string.app_id));
        menuIv.setVisibility(View.VISIBLE);
        // Falls back to 100 when no font size has been saved.
        textZoom = KeyValueStore.getIntOrDefault("webViewFontSize", 100);
    }

    @Override
    public void initListener() {
        // The result may be null, but only setParameter is guarded. The init result code is
        // ignored.
        speechSynthesizer = SpeechSynthesizer.createSynthesizer(this, new InitListener() {
            @Override
            public void onInit(int code) {
            }
        });
        if (speechSynthesizer != null)
            speechSynthesizer.setParameter("voice_name", voiceName);

        newsId = getIntent().getIntExtra("id", -1);
        imgUrl = getIntent().getStringExtra("imgUrl");
        // With no id, the user sees a toast, the thrown exception is caught at once, and the
        // screen finishes; the return keeps loadArticle from running.
        try {
            if (newsId == -1) {
                showToast("请求错误,请重试");
                throw new NullPointerException("详情 id 未传");
            }
        } catch (NullPointerException e) {
            finish();
            return;
        }

        // The loading state is dismissed in either showDetail or showError.
        showLoading();
        presenter.loadArticle(newsId);
    }


    @Override
    public MvpView createView() {
        return this;
    }


    /**
     * bindNewsDetail runs before setVoiceText, so the views show the article before its speech
     * text is prepared.
     */
    @Override
    public void showDetail(NewsDetailEntity detail, OAEntity oaEntity) {
        dismissLoading();

        bindNewsDetail(detail, oaEntity);
        setVoiceText(detail);
    }

    /**
     * Shows the error, then finishes the screen on the main thread after 2 seconds.
     */
    @Override
    public void showError(String msg) {
        dismissLoading();
        showToast(msg);
        // 2 秒后关闭页面
        Flowable.timer(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::finishActivity);
    }

    @Override
    public void showSubscribeResult(int code, String msg) {
        // Only a SUCCESS code flips the local flag, redraws the button and posts the updated
        // entity; any other code changes nothing here.
        if (code == RxHelper.SUCCESS) {
            subscriptChanged = true;
            oaEntity.setSubscriptFlag(oaEntity.getSubscriptFlag() == 0 ? 1 : 0);
            updateConcernButton();
            EventMessage.post(25, oaEntity);
        }
    }

    /**
     * Flips favoriteType locally and redraws the icon from the new value, using the same 0 mapping
     * as bindNewsDetail.
     */
    @Override
    public void onCollected(String msg) {
        showToast(msg);
        int favoriteType = newsDetail.getFavoriteType();
        newsDetail.setFavoriteType(favoriteType == 0 ? 1 : 0);
        collIv.setImageResource(newsDetail.getFavoriteType() == 0 ? R.mipmap.ic_coll : R.mipmap.ic_coll_normal);
    }

    /**
     * Works from the displayed count, not from the entity. Example: text "5" with praiseType 1
     * becomes type 0 and shows "6"; from type 0 it becomes 1 and shows "4".
     */
    @Override
    public void onLiked(String msg) {
        showToast(msg);
        int praiseType = newsDetail.getPraiseType();
        praiseType = (praiseType == 0) ? 1 : 0;
        newsDetail.setPraiseType(praiseType);
        int praiseCount = Integer.valueOf(allLikeCount.getText().toString().trim());
        if (newsDetail.getPraiseType() == 0) {
            allLikeCount.setText("" + (praiseCount + 1));
        } else {
            allLikeCount.setText("" + (praiseCount - 1));
        }
        likeIv.setImageResource(newsDetail.getPraiseType() == 0 ? R.mipmap.ic_like : R.mipmap.ic_like_normal);
        bigLike.setImageResource(newsDetail.getPraiseType() == 0 ? R.drawable.ic_praise_red : R.drawable.ic_praise_normal);
    }

    @Override
    public void onCommentSent(String msg) {
        showToast(msg);
    }

    /**
     * Every branch except close is throttled by ClickThrottle.isTooSoon. The branches that act on
     * the article also need checkLogin and a non-null newsDetail, which stays null until
     * showDetail.
     */
    @OnClick({R.id.img_share, R.id.img_coll, R.id.menuIv, R.id.btn_concern, R.id.img_close, R.id.allLike,
            R.id.comment, R.id.close, R.id.img_like, R.id.img_play, R.id.img_start, R.id.rl_comment})
    public void onClick(View view) {
        // 在尝试处理用户点击前检查是否频繁点击，防止重复点击带来的不必要操作
        switch (view.getId()) {
            // Releases speech and, if the follow state changed, returns subscriptFlag before
            // finishing.
            case R.id.close:
                stopAndDestroySpeech();
                if (subscriptChanged) {
                    Intent intent = new Intent();
                    intent.putExtra("subscriptFlag", oaEntity.getSubscriptFlag());
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            // speaking decides the action: pause while it is true, resume otherwise.
            case R.id.img_start:
                if (!ClickThrottle.isTooSoon()) {
                    if (speaking) speechSynthesizer.pauseSpeaking();
                    else speechSynthesizer.resumeSpeaking();
                }
                break;

            case R.id.img_close:
                if (!ClickThrottle.isTooSoon()) {
                    speechSynthesizer.stopSpeaking();
                    rlVoice.setVisibility(View.INVISIBLE);
                    imgPlay.setImageDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.mipmap.laba));
                }
                break;

            case R.id.btn_concern:
                if (!ClickThrottle.isTooSoon() && checkLogin()) {
                    // 处理关注与取消关注的逻辑
                    presenter.subscribe(oaEntity.getId(), oaEntity.getSubscriptFlag() == 0 ? 1 : 0);
                }
                break;

            case R.id.comment:
                if (!ClickThrottle.isTooSoon() && checkLogin() && newsDetail != null) {
                    presenter.showCommentInput(context, newsId, newsDetail.getContentModelId());
                }
                break;

            case R.id.rl_comment:
                if (!ClickThrottle.isTooSoon() && checkLogin() && newsDetail != null) {
                    presenter.showCommentPopup(context, newsDetail.getId(), newsDetail.getContentModelId());
                }
                break;

            case R.id.allLike:
            // Both views share one path: the praise event is recorded first, then togglePraise
            // sends the request.
            case R.id.img_like:
                // 合并点赞处理
                if (!ClickThrottle.isTooSoon() && checkLogin() && newsDetail != null) {
                    NewsNavigator.trackEvent(
                            "PRAISE_EVENT",
                            String.valueOf(newsDetail.getId()),
                            newsDetail.getTitle(),
                            "1008",
                            "渭南号"
                    );
                    togglePraise();
                }
                break;
            case R.id.img_coll:
                if (!ClickThrottle.isTooSoon() && checkLogin() && newsDetail != null) {
                    toggleFavorite();
                }
                break;
            case R.id.img_play:
                // 请求语音播放权限并处理
                if (!ClickThrottle.isTooSoon()) {
                    // Asks for RECORD_AUDIO with an explanation shown first. The outcome goes to
                    // toggleVoicePlayback, and permanently denied permissions lead to a dialog
                    // that points to Settings.
                    PermissionX.init(this)
                            .permissions(Manifest.permission.RECORD_AUDIO)
                            .explainReasonBeforeRequest()
                            .onExplainRequestReason((request, neverAsk, doNotAskAgain) -> handleRecordPermission(request, neverAsk, doNotAskAgain))
                            .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "您需要在“设置”中手动允许必要的权限", "确定", "取消"))
                            .request((isGranted, permissions, neverAsk) -> toggleVoicePlayback(isGranted, permissions, neverAsk));
                }
                break;
            case R.id.img_share:
            case R.id.menuIv:
                // Sharing needs a non-empty share URL. allowReport 0 is passed as true, and
                // applyTextZoom is handed over so the dialog can change the WebView font size.
                if (!ClickThrottle.isTooSoon() && newsDetail != null && !TextUtils.isEmpty(newsDetail.getShareArticleUrl())) {
                    NewsNavigator.trackEvent(
                            "SHARE_EVENT",
                            String.valueOf(newsDetail.getId()),
                            newsDetail.getTitle(),
                            "1008",
                            "渭南号"
                    );
                    ShareBean shareBean = new ShareBean(
                            newsDetail.getTitle(),
                            newsDetail.getArticleSubTitle(),
                            newsDetail.getShareArticleUrl(),
                            TextUtils.isEmpty(imgUrl) ? KeyValueStore.getString("icon_logo") : imgUrl,
                            getString(R.string.app_name)
                    );

                    presenter.showShareDialog(this, newsId, newsDetail.getPosterUrl(), newsDetail.getAllowReport() == 0, shareBean, this::applyTextZoom);


                }
                break;
        }
    }

    /**
     * Releases speech and finishes without setting a result, so subscriptFlag reaches the caller
     * only through the close button.
     */
    @Override
    public void onBackPressed() {
        stopAndDestroySpeech();
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
