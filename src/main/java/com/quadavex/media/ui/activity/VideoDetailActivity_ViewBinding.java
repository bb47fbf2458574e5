/*
 * Connects VideoDetailActivity's view fields to the inflated layout and forwards clicks to its
 * onClick. The constructor looks up each view by id and casts it to the field's type. For the nine
 * clickable ids, it installs a debouncing listener and keeps the view in a private field. unbind
 * later uses those fields to remove the listeners, and it nulls every bound field on the activity.
 * Binding must happen after the layout is set and before the activity reads its view fields, and
 * unbind may run only once.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.quadavex.media.widget.AutoSplitTextView;
import com.quadavex.media.widget.jzPlayer.JzvdStdLockScreen;

public class VideoDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind is detected.
     */
    private VideoDetailActivity target;

    /**
     * Clickable views are kept only so that unbind can clear their listeners; backView has no
     * matching field on the activity.
     */
    private View commentView;
    private View allLikeView;
    private View likeView;
    private View collView;
    private View imgTvView;
    private View rlImgShareView;
    private View imgShareView;
    private View rlCommentView;
    private View backView;


    @UiThread
    public VideoDetailActivity_ViewBinding(VideoDetailActivity videoDetailActivity) {
        // Uses the window's decor view as the lookup root, so every id must be found within the
        // activity's content.
        this(videoDetailActivity, videoDetailActivity.getWindow().getDecorView());
    }

    @UiThread
    public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {

        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // quoted description names the field in that error.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AutoSplitTextView.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", AutoSplitTextView.class);
        target.arcSubTitle = Utils.findRequiredViewAsType(source, R.id.arcSubTitle, "field 'arcSubTitle'", AutoSplitTextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        // Views that are both fields and click targets are found once and cast separately. Each
        // gets a listener that forwards the clicked view, so onClick can switch on its id.
        View comment = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClick'");
        target.comment = Utils.castView(comment, R.id.comment, "field 'comment'", TextView.class);
        commentView = comment;
        // ButterKnife's DebouncingOnClickListener suppresses clicks that arrive in quick
        // succession before calling doClick. This works on top of the ClickThrottle checks inside
        // the activity.
        comment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", JzvdStdLockScreen.class);

        View all_like = Utils.findRequiredView(source, R.id.allLike, "field 'allLike' and method 'onClick'");
        target.allLike = Utils.castView(all_like, R.id.allLike, "field 'allLike'", LinearLayout.class);
        allLikeView = all_like;
        all_like.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.allLikeCount = Utils.findRequiredViewAsType(source, R.id.allLikeCount, "field 'allLikeCount'", TextView.class);
        target.ivBigLike = Utils.findRequiredViewAsType(source, R.id.iv_all_like, "field 'ivBigLike'", ImageView.class);
        View like = Utils.findRequiredView(source, R.id.img_like, "field 'likeIv' and method 'onClick'");
        target.likeIv = Utils.castView(like, R.id.img_like, "field 'likeIv'", ImageView.class);
        likeView = like;
        like.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        View coll = Utils.findRequiredView(source, R.id.img_coll, "field 'collIv' and method 'onClick'");
        target.collIv = Utils.castView(coll, R.id.img_coll, "field 'collIv'", ImageView.class);
        collView = coll;
        coll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The spacers and the comment-count view are bound as plain View, because the activity
        // only changes their visibility.
        target.spacer1 = Utils.findRequiredView(source, R.id.spacer_1, "field 'spacer1'");
        target.spacer2 = Utils.findRequiredView(source, R.id.spacer_2, "field 'spacer2'");
        View img_tv = Utils.findRequiredView(source, R.id.rl_img_tv, "field 'imgTv' and method 'onClick'");
        target.imgTv = Utils.castView(img_tv, R.id.rl_img_tv, "field 'imgTv'", RelativeLayout.class);
        imgTvView = img_tv;
        img_tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View img_share = Utils.findRequiredView(source, R.id.rl_img_share, "field 'rlImgShare' and method 'onClick'");
        target.rlImgShare = Utils.castView(img_share, R.id.rl_img_share, "field 'rlImgShare'", RelativeLayout.class);
        rlImgShareView = img_share;
        img_share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // img_share is bound apart from its rl_img_share container, and both lead to the same
        // share case in onClick.
        View share = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
        target.imgShare = Utils.castView(share, R.id.img_share, "field 'imgShare'", ImageView.class);
        imgShareView = share;
        share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View comment_count = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClick'");
        target.rlComment = Utils.castView(comment_count, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        rlCommentView = comment_count;
        comment_count.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewCommentCount = Utils.findRequiredView(source, R.id.view_comment_count, "field 'viewCommentCount'");


        // The back control is bound for its click only; the activity keeps no field for it.
        View back = Utils.findRequiredView(source, R.id.rl_img_back, "method 'onClick'");
        backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local lets the field be nulled before the rest of the teardown; a
        // second call finds null and throws IllegalStateException.
        VideoDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        // Nulling the activity's fields drops its references to the views once bindings are
        // cleared.
        target.titleTv = null;
        target.headerTitle = null;
        target.arcSubTitle = null;
        target.time = null;
        target.content = null;
        target.comment = null;
        target.mVideoPlayer = null;
        target.allLike = null;
        target.allLikeCount = null;
        target.ivBigLike = null;
        target.likeIv = null;
        target.collIv = null;
        target.spacer1 = null;
        target.spacer2 = null;
        target.imgTv = null;
        target.rlImgShare = null;
        target.imgShare = null;
        target.rlComment = null;
        target.viewCommentCount = null;

        // Removing each listener also drops the listener's captured reference to the activity; the
        // stored view reference is cleared right after.
        commentView.setOnClickListener(null);
        commentView = null;
        allLikeView.setOnClickListener(null);
        allLikeView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        collView.setOnClickListener(null);
        collView = null;
        imgTvView.setOnClickListener(null);
        imgTvView = null;
        rlImgShareView.setOnClickListener(null);
        rlImgShareView = null;
        imgShareView.setOnClickListener(null);
        imgShareView = null;
        rlCommentView.setOnClickListener(null);
        rlCommentView = null;
        backView.setOnClickListener(null);
        backView = null;


    }
}
