/*
 * Shows a news article as a swipeable picture gallery with a caption, a page counter and like,
 * favorite, share and comment controls. initListener reads the article id and optional image URL
 * from the intent extras and asks the presenter for the detail, which answers through showPic on
 * success or showError on failure. showPic stores the entity in newsEntity, which the click
 * handlers read, and builds the pager, counter and caption from its picture list. Clicks go
 * through onClick to presenter calls, and the presenter's confirmations come back through onLiked
 * and onCollected, which flip the local state and redraw the icons.
 */
package com.quadavex.media.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsPicEntity;
import com.quadavex.media.ui.adapter.PicNewsImageAdapter;
import com.lxj.xpopup.core.ImageViewerPopupView;

import app.mvp.MvpView;
import app.storage.KeyValueStore;
import app.util2.CommonUtils;
import app.presenter.contract.NewsMiscContract;
import app.presenter.NewsPicDetailPresenter;
import app.util3.ClickThrottle;
import app.util3.NewsNavigator;
import app.widget.BigLogoConfig;
import app.share.ShareBean;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 图片详情
 */
public class NewsPicActivity extends AppMVPActivity<NewsPicDetailPresenter> implements NewsMiscContract.NewsPicView {

    @BindView(R.id.rootView)
    public FrameLayout rootView;
    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.titleTv)
    public TextView titleTv;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;
    @BindView(R.id.menuIv)
    public ImageView menuIv;
    @BindView(R.id.pageLayout)
    public LinearLayout pageLayout;
    @BindView(R.id.currentPage)
    public TextView currentPage;
    @BindView(R.id.maxPage)
    public TextView maxPage;
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.viewPager2)
    public ViewPager2 viewPager2;
    @BindView(R.id.layout_title_bar)
    public RelativeLayout tabLayout;
    @BindView(R.id.img_like)
    public ImageView likeIv;
    @BindView(R.id.img_coll)
    public ImageView collIv;
    @BindView(R.id.img_share)
    public ImageView imgShare;
    @BindView(R.id.comment)
    public TextView comment;
    @BindView(R.id.spacer_1)
    public View spacer1;
    @BindView(R.id.spacer_2)
    public View spacer2;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.rl_comment)
    public RelativeLayout rlComment;
    @BindView(R.id.view_comment_count)
    public View viewCommentCount;
    /**
     * Picture URLs in display order, filled by showPic from the entity's picture list; the pager
     * adapter is built from it and the full-screen viewer from a copy of it.
     */
    private List<String> picUrls = new ArrayList<>();
    /**
     * Null until showPic runs; the share, like, favorite and comment-row branches of onClick check
     * for null before using it.
     */
    private NewsPicEntity newsEntity;

    private int newsId;
    /**
     * Optional image from the extras; when empty, the share card falls back to the stored
     * icon_logo value.
     */
    private String imgUrl;
    private PicNewsImageAdapter picAdapter;
    // content type code passed along with presenter requests
    private int contentType = 2;

    @Override
    public boolean isSkipStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_pic;
    }

    @Override
    public void initListener() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Bundle.getInt yields 0 when the id key is missing, and that 0 is then sent to the
            // presenter.
            newsId = bundle.getInt("id");
            imgUrl = bundle.getString("imgUrl");
            // Loading is shown before the request; showPic dismisses it, while showError leaves it
            // up until the delayed finish runs.
            showLoading();
            presenter.loadNewsPicDetail(newsId);
        }
    }

    @Override
    public void initData() {
        close.setImageResource(R.mipmap.back_left_white);
        menuIv.setImageResource(R.mipmap.oa_share);

        setStatusBar(R.color.black_3, false, true);
        tabLayout.setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.transparent));

        retryLayout.setOnClickListener(this::onRetryClick);
        // ScrollingMovementMethod lets a long picture remark scroll inside the caption TextView
        // instead of being cut off.
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * Hides the retry row and refetches the same newsId; the result again arrives in showPic or
     * showError.
     */
    private void onRetryClick(View view) {
        showLoading();
        retryLayout.setVisibility(View.GONE);
        presenter.loadNewsPicDetail(newsId);
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Runs once when the timer fires; the Long is the timer's tick value and is not used, and the
     * throws clause matches RxJava's Consumer, which this method reference is passed as.
     */
    private void finishAfterDelay(Long count) throws Throwable {
        dismissLoading();
        finish();
    }

    @Override
    public void showError(String msg) {
        onText(msg);

        // Flowable.timer emits one value after 2 seconds and observeOn delivers it on the main
        // thread, where dismissing the loading view and finishing must happen; the message thus
        // stays visible for 2 seconds before the screen closes.
        Flowable.timer(2L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(this::finishAfterDelay);
    }

    @Override
    public void showPic(NewsPicEntity entity) {
        dismissLoading();
        this.newsEntity = entity;
        retryLayout.setVisibility(View.GONE);

        // A visit event is reported on each successful load, using the loaded article's id and
        // title.
        NewsNavigator.reportArticleEvent("VISIT_EVENT", String.valueOf(this.newsEntity.getId()), this.newsEntity.getArticleTitle(), "1001", "新闻");


        //点赞 评论
        if (newsEntity.getAllowPraise() == 1 && newsEntity.getAllowComment() == 1) {
            // A flag equal to 1 hides the matching control. Both flags 1: like icon, comment text
            // and comment row are hidden and spacer2 is shown; allowComment 1 alone hides the
            // comment controls and shows both spacers; allowPraise 1 alone hides only the like
            // icon.
            likeIv.setVisibility(View.GONE);
            comment.setVisibility(View.GONE);
            rlComment.setVisibility(View.GONE);
            spacer2.setVisibility(View.VISIBLE);
        } else if (newsEntity.getAllowComment() == 1) {
            comment.setVisibility(View.GONE);
            rlComment.setVisibility(View.GONE);
            spacer1.setVisibility(View.VISIBLE);
            spacer2.setVisibility(View.VISIBLE);
        } else if (newsEntity.getAllowPraise() == 1) {
            likeIv.setVisibility(View.GONE);
        }

        //share
        if (newsEntity.getAllowShare() == 1) {
            // allowShare 1 hides both share entry points and any other value shows both, so the
            // title-bar and bottom share icons always have the same visibility.
            menuIv.setVisibility(View.GONE);
            imgShare.setVisibility(View.GONE);
        } else {
            menuIv.setVisibility(View.VISIBLE);
            imgShare.setVisibility(View.VISIBLE);
        }
        //当有评论时 显示 小红点
        if (newsEntity.getHaveComment() == 1) {
            viewCommentCount.setVisibility(View.VISIBLE);
        } else {
            viewCommentCount.setVisibility(View.GONE);
        }

        for (NewsPicEntity.PictureGroupDTOListBean imgSrc : entity.getPictureGroupDTOList()) {
            // trim strips leading and trailing whitespace from each URL before it reaches the
            // adapter and the viewer.
            picUrls.add(imgSrc.getPictureUrl().trim());
        }

        picAdapter = new PicNewsImageAdapter(picUrls);
        // The viewer takes a List<Object>, so a separate copy is made; later changes to picUrls do
        // not reach this copy.
        final List<Object> picUrlsCopy = new ArrayList<>(picUrls);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
                // Opens a full-screen viewer at the tapped position, passing the item's iv_image
                // as the viewer's source view.
                new XPopup.Builder(getSafeContext())
                        .asImageViewer(view.findViewById(R.id.iv_image),
                                position, picUrlsCopy,
                                new OnSrcViewUpdateListener() {
                                    // Left empty, so the source view is not updated when the user
                                    // swipes to another image inside the viewer.
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                    }
                                },
                                new BigLogoConfig())
                        .show();
            }
        });
        // The limit equals the picture count, so all pages stay alive; with 6 pictures the limit
        // is 6. An empty list uses 1, since ViewPager2 rejects 0. The remark below is only set
        // when there is at least one picture.
        viewPager2.setOffscreenPageLimit(Math.max(1, picUrls.size()));
        viewPager2.setAdapter(picAdapter);

        titleTv.setText(entity.getArticleTitle());
        if (!entity.getPictureGroupDTOList().isEmpty()) {
            content.setText(entity.getPictureGroupDTOList().get(0).getPictureRemark());
        }

        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Positions are 0-based, so the first page shows 1 and, with 6 pictures, the last
                // shows 6 beside the /6 from maxPage.
                currentPage.setText((position + 1) + "");

                // The remark index matches the page because picUrls was filled from the same list
                // in the same order.
                content.setText(entity.getPictureGroupDTOList().get(position).getPictureRemark());
            }
        });

        maxPage.setText("/" + picUrls.size());
        currentPage.setText("1");

        // A type of 0 picks ic_like and any other value ic_like_normal; onLiked and onCollected
        // redraw with the same rule after flipping.
        likeIv.setImageResource(newsEntity.getPraiseType() == 0 ? R.mipmap.ic_like : R.mipmap.ic_like_normal);
        collIv.setImageResource(newsEntity.getFavoriteType() == 0 ? R.mipmap.ic_coll : R.mipmap.ic_coll_normal);

    }

    /**
     * One handler for all seven click targets; every branch except close first asks
     * ClickThrottle.isTooSoon and returns early when it reports a repeated tap.
     */
    @OnClick({R.id.close, R.id.menuIv, R.id.img_like, R.id.img_coll, R.id.img_share, R.id.rl_comment, R.id.comment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.menuIv:
            case R.id.img_share:
                if (ClickThrottle.isTooSoon()) {
                    return;
                }
                // Sharing needs a loaded entity and a non-empty share URL; otherwise the tap does
                // nothing beyond the throttle check.
                if (newsEntity != null && !TextUtils.isEmpty(newsEntity.getShareArticleUrl())) {
                    NewsNavigator.reportArticleEvent("SHARE_EVENT", String.valueOf(this.newsEntity.getId()), this.newsEntity.getArticleTitle(), "1001", "新闻");
                    ShareBean shareBean;
                    // The share card takes title, subtitle and share URL from the entity; its
                    // image is imgUrl from the extras, or the stored icon_logo value when that is
                    // empty.
                    shareBean = new ShareBean(newsEntity.getArticleTitle(), newsEntity.getArticleSubTitle(), newsEntity.getShareArticleUrl(),
                            TextUtils.isEmpty(imgUrl) ? KeyValueStore.getString("icon_logo") : imgUrl, getString(R.string.app_name));

                    // allowReport 0 is passed as true and any other value as false.
                    presenter.showShareMenu(this, newsId, newsEntity.getPosterUrl(), newsEntity.getAllowReport() == 0, shareBean);

                }
                break;
            case R.id.img_like: // 点赞
                if (ClickThrottle.isTooSoon()) {
                    return;
                }
                // A failed canInteract or missing entity returns before the praise event is
                // reported, so only taps that reach togglePraise are counted.
                if (!canInteract() || this.newsEntity == null)
                    return;

                //点赞事件埋点
                NewsNavigator.reportArticleEvent("PRAISE_EVENT", String.valueOf(this.newsEntity.getId()), this.newsEntity.getArticleTitle(), "1001", "新闻");

                togglePraise();
                break;
            case R.id.img_coll: // 收藏
                if (ClickThrottle.isTooSoon()) {
                    return;
                }
                if (!canInteract() || this.newsEntity == null)
                    return;
                toggleFavorite();
                break;
            case R.id.rl_comment:
                if (ClickThrottle.isTooSoon()) {
                    return;
                }
                if (!canInteract())
                    return;
                // The comment row needs both canInteract and a loaded entity, while the comment
                // input below needs only canInteract, since it uses newsId alone.
                if (this.newsEntity != null) {
                    presenter.showCommentPopup(context, newsId, contentType);
                }
                break;
            case R.id.comment:
                if (ClickThrottle.isTooSoon()) {
                    return;
                }
                if (!canInteract())
                    return;
                presenter.showCommentInput(context, newsId, contentType);
                break;
            default:
                break;

        }
    }

    /** 收藏切换 */
    private void toggleFavorite() {
        // Sends the opposite of the current favorite state and leaves the local state unchanged
        // here. onCollected flips it and redraws the icon.
        int value = (newsEntity.getFavoriteType() == 0 ? 1 : 0);
        presenter.collect(newsId, value, contentType);
    }

    /** 点赞切换 */
    private void togglePraise() {
        // Sends the opposite of the current praise state and leaves the local state unchanged
        // here. onLiked flips it and redraws the icon.
        int value = (newsEntity.getPraiseType() == 0 ? 1 : 0);
        presenter.like(newsId, value, contentType);
    }


    @Override
    public void onLiked(String msg) {
        onText(msg);
        // Flips the stored praise type once the presenter confirms: 0 becomes 1 and any other
        // value becomes 0, then the icon is redrawn.
        int value = (newsEntity.getPraiseType() == 0 ? 1 : 0);
        newsEntity.setPraiseType(value);
        likeIv.setImageResource(newsEntity.getPraiseType() == 0 ? R.mipmap.ic_like : R.mipmap.ic_like_normal);
    }

    @Override
    public void onCommentSent(String msg) {
        onText(msg);
    }


    @Override
    public void onCollected(String msg) {
        onText(msg);
        // Same flip for the favorite type: 0 becomes 1, any other value becomes 0, and the icon
        // follows the new value.
        int collType = newsEntity.getFavoriteType();
        newsEntity.setFavoriteType((collType == 0 ? 1 : 0));
        collIv.setImageResource(newsEntity.getFavoriteType() == 0 ? R.mipmap.ic_coll : R.mipmap.ic_coll_normal);
    }

}
