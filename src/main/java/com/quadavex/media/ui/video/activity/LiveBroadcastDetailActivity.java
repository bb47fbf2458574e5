/*
 * Shows one live broadcast. It loads the broadcast's detail through the presenter, fills a
 * three-tab pager (introduction, chat room, recommendations) and drives the video player, a start
 * countdown and the comment, like, favorite and share buttons. initListener reads the id from the
 * intent extras and requests the detail with true. showLiveDetail then stores the entity in
 * liveBroadcast, which the click handlers and presenter callbacks read afterwards; onClick's null
 * checks ignore those buttons until it arrives. initData must have run before that first
 * showLiveDetail, because it appends pages to the list the adapter was built on. Playback starts
 * at once unless the broadcast is still upcoming; in that case a CountDownTimer shows the
 * remaining time and starts the player when it ends, and each start schedules a delayed watch
 * report.
 */
package com.quadavex.media.ui.video.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.entity.LiveAppointmentEntity;
import com.quadavex.media.entity.LiveBroadcastEntity;
import com.quadavex.media.ui.video.fragment.CommentsFragment;
import com.quadavex.media.ui.video.fragment.LiveBroadcastIntroduceFragment;
import com.quadavex.media.ui.video.fragment.RecommendFragment;
import com.quadavex.media.widget.jzPlayer.JZMediaExo;
import com.quadavex.media.widget.jzPlayer.JzvdStdLockScreen;
import com.bumptech.glide.Glide;

import app.share.ShareBean;
import app.util2.CommonUtils;
import app.media.view.MediaViewContracts;
import app.media.presenter2.LiveBroadcastDetailPresenter;
import app.util3.NewsNavigator;
import app.storage.KeyValueStore;
import app.mvp.MvpView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements the detail view contract, so the presenter's results (showLiveDetail,
 * showAppointment, onLiked, onCollected and the error callbacks) arrive on this activity.
 */
public class LiveBroadcastDetailActivity extends AppMVPActivity<LiveBroadcastDetailPresenter> implements MediaViewContracts.LiveBroadcastDetailView {

    /**
     * Countdown panel holding the day, hour, minute and second fields; made visible only while an
     * upcoming broadcast waits to start.
     */
    @BindView(R.id.layout_booking)
    public LinearLayout layoutBooking;
    @BindView(R.id.tv_day)
    public TextView tvDay;
    @BindView(R.id.tv_hour)
    public TextView tvHour;
    @BindView(R.id.tv_minute)
    public TextView tvMinute;
    @BindView(R.id.tv_second)
    public TextView tvSecond;

    @BindView(R.id.video_player)
    public JzvdStdLockScreen mVideoPlayer;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;


    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.comment)
    public TextView comment;
    @BindView(R.id.img_like)
    public ImageView likeIv;
    @BindView(R.id.img_coll)
    public ImageView collIv;

    /**
     * Filler views shown in place of the like or comment controls when showLiveDetail hides them.
     */
    @BindView(R.id.spacer_1)
    public View spacer1;
    @BindView(R.id.spacer_2)
    public View spacer2;

    /**
     * Backing list shared with pagerAdapter: empty after initData, then filled with three pages by
     * showLiveDetail, after which the adapter is notified.
     */
    private List<Fragment> fragments;
    private ViewPager2Adapter pagerAdapter;
    private List<String> tabTitles;
    @BindView(R.id.img_eve)
    public ImageView imgEve;

    private int pageIndex;
    /**
     * Latest detail from the presenter: null until the first showLiveDetail and replaced on every
     * reload. The favorite, praise and appointment flags are flipped in place by the success
     * callbacks.
     */
    private LiveBroadcastEntity liveBroadcast;

    /**
     * Set only for an upcoming broadcast; onDestroy cancels and clears it so that onFinish cannot
     * start playback on a destroyed screen.
     */
    private CountDownTimer countDownTimer;
    /**
     * Read with getInt from the extras and widened to long; reused when the detail is reloaded
     * after an activity result.
     */
    private long liveId;

    @BindView(R.id.img_share)
    public ImageView imgShare;
    @BindView(R.id.rl_img_share)
    public RelativeLayout rlImgShare;

    /*
     * 回到该页面刷新数据*/
    private ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_broadcast_detail;
    }

    /**
     * Pads to at least two digits: 7 gives "07" and 12 gives "12". Values of 100 or more print in
     * full, so 123 days shows "123".
     */
    private String formatTime(long digit) {
        if (digit >= 10) {
            return digit + "";
        } else {
            return "0" + digit;
        }
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initListener() {

        // Without extras nothing is loaded and no result launcher is registered.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            liveId = bundle.getInt("id");
            showLoading();
            // true marks the first load, which builds the tabs and starts playback in
            // showLiveDetail.
            presenter.loadLiveArticleDetail(liveId, true);
            // A RESULT_OK from an activity started through this launcher reloads with false, which
            // only refreshes liveBroadcast and leaves the tabs and player as they are.
            activityResultLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> onAppointmentResult(result));
        }
    }

    /**
     * Any exception thrown while handling the result is swallowed, and the screen keeps its
     * current data.
     */
    private void onAppointmentResult(ActivityResult result) {
        try {
            if (result.getResultCode() == Activity.RESULT_OK) {
                showLoading();
                presenter.loadLiveArticleDetail(liveId, false);
            }
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public void initData() {
        // tabTitles supplies the tab labels by position; fragments stays empty until the detail
        // arrives.
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add("直播介绍");
        tabTitles.add("聊天室");
        tabTitles.add("推荐");
        pagerAdapter = new ViewPager2Adapter(this, fragments);
        viewPager.setAdapter(pagerAdapter);
        //table布局监听事件改变样式
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // A selected tab's text turns bold in the title color; onTabUnselected restores normal
            // weight and the content color.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //获取view对象
                TextView customView = (TextView) tab.getCustomView();
                customView.getPaint().setFakeBoldText(true);
                customView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                customView.getPaint().setFakeBoldText(false);
                customView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_content));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
            }
        });
        // Attaching links tab taps with page swipes. Each tab gets a view inflated from
        // tab_layout, titled with the tabTitles entry at the same position, so tabTitles needs at
        // least as many entries as there are pages.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

                View v = View.inflate(getSafeContext(), R.layout.tab_layout, null);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_tab_title);
                tv_title.setText(tabTitles.get(position));
                tab.setCustomView(v);
            }


        }).attach();
    }

    /**
     * seconds is the remaining wait computed in showLiveDetail and the timer ticks every 1000 ms;
     * for example, 125 seconds gives a 125000 ms timer that refreshes the fields about once a
     * second.
     */
    private void startCountdown(long seconds) {
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountdown(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // When the wait ends, the start button hidden for the countdown returns, the
                // booking panel goes, and playback begins the same way as in showLiveDetail's
                // already-started branch.
                mVideoPlayer.startButton.setVisibility(View.VISIBLE);
                layoutBooking.setVisibility(View.GONE);
                mVideoPlayer.setUp(liveBroadcast.getLiveLink(),
                        liveBroadcast.getTitle(), Jzvd.SCREEN_NORMAL, JZMediaExo.class);
                mVideoPlayer.startVideo();
                scheduleWatchReport((int) liveBroadcast.getArticleId());

            }
        };


        countDownTimer.start();
    }


    /**
     * scrollHome is true only for the first load from initListener. The false path from
     * onAppointmentResult just swaps in the new entity, so pages are not added twice and playback
     * is not restarted.
     */
    @Override
    public void showLiveDetail(LiveBroadcastEntity result, boolean scrollHome) {
        dismissLoading();
        if (scrollHome) {
            this.liveBroadcast = result;
            // Reports a VISIT_EVENT with the same type arguments that the share and praise events
            // use.
            NewsNavigator.reportArticleEvent("VISIT_EVENT", String.valueOf(result.getArticleId()), liveBroadcast.getTitle(), "1005", "直播");
            // A getAllowPraise of 1 hides the like icon, and a getAllowComment of 1 hides the
            // comment entry and img_eve. When both are 1, all three are hidden and spacer2 is
            // shown; comment alone shows both spacers.
            if (liveBroadcast.getAllowPraise() == 1 && liveBroadcast.getAllowComment() == 1) {
                likeIv.setVisibility(View.GONE);
                comment.setVisibility(View.GONE);
                imgEve.setVisibility(View.GONE);
                spacer2.setVisibility(View.VISIBLE);
            } else if (liveBroadcast.getAllowComment() == 1) {
                comment.setVisibility(View.GONE);
                imgEve.setVisibility(View.GONE);
                spacer1.setVisibility(View.VISIBLE);
                spacer2.setVisibility(View.VISIBLE);
            } else if (liveBroadcast.getAllowPraise() == 1) {
                likeIv.setVisibility(View.GONE);
            }

            // A getAllowShare of 1 hides both share controls; any other value shows them.
            if (result.getAllowShare() == 1) {
                rlImgShare.setVisibility(View.GONE);
                imgShare.setVisibility(View.GONE);
            } else {
                rlImgShare.setVisibility(View.VISIBLE);
                imgShare.setVisibility(View.VISIBLE);
            }
            tvNumber.setText(liveBroadcast.getClickStr() + "人次观看");
            Glide.with(mVideoPlayer.posterImageView.getContext())
                    .load(liveBroadcast.getArticleCoverPicture1())
                    .into(mVideoPlayer.posterImageView);

            // Page order must match tabTitles: introduction, comments, recommendations.
            fragments.add(LiveBroadcastIntroduceFragment.newInstance(liveBroadcast.getLiveSummary()));
            fragments.add(CommentsFragment.newInstance(liveBroadcast.getArticleId(), liveBroadcast.getContentModelId()));
            fragments.add(RecommendFragment.newInstance(liveBroadcast.getArticleId()));
            // A limit equal to the page count (three) keeps every page alive once created, so
            // switching tabs does not rebuild them.
            viewPager.setOffscreenPageLimit(fragments.size());
            pagerAdapter.notifyDataSetChanged();
            // A flag of 0 maps to ic_coll or ic_like and any other value to the _normal icon.
            // onCollected and onLiked use the same mapping after flipping the flag.
            collIv.setImageResource(liveBroadcast.getFavoriteType() == 0 ? R.mipmap.ic_coll : R.mipmap.ic_coll_normal);
            likeIv.setImageResource(liveBroadcast.getPraiseType() == 0 ? R.mipmap.ic_like : R.mipmap.ic_like_normal);
            // Only liveStatus 1 looks at the start time; every other status plays the link
            // immediately.
            if (liveBroadcast.getLiveStatus() == 1) {
                long now = System.currentTimeMillis() / 1000L;
                // Both values are in seconds. A start 90 seconds from now gives time 90 and a
                // 90000 ms countdown; a start already past gives time 0 or less and plays at once.
                long time = liveBroadcast.getStartTimeOfSecond() - now;
                if (time <= 0) {
                    layoutBooking.setVisibility(View.GONE);
                    mVideoPlayer.setUp(liveBroadcast.getLiveLink(),
                            liveBroadcast.getTitle(), Jzvd.SCREEN_NORMAL, JZMediaExo.class);
                    mVideoPlayer.startVideo();
                    scheduleWatchReport((int) liveBroadcast.getArticleId());
                } else {
                    layoutBooking.setVisibility(View.VISIBLE);
                    mVideoPlayer.startButton.setVisibility(View.GONE);
                    startCountdown(time);
                }
            } else {
                mVideoPlayer.setUp(liveBroadcast.getLiveLink(),
                        liveBroadcast.getTitle(), Jzvd.SCREEN_NORMAL, JZMediaExo.class);
                mVideoPlayer.startVideo();
                scheduleWatchReport((int) liveBroadcast.getArticleId());
            }
        } else {
            this.liveBroadcast = result;

        }


    }

    @Override
    public void showDetailError(String msg) {
        dismissLoading();
        showToast(msg);

    }

    @Override
    public void showAppointment(LiveAppointmentEntity liveAppointment) {
        dismissLoading();
        // Needs liveBroadcast loaded. Flips the appointment flag (0 becomes 1, any other value
        // becomes 0), then stores the id of the returned appointment record.
        int status = liveBroadcast.getAppointmentStatus();
        liveBroadcast.setAppointmentStatus(status == 0 ? 1 : 0);
        liveBroadcast.setAppointmentRecordId(liveAppointment.getId());
    }

    @Override
    public void showAppointmentError(String msg) {
        dismissLoading();
    }

    /*倒计时*/
    private void updateCountdown(long millisUntilFinished) {
        long oneDay = 1000 * 60 * 60 * 24;
        long day = millisUntilFinished / oneDay;
        millisUntilFinished -= day * oneDay;

        long oneHour = 1000 * 60 * 60;
        long hour = millisUntilFinished / oneHour;
        millisUntilFinished -= hour * oneHour;

        long oneMinute = 1000 * 60;
        long minute = millisUntilFinished / oneMinute;
        millisUntilFinished -= minute * oneMinute;

        long oneSecond = 1000;
        long second = millisUntilFinished / oneSecond;
        // Ticks that arrive while the activity is finishing leave the fields unchanged.
        if (isFinishing()) {
            return;
        }
        tvDay.setText(formatTime(day));
        tvHour.setText(formatTime(hour));
        tvMinute.setText(formatTime(minute));
        tvSecond.setText(formatTime(second));
    }

    /**
     * Waits three seconds and then calls reportWatch on the main thread. If the screen is closing
     * by then, reportWatch's isFinishing check skips the report.
     */
    private void scheduleWatchReport(int mediaId) {
        Flowable.timer(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> reportWatch(mediaId, aLong));
    }

    private void reportWatch(int mediaId, Long aLong) throws Throwable {
        if (isFinishing()) {
            return;
        }
        // The article id was cast to int by the caller before it was passed here as the media id.
        presenter.recordVideoClick(mediaId);
    }

    @Override
    public void onCommentSent(String message) {
        showToast(message);
    }

    /**
     * Called after the presenter reports a successful favorite request. The local flag flips (0
     * becomes 1, any other value becomes 0) and the icon is redrawn from it.
     */
    @Override
    public void onCollected(String message) {
        showToast(message);
        int type = liveBroadcast.getFavoriteType();
        liveBroadcast.setFavoriteType(type == 0 ? 1 : 0);
        collIv.setImageResource(liveBroadcast.getFavoriteType() == 0 ? R.mipmap.ic_coll : R.mipmap.ic_coll_normal);
    }

    /**
     * Called after a successful praise request; flips the praise flag and redraws the like icon
     * the same way onCollected does for favorites.
     */
    @Override
    public void onLiked(String message) {
        showToast(message);
        int type = liveBroadcast.getPraiseType();
        liveBroadcast.setPraiseType(type == 0 ? 1 : 0);
        likeIv.setImageResource(liveBroadcast.getPraiseType() == 0 ? R.mipmap.ic_like : R.mipmap.ic_like_normal);
    }

    /**
     * Every action except back needs liveBroadcast loaded. Comment, popup, like and favorite also
     * call checkLogin, which runs before the null check.
     */
    @OnClick({R.id.comment, R.id.img_eve, R.id.img_like, R.id.img_coll, R.id.img_share, R.id.rl_img_share, R.id.rl_img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment:
                if (checkLogin() && null != liveBroadcast) {
                    presenter.showCommentInput(context, (int) liveBroadcast.getArticleId(), liveBroadcast.getContentModelId());
                }
                break;
            case R.id.img_eve:
                if (checkLogin() && null != liveBroadcast) {
                    presenter.showCommentPopup(context, (int) liveBroadcast.getArticleId(), liveBroadcast.getContentModelId());
                }
                break;
            case R.id.img_share:
            case R.id.rl_img_share:
                if (null != liveBroadcast) {
                    // Sharing needs a non-empty share URL; the image falls back to the stored
                    // "icon_logo" value when the article has no cover picture.
                    if (!TextUtils.isEmpty(liveBroadcast.getShareArticleUrl())) {
                        NewsNavigator.reportArticleEvent("SHARE_EVENT", String.valueOf(liveBroadcast.getArticleId()), liveBroadcast.getTitle(), "1005", "直播");
                        ShareBean shareBean = new ShareBean(liveBroadcast.getTitle(), "",
                                liveBroadcast.getShareArticleUrl(), TextUtils.isEmpty(liveBroadcast.getArticleCoverPicture1()) ? KeyValueStore.getString("icon_logo") : liveBroadcast.getArticleCoverPicture1(),
                                getString(R.string.app_name));
                        presenter.showShareMenu(this, (int) liveBroadcast.getArticleId(), "", false, shareBean);
                    }
                }
                break;
            case R.id.img_like:
                if (checkLogin() && null != liveBroadcast) {
                    NewsNavigator.reportArticleEvent("PRAISE_EVENT", String.valueOf(liveBroadcast.getArticleId()), liveBroadcast.getTitle(), "1005", "直播");
                    // This requests the opposite praise state. The local flag changes only in
                    // onLiked, not here; collect works the same way with onCollected.
                    int type = liveBroadcast.getPraiseType();
                    presenter.like((int) liveBroadcast.getArticleId(), type == 0 ? 1 : 0, liveBroadcast.getContentModelId());
                }

                break;
            case R.id.img_coll:
                if (checkLogin() && null != liveBroadcast) {
                    int type = liveBroadcast.getFavoriteType();
                    presenter.collect((int) liveBroadcast.getArticleId(), type == 0 ? 1 : 0, liveBroadcast.getContentModelId());
                }

                break;
            case R.id.rl_img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, for example to leave fullscreen; the activity
        // handles it only when the player reports that it did not.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops pending ticks or onFinish from touching views or
        // the player afterwards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every Jzvd player when the screen goes to the background; nothing here restarts
        // playback on return.
        Jzvd.releaseAllVideos();
    }

    @Override
    public int getImmBarStyle() {
        return 1;
    }

}
