/*
 * Plays one video fetched by id and lets the user like, collect, comment on and share it, with a
 * two-column grid of related videos below. initListener reads the id and cover URL from the extras
 * and asks the presenter for the detail. showVideoDetail then stores the entity in video, sets
 * control visibility from its flags, starts playback and fills the related list created in
 * initData. Like and collect clicks send the opposite of the current state; onLiked and
 * onCollected flip the stored state and icon once the presenter reports back. Detail errors close
 * the screen after two seconds, and playback is released whenever the activity pauses.
 */
package com.quadavex.media.ui.video.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZUtils;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.VideoListEntity;
import com.quadavex.media.ui.video.adapter.VideoAdapter;
import com.quadavex.media.widget.jzPlayer.JZMediaExo;
import com.quadavex.media.widget.jzPlayer.JzvdStdLockScreen;
import com.bumptech.glide.Glide;

import app.share.ShareBean;
import app.mvp.MvpView;
import app.storage.KeyValueStore;
import app.util2.CommonUtils;
import app.util3.NewsNavigator;
import app.media.view.MediaViewContracts;
import app.media.presenter2.VideoDetailPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoDetailsPageActivity extends AppMVPActivity<VideoDetailPresenter> implements MediaViewContracts.VideoDetailView {

    @BindView(R.id.player_container)
    public RelativeLayout playerContainer;
    @BindView(R.id.video_player)
    public JzvdStdLockScreen mVideoPlayer;
    @BindView(R.id.tv_title)
    public TextView tvTitleName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_source)
    public TextView tvSource;
    @BindView(R.id.tv_reading_num)
    public TextView tvReadingNum;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerview;
    @BindView(R.id.comment)
    public TextView comment;
    @BindView(R.id.img_like)
    public ImageView likeIv;
    @BindView(R.id.img_coll)
    public ImageView collIv;

    @BindView(R.id.spacer_1)
    public View spacer1;
    @BindView(R.id.spacer_2)
    public View spacer2;
    @BindView(R.id.rl_img_share)
    public RelativeLayout rlImgShare;
    @BindView(R.id.img_share)
    public ImageView imgShare;
    @BindView(R.id.rl_comment)
    public RelativeLayout rlComment;
    @BindView(R.id.view_comment_count)
    public View viewCommentCount;

    /**
     * Null until showVideoDetail runs; every click handler that reads it checks for null first.
     */
    private VideoListEntity video;
    /**
     * Cover URL from the extras, used only as the share image. When it is empty, a value stored
     * under icon_logo is used instead.
     */
    private String imgUrl;
    private List<VideoListEntity> relatedVideos;
    private VideoAdapter adapter;
    /**
     * Passed unchanged with each comment, like and collect request.
     */
    private int contentModelId = 15;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_details_page;
    }

    @Override
    public int getImmBarStyle() {
        return 1;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initListener() {
        Bundle bundle = getIntent().getExtras();
        // With no extras no request is made and the loading indicator is never shown.
        if (bundle != null) {
            int id = bundle.getInt("id");
            imgUrl = bundle.getString("imgUrl");
            showLoading();
            presenter.loadVideoDetail(id);
        }
    }

    @Override
    public void showVideoDetail(VideoListEntity video) {
        dismissLoading();
        this.video = video;
        // Reports a visit event each time a detail arrives, before any view is updated.
        NewsNavigator.reportArticleEvent("VISIT_EVENT", String.valueOf(video.getId()), this.video.getVideoTitle(), "1001", "新闻");
        // A flag value of 1 hides the control. If both flags are 1, the like and comment views are
        // hidden. If only allowComment is 1, the comment views are hidden and both spacers shown.
        // If only allowPraise is 1, only the like view is hidden.
        if (video.getAllowPraise() == 1 && video.getAllowComment() == 1) {
            likeIv.setVisibility(View.GONE);
            comment.setVisibility(View.GONE);
            rlComment.setVisibility(View.GONE);
            spacer2.setVisibility(View.VISIBLE);
        } else if (video.getAllowComment() == 1) {
            comment.setVisibility(View.GONE);
            rlComment.setVisibility(View.GONE);
            spacer1.setVisibility(View.VISIBLE);
            spacer2.setVisibility(View.VISIBLE);
        } else if (video.getAllowPraise() == 1) {
            likeIv.setVisibility(View.GONE);
        }

        // Follows the same flag convention: 1 hides both share views, and any other value shows
        // them.
        if (video.getAllowShare() == 1) {
            rlImgShare.setVisibility(View.GONE);
            imgShare.setVisibility(View.GONE);
        } else {
            rlImgShare.setVisibility(View.VISIBLE);
            imgShare.setVisibility(View.VISIBLE);
        }

        // Unlike the permission flags above, 1 here shows the comment count view.
        if (video.getHaveComment() == 1) {
            viewCommentCount.setVisibility(View.VISIBLE);
        } else {
            viewCommentCount.setVisibility(View.GONE);
        }

        Glide.with(mVideoPlayer.posterImageView.getContext())
                .load(this.video.getVideoCoverPicture())
                .into(mVideoPlayer.posterImageView);
        // Sets up the player with the video URL and title in normal screen mode, with JZMediaExo
        // as the media class.
        mVideoPlayer.setUp(this.video.getVideoUrl()
                , this.video.getVideoTitle(), Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        // Saved progress is cleared before the simulated tap on the start button, so the automatic
        // start does not resume from a stored position.
        JZUtils.clearSavedProgress(getApplicationContext(), null);
        mVideoPlayer.startButton.performClick();
        // The timer starts only after playback has been started; the click is recorded three
        // seconds later unless the screen is finishing.
        scheduleDelayedAction(this.video.getId());
        // Type 0 selects ic_coll or ic_like, and any other value the _normal icon. onCollected and
        // onLiked use the same mapping.
        collIv.setImageResource(this.video.getFavoriteType() == 0 ? R.mipmap.ic_coll : R.mipmap.ic_coll_normal);
        likeIv.setImageResource(this.video.getPraiseType() == 0 ? R.mipmap.ic_like : R.mipmap.ic_like_normal);

        tvTitleName.setText(video.getVideoTitle());
        // An empty time or source hides its view instead of showing blank text.
        if (CommonUtils.isNotEmpty(this.video.getDiffDateTime())) {
            tvTime.setText(this.video.getDiffDateTime());
        } else {
            tvTime.setVisibility(View.GONE);
        }
        if (CommonUtils.isNotEmpty(this.video.getVideoSource())) {
            tvSource.setText(this.video.getVideoSource());
        } else {
            tvSource.setVisibility(View.GONE);
        }

        tvReadingNum.setText(this.video.getClickStr());

        // relatedVideos and adapter are created in initData, so this relies on initData having run
        // first. The list is replaced, not appended to, on each detail.
        relatedVideos.clear();
        relatedVideos.addAll(this.video.getRelatedVideoList());
        adapter.notifyDataSetChanged();
    }

    /**
     * 详情加载3秒后，若页面未关闭则记录阅读
     */
    private void scheduleDelayedAction(int id) {
        // The timer emits once after 3000ms and delivers on the main thread, where isFinishing and
        // the presenter are used.
        Flowable.timer(3000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> runDelayedAction(id, time));
    }

    private void runDelayedAction(int id, Long time) throws Throwable {
        // isFinishing is true after finish, so leaving within three seconds skips the record.
        if (!isFinishing()) {
            presenter.recordVideoClick(id);
        }
    }

    @Override
    public void showDetailError(String msg) {
        onText(msg);
        // Waits two seconds so the message stays visible before the loading indicator is dismissed
        // and the screen closes.
        Flowable.timer(2L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::finishAfterDelay);
    }

    private void finishAfterDelay(Long time) throws Throwable {
        dismissLoading();
        finish();
    }

    @Override
    public void initData() {
        relatedVideos = new ArrayList<>();
        adapter = new VideoAdapter(relatedVideos);
        // Two columns; the decoration below relies on this count to tell the columns apart by the
        // parity of the position.
        mRecyclerview.setLayoutManager(new GridLayoutManager(getApplication(), 2));
        mRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = CommonUtils.dpToPx(4.0F);
                // Even positions form the left column and odd positions the right, so the outer
                // edge gets 10dp and the inner edge 2dp. Example: position 3 is odd, giving left
                // 2dp and right 10dp. Next to position 2 that leaves a 4dp gap between the
                // columns.
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.left = CommonUtils.dpToPx(10.0F);
                    outRect.right = CommonUtils.dpToPx(2.0F);
                } else {
                    outRect.left = CommonUtils.dpToPx(2.0F);
                    outRect.right = CommonUtils.dpToPx(10.0F);
                }
            }
        });
        adapter.setOnItemClickListener((a, v, p) -> openRelatedVideo(a, v, p));
        mRecyclerview.setAdapter(adapter);
    }

    private void openRelatedVideo(BaseQuickAdapter a, View v, int p) {
        // p indexes relatedVideos, which is the adapter's own list.
        VideoListEntity entity = relatedVideos.get(p);
        Bundle bundle = new Bundle();
        bundle.putInt("id", entity.getId());
        bundle.putString("imgUrl", entity.getVideoCoverPicture());
        // The new detail screen opens and this one finishes, so browsing related videos does not
        // stack up screens.
        openActivity(VideoDetailsPageActivity.class, bundle);
        finish();
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press, such as leaving full screen, the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.rl_img_back, R.id.rl_comment, R.id.img_like, R.id.img_coll, R.id.rl_img_share, R.id.img_share, R.id.comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_img_back:
                finish();
                break;
            case R.id.comment:
                // Comment, like, collect and the comment popup each need checkLogin to return true
                // and a loaded video; otherwise the tap does nothing.
                if (checkLogin()) {
                    if (video != null) {
                        presenter.showCommentInput(context, video.getId(), contentModelId);
                    }
                }
                break;
            case R.id.img_like:
                if (checkLogin()) {
                    if (video != null) {
                        NewsNavigator.reportArticleEvent("PRAISE_EVENT", String.valueOf(video.getId()), video.getVideoTitle(), "1001", "新闻");
                        // Sends the inverse of the current praise type. Local state is only
                        // flipped later in onLiked.
                        presenter.like(video.getId(), video.getPraiseType() == 0 ? 1 : 0, contentModelId);
                    }
                }
                break;
            case R.id.img_coll:
                if (checkLogin()) {
                    if (video != null) {
                        // Sends the inverse of the current favorite type. Local state is only
                        // flipped later in onCollected.
                        presenter.collect(video.getId(), video.getFavoriteType() == 0 ? 1 : 0, contentModelId);
                    }
                }
                break;
            case R.id.img_share:
            case R.id.rl_img_share:
                // Share needs a loaded video with a non-empty share URL; otherwise the tap is
                // ignored.
                if (video != null && !TextUtils.isEmpty(video.getShareArticleUrl())) {
                    NewsNavigator.reportArticleEvent("SHARE_EVENT", String.valueOf(video.getId()), video.getVideoTitle(), "1001", "新闻");
                    ShareBean shareBean = new ShareBean(
                            video.getVideoTitle(),
                            "",
                            video.getShareArticleUrl(),
                            TextUtils.isEmpty(imgUrl) ? KeyValueStore.getString("icon_logo") : imgUrl,
                            getString(R.string.app_name)
                    );
                    // The report flag passed here is true only when allowReport is 0, matching the
                    // convention that 1 turns a feature off.
                    presenter.showShareMenu(this
                            , video.getId()
                            , video.getPosterUrl()
                            , video.getAllowReport() == 0
                            , shareBean);
                }
                break;
            case R.id.rl_comment:
                if (checkLogin()) {
                    if (video != null) {
                        presenter.showCommentPopup(context, video.getId(), contentModelId);
                    }
                }
                break;
        }
    }

    @Override
    public void onCommentSent(String msg) {
        onText(msg);
    }

    @Override
    public void onCollected(String msg) {
        onText(msg);

        // Assumes video is set, which holds because collect is only sent after the null check in
        // onClick. Example: favoriteType 0 becomes 1, and the icon switches to ic_coll_normal.
        video.setFavoriteType(video.getFavoriteType() == 0 ? 1 : 0);
        collIv.setImageResource(video.getFavoriteType() == 0 ? R.mipmap.ic_coll : R.mipmap.ic_coll_normal);
    }

    @Override
    public void onLiked(String msg) {
        onText(msg);

        // Example: with praiseType 1, onClick sent 0, so here 1 becomes 0 and the icon switches to
        // ic_like.
        video.setPraiseType(video.getPraiseType() == 0 ? 1 : 0);
        likeIv.setImageResource(video.getPraiseType() == 0 ? R.mipmap.ic_like : R.mipmap.ic_like_normal);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases all players when the screen pauses, so playback does not continue once the
        // screen is left.
        Jzvd.releaseAllVideos();
    }
}
