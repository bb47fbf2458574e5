/*
 * Binds each video entry to one full-screen page: the title and player, the poster, the like and
 * favourite icons, the counts, and the like, comment and share controls. Each bind sets every
 * control either visible or gone, so a reused holder never keeps state from an earlier entry. The
 * like gesture reported by DYLikeLayout is acted on only when the entry allows likes and a login
 * is cached. In that case the adapter plays the animation at the touch point and passes the
 * entry's current position to the registered LikeClickCallback.
 */
package com.quadavex.media.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.VideoListEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.widget.ARelativeLayout;
import com.quadavex.media.widget.DYLikeLayout;
import com.quadavex.media.widget.jzPlayer.JZMediaExo;
import com.quadavex.media.widget.jzPlayer.JzvdStdTikTok;
import com.bumptech.glide.Glide;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FullScreenVideoAdapter extends BaseQuickAdapter<VideoListEntity, BaseViewHolder> {

    /**
     * Optional receiver for accepted likes. It stays null until setLikeCallback is called, and the
     * like handler checks for null before using it.
     */
    private LikeClickCallback likeCallback;

    public FullScreenVideoAdapter(@Nullable List<VideoListEntity> data) {
        super(R.layout.item_full_screen_video, data);

        // These ids are registered with BaseQuickAdapter so that taps on the like, comment,
        // favourite and share areas reach the adapter's item-child click listener rather than
        // being handled here.
        addChildClickViewIds(R.id.item_full_screen_video_ll_like,
                R.id.item_full_screen_video_rl_eve,
                R.id.item_full_screen_video_ll_coll,
                R.id.item_full_screen_video_ll_share);
    }

    public interface LikeClickCallback {
        void onLike(int pos);
    }

    public void setLikeCallback(LikeClickCallback callback) {
        likeCallback = callback;
    }

    /**
     * Runs for each bind, including reused holders, so every field and visibility below is set
     * again from the entity instead of being left from the previous item.
     */
    @Override
    public void convert(@NotNull BaseViewHolder holder, VideoListEntity entity) {
        holder.setText(R.id.tv_title, entity.getVideoTitle());

        JzvdStdTikTok player = holder.getView(R.id.video_player);

        // JZMediaExo is passed as the media engine class, and the player starts in normal screen
        // mode.
        player.setUp(entity.getVideoUrl(), entity.getVideoTitle(),
                Jzvd.SCREEN_NORMAL, JZMediaExo.class);

        Glide.with(player.getContext())
                .load(entity.getVideoCoverPicture())
                .into(player.posterImageView);

        ImageView imgLike = holder.getView(R.id.item_full_screen_video_image_like);
        ImageView imgColl = holder.getView(R.id.item_full_screen_video_image_coll);

        // A type value of 0 selects the red drawable and any other value selects the white one.
        // The same rule applies to the favourite icon.
        imgLike.setImageResource(entity.getPraiseType() == 0 ? R.drawable.ic_praise_red : R.drawable.ic_praise_white);
        imgColl.setImageResource(entity.getFavoriteType() == 0 ? R.drawable.ic_coll_red : R.drawable.ic_coll_white);

        // Each count string falls back to its fixed label when it is null or empty.
        holder.setText(R.id.tv_praise_count, TextUtils.isEmpty(entity.getVirtualPraiseCountStr()) ? "点赞" : entity.getVirtualPraiseCountStr());
        holder.setText(R.id.tv_favorite_count, TextUtils.isEmpty(entity.getVirtualFavoriteCountStr()) ? "收藏" : entity.getVirtualFavoriteCountStr());
        holder.setText(R.id.tv_comment_count, TextUtils.isEmpty(entity.getCommentCountStr()) ? "评论" : entity.getCommentCountStr());

        // An allow flag of 0 shows the control and any other value removes it with GONE. Both
        // branches are needed because a recycled holder may arrive with the view already gone.
        if (entity.getAllowPraise() == 0) {
            holder.setVisible(R.id.item_full_screen_video_ll_like, true);
        } else {
            holder.setGone(R.id.item_full_screen_video_ll_like, true);
        }

        if (entity.getAllowComment() == 0) {
            holder.setVisible(R.id.item_full_screen_video_rl_eve, true);
        } else {
            holder.setGone(R.id.item_full_screen_video_rl_eve, true);
        }

        // This check works the other way from the allow flags: only a value of 1 shows the
        // comment-count view.
        if (entity.getHaveComment() == 1) {
            holder.setVisible(R.id.view_comment_count, true);
        } else {
            holder.setGone(R.id.view_comment_count, true);
        }

        if (entity.getAllowShare() == 0) {
            holder.setVisible(R.id.item_full_screen_video_ll_share, true);
        } else {
            holder.setGone(R.id.item_full_screen_video_ll_share, true);
        }

        ARelativeLayout clickLayout = holder.getView(R.id.simple_video_click);

        DYLikeLayout likeLayout = holder.getView(R.id.dy_like_layout);
        // Every bind installs a new listener, which replaces the one from the holder's previous
        // item. The captured entity and views are therefore always those of the latest bind.
        likeLayout.setLikeClickCallBack(new DYLikeLayout.LikeAnimationListener() {
            @Override
            public void onLike(float triggerX, float triggerY) {
                if (entity.getAllowPraise() == 0 && Cache.getCache().getLogin() != null) {//允许点赞&&登录状态
                    clickLayout.setIntercept(true);
                    likeLayout.showLikeAnimation(triggerX, triggerY);
                    if (likeCallback != null) {
                        // getItemPosition looks up the entity's current index in the adapter data
                        // instead of using a position captured at bind time, so the index stays
                        // correct if rows shift after binding.
                        likeCallback.onLike(getItemPosition(entity));
                    }
                } else {
                    // When likes are not allowed or nobody is logged in, interception is switched
                    // off and no animation is played.
                    clickLayout.setIntercept(false);
                }
            }

            @Override
            public void onCancel() {
                // A cancelled gesture also releases interception, so the click layout does not
                // stay blocked.
                clickLayout.setIntercept(false);
            }
        });
    }
}
