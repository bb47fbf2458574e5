/*
 * Shows one event's details fetched by the presenter and runs its sign-up flow in a bottom popup.
 * showDetails stores the entity and binds it to the text fields, a WebView that renders the HTML
 * description, and, on a later main-loop pass, the banner. Scrolling fades the top bar in over the
 * banner and highlights the tab whose section is on screen, while a tab click sets isTabScrolling
 * until ScrollStopListener sees the scroll settle after a touch release. The purchase button asks
 * the presenter for the form, showPopup opens it, the adapter callbacks write answers into
 * signUpPopList, submitSignUp serializes them, and showSignUpSuccess replaces the form with a
 * success card. screenSize is captured in onClick, and both popups are sized from it.
 */
package com.quadavex.media.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.share.SharePop;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.ActivityDetailsEntity;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.entity.DataBean;
import com.quadavex.media.entity.SingUpCodeEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;
import com.quadavex.media.ui.adapter.ActvivtyDetailsBannerAdapter;
import com.quadavex.media.ui.adapter.PopSignUpAdapter;
import com.quadavex.media.ui.login.LoginActivity;
import com.youth.banner.Banner;

import app.share.ShareBean;
import app.storage.KeyValueStore;
import app.network.NetworkConfig;
import app.util2.ImageLoader;
import app.util2.CommonUtils;
import app.presenter.contract.ActivityContract;
import app.presenter.EventRegistrationPresenter;
import app.util3.ActivityStatusUtils;
import app.util3.HtmlUtils;
import app.webjs.Sdk;
import app.mvp.MvpView;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view through ActivityView, as the click listener for views inside the
 * popups, and as the sink for the form adapter's edits through SignUpInputListener.
 */
public class ActivityDetailsActivity extends AppMVPActivity<EventRegistrationPresenter> implements ActivityContract.ActivityView, View.OnClickListener, PopSignUpAdapter.SignUpInputListener {

    /**
     * Read from the "id" intent extra, with 1 when the extra is missing. It is used for the
     * details request, the form request, the submission and the share URL.
     */
    private int activityId;

    /**
     * Set by showPopup from the presenter. It carries an existing registration code when the user
     * has already signed up.
     */
    private SingUpCodeEntity signCode;
    /**
     * Null until showDetails runs. shareActivity returns early while it is null, and both popup
     * binders and showPopup read it without a check.
     */
    private ActivityDetailsEntity detailEntity;

    /**
     * Created during activity construction, so it posts to the main thread. It is used only to
     * defer banner loading in bindActivityDetails.
     */
    private Handler handler = new Handler();

    /**
     * Shared with the banner adapter created in initData. loadBannerImages appends to this same
     * list and then hands it to the banner.
     */
    private List<DataBean> bannerDatas = new ArrayList<>();

    @BindView(R.id.img_top_back)
    public ImageView imgTopBack;

    @BindView(R.id.rl_img_share)
    public FrameLayout imgShare;

    @BindView(R.id.rl_img_back)
    public FrameLayout rlImgBack;

    @BindView(R.id.rootView)
    public FrameLayout rootView;

    @BindView(R.id.ll_top)
    public LinearLayout llTop;

    @BindView(R.id.cd_banner)
    public Banner banner;

    @BindView(R.id.tv_sing_up_time_tip)
    public TextView tvSingUpTimeTip;

    @BindView(R.id.tv_sing_up_time)
    public TextView tvSingUpTime;

    @BindView(R.id.tv_activity_time_tip)
    public TextView tvActivityTimeTip;

    @BindView(R.id.tv_activity_time)
    public TextView tvActivityTime;

    @BindView(R.id.tv_activity_address_tip)
    public TextView tvActivityAddressTip;

    @BindView(R.id.tv_address)
    public TextView tvAddress;

    @BindView(R.id.tv_activity_cost_tip)
    public TextView tvActivityCostTip;

    @BindView(R.id.tv_cost)
    public TextView tvCost;

    @BindView(R.id.tv_activity_way_tip)
    public TextView tvActivityWayTip;

    @BindView(R.id.tv_way)
    public TextView tvWay;

    @BindView(R.id.tv_activity_singe_num_tip)
    public TextView tvActivitySingeNumTip;

    @BindView(R.id.tv_singe_num)
    public TextView tvSingeNum;

    @BindView(R.id.tv_singe_num_max)
    public TextView tvSingeNumMAX;

    @BindView(R.id.cd_activity)
    public TextView cdActivity;

    @BindView(R.id.cd_sv)
    public NestedScrollView cdSv;

    @BindView(R.id.cd_tv_commodity)
    public TextView cdTvCommodity;

    @BindView(R.id.cd_tv_comment)
    public TextView cdTvComment;

    @BindView(R.id.cd_tv_details)
    public TextView cdTvDetails;

    @BindView(R.id.tv_singe_way)
    public TextView tvSingeWay;

    @BindView(R.id.tv_comment_more)
    public TextView tvCommentMore;

    @BindView(R.id.tv_write_comment)
    public TextView tvWriteComment;

    @BindView(R.id.tv_get_way)
    public TextView tvGetWay;

    @BindView(R.id.tv_get_content)
    public TextView tvGetContent;

    @BindView(R.id.web_view)
    public WebView webView;

    @BindView(R.id.ll_singe_way)
    public LinearLayout llSingeWay;

    @BindView(R.id.ll_get_way)
    public LinearLayout llGetWay;

    @BindView(R.id.ll_details)
    public LinearLayout llDetails;

    @BindView(R.id.bt_purchase)
    public Button btPurchase;

    /**
     * Vertical offsets in scroll-view coordinates. They stay 0 until the first
     * onWindowFocusChanged. With bannerHeight at 0, onScrollChanged takes the opaque-bar branch
     * for every scrollY.
     */
    private int bannerHeight;
    private int detailsTop;
    private int singeWayTop;
    private int getWayTop;

    /**
     * Root of the popup that is currently or was last inflated. Each showSignUpPopup call replaces
     * it, and the binders and updatePopupPosition look up children inside it.
     */
    private View popView;

    /**
     * Id of the view passed to the latest onClick. adjustPopupMargin only applies navigation-bar
     * margins when this is the purchase button or the submit button.
     */
    private int lastClickedId;

    /**
     * Null until the first showSignUpPopup call. Each call replaces it, so dismiss always acts on
     * the newest popup.
     */
    private PopupWindow popupWindow;

    private ImageView popImgClose;
    private TextView popTvSubmit;
    private EditText popEdtName;
    private EditText popEdtPhone;
    private EditText popEdtCode;
    private TextView popTvSendCode;
    private TextView popTvSignUpTime;
    private TextView popTvActivityTime;
    private TextView popTvActivityAddress;
    private TextView popTvSignPersonNo;
    private TextView popTvTitle;

    private ImageView successImgClose;
    private ImageView successImgIcon;
    private TextView successTvTitle;
    private TextView successTvSignUpNum;
    private TextView successTvSignUpTime;
    private TextView successTvActivityTime;
    private TextView successTvActivityAddress;
    private TextView successTvTip;

    /**
     * Comes from the "img_url" intent extra. It feeds the blurred header of the success card and
     * the share image.
     */
    private String imgUrl;

    /**
     * Rebuilt from empty on every submitSignUp call, so text from a failed attempt never carries
     * over.
     */
    private StringBuffer signBuffer;

    /**
     * Holds the form fields. showPopup replaces it with the presenter's list before the adapter is
     * built from it, and the adapter callbacks then update entries by position.
     */
    private List<SingUpPopShowEntity> signUpPopList = new ArrayList<>();

    /**
     * Window width at index 0 and height at index 1, captured at the start of each onClick.
     */
    private Integer[] screenSize;

    private RecyclerView popRecycler;

    private PopSignUpAdapter popAdapter;

    /**
     * Empty until showSignUpSuccess stores the number returned for the submission. bindSuccessView
     * prints it on the card.
     */
    private String signUpNumber = "";

    /**
     * Set in bindActivityDetails before onDetailsReady is posted, so the banner items built later
     * get the event name as their title.
     */
    private String activityName;

    /**
     * Splits topPicture on the literal separator "--!1--" into one banner item per URL. For
     * example, "a.jpg--!1--b.jpg" yields two items, both titled with activityName. When topPicture
     * is empty, the banner still receives the current list.
     */
    private void loadBannerImages(ActivityDetailsEntity entity) {
        if (!TextUtils.isEmpty(entity.getTopPicture())) {
            String[] bannerImgs = entity.getTopPicture().split("--!1--");

            for (int i = 0; i < bannerImgs.length; i++) {
                DataBean dataBean = new DataBean();
                dataBean.setImageUrl(bannerImgs[i]);
                dataBean.setTitle(activityName);

                bannerDatas.add(dataBean);
            }
        }

        banner.setDatas(bannerDatas);
    }

    /**
     * Clears every tab back to the content colour with no underline, so the caller can then
     * highlight exactly one tab.
     */
    private void resetTabColors() {
        cdTvCommodity.setTextColor(ContextCompat.getColor(ActivityDetailsActivity.this, R.color.color_text_content));
        cdTvComment.setTextColor(ContextCompat.getColor(ActivityDetailsActivity.this, R.color.color_text_content));
        cdTvDetails.setTextColor(ContextCompat.getColor(ActivityDetailsActivity.this, R.color.color_text_content));
        cdTvCommodity.setBackground(null);
        cdTvComment.setBackground(null);
        cdTvDetails.setBackground(null);
    }

    /**
     * Runs only for a non-zero showType, after popView has been inflated from the success layout.
     * It reads detailEntity and signUpNumber, so both must be set before the popup is shown.
     */
    private void bindSuccessView() {
        successImgClose = popView.findViewById(R.id.img_close_su);
        successImgIcon = popView.findViewById(R.id.img_icon_bg_su);
        ImageLoader.loadBlur(successImgIcon, imgUrl, 10);
        successTvTitle = popView.findViewById(R.id.tv_title_su);
        successTvSignUpNum = popView.findViewById(R.id.tv_sing_up_num_su);
        successTvSignUpTime = popView.findViewById(R.id.tv_sign_up_time_su);
        successTvActivityTime = popView.findViewById(R.id.tv_activity_time_su);
        successTvActivityAddress = popView.findViewById(R.id.tv_activity_address_su);
        successTvTip = popView.findViewById(R.id.tv_tip_su);

        // The close icon is routed through onClick, which dismisses popupWindow and also records
        // lastClickedId.
        successImgClose.setOnClickListener(this);

        successTvSignUpNum.setText("报名号:" + signUpNumber);
        successTvTitle.setText(detailEntity.getEventName());
        successTvSignUpTime.setText("报名时间:" + detailEntity.getRegistrationTime());
        successTvActivityTime.setText("活动时间:" + detailEntity.getEventTime());
        successTvActivityAddress.setText("活动地址:" + detailEntity.getEventAddress());
    }

    /**
     * Runs for showType 0, after popView has been inflated from the form layout. It needs
     * detailEntity, and it builds the adapter from whichever list signUpPopList holds at that
     * moment.
     */
    private void bindSignUpView() {

        popRecycler = popView.findViewById(R.id.rv_pop);
        popImgClose = popView.findViewById(R.id.img_close);
        popEdtName = popView.findViewById(R.id.edt_name);
        popTvSubmit = popView.findViewById(R.id.tv_submit_sing_up_pop);

        popTvTitle = popView.findViewById(R.id.tv_title_pop);
        popEdtName = popView.findViewById(R.id.edt_name);
        popEdtPhone = popView.findViewById(R.id.edt_phone);
        popEdtCode = popView.findViewById(R.id.edt_code);
        popTvSendCode = popView.findViewById(R.id.tv_send_code);
        popTvSignUpTime = popView.findViewById(R.id.tv_sign_up_time);
        popTvActivityTime = popView.findViewById(R.id.tv_activity_time);
        popTvActivityAddress = popView.findViewById(R.id.tv_activity_address);
        popTvSignPersonNo = popView.findViewById(R.id.tv_sign_person_no);

        // These clicks go through onClick: the close icon dismisses the popup and submit runs
        // submitSignUp.
        popImgClose.setOnClickListener(this);
        popTvSubmit.setOnClickListener(this);
        popTvSendCode.setOnClickListener(this);

        popAdapter = new PopSignUpAdapter(signUpPopList, getSafeContext());
        LinearLayoutManager manager = new LinearLayoutManager(getSafeContext());
        popRecycler.setLayoutManager(manager);

        popRecycler.setAdapter(popAdapter);

        popTvTitle.setText(detailEntity.getEventName());
        popTvSignUpTime.setText("报名时间:" + detailEntity.getRegistrationTime());
        popTvActivityTime.setText("活动时间:" + detailEntity.getEventTime());
        popTvActivityAddress.setText("活动地址:" + detailEntity.getEventAddress());
        // Shows the current and maximum applicant counts. For example, 3 of 20 renders as
        // "报名人数:3/20".
        popTvSignPersonNo.setText("报名人数:"+detailEntity.getNumberApplicantsNow()+"/"+detailEntity.getNumberApplicantsMax());
    }

    /**
     * 弹窗适配尺寸
     *
     * @param hasShow
     */
    private void onKeyboardChanged(boolean hasShow) {
        // hasShow is ignored. The popup margins are recomputed on both keyboard show and hide,
        // because the popup resizes with the input method.
        updatePopupPosition();
    }

    /**
     * Set by a tab click and cleared only by ScrollStopListener once it sees the scroll position
     * settle after a touch release. While it is true, onScrollChanged leaves the tab styling
     * alone, so the clicked tab keeps its highlight during the smooth scroll.
     */
    private boolean isTabScrolling = false; // 是否正在通过代码滚动
    private boolean isCommodityTab = false;
    private boolean isCommentTab = false;
    private boolean isDetailsTab = false;

    /**
     * 页面滚动
     *
     * @param view
     * @param scrollX
     * @param scrollY
     * @param oldScrollX
     * @param oldScrollY
     */
    private void onScrollChanged(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        // Below the banner bottom the bar fades in proportionally. For example, with bannerHeight
        // 600 and scrollY 150, alpha is 0.25, which is under 0.3, so the status bar keeps light
        // icons.
        if (scrollY < bannerHeight) {
            float alpha = (float) scrollY / bannerHeight;
            llTop.setAlpha(alpha);

            if (alpha < 0.3) {
                ImmersionBar.with(ActivityDetailsActivity.this)
                        .statusBarDarkFont(false)
                        .init();
            }
            imgTopBack.setColorFilter(Color.argb((int) (alpha), 255, 255, 255));
            imgShare.setEnabled(true);
        } else {
            // At or past the banner bottom, the bar is fully opaque with dark status bar icons and
            // a black back arrow, and the share button is disabled.
            ImmersionBar.with(ActivityDetailsActivity.this)
                    .statusBarDarkFont(true)
                    .init();
            llTop.setAlpha(1);
            imgShare.setEnabled(false);
            imgTopBack.setColorFilter(Color.BLACK);
        }

        // All three checks run on every scroll event. When more than one section is on screen, the
        // later blocks run last, so the get-way tab wins over sign-up way, which wins over
        // details.
        boolean isLlDetailsVisible = isViewVisible(llDetails, scrollY);
        boolean isLlSingeWayVisible = isViewVisible(llSingeWay, scrollY);
        boolean isLlGetWayVisible = isViewVisible(llGetWay, scrollY);

        if (isLlDetailsVisible && !isTabScrolling) {
            resetTabColors();
            // 设置点击状态样式
            cdTvCommodity.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
            cdTvCommodity.setBackground(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.bg_bottom_stroke));
        }

        if (isLlSingeWayVisible && !isTabScrolling) {
            resetTabColors();
            // 设置点击状态样式
            cdTvComment.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
            cdTvComment.setBackground(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.bg_bottom_stroke));
        }

        if (isLlGetWayVisible && !isTabScrolling) {
            resetTabColors();
            // 设置点击状态样式
            cdTvDetails.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
            cdTvDetails.setBackground(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.bg_bottom_stroke));
        }
    }


    /**
     * 数据加载完成，刷新页面
     *
     * @param entity
     */
    private void onDetailsReady(ActivityDetailsEntity entity) {
        // Runs from the handler post in bindActivityDetails, one main-loop pass after the fields
        // have been bound.
        loadBannerImages(entity);
    }

    /**
     * 恢复窗口透明度
     */
    private void restoreWindowAlpha() {
        // Undoes the 0.5 dim applied by showSignUpPopup. It is called from the popup's dismiss
        // listener.
        setWindowAlpha(1);
    }

    /**
     * 弹窗适配尺寸
     *
     * @param view
     * @param heightDiff
     * @param widthDiff
     */
    private void adjustPopupMargin(View view, int heightDiff, int widthDiff) {
        // Gives the popup content a margin equal to the navigation bar, on whichever side the bar
        // sits for the current rotation. In portrait, a 126 px bar becomes a 126 px bottom margin.
        WindowManager windowManager = getWindowManager();

        Display display = windowManager.getDefaultDisplay();
        int rotation = display.getRotation();

        boolean isPortrait = false, isLandscape = false, isLandscapeInverted = false;
        // ROTATION_0 and ROTATION_180 both count as portrait. The other two rotations are kept
        // apart because the bar's side depends on the direction of the turn.
        switch (rotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                isPortrait = true;
                break;
            case Surface.ROTATION_90:
                isLandscape = true;
                break;
            case Surface.ROTATION_270:
                isLandscapeInverted = true;
                break;
        }

        // The cast requires rlContent's parent to be a FrameLayout; any other parent type throws
        // ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (lastClickedId == R.id.bt_purchase || lastClickedId == R.id.tv_submit_sing_up_pop) {
            if (isPortrait) {
                layoutParams.setMargins(0, 0, 0, heightDiff);
            } else if (isLandscape) {
                layoutParams.setMargins(0, 0, widthDiff, 0);
            } else if (OSUtils.isEMUI3_x()) {
                layoutParams.setMargins(0, 0, widthDiff, 0);
            } else {
                layoutParams.setMargins(widthDiff, 0, 0, 0);
            }
        }

        // Reapplied even when no branch changed the margins, which leaves the current layout as it
        // is.
        view.setLayoutParams(layoutParams);
    }

    /**
     * 绑定数据到view
     *
     * @param data
     */
    private void bindActivityDetails(ActivityDetailsEntity data) {

        // Only delFlag 4 enables the button and colours it with the primary colour. Every other
        // value keeps the grey, disabled state set in initData, while the label still comes from
        // ActivityStatusUtils.
        if (data.getDelFlag() == 4) {
            setPurchaseButton(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.primary), true);
        }

        btPurchase.setText(ActivityStatusUtils.getStatusText(data.getDelFlag()));

        tvSingUpTime.setText(data.getRegistrationTime());
        tvActivityTime.setText(data.getEventTime());
        tvAddress.setText(data.getEventAddress());
        tvCost.setText(data.getEventCost());
        tvWay.setText(data.getWaysReceive());
        activityName = data.getEventName();

        // Concatenating with "" turns the count into text. Otherwise setText(int) would treat the
        // number as a string resource id.
        tvSingeNum.setText(data.getNumberApplicantsNow() + "");
        tvSingeNumMAX.setText(data.getNumberApplicantsMax() + "");
        //initWebView
        WebSettings webSettings = webView.getSettings();
        webSettings.setDisplayZoomControls(false);
        // JavaScript is enabled so the page can use the bridge that Sdk attaches to this WebView.
        webSettings.setJavaScriptEnabled(true);
        webView.setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_view_bg));
        Sdk.getInstance().bindWebView(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps link taps from loading anything, so the WebView only ever
                // shows the injected HTML.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The section tops are re-read once the HTML has finished loading, because the
                // layout may have shifted after the values cached in onWindowFocusChanged.
                singeWayTop = llSingeWay.getTop();
                getWayTop = llGetWay.getTop();
            }
        });
        // The description is loaded as inline HTML with a null base URL. It is first passed
        // through HtmlUtils.adaptMediaSize to resize embedded media.
        String htmlMediaScale = HtmlUtils.adaptMediaSize(data.getEventDetail());
        webView.loadDataWithBaseURL(null, htmlMediaScale, "text/html", "UTF-8", null);

        tvCommentMore.setText(data.getWaysRegistration());
        tvGetContent.setText(data.getWaysReceive());
        // Posted rather than called directly, so the banner is filled after this binding pass has
        // finished.
        handler.post(() -> {
            onDetailsReady(data);
        });
    }


    /**
     * Sets both the colour and the enabled state. initData calls it with grey and false, and
     * bindActivityDetails re-enables the button for delFlag 4.
     */
    private void setPurchaseButton(int color, boolean isOnclick) {
        btPurchase.setBackgroundColor(color);
        btPurchase.setEnabled(isOnclick);
    }

    /**
     * Uses the paint's simulated bold on the label and count views, with no change to the
     * typeface.
     */
    private void setFakeBoldTips() {
        tvSingUpTimeTip.getPaint().setFakeBoldText(true);
        tvActivityTimeTip.getPaint().setFakeBoldText(true);
        tvActivityAddressTip.getPaint().setFakeBoldText(true);
        tvActivityCostTip.getPaint().setFakeBoldText(true);
        tvActivityWayTip.getPaint().setFakeBoldText(true);
        tvActivitySingeNumTip.getPaint().setFakeBoldText(true);
        cdActivity.getPaint().setFakeBoldText(true);
        tvSingeWay.getPaint().setFakeBoldText(true);
        tvGetWay.getPaint().setFakeBoldText(true);
        tvSingeNum.getPaint().setFakeBoldText(true);
        tvSingeNumMAX.getPaint().setFakeBoldText(true);
    }

    /**
     * Needs the details to be loaded. The link is BASE_URL plus the template path and the id; for
     * example, id 42 ends in "event_registration.html?id=42".
     */
    private void shareActivity() {
        if (detailEntity == null) {
            return;
        }


        ShareBean shareBean = new ShareBean();
        shareBean.imageUrl = imgUrl;
        shareBean.webUrl = NetworkConfig.BASE_URL + "/app_template/event_registration.html?id=" + activityId;

        shareBean.title = detailEntity.getEventName();
        shareBean.subTitle = "";
        shareBean.appName = getResources().getString(R.string.app_name);

        // Falls back to the "icon_logo" value from KeyValueStore when no image URL came with the
        // intent.
        if (TextUtils.isEmpty(shareBean.imageUrl)) {
            shareBean.imageUrl = KeyValueStore.getString("icon_logo");
        }

        // The share sheet is destroyed when dismissed and does not move up for the keyboard.
        new XPopup.Builder(getSafeContext())
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .asCustom(new SharePop(this, shareBean))
                .show();

    }

    @Override
    public boolean isSkipStatusBar() {
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        // Registers ll_top as the title bar for status-bar padding, and hooks keyboard changes
        // into the popup repositioning.
        ImmersionBar.with(this)
                .titleBar(R.id.ll_top)
                .setOnKeyboardListener((hasShow, keyboardHeight) -> {
                    onKeyboardChanged(hasShow);
                }).init();

        setFakeBoldTips();

        activityId = getIntent().getIntExtra("id", 1);
        imgUrl = getIntent().getStringExtra("img_url");
        // The adapter wraps bannerDatas itself, so loadBannerImages only has to fill that list and
        // call setDatas.
        ActvivtyDetailsBannerAdapter bannerAdapter = new ActvivtyDetailsBannerAdapter(bannerDatas);
        banner.setAdapter(bannerAdapter);
        banner.isAutoLoop(false);

        // 触摸抬起后监听滚动停止
        cdSv.setOnTouchListener(new ScrollStopListener(ActivityDetailsActivity.this));

        cdSv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));

        //按钮默认禁用
        setPurchaseButton(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_999), false);

        // Called last, after every listener and the disabled button state are in place, so the
        // response always finds the views ready.
        presenter.loadDetails(activityId);//加载活动详情
    }

    /**
     * 触摸抬起后轮询滚动位置，滚动停止时清除代码滚动标记
     */
    private static class ScrollStopListener implements View.OnTouchListener {
        /**
         * Scroll position seen at the previous poll. It persists across touches, so the first poll
         * after a release compares against where the last poll left off.
         */
        private int lastScrollY = 0;
        private final int scrollMessageWhat = -9983761;
        private final Handler scrollHandler;
        private final ActivityDetailsActivity activity;

        public ScrollStopListener(final ActivityDetailsActivity activity) {
            this.activity = activity;
            // The callback lives in a separate static class and holds only this listener, which in
            // turn holds the activity explicitly.
            scrollHandler = new Handler(new ScrollStopCallback(this));
        }

        /**
         * 滚动停止时触发
         */
        private void onScrollIdle(Object msg) {
            // This is the only place isTabScrolling goes back to false.
            activity.isTabScrolling = false; // 滚动停止，清除代码滚动标记
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            final int action = event.getAction();

            if (action == MotionEvent.ACTION_UP) {
                // 触摸结束启动滚动停止监听
                scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(scrollMessageWhat, view), 5);
            }

            return false; // 不消费事件，让点击继续传递
        }

        /**
         * 处理滚动停止的回调
         */
        private static class ScrollStopCallback implements Handler.Callback {
            private final ScrollStopListener listener;

            public ScrollStopCallback(final ScrollStopListener listener) {
                this.listener = listener;
            }

            @Override
            public boolean handleMessage(Message msg) {
                View view = (View) msg.obj;
                if (msg.what == listener.scrollMessageWhat) {
                    // One step per poll. For example, with lastScrollY 0 and positions 300, 340,
                    // 340 at three polls, the first two reschedule and record the new value, and
                    // the third matches and calls onScrollIdle.
                    if (listener.lastScrollY == view.getScrollY()) {
                        listener.onScrollIdle(view);
                    } else {
                        listener.scrollHandler.sendMessageDelayed(
                                listener.scrollHandler.obtainMessage(listener.scrollMessageWhat, view), 5);
                        listener.lastScrollY = view.getScrollY();
                    }
                }
                return false;
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_details_activity;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void showSignUpFormError(int result, String msg) {

    }

    @Override
    @OnClick({2131362735, 2131362738, 2131362239, 2131362022, 2131362021, 2131362023, 2131363213, 2131362356,
            2131362326, 2131362377, 2131361984})
    public void onClick(View view) {
        // Taken on every click. showPopup and showSignUpSuccess size the popup from it. Example: a
        // 1080x2340 window gives a 972x2106 popup at 0.9.
        screenSize = CommonUtils.getWindowSize(getWindow());
        lastClickedId = view.getId();
        // screenSize and lastClickedId are recorded for every id, including ids that match no case
        // in the switch.
        switch (view.getId()) {
            case R.id.tv_submit_sing_up_pop:
                submitSignUp();
                break;
            case R.id.fl_top_back:
            case R.id.rl_img_back:
                finish();
                break;

            case R.id.img_close_su:
                popupWindow.dismiss();
                break;
            case R.id.img_close:
                popupWindow.dismiss();
                break;
            case R.id.bt_purchase:
                // A user who is not logged in is sent to the login screen and this screen is
                // closed, so no form request is made.
                if (!isLoggedIn()) {
                    startActivityAndFinish(LoginActivity.class);
                    break;
                }

                presenter.loadSignUpForm(activityId);//加载弹窗
                break;
            case R.id.cd_tv_commodity:
                // Uses detailsTop as cached at the last window focus. The other two tabs re-read
                // their section's top right before scrolling.
                cdSv.smoothScrollTo(0, detailsTop);

                // Set together with the highlight so that onScrollChanged does not restyle the
                // tabs while the smooth scroll passes other sections.
                isTabScrolling = true; // 标记为通过代码滚动
                isCommodityTab = true;
                //重置
                resetTabColors();
                // 设置点击状态样式
                cdTvCommodity.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
                cdTvCommodity.setBackground(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.bg_bottom_stroke));


                break;
            case R.id.cd_tv_comment:
                isTabScrolling = true; // 标记为通过代码滚动
                isCommentTab = true;

                // Re-read from the layout at click time, so the scroll lands on the section's
                // current position.
                singeWayTop = llSingeWay.getTop();
                cdSv.smoothScrollTo(0, singeWayTop);

                //重置
                resetTabColors();
                // 设置点击状态样式
                cdTvComment.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
                cdTvComment.setBackground(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.bg_bottom_stroke));


                break;
            case R.id.cd_tv_details:
                isTabScrolling = true; // 标记为通过代码滚动
                isDetailsTab = true;

                getWayTop = llGetWay.getTop();
                cdSv.smoothScrollTo(0, getWayTop);

                //重置
                resetTabColors();
                // 设置点击状态样式
                cdTvDetails.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
                cdTvDetails.setBackground(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.bg_bottom_stroke));

                break;
            case R.id.rl_img_share:
                //分享
                shareActivity();
                break;
        }
    }

    /**
     * Each of these static helpers assigns the field on the given activity and returns the value
     * it assigned.
     */
    public static boolean setScrolling(ActivityDetailsActivity activity, boolean isTabScrolling) {
        return activity.isTabScrolling = isTabScrolling;
    }

    public static int setSingeWayTop(ActivityDetailsActivity activity, int singeWayTop) {
        return activity.singeWayTop = singeWayTop;
    }

    public static int setGetWayTop(ActivityDetailsActivity activity, int getWayTop) {
        return activity.getWayTop = getWayTop;
    }

    /**
     * Focus arrives after layout, so measured heights and tops are available here. The values are
     * refreshed on every focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        bannerHeight = banner.getMeasuredHeight();
        detailsTop = llDetails.getTop();
        singeWayTop = llSingeWay.getTop();
        getWayTop = llGetWay.getTop();
    }

    /**
     * 设置屏幕背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void setWindowAlpha(float bgAlpha) {
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    /**
     * 提交报名的内容
     */
    private void submitSignUp() {
        // Builds one "id:value" entry per field, joined by "--!1--". For example, single choice 5
        // = A, multi choice 7 = B and C, and text 9 = Tom give "5:A--!1--7:B,C--!1--9:Tom".
        signBuffer = new StringBuffer();
        for (int i = 0; i < signUpPopList.size(); i++) {
            int showType = signUpPopList.get(i).getFieldType();
            // Type 1 appends each checked option. If none is checked, a message with the 1-based
            // question number is shown and nothing is submitted.
            if (showType == 1) {
                boolean hasChecked = false;
                //单选
                for (int k = 0; k < signUpPopList.get(i).getFieldOptions().size(); k++) {
                    if (signUpPopList.get(i).getFieldOptions().get(k).isChecked()) {
                        signBuffer.append(signUpPopList.get(i).getId() + ":" + signUpPopList.get(i).getFieldOptions().get(k).getOption() + "--!1--");
                        hasChecked = true;
                    }
                }

                if (!hasChecked) {
                    showMessage("第" + (i + 1) + "题不能为空");
                    return;
                }
            } else if (showType == 2) {
                //多选
                int unCheckCount = 0;
                // Type 2 writes "id:" once, then the checked options separated by commas. The
                // check below fires only when every option has been counted as unchecked; for
                // example, with 3 options and none checked, it fires at the last index.
                for (int l = 0; l < signUpPopList.get(i).getFieldOptions().size(); l++) {
                    //第一个
                    if (l == 0) {
                        signBuffer.append(signUpPopList.get(i).getId() + ":");
                    }
                    if (signUpPopList.get(i).getFieldOptions().get(l).isChecked()) {
                        //最后一个
                        if (l == signUpPopList.get(i).getFieldOptions().size() - 1) {
                            signBuffer.append(signUpPopList.get(i).getFieldOptions().get(l).getOption());
                        } else {
                            signBuffer.append(signUpPopList.get(i).getFieldOptions().get(l).getOption() + ",");
                        }
                    } else {
                        unCheckCount++;
                    }

                    if (unCheckCount > signUpPopList.get(i).getFieldOptions().size() - 1) {
                        showMessage("第" + (i + 1) + "项不能为空");
                        return;
                    }
                }

                // When the last option is unchecked, a trailing comma remains. For example, with
                // B, C and D where only B and C are checked, "7:B,C," is trimmed to "7:B,C".
                if (signBuffer.toString().endsWith(",")) {
                    signBuffer.deleteCharAt(signBuffer.length() - 1);
                }
                signBuffer.append("--!1--");
            } else if (showType == 3 || showType == 4) {
                //填写
                if (TextUtils.isEmpty(signUpPopList.get(i).getInputContnet())) {
                    showMessage("第" + (i + 1) + "项不能为空");
                    return;
                } else {
                    signBuffer.append(signUpPopList.get(i).getId() + ":" + signUpPopList.get(i).getInputContnet() + "--!1--");
                }
            }
        }

        // Submits only when at least one entry was written. The substring drops the final
        // separator, which is 6 characters long.
        if (!TextUtils.isEmpty(signBuffer.toString())) {
            if (signBuffer.toString().endsWith("--!1--")) {
                presenter.submitSignUp(activityId, signBuffer.substring(0, signBuffer.length() - 6));
            }
        }

    }


    /**
     * 弹窗适配尺寸
     */
    private void updatePopupPosition() {
        // Reads the navigation bar size now, then posts the margin change to popView so it runs
        // after the popup view is attached. It does nothing before the first popup exists.
        int height = ImmersionBar.getNavigationBarHeight(this);
        int width = ImmersionBar.getNavigationBarWidth(this);
        if (popView != null) {
            View view = popView.findViewById(R.id.rlContent);
            popView.post(() -> adjustPopupMargin(view, height, width));
        }
    }

    /**
     * 显示弹窗
     *
     * @param gravity
     * @param width
     * @param height
     * @param stype
     * @param layoutId
     */
    private void showSignUpPopup(int gravity, int width, int height, int stype, int layoutId, int showType) {
        // 加载自定义布局
        popView = LayoutInflater.from(this).inflate(layoutId, null);


        // 创建PopupWindow
        popupWindow = new PopupWindow(popView,
                width,
                height);

        // 0 binds the form. Any other value, such as the 2 from showSignUpSuccess, binds the
        // success card.
        if (showType == 0) {
            bindSignUpView();
        } else {
            bindSuccessView();
        }

        // 设置PopupWindow属性
        popupWindow.setOutsideTouchable(true);
        // Being focusable and touchable outside lets the EditTexts receive input and lets an
        // outside tap dismiss the popup. The transparent background is what lets the outside tap
        // reach the popup.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 需要时显示输入法，并随输入法调整大小
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Input method mode and soft input mode are set before showAtLocation, so the popup
        // resizes with the keyboard from its first display.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // With clipping off, the popup can extend past the screen edges, and the navigation-bar
        // margins from adjustPopupMargin keep its content clear of the bar.
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(stype);
        // 按 gravity 显示在窗口中
        popupWindow.showAtLocation(getWindow().getDecorView(), gravity, 0, 0);


        // The window is dimmed after showing, and the dismiss listener restores it whether the
        // popup closes from the close icon, an outside tap or showSignUpSuccess.
        setWindowAlpha(0.5f);

        // 监听PopupWindow关闭事件
        popupWindow.setOnDismissListener(() -> {
            restoreWindowAlpha();
        });


        // 更新弹窗位置
        updatePopupPosition();
    }

    /**
     * Returns what getLocalVisibleRect reports, which is true when any part of the view is
     * unclipped on screen. The rect is overwritten by that call, and the view's window y position
     * is stored as its tag.
     */
    public boolean isViewVisible(View view, int dpValue) {
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        int width = size.x;
        int height = size.y;
        //计算可视区域
        Rect visibleRect = new Rect(0, 0, width, height);

        //view左上角坐标
        int[] location = new int[2];
        location[1] += CommonUtils.dpToPxWithContext(this, dpValue);

        view.getLocationInWindow(location);
        view.setTag(location[1]);

        //view可视部分可视区域
        if (view.getLocalVisibleRect(visibleRect)) {
            return true;
        }

        return false;
    }

    @Override
    public void showDetails(ActivityDetailsEntity entity) {
        // Stored before binding, because the popups, shareActivity and showPopup read detailEntity
        // later.
        detailEntity = entity;
        bindActivityDetails(entity);
    }


    @Override
    public void onTextInput(EditText editText, int position, String inputText) {
        // position indexes signUpPopList, the same list the adapter was built from in
        // bindSignUpView.
        signUpPopList.get(position).setInputContnet(inputText);
    }

    @Override
    public void onOptionChecked(int parentPosition, int position, SingUpPopShowEntity item) {
        // Replaces the whole entry with the adapter's item, so the option check states that
        // submitSignUp reads come from that item.
        signUpPopList.set(parentPosition, item);
    }


    @Override
    public void showSignUpSuccess(String msg) {

        // The form popup is closed first. signUpNumber is stored before showSignUpPopup, because
        // bindSuccessView reads it during the call.
        popupWindow.dismiss();
        signUpNumber = msg;
        showSignUpPopup(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                (int) (screenSize[0] * 0.9),
                (int) (screenSize[1] * 0.9),
                R.style.BottomAnimation, R.layout.dialog_sign_up_success_layout, 2);
    }

    @Override
    public void showItems(List<ActivityItemmEntity> list) {

    }

    @Override
    public void showMyRegistrations(List<ActivityItemmEntity> list) {

    }

    @Override
    public void showPopup(List<SingUpPopShowEntity> data, SingUpCodeEntity code) {
        // The list is replaced before the login and capacity checks, so it changes even when no
        // popup opens.
        signUpPopList = data;

        signCode = code;
        if (!isLoggedIn()) {
            startActivityAndFinish(LoginActivity.class);
            return;
        }

        // The event counts as full when the current count equals or exceeds the maximum; for
        // example, 20/20 and 21/20 both show the full message and open nothing.
        if (detailEntity.getNumberApplicantsNow() == detailEntity.getNumberApplicantsMax() ||
                detailEntity.getNumberApplicantsNow() > detailEntity.getNumberApplicantsMax()) {
            showMessage("名额已满");
            return;
        }

        // An empty form opens no popup.
        if (!signUpPopList.isEmpty()) {
            showSignUpPopup(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                    (int) (screenSize[0] * 0.9),
                    (int) (screenSize[1] * 0.9),
                    R.style.BottomAnimation, R.layout.dialog_sign_up_layout, 0);
        }

        // Checked independently of the popup, so an existing registration code is reported whether
        // or not the form opened.
        if (code != null && !(TextUtils.isEmpty(code.getEventRegistrationCode()))) {
            showMessage("您已报名\n" + "报名号:" + code.getEventRegistrationCode());
        }

    }

    @Override
    public void showPopupError(String msg) {
    }

    @Override
    public void showDetailsError(String msg) {

    }

    @Override
    public void showSignUpError(String msg) {

    }

    @Override
    public void showLoadError(String msg) {

    }
}
