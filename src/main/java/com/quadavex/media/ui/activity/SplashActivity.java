/*
 * Runs the first-start flow as a small state machine. The agreement popup gates load(), which sets
 * a counter and fires four requests, and every callback, success or error, ends in onReply. When
 * the counter reaches zero, onReply arms the start ad and countDown ticks once a second on the
 * main-thread handler. openNext is reached either from the last tick or from the skip button, and
 * builds the extras for the next screen.
 */
package com.quadavex.media.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.quadavex.common.AppSession;
import com.quadavex.media.R;
import com.quadavex.media.base.AppApplication;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.AdapgeEntity;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.MyModuleEntity;
import com.quadavex.media.entity.NavBarEntity;
import com.quadavex.media.entity.SplashEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.dialog.AgreementPopup;

import java.util.List;

import app.mvp.MvpView;
import app.presenter.AppInitPresenter;
import app.presenter.contract.MainContract;
import app.storage.KeyValueStore;
import app.util2.ImageLoader;
import app.util2.JsonUtils;

/**
 * The launcher. On the first run it asks the user to accept the user agreement and privacy policy;
 * refusing closes the app. Then it loads the app settings, the start ad, the intro pictures and
 * the navigation at once; when all four are back it shows the start ad for its time (the skip
 * button counts down and ends it early) and opens the intro pictures when there are any, else the
 * main screen. The navigation travels in the extras ("homeNavBarList", "homeModuleList",
 * "coverPicture"), together with the extras this screen was started with, such as a pushed
 * article ("PUSH_TYPE", "entity", "title") that the main screen opens.
 */
public class SplashActivity extends AppMVPActivity<AppInitPresenter> implements MainContract.MainView {

    /**
     * Must equal the number of load calls in load(), and each call must end in exactly one
     * callback; otherwise onReply never reaches zero, or moves on too early.
     */
    private static final int REQUESTS = 4;

    @BindView(R.id.iv_ad)
    public ImageView ivAd;
    @BindView(R.id.tv_skip)
    public TextView tvSkip;

    /**
     * Posts the countdown ticks on the main thread; it is cleared on skip and in onDestroy.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Requests not back yet; each reply, answer or error, counts one down. */
    private int pending;
    private AdapgeEntity startAd;
    private SplashEntity intro;
    private List<NavBarEntity> navBars;
    private List<MyModuleEntity> modules;
    /** Seconds the start ad still shows. */
    private int secondsLeft;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean isSkipStatusBar() {
        return true;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        AppSession.getInstance().setState(AppSession.STARTED);
        Cache.getCache().saveLaunch();
        if (KeyValueStore.getBoolean(Cache.SHOW_AGREEMENT, true)) {
            // Back and outside taps cannot close the popup, so the user must accept or refuse.
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new AgreementPopup(this, this::onAgreed, this::finish))
                    .show();
        } else {
            load();
        }
    }

    private void onAgreed() {
        // Stored as false, so later launches skip the popup and go straight to load().
        KeyValueStore.put(Cache.SHOW_AGREEMENT, false);
        // Analytics start here, after the user has agreed.
        AppApplication.getInstance().startAnalytics();
        load();
    }

    private void load() {
        // Reset before the requests go out, so replies that arrive quickly still count down from
        // four.
        pending = REQUESTS;
        presenter.loadAppSettings();
        presenter.loadStartAd();
        presenter.loadIntroFigure();
        presenter.loadHomeNav();
    }

    @Override
    public void showSettings(GetAllSetEntity settings) {
        Cache.getCache().saveAPPAllSet(settings);
        onReply();
    }

    @Override
    public void showAds(AdapgeEntity pop, AdapgeEntity bubble) {
        startAd = pop;
        onReply();
    }

    @Override
    public void showSplash(SplashEntity splash) {
        intro = splash;
        onReply();
    }

    @Override
    public void showNavigation(List<NavBarEntity> navBars, List<MyModuleEntity> modules) {
        this.navBars = navBars;
        this.modules = modules;
        onReply();
    }

    /** The settings saved by an earlier start stay in use. */
    @Override
    public void showLoadError(String message) {
        onReply();
    }

    /** The main screen opens without navigation and offers to load it again. */
    @Override
    public void showSetError(String message) {
        onReply();
    }

    /** No intro pictures: the main screen follows the start ad. */
    @Override
    public void showAdError(String message) {
        onReply();
    }

    /** No start ad. */
    @Override
    public void showNoticeError(String message) {
        onReply();
    }

    private void onReply() {
        // After three replies pending is 1; the fourth brings it to 0 and the screen moves on.
        if (--pending > 0) {
            return;
        }
        // The ad is shown only with an image and a positive show time; otherwise secondsLeft stays
        // 0.
        if (startAd != null && !TextUtils.isEmpty(startAd.getAdpageImage()) && startAd.getShowTime() > 0) {
            ImageLoader.load(ivAd, startAd.getAdpageImage());
            ivAd.setVisibility(View.VISIBLE);
            tvSkip.setVisibility(View.VISIBLE);
            secondsLeft = startAd.getShowTime();
        }
        // With no ad, secondsLeft is 0 and countDown opens the next screen at once.
        countDown();
    }

    private void countDown() {
        if (secondsLeft <= 0) {
            openNext();
            return;
        }
        // With a show time of 3 the button reads 3, 2 and 1 a second apart, and the next screen
        // opens about three seconds after the ad appeared.
        tvSkip.setText(getString(R.string.splash_skip, secondsLeft));
        secondsLeft--;
        handler.postDelayed(this::countDown, 1000);
    }

    @OnClick(R.id.tv_skip)
    public void onClick() {
        // Removes the pending tick, so the countdown cannot call openNext a second time.
        handler.removeCallbacksAndMessages(null);
        openNext();
    }

    private void openNext() {
        // Guards against a second call after finish() has already run.
        if (isFinishing()) {
            return;
        }
        // A new Bundle is built, so the launch intent's own extras are left unchanged.
        Bundle extras = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        // Empty or missing lists are left out rather than sent as empty JSON.
        if (navBars != null && !navBars.isEmpty()) {
            extras.putString("homeNavBarList", JsonUtils.toJson(navBars));
        }
        if (modules != null && !modules.isEmpty()) {
            extras.putString("homeModuleList", JsonUtils.toJson(modules));
        }
        if (intro != null) {
            extras.putString("coverPicture", intro.getCoverPicture());
        }
        // The intro screen is chosen only when the intro has at least one group picture.
        if (intro != null && intro.getGroupPicture() != null && !intro.getGroupPicture().isEmpty()) {
            extras.putSerializable("splashEntity", intro);
            openActivity(IntroduceFigureActivity.class, extras);
        } else {
            openActivity(MainActivity.class, extras);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops any queued tick, so countDown cannot run after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
