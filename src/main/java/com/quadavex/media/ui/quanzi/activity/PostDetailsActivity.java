/*
 * Shows one circle post and its comments. initListener reads the post id from the intent extra
 * "id" and asks the presenter for the post, and showArticleDetail fills the header, the cover
 * image or grid, the video player, the topic label and the action icons before it requests the
 * first page of comments. Comment pages arrive in showComments, which changes the list shared with
 * the comment adapter in place and moves pageNum forward only when a page brought rows.
 * Pull-to-refresh sets pageNum back to 1, and load-more asks for pageNum. Like and collect clicks
 * send the opposite of the post's current flag, and the local flag and icon flip only when onLiked
 * or onCollected runs.
 */
package com.quadavex.media.ui.quanzi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZUtils;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsCommentEntity;
import com.quadavex.media.entity.qz.QzArticleEntity;
import com.quadavex.media.ui.adapter.NewsCommentAdapter;
import com.quadavex.media.ui.quanzi.adapter.ImageAdapter;
import com.quadavex.media.widget.NineGridImageDecoration;
import com.quadavex.media.widget.jzPlayer.JZMediaExo;
import com.quadavex.media.widget.jzPlayer.JzvdStdLockScreen;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import app.widget.BigLogoConfig;
import app.qz.view.QzViewContracts;
import app.media.presenter.ArticleDetailPresenter;
import app.util3.NewsNavigator;
import app.mvp.MvpView;
import app.storage.KeyValueStore;
import app.util2.CommonUtils;
import app.util2.ImageLoader;
import app.util2.ScreenUtils2;
import app.share.ShareBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 帖子详情页面
 *
 */
public class PostDetailsActivity extends AppMVPActivity<ArticleDetailPresenter> implements QzViewContracts.ArticleDetailView {

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.img_head_shot)
    public CircleImageView imgHeadShot;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_user_level)
    public TextView tvUserLevel;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_like_count)
    public TextView tvLikeCount;
    @BindView(R.id.tv_concern)
    public TextView tvConcern;
    @BindView(R.id.tv_topic_name)
    public TextView tvTopicName;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view_img)
    public RecyclerView mRecyclerViewImg;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.rootView)
    public ViewGroup rootView;
    @BindView(R.id.comment)
    public TextView tvComment;
    @BindView(R.id.img_eve)
    public ImageView imgEve;
    @BindView(R.id.img_like)
    public ImageView imgLike;
    @BindView(R.id.img_coll)
    public ImageView imgColl;
    @BindView(R.id.spacer_1)
    public View spacer1;
    @BindView(R.id.spacer_2)
    public View spacer2;
    @BindView(R.id.img_single_detail)
    public ImageView imgSingleDetail;
    @BindView(R.id.video_player)
    public JzvdStdLockScreen mVideoPlayer;
    @BindView(R.id.menuIv)
    public ImageView menuIv;
    @BindView(R.id.img_share)
    public ImageView imgShare;
    @BindView(R.id.rl_comment)
    public RelativeLayout rlComment;
    @BindView(R.id.view_comment_count)
    public View viewCommentCount;

    /**
     * Post id from the intent extra "id", or 0 when the extra is absent. Comment loading and the
     * comment popups use it, while like, collect and share use article.getId().
     */
    private int articleId;
    /**
     * Business type sent with every presenter request here (comments, like, collect and comment
     * input), fixed at 17.
     */
    private int bizType = 17;

    /**
     * List owned by commentAdapter. showComments clears and appends to it in place and then
     * notifies the adapter, so it must not be replaced after initData creates it.
     */
    private List<NewsCommentEntity> commentList;
    private NewsCommentAdapter commentAdapter;

    /**
     * Post from the last showArticleDetail call, null until that call. onClick checks it before
     * use, but onLiked and onCollected read it directly, so they depend on a detail having loaded
     * first.
     */
    private QzArticleEntity article;

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_detail;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    /**
     * Splits the comma-separated URLs. One URL goes to the single large image and two or more go
     * to a 3-column grid. The scale is width over height. An empty scale or "0" loads the image
     * without sizing and without a click listener. A non-numeric scale makes parseDouble throw
     * NumberFormatException.
     */
    private void showCoverPictures(String coverPicture, String coverPictureScale) {
        List<String> coverUrls = Arrays.asList(coverPicture.split(","));
        if (coverUrls.size() == 1) {
            imgSingleDetail.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(coverPictureScale) || coverPictureScale.equals("0")) {
                ImageLoader.loadRoundedCircle(imgSingleDetail, coverUrls.get(0));
            } else {
                // Worked example: on a 1080px-wide screen at density 3, 20dp is 60px, so maxWidth
                // is 1020. With a scale of "1.5" the height is round(1020 / 1.5) = 680.
                int maxWidth = ScreenUtils2.getScreenWidth(getSafeContext()) - CommonUtils.dpToPx(20.0F);
                ViewGroup.LayoutParams layoutParams = imgSingleDetail.getLayoutParams();
                layoutParams.width = maxWidth;
                double heightScale = Double.parseDouble(coverPictureScale);
                layoutParams.height = (int) Math.round(maxWidth / heightScale);
                imgSingleDetail.setLayoutParams(layoutParams);
                // The override makes Glide decode at the laid-out size. The image is
                // center-cropped first and then given 5dp rounded corners, so the corners are cut
                // from the cropped frame.
                Glide.with(imgSingleDetail).load(coverUrls.get(0)).override(layoutParams.width, layoutParams.height).centerCrop()
                        .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(CommonUtils.dpToPx(5.0F))))
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(imgSingleDetail);
                // Only the sized single image opens the full-screen viewer when tapped.
                imgSingleDetail.setOnClickListener(v -> showSingleImageViewer(coverUrls, v));
            }
        } else {
            mRecyclerViewImg.setVisibility(View.VISIBLE);
            // Vertical scrolling is turned off for the grid, so it does not take vertical drags
            // for itself.
            GridLayoutManager ingLayoutManager = new GridLayoutManager(getSafeContext(), 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRecyclerViewImg.addItemDecoration(new NineGridImageDecoration(CommonUtils.dpToPx(2.0F)));
            mRecyclerViewImg.setLayoutManager(ingLayoutManager);
            ImageAdapter imageAdapter = new ImageAdapter(coverUrls, true);
            mRecyclerViewImg.setAdapter(imageAdapter);
            // The grid viewer opens at the tapped index, so the user can swipe through every cover
            // starting from the one that was tapped.
            imageAdapter.setOnItemClickListener((adapter, view, position) -> showGridImageViewer(coverUrls, adapter, view, position));
        }
    }

    /**
     * Loads the poster only when a cover URL exists. It then sets up the player with the
     * JZMediaExo engine in normal screen mode and presses the start button in code, so playback
     * begins as soon as the post loads.
     */
    private void playVideo(String videoUrl, String coverPicture) {
        if (!TextUtils.isEmpty(coverPicture)) {
            Glide.with(mVideoPlayer.posterImageView.getContext())
                    .load(coverPicture).into(mVideoPlayer.posterImageView);
        }
        //设置视频路径
        mVideoPlayer.setUp(videoUrl, "", Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        JZUtils.clearSavedProgress(getApplicationContext(), null);
        //播放视频
        mVideoPlayer.startButton.performClick();
    }

    /**
     * Opens the XPopup viewer on the first URL and uses imgSingleDetail as the source view for the
     * open and close transition.
     */
    private void showSingleImageViewer(List<String> imageUrls, View imageView) {
        new XPopup.Builder(getSafeContext())
                .asImageViewer(imgSingleDetail, imageUrls.get(0), new BigLogoConfig()).show();
    }

    /**
     * The URLs are copied into a List<Object> because asImageViewer takes that list type. The
     * viewer starts at the tapped position, and the tapped cell's img_cover is its source view.
     */
    private void showGridImageViewer(List<String> imageUrls, BaseQuickAdapter adapter, View view, int position) {
        List<Object> result = new ArrayList<>();
        result.addAll(imageUrls);
        new XPopup.Builder(getSafeContext()).asImageViewer((ImageView) view.findViewById(R.id.img_cover), position, result, new OnSrcViewUpdateListener() {
            @Override
            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
            }
        }, new BigLogoConfig()).show();
    }


    /**
     * Stops the loading dialog and the refresh animation, keeps the post for later clicks, and
     * reports a visit event. It fills the views and then requests comments with the current
     * pageNum, which is 1 after initListener.
     */
    @Override
    public void showArticleDetail(QzArticleEntity articleEntity) {
        dismissLoading();
        finishRefresh(refreshLayout);
        this.article = articleEntity;
        NewsNavigator.reportArticleEvent("VISIT_EVENT", String.valueOf(articleEntity.getId()), article.getTitle(), "1006", "圈子");
        tvUserName.setText(articleEntity.getCreatedByStr());
        tvTime.setText(articleEntity.getCreationDateStr());
        ImageLoader.loadRoundedCircle(imgHeadShot, articleEntity.getCreationUserImg());
        tvContent.setText(articleEntity.getTitle());
        // With no cover, only the grid is hidden. The single image keeps whatever visibility the
        // layout gave it.
        if (TextUtils.isEmpty(articleEntity.getCoverPicture())) {
            mRecyclerViewImg.setVisibility(View.GONE);
        } else {
            showCoverPictures(articleEntity.getCoverPicture(), articleEntity.getCoverPictureScaleFirst());
        }

        // With no video URL the player is hidden. Otherwise it is shown and playback starts
        // through playVideo.
        if (TextUtils.isEmpty(articleEntity.getVideoUrl())) {
            mVideoPlayer.setVisibility(View.GONE);
        } else {
            mVideoPlayer.setVisibility(View.VISIBLE);
            playVideo(articleEntity.getVideoUrl(), articleEntity.getCoverPictureFirst());
        }

        tvTopicName.setVisibility(View.VISIBLE);
        tvTopicName.setText(articleEntity.getQzTopicName());

        // A praiseType of 0 shows ic_like and any other value shows ic_like_normal. onLiked uses
        // the same rule.
        imgLike.setImageResource(article.getPraiseType() == 0 ? R.mipmap.ic_like : R.mipmap.ic_like_normal);
        imgColl.setImageResource(article.getFavoriteType() == 0 ? R.mipmap.ic_coll : R.mipmap.ic_coll_normal);

        // 1 是不显示 0 是显示
        if (articleEntity.getAllowPraise() == 1 && articleEntity.getAllowComment() == 1) {
            imgLike.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            rlComment.setVisibility(View.GONE);
            spacer2.setVisibility(View.VISIBLE);
        } else if (articleEntity.getAllowComment() == 1) {
            tvComment.setVisibility(View.GONE);
            rlComment.setVisibility(View.GONE);
            spacer1.setVisibility(View.VISIBLE);
            spacer2.setVisibility(View.VISIBLE);

        } else if (articleEntity.getAllowPraise() == 1) {
            imgLike.setVisibility(View.GONE);
        }
        // An allowShare of 1 hides both the menu icon and the share icon. Any other value shows
        // both.
        if (articleEntity.getAllowShare() == 1) {
            menuIv.setVisibility(View.GONE);
            imgShare.setVisibility(View.GONE);
        } else {
            menuIv.setVisibility(View.VISIBLE);
            imgShare.setVisibility(View.VISIBLE);
        }

        if (articleEntity.getHaveComment() == 1) {
            viewCommentCount.setVisibility(View.VISIBLE);
        } else {
            viewCommentCount.setVisibility(View.GONE);
        }

        // Comments load only after the detail has arrived, so a failed detail request leaves the
        // list empty.
        presenter.loadComments(pageNum, articleId, bizType);
    }

    /**
     * Flips praiseType between 0 and 1, and any value other than 0 becomes 1. Example: 1 becomes
     * 0, and the icon switches to ic_like.
     */
    @Override
    public void onLiked(String msg) {
        onText(msg);
        article.setPraiseType(article.getPraiseType() == 0 ? 1 : 0);
        imgLike.setImageResource(article.getPraiseType() == 0 ? R.mipmap.ic_like : R.mipmap.ic_like_normal);
    }

    /**
     * Ends both the loading dialog and the refresh animation before showing the message, so
     * neither stays on screen after a failed request.
     */
    @Override
    public void showError(String msg) {
        dismissLoading();
        finishRefresh(refreshLayout);
        onText(msg);
    }

    /**
     * Shows only the message. The comment list is not reloaded here.
     */
    @Override
    public void onCommentSent(String msg) {
        onText(msg);
    }

    /**
     * Same toggle as onLiked, applied to favoriteType and the collect icon.
     */
    @Override
    public void onCollected(String msg) {
        onText(msg);
        int favoriteType = article.getFavoriteType();
        article.setFavoriteType(favoriteType == 0 ? 1 : 0);
        imgColl.setImageResource(article.getFavoriteType() == 0 ? R.mipmap.ic_coll : R.mipmap.ic_coll_normal);
    }

    @Override
    public void showCommentError(String msg) {
        // Only the refresh animation ends. commentList and pageNum stay as they were, so the next
        // load-more asks for the same page again.
        finishRefresh(refreshLayout);
    }

    @Override
    public void showComments(List<NewsCommentEntity> data, int totalCount) {
        finishRefresh(refreshLayout);
        if (pageNum == 1) {
            commentList.clear();
            if (data.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                commentList.addAll(data);
                pageNum++;
            }
            commentAdapter.notifyDataSetChanged();
        } else {
            if (data.isEmpty()) {
                onText("没有更多数据啦");
            } else {
                int positionStart = commentList.size();
                commentList.addAll(data);
                commentAdapter.notifyItemRangeInserted(positionStart, data.size());
                pageNum++;
            }
        }
    }

    /**
     * Sets pageNum to 1 before the detail request, because showArticleDetail reuses pageNum for
     * its first comment load.
     */
    @Override
    public void initListener() {
        articleId = getIntent().getIntExtra("id", 0);
        showLoading();
        pageNum = 1;
        presenter.loadArticleDetail(articleId, 1);
    }

    /**
     * Creates commentList and its adapter. This must happen before any showComments call. The
     * comment list does not scroll on its own and gets a divider drawn between rows.
     */
    @Override
    public void initData() {
        initRefreshLayout(refreshLayout);
        tvTitle.setText("帖子详情");
        LinearLayoutManager commentLayoutManager = new LinearLayoutManager(getSafeContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(commentLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getSafeContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.divider_recyclerview));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        commentList = new ArrayList<>();
        commentAdapter = new NewsCommentAdapter(commentList);
        mRecyclerView.setAdapter(commentAdapter);
    }

    /**
     * pageNum already points past the last page that returned rows, so this asks for the next one.
     */
    @Override
    public void loadMoreData() {
        super.loadMoreData();
        presenter.loadComments(pageNum, articleId, bizType);
    }

    /**
     * Reloads only the comments from page 1. The post detail itself is not requested again.
     */
    @Override
    public void refreshData() {
        super.refreshData();
        pageNum = 1;
        presenter.loadComments(1, articleId, bizType);
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) { // 可以理解为交给播放器自己处理返回事件
            return;
        }
        super.onBackPressed();
    }

    /**
     * Stops every player when the screen is paused. Coming back does not restart playback, because
     * playVideo runs only from showArticleDetail.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * Every click on these ten ids arrives here through the binding class. Login checks guard the
     * actions that send requests or open comment input.
     */
    @OnClick({R.id.close, R.id.comment, R.id.img_coll, R.id.img_head_shot, R.id.img_like, R.id.img_share, R.id.tv_user_name, R.id.tv_time, R.id.tv_topic_name, R.id.rl_comment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.comment:
                if (checkLogin()) {
                    presenter.showCommentInput(context, articleId, bizType);
                }
                break;
            case R.id.img_coll:
                if (checkLogin() && article != null) {
                    int type;
                    // Sends the opposite of the current flag. The local flag flips only in
                    // onCollected.
                    if (article.getFavoriteType() == 1) {
                        type = 0;
                    } else {
                        type = 1;
                    }
                    presenter.collect(article.getId(), type, bizType);
                }
                break;
            // The avatar, time and name all open the author's profile with the author's id, name,
            // image and type.
            case R.id.img_head_shot:
            case R.id.tv_time:
            case R.id.tv_user_name:
                if (article != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("createdById", article.getCreatedById().longValue());
                    bundle.putString("createdByStr", article.getCreatedByStr());
                    bundle.putString("creationUserImg", article.getCreationUserImg());
                    bundle.putString("createdByType", article.getCreatedByType());
                    openActivity(PersonalDetailActivity.class, bundle);
                }
                break;
            case R.id.img_like:
                if (checkLogin() && article != null) {
                    // The praise event is reported on every click, whether the request likes or
                    // unlikes.
                    NewsNavigator.reportArticleEvent("PRAISE_EVENT", String.valueOf(article.getId()), article.getTitle(), "1006", "圈子");
                    int type;
                    // A praiseType of 1 sends 0, and any other value sends 1.
                    if (article.getPraiseType() == 1) {
                        type = 0;
                    } else {
                        type = 1;
                    }
                    presenter.like(article.getId(), type, bizType);
                }
                break;
            case R.id.img_share:
                if (article != null) {
                    NewsNavigator.reportArticleEvent("SHARE_EVENT", String.valueOf(article.getId()), article.getTitle(), "1006", "圈子");
                    // The share image falls back to the stored "icon_logo" when the post has no
                    // cover. The report option is offered only when allowReport is 0.
                    ShareBean shareBean = new ShareBean(article.getPartOfTitle(), "", article.getShareArticleUrl(),
                            TextUtils.isEmpty(article.getCoverPictureFirst()) ?
                                    KeyValueStore.getString("icon_logo") : article.getCoverPictureFirst(),
                            getString(R.string.app_name));
                    presenter.showShareMenu(this, article.getId(), article.getPosterUrl(), article.getAllowReport() == 0, shareBean);
                }
                break;
            case R.id.tv_topic_name:
                if (article != null) {
                    Bundle bundle = new Bundle();
                    // Long.valueOf parses the string topic id, and a non-numeric id throws
                    // NumberFormatException. The same id is also passed as a string under
                    // "qzTopicId".
                    bundle.putLong("id", Long.valueOf(article.getQzTopicId()));
                    bundle.putString("qzTopicId", article.getQzTopicId());
                    bundle.putLong("typeId", article.getTypeId());
                    openActivity(TopicDetailActivity.class, bundle);
                }
                break;
            // rl_comment opens the comment popup, while the comment text opens the comment input.
            // Both require a login.
            case R.id.rl_comment:
                if (checkLogin()) {
                    presenter.showCommentPopup(context, articleId, bizType);
                }
                break;

        }
    }

}
