/*
 * Binds VideoDetailsPageActivity's view fields and click handler to views found under a root view,
 * and clears them in unbind. Sixteen fields are assigned directly on the activity. Six of those
 * views, plus the back button, get a listener that forwards to the activity's single onClick,
 * which then switches on the view id. Each clickable view is also kept in a field here so unbind
 * can detach its listener. The one-argument constructor searches the window's decor view, and
 * unbind may be called only once.
 */
package com.quadavex.media.ui.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.quadavex.media.widget.jzPlayer.JzvdStdLockScreen;

public class VideoDetailsPageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and checked there to detect a second call.
     */
    private VideoDetailsPageActivity activity;

    /**
     * These are kept only so unbind can remove the click listeners. Each is the same view as the
     * matching activity field, except backView, which has no field.
     */
    private View commentView;
    private View likeView;
    private View collView;
    private View rlImgShareView;
    private View imgShareView;
    private View rlCommentView;
    private View backView;

    @UiThread
    public VideoDetailsPageActivity_ViewBinding(VideoDetailsPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoDetailsPageActivity_ViewBinding(final VideoDetailsPageActivity activity, View source) {
        this.activity = activity;

        // Each lookup throws if the id is absent or has another type, and the quoted text names
        // the field in that error. A layout that drops one of these ids therefore fails here, at
        // bind time.
        activity.playerContainer = Utils.findRequiredViewAsType(source,
                R.id.player_container, "field 'playerContainer'", RelativeLayout.class);

        activity.mVideoPlayer = Utils.findRequiredViewAsType(source,
                R.id.video_player, "field 'mVideoPlayer'", JzvdStdLockScreen.class);

        activity.tvTitleName = Utils.findRequiredViewAsType(source,
                R.id.tv_title, "field 'tvTitleName'", TextView.class);

        activity.tvTime = Utils.findRequiredViewAsType(source,
                R.id.tv_time, "field 'tvTime'", TextView.class);

        activity.tvSource = Utils.findRequiredViewAsType(source,
                R.id.tv_source, "field 'tvSource'", TextView.class);

        activity.tvReadingNum = Utils.findRequiredViewAsType(source,
                R.id.tv_reading_num, "field 'tvReadingNum'", TextView.class);

        activity.mRecyclerview = Utils.findRequiredViewAsType(source,
                R.id.recycler_view, "field 'mRecyclerview'", RecyclerView.class);

        // Views that are both fields and click targets are found once, cast separately and then
        // given the listener, so the field and the listener share one view instance.
        View commentTarget = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClick'");
        activity.comment = Utils.castView(commentTarget, R.id.comment, "field 'comment'", TextView.class);
        commentView = commentTarget;
        // Debouncing drops rapid repeat taps, so a quick double tap on like or collect reaches
        // onClick once.
        commentTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });

        View likeTarget = Utils.findRequiredView(source, R.id.img_like, "field 'likeIv' and method 'onClick'");
        activity.likeIv = Utils.castView(likeTarget, R.id.img_like, "field 'likeIv'", ImageView.class);
        likeView = likeTarget;
        likeTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });

        View collTarget = Utils.findRequiredView(source, R.id.img_coll, "field 'collIv' and method 'onClick'");
        activity.collIv = Utils.castView(collTarget, R.id.img_coll, "field 'collIv'", ImageView.class);
        collView = collTarget;
        collTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });

        // The spacers and the comment count view are only shown or hidden, so they are bound as
        // plain View with no cast.
        activity.spacer1 = Utils.findRequiredView(source, R.id.spacer_1, "field 'spacer1'");

        activity.spacer2 = Utils.findRequiredView(source, R.id.spacer_2, "field 'spacer2'");

        View rlImgShareTarget = Utils.findRequiredView(source, R.id.rl_img_share, "field 'rlImgShare' and method 'onClick'");
        activity.rlImgShare = Utils.castView(rlImgShareTarget, R.id.rl_img_share, "field 'rlImgShare'", RelativeLayout.class);
        rlImgShareView = rlImgShareTarget;
        rlImgShareTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });

        View imgShareTarget = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
        activity.imgShare = Utils.castView(imgShareTarget, R.id.img_share, "field 'imgShare'", ImageView.class);
        imgShareView = imgShareTarget;
        imgShareTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });

        View rlCommentTarget = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClick'");
        activity.rlComment = Utils.castView(rlCommentTarget, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        rlCommentView = rlCommentTarget;
        rlCommentTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });

        activity.viewCommentCount = Utils.findRequiredView(source, R.id.view_comment_count, "field 'viewCommentCount'");

        // The back button has no field; only its click is bound, and onClick finishes the activity
        // for it.
        backView = Utils.findRequiredView(source, R.id.rl_img_back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDetailsPageActivity target = activity;
        // Throws on a second call, because the first one sets activity to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        // Nulling the fields drops the activity's references to the views of the old layout.
        target.playerContainer = null;
        target.mVideoPlayer = null;
        target.tvTitleName = null;
        target.tvTime = null;
        target.tvSource = null;
        target.tvReadingNum = null;
        target.mRecyclerview = null;
        target.comment = null;
        target.likeIv = null;
        target.collIv = null;
        target.spacer1 = null;
        target.spacer2 = null;
        target.rlImgShare = null;
        target.imgShare = null;
        target.rlComment = null;
        target.viewCommentCount = null;

        // Removing each listener breaks the link from that view back to the activity through its
        // anonymous listener.
        commentView.setOnClickListener(null);
        commentView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        collView.setOnClickListener(null);
        collView = null;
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
