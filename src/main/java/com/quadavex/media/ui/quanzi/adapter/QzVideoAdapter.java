/*
 * Binds full-screen video items. Each item sets up the player with the video URL and the
 * ExoPlayer-based media class, and loads the cover as its poster. It shows like and collect icons
 * and counts for the article, and shows or removes the like, comment and share controls by the
 * article's flags. A tap that DYLikeLayout reports as a like plays the heart animation and reports
 * the article's position through the LikeCallback set by the host. Like, comment, collect, share
 * and avatar views also go to the child-click listener.
 */
package com.quadavex.media.ui.quanzi.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.qz.QzArticleEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.widget.ARelativeLayout;
import com.quadavex.media.widget.DYLikeLayout;
import com.quadavex.media.widget.jzPlayer.JZMediaExo;
import com.quadavex.media.widget.jzPlayer.JzvdStdTikTok;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class QzVideoAdapter extends BaseQuickAdapter<QzArticleEntity, BaseViewHolder> {

    /**
     * Set by the host through setLikeClickCallBack. It may stay null, and every use checks for
     * that.
     */
    private QzVideoAdapter.LikeCallback likeClickCallBack;

    public static QzVideoAdapter.LikeCallback getLikeClickCallBack(QzVideoAdapter adapter) {
        return adapter.likeClickCallBack;
    }

    public QzVideoAdapter(@Nullable List<QzArticleEntity> data) {
        super(R.layout.item_full_screen_video, data);
        addChildClickViewIds(R.id.item_full_screen_video_ll_like, R.id.item_full_screen_video_rl_eve,
                R.id.item_full_screen_video_ll_coll, R.id.item_full_screen_video_ll_share, R.id.img_user);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, QzArticleEntity article) {
        baseViewHolder.setText(R.id.tv_title, article.getTitle()); //视频标题

        JzvdStdTikTok jzvdStdTikTok = baseViewHolder.getView(R.id.video_player);
        // The title passed to the player is empty because the title is shown in tv_title instead.
        jzvdStdTikTok.setUp(article.getVideoUrl(), "", Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        Glide.with(jzvdStdTikTok.getContext()).load(article.getCoverPicture()).into(jzvdStdTikTok.posterImageView);

        // For both flags, 0 means the current user has liked or collected, shown in red. Empty
        // count strings are replaced by the labels 点赞, 收藏 and 评论.
        ImageView imageLike = baseViewHolder.getView(R.id.item_full_screen_video_image_like);
        ImageView imageColl = baseViewHolder.getView(R.id.item_full_screen_video_image_coll);
        //设置喜欢图标
        imageLike.setImageResource(article.getPraiseType() == 0 ? R.drawable.ic_praise_red : R.drawable.ic_praise_white);
        //设置收藏图标
        imageColl.setImageResource(article.getFavoriteType() == 0 ? R.drawable.ic_coll_red : R.drawable.ic_coll_white);
        //设置喜欢数
        baseViewHolder.setText(R.id.tv_praise_count, TextUtils.isEmpty(article.getVirtualPraiseCountStr()) ? "点赞" : article.getVirtualPraiseCountStr());
        //设置收藏数
        baseViewHolder.setText(R.id.tv_favorite_count, TextUtils.isEmpty(article.getVirtualFavoriteCountStr()) ? "收藏" : article.getVirtualFavoriteCountStr());
        //设置评论数
        baseViewHolder.setText(R.id.tv_comment_count, TextUtils.isEmpty(article.getCommentCountStr()) ? "评论" : article.getCommentCountStr());
        //设置用户头像
        CircleImageView imageView = baseViewHolder.getView(R.id.img_user);
        baseViewHolder.setVisible(R.id.img_user, true);

        Glide.with(imageView.getContext()).load(article.getCreationUserImg()).into(imageView);
        /**
         * 设置喜欢，评论，分享按钮是否显示
         * 为0，则显示
         */
        //喜欢
        if (article.getAllowPraise() == 0) {
            // For each allow flag, 0 shows the control and any other value removes it from layout.
            baseViewHolder.setVisible(R.id.item_full_screen_video_ll_like, true);
        } else {
            baseViewHolder.setGone(R.id.item_full_screen_video_ll_like, true);
        }

        //评论
        if (article.getAllowComment() == 0) {
            baseViewHolder.setVisible(R.id.item_full_screen_video_rl_eve, true);
        } else {
            baseViewHolder.setGone(R.id.item_full_screen_video_rl_eve, true);
        }
        // Here 1, not 0, shows the comment-count badge, and any other value removes it.
        if (article.getHaveComment() == 1) {
            baseViewHolder.setVisible(R.id.view_comment_count, true);
        } else {
            baseViewHolder.setGone(R.id.view_comment_count, true);
        }

        // 分享
        if (article.getAllowShare() == 0) {
            baseViewHolder.setVisible(R.id.item_full_screen_video_ll_share, true);
        } else {
            baseViewHolder.setGone(R.id.item_full_screen_video_ll_share, true);
        }

        ARelativeLayout rl = baseViewHolder.getView(R.id.simple_video_click);
        DYLikeLayout likeLayout = baseViewHolder.getView(R.id.dy_like_layout);
        // The listener is replaced on every bind so it holds this row's article, not a recycled
        // row's earlier one.
        likeLayout.setLikeClickCallBack(new DYLikeLayout.LikeAnimationListener() {
            @Override
            public void onLikeClick(float x, float y) {
                //允许点赞
                if (article.getAllowPraise() == 0 && Cache.getCache().getLogin() != null) {
                    // A like goes through only when praise is allowed and a login is cached. The
                    // container's intercept flag is set true for a like and false for any other
                    // tap.
                    rl.setIntercept(true);
                    likeLayout.showLikeAnimation(x, y);
                    if (getLikeClickCallBack(QzVideoAdapter.this) != null) {
                        // The position comes from the article's index in the data, so it stays
                        // right even if the view holder was reused.
                        getLikeClickCallBack(QzVideoAdapter.this).onLike(QzVideoAdapter.this.getItemPosition(article));
                    }
                } else {
                    rl.setIntercept(false);
                }
            }

            @Override
            public void onNormalClick() {
                rl.setIntercept(false);
            }
        });
    }

    /**
     * 设置点赞回调
     */

    public void setLikeClickCallBack(LikeCallback likeClickCallBack) {
        // Replaces any earlier callback. Pass null to stop like reports.
        this.likeClickCallBack = likeClickCallBack;
    }

    /**
     * Receives the adapter position of the article the user double-tap liked.
     */
    public interface LikeCallback {
        void onLike(int position);
    }

}
