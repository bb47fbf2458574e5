/*
 * Shows one news article: the id from the launching extras goes to the presenter, and its
 * showDetail callback fills the headers, a WebView with the HTML body, the like and favorite icons
 * and the attachment list. Like, favorite, comment and share clicks go to the presenter, and
 * onLiked and onCollected then flip the local flags and icons, so those states change only after
 * the presenter reports success. When the app settings allow article audio, initData prepares a
 * speech synthesizer that reads the article as a chain of text segments, each one started from the
 * listener when the previous one completes. Web video fullscreen puts the WebView's custom view in
 * a black container on the window's decor view, while the orientation and the fullscreen flag are
 * toggled.
 */
package com.quadavex.media.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.NewsDetailEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.widget.AutoSplitTextView;
import com.quadavex.media.widget.MarqueeTextView;

import app.mvp.MvpView;
import app.storage.KeyValueStore;
import app.util2.CommonUtils;
import app.presenter.contract.NewsMiscContract;
import app.presenter.NewsDetailPresenter2;
import app.util3.ClickThrottle;
import app.util3.FileCreator;
import app.util3.HtmlUtils;
import app.util3.ImageJsBridge;
import app.util3.NewsNavigator;
import app.util3.PriceFormatter;
import app.share.ShareBean;
import app.webjs.Sdk;

import com.bumptech.glide.Glide;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewsDetailActivity extends AppMVPActivity<NewsDetailPresenter2> implements NewsMiscContract.NewsDetailView {

    private static final String TAG = "NewsDetailActivity";
    @BindView(R.id.rootView)
    public ViewGroup rootView;
    @BindView(R.id.webLayout)
    public LinearLayout webLayout;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.arcTitle)
    public AutoSplitTextView arcTitle;
    @BindView(R.id.arcSubTitle)
    public AutoSplitTextView arcSubTitle;
    @BindView(R.id.headerTitle)
    public AutoSplitTextView headerTitle;
    @BindView(R.id.arcTime)
    public TextView arcTime;
    @BindView(R.id.activity_news_detail_web_view)
    public  WebView webView;
    @BindView(R.id.allLikeCount)
    public TextView allLikeCount;
    @BindView(R.id.allLike)
    public LinearLayout allLike;
    @BindView(R.id.img_like)
    public ImageView likeIv;
    @BindView(R.id.img_coll)
    public ImageView collIv;
    @BindView(R.id.view_comment_count)
    public View viewCommentCount;
    @BindView(R.id.big_lick)
    public ImageView bigLike;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.spacer_1)
    public View spacer1;
    @BindView(R.id.spacer_2)
    public View spacer2;
    @BindView(R.id.img_share)
    public ImageView imgShare;
    @BindView(R.id.comment)
    public TextView comment;
    @BindView(R.id.activity_news_detail_tv_attachment_file)
    public TextView tvAttachmentFile;
    @BindView(R.id.activity_news_detail_ll_attachment_file)
    public LinearLayout llAttachmentFile;
    @BindView(R.id.rl_comment)
    public RelativeLayout rlComment;
    @BindView(R.id.rl_voice)
    public RelativeLayout rlVoice;
    @BindView(R.id.tv_play_title)
    public MarqueeTextView tvPlayTitle;
    @BindView(R.id.img_start)
    public ImageView imgStart;
    @BindView(R.id.img_close)
    public ImageView imgClose;
    @BindView(R.id.img_play)
    public ImageView imgPlay;
    @BindView(R.id.img_art_voice)
    public ImageView imgArtVoice;
    /**
     * Stays null until showDetail runs, so click handlers that read it check for null first.
     */
    private NewsDetailEntity newsDetail;
    private StringBuffer textBuffer;//文本
    private String imageUrl;
    /**
     * Comes from the "id" extra and is used for loading, commenting and sharing even before the
     * detail arrives; it stays 0 when there are no extras.
     */
    private int newsId;
    private Disposable disposable;

    private View customView;
    private FullscreenContainer fullscreenContainer;
    /**
     * Set by enterCustomView and told by hideCustomView that the custom view is gone; it is only
     * valid while customView is non-null.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * One shared params instance, used both to place the video view in the container and the
     * container in the decor view.
     */
    public static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Starts at 100, is replaced in initData by the stored "webViewFontSize", and later by
     * applyTextZoom; onConfigurationChanged reuses it to restore the zoom.
     */
    private int textZoom = 100;

    // 语音合成
    private String voicerName = "xiaoyan";// 合成的发音人
    /**
     * Stays null unless initData finds article audio enabled, which is why the playback click
     * cases return early on null.
     */
    private SpeechSynthesizer speechSynthesizer;
    /**
     * Follows the synthesizer callbacks: true after begin or resume, false after pause or
     * completion, and img_start uses it to choose between pause and resume.
     */
    private boolean speaking = false;
    /**
     * Position in speechSegments of the segment being spoken; it is reset to 0 on each new start
     * and advanced in onCompleted.
     */
    private int speakIndex = 0;
    /**
     * Filled by splitArticleForSpeech; while it is empty, a play request does nothing.
     */
    private List<String> speechSegments = new ArrayList<>();
    /**
     * Module code sent with every like, favorite and comment request from this screen.
     */
    private int moduleType = 1;

    /**
     * Gives every img element a click handler that passes its own src and the list of all image
     * srcs to window.imagelistener, the bridge name registered in setupWebView, so the two names
     * must match. It runs after each page finish because the images exist only once the page has
     * loaded.
     */
    private void injectImageClickScript(WebView webView){
        if (webView != null) {
            webView.loadUrl("javascript:(function(){"+
                    "var objs = document.getElementsByTagName(\"img\"); "+
                    " var array=new Array(); "+
                    "for(var i=0;i<objs.length;i++) {"+
                    "array[i]=objs[i].src; "+
                    "objs[i].onclick=function()  {  "+
                    " window.imagelistener.openImage(this.src,array);  "+
                    "} "+
                    "}"+
                    "})()");
        }
    }

    /**
     * Runs on every bindNewsDetail, before the HTML is loaded, so the JS bridge, the zoom settings
     * and both clients are in place when the page renders.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView.setScrollBarSize(0) ;
        webView.setOnClickListener(null);
        webView.setVerticalScrollBarEnabled(false); //垂直滚动条不显示

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Exposed to page scripts as window.imagelistener; the injected image script calls
        // openImage on it.
        webView.addJavascriptInterface(new ImageJsBridge(this),"imagelistener");
        Sdk.getInstance().bindWebView(webView);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setBuiltInZoomControls(true); // 启用内置缩放
        webSettings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        // Applies the stored zoom; loadArticleContent sets the same value again from its
        // parameter.
        webSettings.setTextZoom(textZoom);//字号

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page is built from a string via loadDataWithBaseURL, so its images are only
                // present here, after loading ends.
                injectImageClickScript(webView);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            // 证书错误时按默认处理，取消加载
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only links starting with "http" (http and https) open in WebActivity with the
                // URL in the "url" extra.
                if(url.startsWith("http")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    openActivity(WebActivity.class, bundle);
                }
                // Returning true for every URL keeps all navigation out of this WebView, so
                // non-http links are dropped without loading.
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // The orientation is read before the change, so leaving fullscreen flips back
                // whatever enterCustomView flipped.
                toggleOrientation();
                hideCustomView();
            }

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // Turns the screen by the current orientation: portrait goes to landscape,
                // anything else goes to portrait.
                toggleOrientation();
                enterCustomView(view, callback);
            }
        });
    }

    @Override
    public void initListener() {
        // Without extras, no request is made and the loading indicator is never shown.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            newsId = bundle.getInt("id");
            imageUrl = bundle.getString("imgUrl");
            // The indicator is dismissed by showDetail, showError or finishAfterDelay, whichever
            // the presenter triggers.
            showLoading();
            presenter.loadNewsDetail(newsId);
        }
    }

    @Override
    public void initData() {
        // The speech SDK is set up with the app id from resources before any synthesizer is
        // created in initSynthesizer.
        SpeechUtility.createUtility(this.getApplicationContext(), "appid=" + getString(R.string.app_id));
        rlVoice.setVisibility(View.INVISIBLE);
        // Reads the stored font size, using 100 when nothing is stored.
        textZoom =  KeyValueStore.getIntOrDefault("webViewFontSize", 100);
        GetAllSetEntity articleSet = Cache.getCache().getAPPAllSet();
        // A ShowArticleAudio of "0" turns reading on; any other value, or missing settings, hides
        // the play button and leaves speechSynthesizer null.
        if(articleSet != null && articleSet.getShowArticleAudio().equals("0")){
            imgPlay.setVisibility(View.VISIBLE);
            String vcn = articleSet.getArticleAudioVcn();
            if(TextUtils.isEmpty(vcn)){
                voicerName = "xiaoyan";
            }else{
                voicerName = vcn;
            }
            // The voice name falls back to "xiaoyan" when the settings give an empty one.
            initSynthesizer(voicerName);
        }else{
            imgPlay.setVisibility(View.GONE);
        }
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    /**
     * Runs after the RECORD_AUDIO request and acts as a toggle: a visible voice panel means
     * reading is on, so the tap stops it, otherwise the tap starts reading from the first segment.
     */
    private void onRecordPermissionGranted(boolean granted, List grantedList, List deniedList) {
        if (granted) {
            if (rlVoice.getVisibility() == View.VISIBLE) {
                rlVoice.setVisibility(View.INVISIBLE);
                speechSynthesizer.stopSpeaking();
                imgPlay.setImageDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(),R.drawable.ic_voice));
            } else {
                if (!speechSegments.isEmpty()) {
                    // Each start begins again at segment 0; pause and resume through img_start
                    // keep the current position instead.
                    speakIndex = 0;
                    rlVoice.setVisibility(View.VISIBLE);
                    speechSynthesizer.startSpeaking(speechSegments.get(speakIndex), speechListener);
                }
            }
        } else {
            onText("您拒绝了麦克风权限");
        }
    }

    private void enterCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one custom view is shown at a time; a second request is refused at once by telling
        // its callback that the view is hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // The decor view is cast to FrameLayout, so the container stacks on top of the whole
        // activity content.
        ViewGroup decorView = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenContainer(this);
        fullscreenContainer.addView(view, FULL_SCREEN_PARAMS);
        decorView.addView(fullscreenContainer, FULL_SCREEN_PARAMS);
        customView = view;
        // Passing false sets FLAG_FULLSCREEN, which hides the status bar while the video fills the
        // screen.
        setFullscreenFlags(false);
        // Kept so hideCustomView can tell the WebView later that the view has been dismissed.
        customViewCallback = callback;
    }

    // true 退出全屏，false 进入全屏
    private void setFullscreenFlags(boolean showStatusBar) {
        // The mask limits the change to FLAG_FULLSCREEN: true sets it to 0 (cleared) and false
        // sets it, and other window flags are untouched.
        int flags = showStatusBar ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flags, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        // Returns early when nothing is shown, so repeated back presses or hide callbacks do no
        // harm.
        setFullscreenFlags(true);
        ((FrameLayout) getWindow().getDecorView()).removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The callback is told only after the container is removed and the fields are cleared.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * A plain black FrameLayout that holds the web video while it is fullscreen.
     */
    public static class FullscreenContainer extends FrameLayout {

        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), android.R.color.black));
        }

        /**
         * Returning true consumes every touch that reaches the container, so it does not pass to
         * the article views beneath it.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // 全屏时拦截所有触摸事件
            return true;
        }
    }

    /**
     * Chooses the opposite of the current configuration, so a call while in landscape requests
     * portrait.
     */
    private void toggleOrientation() {
        Configuration configuration = this.getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Fills the views from newsDetail, which showDetail must assign first. The meta line joins
     * source, author and relative time with two spaces, skipping empty parts; for example source
     * "A", no author and time "3h" gives "A  3h", and when all three are empty the line is hidden.
     */
    private void bindNewsDetail() {
        //新闻详细标题
        title.setText("新闻详情");
        //新闻主标题
        arcTitle.setText(newsDetail.getArticleTitle());
        //新闻副标题
        if (CommonUtils.isNotEmpty(newsDetail.getArticleSubTitle())) {
            arcSubTitle.setText(newsDetail.getArticleSubTitle());
        } else {
            arcSubTitle.setVisibility(View.GONE);
        }
        //新闻前部标题
        if (CommonUtils.isNotEmpty(newsDetail.getArticleLeaderTitle())) {
            headerTitle.setText(newsDetail.getArticleLeaderTitle());
        } else {
            // With no leader title above it, the main title gets a 20 dp top margin in its place.
            headerTitle.setVisibility(View.GONE);
            LinearLayout.LayoutParams sdhsj=(LinearLayout.LayoutParams) arcTitle.getLayoutParams();
            sdhsj.topMargin= CommonUtils.dpToPxWithContext(this.getSafeContext(),20.0F);
            arcTitle.setLayoutParams(sdhsj);
        }

        StringBuffer sb = new StringBuffer();

        if (CommonUtils.isNotEmpty(newsDetail.getArticleSource())) {
            sb.append(newsDetail.getArticleSource());
        }
        if (CommonUtils.isNotEmpty(newsDetail.getArticleAuthor())) {
            if(sb.length() > 0){
                sb.append("  ");
            }
            sb.append(newsDetail.getArticleAuthor());
        }
        if (CommonUtils.isNotEmpty(newsDetail.getDiffDateTime())) {
            if(sb.length() > 0){
                sb.append("  ");
            }
            sb.append(newsDetail.getDiffDateTime());
        }
        // The separator is added only when something already precedes it, so the text never starts
        // with spaces.
        if(sb.length() > 0){
            arcTime.setText(sb.toString());
        }else{
            arcTime.setVisibility(View.GONE);
        }

        //新闻内容
        loadArticleContent(textZoom);

        //点赞数
        allLikeCount.setText(newsDetail.getPraiseCount() + "");

        // A PraiseType of 0 means liked and shows the filled or red icons; 1 shows the normal
        // icons.
        likeIv.setImageResource(newsDetail.getPraiseType() == 0 ? R.mipmap.ic_like : R.mipmap.ic_like_normal);
        bigLike.setImageResource(newsDetail.getPraiseType() == 0 ? R.drawable.ic_praise_red : R.drawable.ic_praise_normal);
        // A FavoriteType of 0 means collected, the same convention as for likes.
        collIv.setImageResource(newsDetail.getFavoriteType() == 0 ? R.mipmap.ic_coll :  R.mipmap.ic_coll_normal );

        //附件
        if (newsDetail.getAttachmentFileList() != null && !newsDetail.getAttachmentFileList().isEmpty()) {
            tvAttachmentFile.setVisibility(View.VISIBLE);
            // Old rows are removed first, so a repeated showDetail does not add the attachments
            // twice.
            llAttachmentFile.removeAllViews();
            for (int i = 0; i < newsDetail.getAttachmentFileList().size(); i++) {
                View view = View.inflate(this, R.layout.news_detail_attachment_text, null);
                TextView tvAttachmentName = view.findViewById(R.id.tv_news_detail_attachment);
                tvAttachmentName.setText((i + 1) + ": " + newsDetail.getAttachmentFileList().get(i).getFileName());
                // A copy of the index is needed because the listener cannot capture the changing
                // loop variable; rows are labelled from 1, so the first file shows as "1: name".
                int fileIndex = i;
                tvAttachmentName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading();
                        // The file is read from newsDetail at click time; the presenter replies
                        // with showFile, or showError on failure.
                        NewsDetailEntity.AttachmentFile attachmentFile = newsDetail.getAttachmentFileList().get(fileIndex);
                        presenter.downloadFile(attachmentFile.getFileUrl(), attachmentFile.getFileName());
                    }
                });
                llAttachmentFile.addView(view);
            }
        } else {
            tvAttachmentFile.setVisibility(View.GONE);
        }
    }

    private void loadArticleContent(int textZoom) {
        // Sets up the WebView again before each load.
        setupWebView();
        webView.setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_view_bg));

        // Uses the parameter, which bindNewsDetail passes from the textZoom field.
        webView.getSettings().setTextZoom(textZoom);
        webView.loadDataWithBaseURL(null, HtmlUtils.adaptMediaSize(newsDetail.getArticleContent()), "text/html", "UTF-8", null);
    }

    @Override
    public void onBackPressed() {
        // While a video is fullscreen, back only leaves fullscreen; otherwise reading is stopped
        // before the screen closes.
        if (customView != null) {
            hideCustomView();
        } else {
            stopSpeech();
            finish();
        }
    }

    /**
     * The InitListener ignores the result code, so a failed setup is not reported here.
     */
    private void initSynthesizer(String vcn) {
        // 初始化合成对象
        speechSynthesizer = SpeechSynthesizer.createSynthesizer(this, new InitListener() {
            @Override
            public void onInit(int code) {
            }
        });
        // The voice is set only when the SDK returned a synthesizer.
        if (speechSynthesizer != null) {
            // 设置发音人
            speechSynthesizer.setParameter("voice_name", vcn);
        }
    }

    /**
     * Drives the reading UI and chains the segments: each completion starts the next segment with
     * the same listener until the list runs out.
     */
    private SynthesizerListener speechListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            // The animated horn starts when a segment begins and when reading resumes.
            speaking = true;
            loadVoiceIcon();
            imgStart.setImageDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.ic_pause_red));
            imgPlay.setImageDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.ic_voice_select));
        }

        @Override
        public void onSpeakPaused() {
            speaking = false;
            imgStart.setImageDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.ic_play_red));
            imgPlay.setImageDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.ic_voice));
        }

        @Override
        public void onSpeakResumed() {
            speaking = true;
            imgStart.setImageDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.ic_pause_red));
            imgPlay.setImageDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.ic_voice_select));
            loadVoiceIcon();
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        // For 3 segments, index 0 completes and 1 starts, then 2 starts, then index 3 is not below
        // 3, so the panel hides. An error on an earlier segment is not reported, and the next
        // segment still starts.
        @Override
        public void onCompleted(SpeechError error) {
            speaking = false;
            speakIndex++;
            if (speakIndex < speechSegments.size()) {
                speechSynthesizer.startSpeaking(speechSegments.get(speakIndex), this);
            } else {
                rlVoice.setVisibility(View.INVISIBLE);
                if (error == null) {
                    imgPlay.setImageDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.ic_voice));
                    imgStart.setImageDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.ic_pause_red));
                } else {
                    // Only an error on the final segment is shown, using the SDK's plain
                    // description.
                    SpeechError speechError = error;
                    String errorMessage = speechError.getPlainDescription(true);
                    showToast(errorMessage);
                }
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 获取与云端的会话id
            if (20001 == eventType) {
                String sessionInfo = "session id =" + obj.getString("session_id");
            }
        }
    };

    /**
     * Every case except close checks ClickThrottle first, so fast repeated taps are dropped before
     * the login check runs.
     */
    @OnClick({R.id.comment, R.id.close, R.id.img_coll, R.id.img_share, R.id.rl_comment, R.id.img_play, R.id.img_close,
            R.id.img_start, R.id.img_like, R.id.allLike})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_like:
            case R.id.allLike: {
                // Reports the praise event before the request; the icons change only when onLiked
                // arrives.
                if (!ClickThrottle.isTooSoon() && checkLogin() && newsDetail != null) {
                    NewsNavigator.reportArticleEvent("PRAISE_EVENT", String.valueOf(newsDetail.getId()), newsDetail.getArticleTitle(), "1001", "新闻");
                    togglePraise();
                }
            } break;

            case R.id.close: {    //返回
                stopSpeech();
                finish();
            } break;

            case R.id.comment: { //评论
                if (!ClickThrottle.isTooSoon() && checkLogin()) {
                    // Uses newsId from the extras, so it works even before the detail has loaded.
                    presenter.showCommentInput(getSafeContext(), newsId, moduleType);
                }
            } break;

            case R.id.img_close: {    //停止朗读
                // The return leaves onClick entirely when audio reading is disabled.
                if (speechSynthesizer == null) {
                    return;
                }
                if (!ClickThrottle.isTooSoon()) {
                    speechSynthesizer.stopSpeaking();
                    rlVoice.setVisibility(View.INVISIBLE);
                    imgPlay.setImageDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.ic_voice));
                }
            } break;

            case R.id.img_coll: {
                if (!ClickThrottle.isTooSoon() && checkLogin() && newsDetail != null) {
                    toggleFavorite();
                }
            } break;

            case R.id.img_play: {  //播放朗读
                if (speechSynthesizer == null) {
                    return;
                }
                if (!ClickThrottle.isTooSoon()) {
                    // RECORD_AUDIO must be granted before the toggle in onRecordPermissionGranted
                    // runs; a denied request shows a message and changes nothing.
                    PermissionX.init(this)
                            .permissions("android.permission.RECORD_AUDIO")
                            .explainReasonBeforeRequest()
                            .onExplainRequestReason((permissionRequest, list, allAlways) -> showRecordPermissionRationale(permissionRequest, list, allAlways))
                            .onForwardToSettings((request, deniedList) -> request.showForwardToSettingsDialog(deniedList, "您需要在“设置”中手动允许必要的权限", "确定", "取消"))
                            .request((granted, grantedList, deniedList) -> onRecordPermissionGranted(granted, grantedList, deniedList));
                }
            } break;

            case R.id.img_share: {
                if (!ClickThrottle.isTooSoon()) {
                    // Sharing needs a share URL. The image falls back to the stored "icon_logo"
                    // when no imgUrl extra was passed. applyTextZoom is handed over as the font
                    // size callback.
                    if (newsDetail != null && !TextUtils.isEmpty(newsDetail.getShareArticleUrl())) {
                        NewsNavigator.reportArticleEvent("SHARE_EVENT", String.valueOf(newsDetail.getId()), newsDetail.getArticleTitle(), "1001", "新闻");
                        ShareBean shareBean = new ShareBean(newsDetail.getArticleTitle(),
                                newsDetail.getArticleSubTitle(),
                                newsDetail.getShareArticleUrl(),
                                TextUtils.isEmpty(imageUrl) ? KeyValueStore.getString("icon_logo") : imageUrl,
                                getString(R.string.app_name));
                        // An AllowReport of 0 turns into true for the dialog, following the
                        // convention that 0 allows a control; the font size callback changes only
                        // this screen's zoom.
                        presenter.showShareDialog(this, newsId, newsDetail.getPosterUrl(), newsDetail.getAllowReport() == 0, shareBean, this::applyTextZoom);
                    }
                }
            } break;

            case R.id.img_start:  //朗读播放按钮处理
            {
                if (!ClickThrottle.isTooSoon()) {
                    if (speechSynthesizer == null) {
                        return;
                    }
                    // Pausing also stops the title marquee, and resuming starts it again.
                    if (speaking) {
                        speechSynthesizer.pauseSpeaking();
                        tvPlayTitle.setEllipsize(null);
                    } else {
                        speechSynthesizer.resumeSpeaking();
                        tvPlayTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    }
                }
            } break;

            case R.id.rl_comment: {
                if (!ClickThrottle.isTooSoon() && checkLogin()) {
                    if (newsDetail != null) {
                        // Needs the loaded detail for the article id and the content model id.
                        presenter.showCommentPopup(context, newsDetail.getId(), newsDetail.getContentModelId());
                    }
                }
            } break;

            default:
                break;
        }
    }

    /**
     * Plays the horn GIF in imgArtVoice, showing the static horn until the GIF has loaded.
     */
    private void loadVoiceIcon() {
        Glide.with(this)
                .asGif()
                .load(R.drawable.horn_dynamic_figure)
                .placeholder(R.mipmap.laba)
                .into(imgArtVoice);
    }

    /**
     * Leader title, title, subtitle and content are joined with commas, stripped of HTML, and
     * split with a limit of 2048. A missing leader title or subtitle adds only its comma. The result
     * replaces speechSegments on every showDetail.
     */
    private void splitArticleForSpeech(NewsDetailEntity newsDetail) {
        // 分割文章
        tvPlayTitle.setText(newsDetail.getArticleTitle());
        StringBuffer articleBuffer = new StringBuffer();
        articleBuffer.append(CommonUtils.isNotEmpty(newsDetail.getArticleLeaderTitle()) ? newsDetail.getArticleLeaderTitle() : "").append(",")
                .append(newsDetail.getArticleTitle()).append(",")
                .append(CommonUtils.isNotEmpty(newsDetail.getArticleSubTitle()) ? newsDetail.getArticleSubTitle() : "").append(",")
                .append(newsDetail.getArticleContent());
        String content = HtmlUtils.stripHtml(articleBuffer.toString());
        // Replaces any earlier segments, so a repeated showDetail reads only the latest article.
        speechSegments = PriceFormatter.splitText(content, 2048);
    }

    /**
     * Sends the opposite of the current PraiseType. The local state is flipped later in onLiked.
     */
    private void togglePraise() {
        int praiseType = newsDetail.getPraiseType();
        // For example, a PraiseType of 1 (not liked) sends 0, which asks to like the article.
        presenter.like(newsDetail.getId(), praiseType == 0 ? 1 : 0, moduleType);
    }

    /**
     * Stops and destroys the synthesizer; it is called on every exit path of this screen: back,
     * close and finish.
     */
    private void stopSpeech() {
        if(speechSynthesizer != null) {
            speechSynthesizer.stopSpeaking();
            speechSynthesizer.destroy();
        }
    }

    /**
     * Works like togglePraise: it sends the opposite type and leaves the local flip to
     * onCollected.
     */
    private void toggleFavorite() {
        int type = newsDetail.getFavoriteType();
        presenter.collect(newsDetail.getId(), type == 0 ? 1 : 0, moduleType);
    }

    /**
     * Stores the zoom so later orientation changes restore this value instead of the older one.
     */
    private void applyTextZoom(int textZoom) {
        this.textZoom = textZoom;
        webView.getSettings().setTextZoom(this.textZoom);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape swaps FORCE_NOT_FULLSCREEN for FULLSCREEN, and portrait swaps them back.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                // On API 28 and below, the zoom is bumped by 10 and set back 100 ms after the
                // change, so the WebView applies a zoom change and lays out the text again at the
                // same final size.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    Flowable.timer(100L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((time) -> {
                        webView.getSettings().setTextZoom(textZoom + 10);
                        webView.getSettings().setTextZoom(textZoom);
                    });
                }
                break;
        }
    }

    @Override
    public void showError(String message) {
        dismissLoading();
        onText(message);
    }

    /**
     * The delay value is ignored; this is the end step of showWarning's timer.
     */
    private void finishAfterDelay(Long time) throws Throwable {
        dismissLoading();
        finish();
    }

    @Override
    public void onCommentSent(String message) {
        onText(message);
    }

    /**
     * newsDetail must be assigned before splitArticleForSpeech and bindNewsDetail, which read the
     * field. In the allow flags, 1 hides a control. AllowPraise 1 hides the like entries and
     * AllowComment 1 hides the comment entries.
     */
    @Override
    public void showDetail(NewsDetailEntity newsDetailEntity) {
        dismissLoading();
        newsDetail = newsDetailEntity;
        NewsNavigator.reportArticleEvent("VISIT_EVENT", String.valueOf(newsDetailEntity.getId()), newsDetail.getArticleTitle(), "1001", "新闻");

        // Both disabled hides the like and comment controls and shows spacer2; comment only
        // disabled hides the comment controls and shows both spacers; praise only disabled hides
        // just the like controls.
        if (newsDetailEntity.getAllowPraise() == 1 && newsDetailEntity.getAllowComment() == 1) {
            likeIv.setVisibility(View.GONE);
            allLike.setVisibility(View.GONE);
            comment.setVisibility(View.GONE);
            rlComment.setVisibility(View.GONE);
            spacer2.setVisibility(View.VISIBLE);
        } else if (newsDetailEntity.getAllowComment() == 1) {
            comment.setVisibility(View.GONE);
            rlComment.setVisibility(View.GONE);
            spacer1.setVisibility(View.VISIBLE);
            spacer2.setVisibility(View.VISIBLE);
        } else if (newsDetailEntity.getAllowPraise() == 1) {
            likeIv.setVisibility(View.GONE);
            allLike.setVisibility(View.GONE);
        }

        if (newsDetailEntity.getAllowShare() == 1) {
            imgShare.setVisibility(View.GONE);
        } else {
            imgShare.setVisibility(View.VISIBLE);
        }

        // A HaveComment of 1 shows the comment count badge.
        if (newsDetailEntity.getHaveComment() == 1) {
            viewCommentCount.setVisibility(View.VISIBLE);
        } else {
            viewCommentCount.setVisibility(View.GONE);
        }

        splitArticleForSpeech(newsDetail);
        bindNewsDetail();
    }

    @Override
    public void showWarning(String message) {
        onText(message);
        // The message stays readable for 2 seconds, then the screen closes on the main thread.
        Flowable.timer(2L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((time) -> finishAfterDelay(time));
    }

    @Override
    public void showFile(File file) {
        dismissLoading();
        FileCreator.openFile(context, file);
    }

    private void showRecordPermissionRationale(ExplainScope permissionRequest, List list, boolean allAlways) {
        // The explanation dialog is shown when allAlways is true; otherwise only the denial
        // message appears.
        if (allAlways) {
            permissionRequest.showRequestReasonDialog(list, "语言读报功能\n需要以下权限", "知道啦");
        } else {
            onText("您拒绝了麦克风权限");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onLiked(String message) {
        onText(message);
        // Runs after a successful like request and flips the local flag. For example, 1 becomes 0
        // (liked) and a count of 5 becomes 6; 0 becomes 1 and 5 becomes 4.
        int praiseType = newsDetail.getPraiseType() == 0 ? 1 : 0;
        newsDetail.setPraiseType(praiseType);
        // The count is read back from the label, so the label must always hold a plain integer or
        // parsing throws.
        int count = Integer.valueOf(allLikeCount.getText().toString().trim());
        if (newsDetail.getPraiseType() == 0) {
            allLikeCount.setText((count + 1) + "");
        } else {
            allLikeCount.setText((count - 1) + "");
        }
        likeIv.setImageResource(newsDetail.getPraiseType() == 0 ? R.mipmap.ic_like : R.mipmap.ic_like_normal);
        bigLike.setImageResource(newsDetail.getPraiseType() == 0 ? R.drawable.ic_praise_red : R.drawable.ic_praise_normal);
    }

    @Override
    public void onCollected(String message) {
        onText(message);
        // Flips the local favorite flag only after the presenter reports success, and then updates
        // the icon to match.
        int type = newsDetail.getFavoriteType();
        newsDetail.setFavoriteType(type == 0 ? 1 : 0);
        collIv.setImageResource(newsDetail.getFavoriteType() == 0 ? R.mipmap.ic_coll : R.mipmap.ic_coll_normal);
    }
}
