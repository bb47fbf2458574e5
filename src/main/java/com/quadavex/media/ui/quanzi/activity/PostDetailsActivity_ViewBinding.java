/*
 * Butter Knife binding for PostDetailsActivity. The constructor looks up each bound id in the
 * source view, casts it and stores it in the activity's public field. It also gives each of the
 * ten clickable ids a debouncing listener that forwards to the activity's onClick. The clickable
 * views are kept in private fields so unbind can detach their listeners later. unbind clears the
 * target reference, every bound field and then every listener, and a second call throws.
 */
package com.quadavex.media.ui.quanzi.activity;

import android.view.View;
import android.view.ViewGroup;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PostDetailsActivity_ViewBinding implements Unbinder {
    private PostDetailsActivity target;

    /**
     * Each clickable view is kept here, including close, which has no field on the activity, so
     * unbind can remove its listener after the activity's fields are cleared.
     */
    private View viewImgHeadShot;
    private View viewTvUserName;
    private View viewTvTime;
    private View viewTvTopicName;
    private View viewComment;
    private View viewImgLike;
    private View viewImgColl;
    private View viewImgShare;
    private View viewRlComment;
    private View viewClose;

    /**
     * Binds against the window's decor view, so it needs the content view to be set already, or
     * the required lookups fail.
     */
    @UiThread
    public PostDetailsActivity_ViewBinding(PostDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is
     * missing from the layout. castView throws when the view has the wrong type. The quoted
     * description names the field or method in the error.
     */
    @UiThread
    public PostDetailsActivity_ViewBinding(final PostDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        // The view for a field that also has a click handler is looked up once with
        // findRequiredView and then cast into the field. That lets the same view receive the
        // listener below.
        view = Utils.findRequiredView(source, R.id.img_head_shot, "field 'imgHeadShot' and method 'onClick'");
        target.imgHeadShot = Utils.castView(view, R.id.img_head_shot, "field 'imgHeadShot'", CircleImageView.class);
        viewImgHeadShot = view;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables clicks,
        // so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onClick'");
        target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        viewTvUserName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        viewTvTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);

        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);

        target.tvConcern = Utils.findRequiredViewAsType(source, R.id.tv_concern, "field 'tvConcern'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_topic_name, "field 'tvTopicName' and method 'onClick'");
        target.tvTopicName = Utils.castView(view, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
        viewTvTopicName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        target.mRecyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recycler_view_img, "field 'mRecyclerViewImg'", RecyclerView.class);

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);

        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);

        view = Utils.findRequiredView(source, R.id.comment, "field 'tvComment' and method 'onClick'");
        target.tvComment = Utils.castView(view, R.id.comment, "field 'tvComment'", TextView.class);
        viewComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.imgEve = Utils.findRequiredViewAsType(source, R.id.img_eve, "field 'imgEve'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.img_like, "field 'imgLike' and method 'onClick'");
        target.imgLike = Utils.castView(view, R.id.img_like, "field 'imgLike'", ImageView.class);
        viewImgLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_coll, "field 'imgColl' and method 'onClick'");
        target.imgColl = Utils.castView(view, R.id.img_coll, "field 'imgColl'", ImageView.class);
        viewImgColl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The spacers and the comment-count view stay plain View, because the activity only
        // changes their visibility.
        target.spacer1 = Utils.findRequiredView(source, R.id.spacer_1, "field 'spacer1'");

        target.spacer2 = Utils.findRequiredView(source, R.id.spacer_2, "field 'spacer2'");

        target.imgSingleDetail = Utils.findRequiredViewAsType(source, R.id.img_single_detail, "field 'imgSingleDetail'", ImageView.class);

        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", JzvdStdLockScreen.class);

        target.menuIv = Utils.findRequiredViewAsType(source, R.id.menuIv, "field 'menuIv'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
        target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
        viewImgShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClick'");
        target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        viewRlComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.viewCommentCount = Utils.findRequiredView(source, R.id.view_comment_count, "field 'viewCommentCount'");

        // close has no field on the activity. It is bound only for its click.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the target first, so a later call fails fast instead of touching views a second time.
     */
    @Override
    @CallSuper
    public void unbind() {
        PostDetailsActivity target = this.target;
        // unbind may run only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgHeadShot = null;
        target.tvUserName = null;
        target.tvUserLevel = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvLikeCount = null;
        target.tvConcern = null;
        target.tvTopicName = null;
        target.refreshLayout = null;
        target.mRecyclerViewImg = null;
        target.mRecyclerView = null;
        target.emptyLayout = null;
        target.rootView = null;
        target.tvComment = null;
        target.imgEve = null;
        target.imgLike = null;
        target.imgColl = null;
        target.spacer1 = null;
        target.spacer2 = null;
        target.imgSingleDetail = null;
        target.mVideoPlayer = null;
        target.menuIv = null;
        target.imgShare = null;
        target.rlComment = null;
        target.viewCommentCount = null;

        // The listeners are detached so the views no longer hold click handlers that call into the
        // activity.
        viewImgHeadShot.setOnClickListener(null);
        viewImgHeadShot = null;
        viewTvUserName.setOnClickListener(null);
        viewTvUserName = null;
        viewTvTime.setOnClickListener(null);
        viewTvTime = null;
        viewTvTopicName.setOnClickListener(null);
        viewTvTopicName = null;
        viewComment.setOnClickListener(null);
        viewComment = null;
        viewImgLike.setOnClickListener(null);
        viewImgLike = null;
        viewImgColl.setOnClickListener(null);
        viewImgColl = null;
        viewImgShare.setOnClickListener(null);
        viewImgShare = null;
        viewRlComment.setOnClickListener(null);
        viewRlComment = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
