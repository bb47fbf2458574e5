/*
 * Shows one video article: the id and an optional cover URL arrive as intent extras, the presenter
 * loads the entity, and showVideo fills the layout, starts playback and schedules a click record
 * three seconds later. Most taps are throttled and routed through onClick to presenter calls. Like
 * and favorite results come back through onLiked and onCollected, which flip the cached entity's
 * flags and redraw the icons. videoEntity stays null until showVideo runs, so actions that need it
 * are skipped before then. A load failure shows a toast and closes the page after two seconds.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZUtils;

import cn.jzvd.Jzvd;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.VideoEntity;
import com.quadavex.media.widget.AutoSplitTextView;
import com.quadavex.media.widget.jzPlayer.JZMediaExo;
import com.quadavex.media.widget.jzPlayer.JzvdStdLockScreen;
import com.bumptech.glide.Glide;

import app.activity.ActivityStack;
import app.mvp.MvpView;
import app.storage.KeyValueStore;
import app.util2.CommonUtils;
import app.presenter.contract.NewsMiscContract;
import app.presenter.VideoDetailPresenter;
import app.util3.ClickThrottle;
import app.util3.NewsNavigator;
import app.share.ShareBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class VideoDetailActivity extends AppMVPActivity<VideoDetailPresenter> implements NewsMiscContract.VideoDetailView {

    /**
     * Cached result of loadVideoDetail; null until showVideo runs, and changed in place by onLiked
     * and onCollected only after the server reports success.
     */
    private VideoEntity videoEntity;
    /**
     * Passed unchanged as the content type to every like, favorite and comment request made from
     * this screen.
     */
    private int contentType = 4;
    private int videoId;
    /**
     * Optional cover URL from the launching intent, used as the player poster and as the share
     * image; when it is empty, sharing uses the stored icon_logo value instead.
     */
    private String imgUrl;

    @BindView(R.id.titleTv)
    public AutoSplitTextView titleTv;
    @BindView(R.id.headerTitle)
    public AutoSplitTextView headerTitle;
    @BindView(R.id.arcSubTitle)
    public AutoSplitTextView arcSubTitle;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.comment)
    public TextView comment;
    @BindView(R.id.video_player)
    public JzvdStdLockScreen mVideoPlayer;
    @BindView(R.id.allLike)
    public LinearLayout allLike;
    @BindView(R.id.allLikeCount)
    public TextView allLikeCount;
    @BindView(R.id.iv_all_like)
    public ImageView ivBigLike;
    @BindView(R.id.img_like)
    public ImageView likeIv;
    @BindView(R.id.img_coll)
    public ImageView collIv;
    @BindView(R.id.spacer_1)
    public View spacer1;
    @BindView(R.id.spacer_2)
    public View spacer2;
    @BindView(R.id.rl_img_tv)
    public RelativeLayout imgTv;
    @BindView(R.id.rl_img_share)
    public RelativeLayout rlImgShare;
    @BindView(R.id.img_share)
    public ImageView imgShare;
    @BindView(R.id.rl_comment)
    public RelativeLayout rlComment;
    @BindView(R.id.view_comment_count)
    public View viewCommentCount;

    @Override
    public boolean isSkipStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initData() {
        setStatusBar(R.color.black, false, true);
        // Without extras the page cannot know which video to load, so it reports an error and
        // closes; an extras bundle lacking the id key yields 0 from getInt.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            videoId = extras.getInt("id");
            imgUrl = extras.getString("imgUrl");
        } else {
            showToast("请求错误,请重试");
            finish();
        }
    }

    @Override
    public void initListener() {
        // The spinner shown here is dismissed by showVideo on success, or by finishAfterDelay
        // after an error.
        showLoading();
        presenter.loadVideoDetail(videoId);
    }

    @Override
    public void onBackPressed() {
        // The player sees the back press first; when it returns true, it has handled the press and
        // the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.rl_img_back, R.id.img_coll, R.id.img_like, R.id.img_share, R.id.comment, R.id.rl_img_share, R.id.allLike, R.id.rl_comment, R.id.rl_img_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_img_back:
                // If no MainActivity is on the stack, it is started before this page finishes, so
                // closing the page lands on the main screen.
                if (!ActivityStack.containsActivity(MainActivity.class)) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
                break;
            case R.id.img_coll:
                if (ClickThrottle.isTooSoon()) {
                    return;
                }
                // Favoriting needs a logged-in user and a loaded entity, because toggleFavorite
                // reads the entity's current favoriteType.
                if (checkLogin() && videoEntity != null) {
                    toggleFavorite();
                }
                break;
            case R.id.allLike:
            case R.id.img_like:

                if (ClickThrottle.isTooSoon()) {
                    return;
                }
                if (checkLogin() && videoEntity != null) {
                    // The praise event is reported before the request is sent, so it is logged
                    // whether or not the server accepts the toggle.
                    NewsNavigator.reportArticleEvent("PRAISE_EVENT", String.valueOf(videoId), videoEntity.getArticleTitle(), "1001", "新闻");
                    togglePraise();
                }
                break;
            case R.id.img_share:
            case R.id.rl_img_share:
                if (ClickThrottle.isTooSoon()) {
                    return;
                }

                // Sharing is dropped silently until the entity is loaded and carries a non-empty
                // share URL.
                if (videoEntity == null || TextUtils.isEmpty(videoEntity.getShareArticleUrl())) {
                    return;
                }
                NewsNavigator.reportArticleEvent("SHARE_EVENT", String.valueOf(videoId), videoEntity.getArticleTitle(), "1001", "新闻");
                ShareBean shareBean = new ShareBean(videoEntity.getArticleTitle(), videoEntity.getArticleSubTitle(),
                        videoEntity.getShareArticleUrl(),
                        TextUtils.isEmpty(imgUrl) ? KeyValueStore.getString("icon_logo") : imgUrl,
                        getString(R.string.app_name));
                // The boolean argument is true only when allowReport is 0; the poster URL travels
                // alongside the share data.
                presenter.showShareMenu(this, videoId, videoEntity.getPosterUrl(), videoEntity.getAllowReport() == 0, shareBean);
                break;

            case R.id.comment:
                if (ClickThrottle.isTooSoon()) {
                    return;
                }
                // Comment actions only need a login, because the video id comes from the intent;
                // they work even before the entity loads.
                if (checkLogin()) {
                    presenter.showCommentInput(context, videoId, contentType);
                }
                break;

            case R.id.rl_comment:
                if (ClickThrottle.isTooSoon()) {
                    return;
                }
                if (checkLogin()) {
                    presenter.showCommentPopup(context, videoId, contentType);
                }
                break;

            case R.id.rl_img_tv:
                if (ClickThrottle.isTooSoon()) {
                    return;
                }
                if (videoEntity == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The casting screen receives the stream URL and title under the keys url and
                // title.
                bundle.putString("url", videoEntity.getVideoUrl());
                bundle.putString("title", videoEntity.getArticleTitle());
                openActivity(ScreenCastingActivity.class, bundle);
                break;
        }

    }


    /**
     * 切换点赞状态
     */
    private void togglePraise() {
        // Sends the opposite of the current praiseType. The entity changes only in onLiked,
        // after success, so repeated taps before the reply send the same value.
        int newPraiseType = (videoEntity.getPraiseType() == 0) ? 1 : 0;
        presenter.like(videoId, newPraiseType, contentType);
    }

    /**
     * 切换收藏状态
     */
    private void toggleFavorite() {
        // Same pattern as togglePraise: the local favoriteType flips only in onCollected.
        int newFavoriteType = (videoEntity.getFavoriteType() == 0) ? 1 : 0;
        presenter.collect(videoId, newFavoriteType, contentType);
    }

    /**
     * 收藏成功回调
     */
    @Override
    public void onCollected(String msg) {
        // This runs only after the server accepted the toggle, so the local favoriteType is
        // flipped here. A value of 0 shows ic_coll and 1 shows ic_coll_normal, the same mapping
        // showVideo uses.
        showToast(msg);
        // 更新视频信息的收藏状态
        int newFavoriteType = videoEntity.getFavoriteType();
        videoEntity.setFavoriteType((newFavoriteType == 0) ? 1 : 0);
        // 同步更新UI
        collIv.setImageResource(videoEntity.getFavoriteType() == 0 ? R.mipmap.ic_coll : R.mipmap.ic_coll_normal);
    }

    /**
     * 点赞成功回调
     */
    @Override
    public void onLiked(String msg) {
        showToast(msg);
        // 更新视频信息的点赞状态
        int newPraiseType = (videoEntity.getPraiseType() == 0) ? 1 : 0;
        videoEntity.setPraiseType(newPraiseType);

        // 同步更新UI
        int praiseCount = Integer.parseInt(allLikeCount.getText().toString().trim());
        // A praiseType of 0 means praised, so after the flip the count read back from the label
        // moves by one. For example, label "12" with praiseType 1 becomes praiseType 0 and shows
        // "13" with the red icon; a second success returns it to "12".
        if (videoEntity.getPraiseType() == 0) {
            allLikeCount.setText((praiseCount + 1) + "");
            ivBigLike.setImageResource(R.drawable.ic_praise_red);
        } else {
            allLikeCount.setText((praiseCount - 1) + "");
            ivBigLike.setImageResource(R.drawable.ic_praise_normal);
        }
        likeIv.setImageResource(videoEntity.getPraiseType() == 0 ? R.mipmap.ic_like : R.mipmap.ic_like_normal);
    }

    @Override
    public void onCommentSent(String msg) {
        showToast(msg);
    }


    /**
     * 视频详情加载成功时的回调
     */
    @Override
    public void showVideo(VideoEntity videoEntity) {
        dismissLoading();
        this.videoEntity = videoEntity;
        NewsNavigator.reportArticleEvent("VISIT_EVENT", String.valueOf(videoId), videoEntity.getArticleTitle(), "1001", "新闻");


        // 根据点赞、评论权限显示/隐藏相关UI
        if (videoEntity.getAllowPraise() == 1 && videoEntity.getAllowComment() == 1) {
            likeIv.setVisibility(View.GONE);
            allLike.setVisibility(View.GONE);
            comment.setVisibility(View.GONE);
            rlComment.setVisibility(View.GONE);
            spacer2.setVisibility(View.VISIBLE);
        } else if (videoEntity.getAllowComment() == 1) {
            comment.setVisibility(View.GONE);
            rlComment.setVisibility(View.GONE);
            spacer1.setVisibility(View.VISIBLE);
            spacer2.setVisibility(View.VISIBLE);
        } else if (videoEntity.getAllowPraise() == 1) {
            likeIv.setVisibility(View.GONE);
            allLike.setVisibility(View.GONE);
        }

        // Share buttons are hidden when allowShare is 1 and shown for any other value.
        if (videoEntity.getAllowShare() == 1) {
            rlImgShare.setVisibility(View.GONE);
            imgShare.setVisibility(View.GONE);
        } else {
            rlImgShare.setVisibility(View.VISIBLE);
            imgShare.setVisibility(View.VISIBLE);
        }

        if (videoEntity.getHaveComment() == 1) {
            viewCommentCount.setVisibility(View.VISIBLE);
        } else {
            viewCommentCount.setVisibility(View.GONE);
        }

        // 加载视频封面图
        if (!TextUtils.isEmpty(imgUrl)) {
            // Glide loads the cover into the player's own poster view, using that view's context,
            // only when a cover URL was passed.
            Glide.with(mVideoPlayer.posterImageView.getContext()).load(imgUrl).into(mVideoPlayer.posterImageView);
        }

        // 配置视频播放器
        mVideoPlayer.setUp(videoEntity.getVideoUrl(), videoEntity.getArticleTitle(), Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        JZUtils.clearSavedProgress(getApplicationContext(), null);
        mVideoPlayer.startButton.performClick();

        // 3秒后页面仍在时继续请求
        scheduleDelayedLoad(videoId);

        // 显示视频详情信息
        content.setText(videoEntity.getSummary());
        // onLiked later parses this text back, so it must remain a plain integer.
        allLikeCount.setText(videoEntity.getPraiseCount() + "");
        collIv.setImageResource(videoEntity.getFavoriteType() == 0 ? R.mipmap.ic_coll : R.mipmap.ic_coll_normal);
        likeIv.setImageResource(videoEntity.getPraiseType() == 0 ? R.mipmap.ic_like : R.mipmap.ic_like_normal);
        ivBigLike.setImageResource(videoEntity.getPraiseType() == 0 ? R.drawable.ic_praise_red : R.drawable.ic_praise_normal);

        // 处理副标题、标题和来源信息
        if (CommonUtils.isNotEmpty(videoEntity.getArticleSubTitle())) {
            arcSubTitle.setText(videoEntity.getArticleSubTitle());
        } else {
            arcSubTitle.setVisibility(View.GONE);
        }

        if (CommonUtils.isNotEmpty(videoEntity.getArticleLeaderTitle())) {
            headerTitle.setText(videoEntity.getArticleLeaderTitle());
        } else {
            // 没有抬头时，调整主标题的边距
            headerTitle.setVisibility(View.GONE);
            // With no leader title, the main title gets a 20dp top margin, converted to pixels.
            // The cast requires titleTv's parent to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleTv.getLayoutParams();
            params.topMargin = CommonUtils.dpToPxWithContext(getSafeContext(), 20.0F);
            titleTv.setLayoutParams(params);
        }

        titleTv.setText(videoEntity.getArticleTitle());

        // 拼接视频来源、作者和发布时间
        StringBuffer articleSourceAuthorTime = new StringBuffer();
        if (CommonUtils.isNotEmpty(videoEntity.getArticleSource())) {
            articleSourceAuthorTime.append(videoEntity.getArticleSource());
        }

        if (CommonUtils.isNotEmpty(videoEntity.getArticleAuthor())) {
            if (articleSourceAuthorTime.length() > 0) {
                articleSourceAuthorTime.append("  ");
            }
            articleSourceAuthorTime.append(videoEntity.getArticleAuthor());
        }

        if (CommonUtils.isNotEmpty(videoEntity.getDiffDateTime())) {
            if (articleSourceAuthorTime.length() > 0) {
                articleSourceAuthorTime.append("  ");
            }
            articleSourceAuthorTime.append(videoEntity.getDiffDateTime());
        }

        if (articleSourceAuthorTime.length() > 0) {
            time.setText(articleSourceAuthorTime.toString());
        } else {
            time.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String msg) {
        // The toast shows first; the timer then delivers on the main thread, so finishAfterDelay
        // can dismiss the loading view and close the page.
        showToast(msg);
        // 显示错误信息，并在2秒后关闭当前页面
        Flowable.timer(2L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> finishAfterDelay(l));
    }

    /**
     * Three seconds after the video is shown, loadIfAlive records a click, unless the page is
     * already finishing by then.
     */
    private void scheduleDelayedLoad(int videoId) {
        Flowable.timer(3L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> loadIfAlive(videoId, l));
    }

    private void loadIfAlive(int videoId, Long l) throws Throwable {
        // The timer's tick value is unused. The isFinishing check stops a user who leaves within
        // three seconds from triggering recordVideoClick.
        if (!isFinishing()) {
            presenter.recordVideoClick(videoId);
        }
    }

    private void finishAfterDelay(Long l) throws Throwable {
        // Called by showError's timer; the spinner started in initListener is dismissed before the
        // page closes.
        dismissLoading();
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the activity releases all players, so playback does not continue while the
        // screen is in the background.
        Jzvd.releaseAllVideos();
    }
}
