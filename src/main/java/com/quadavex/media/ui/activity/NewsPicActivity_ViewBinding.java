/*
 * Attaches NewsPicActivity's view fields to views found under a root and wires click handling.
 * Each clickable view is fetched once with findRequiredView, cast into the activity's field, kept
 * in a private field here and given its own debounced listener. The plain fields are filled with
 * findRequiredViewAsType, or with findRequiredView where only a View is needed. unbind mirrors the
 * constructor: it nulls target first, then every activity field, then detaches and drops each
 * listener, and a second call throws.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

/**
 * Binds the views of NewsPicActivity from its layout. The seven clickable views all send their
 * clicks to target.onClick(View); their references are kept so unbind can detach the listeners.
 */
public class NewsPicActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null state is the only guard against a second
     * unbind.
     */
    private NewsPicActivity target;
    /**
     * These share names with some of target's fields but are separate references. unbind nulls
     * them apart from the activity's fields.
     */
    private View close;
    private View menuIv;
    private View img_like;
    private View img_coll;
    private View img_share;
    private View comment;
    private View rl_comment;

    @UiThread
    public NewsPicActivity_ViewBinding(NewsPicActivity target) {
        // Uses the decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsPicActivity_ViewBinding(final NewsPicActivity target, View source) {
        this.target = target;

        View view;
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
        // The message names both the field and the method, so a missing view shows which binding
        // needs it.
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        close = view;
        // All seven listeners are identical, so onClick must branch on the view id to tell the
        // sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.menuIv, "field 'menuIv' and method 'onClick'");
        target.menuIv = Utils.castView(view, R.id.menuIv, "field 'menuIv'", ImageView.class);
        menuIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pageLayout = Utils.findRequiredViewAsType(source, R.id.pageLayout, "field 'pageLayout'", LinearLayout.class);
        target.currentPage = Utils.findRequiredViewAsType(source, R.id.currentPage, "field 'currentPage'", TextView.class);
        target.maxPage = Utils.findRequiredViewAsType(source, R.id.maxPage, "field 'maxPage'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
        // The field tabLayout is bound from R.id.layout_title_bar as a RelativeLayout; the field
        // name and the id differ.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'tabLayout'", RelativeLayout.class);
        // likeIv comes from R.id.img_like, and the private reference keeps the id's name.
        view = Utils.findRequiredView(source, R.id.img_like, "field 'likeIv' and method 'onClick'");
        target.likeIv = Utils.castView(view, R.id.img_like, "field 'likeIv'", ImageView.class);
        img_like = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_coll, "field 'collIv' and method 'onClick'");
        target.collIv = Utils.castView(view, R.id.img_coll, "field 'collIv'", ImageView.class);
        img_coll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
        target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
        img_share = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClick'");
        target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
        comment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // spacer1, spacer2 and viewCommentCount are bound as plain View, so no type check is made
        // for them.
        target.spacer1 = Utils.findRequiredView(source, R.id.spacer_1, "field 'spacer1'");
        target.spacer2 = Utils.findRequiredView(source, R.id.spacer_2, "field 'spacer2'");
        // title is a second TextView besides titleTv, taken from R.id.title.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // rlComment and comment are separate click sources, and both reach the same onClick.
        view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClick'");
        target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        rl_comment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewCommentCount = Utils.findRequiredView(source, R.id.view_comment_count, "field 'viewCommentCount'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsPicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so even if a later step throws, another unbind reports the
        // bindings as cleared.
        this.target = null;

        // Every field set in the constructor is nulled here, twenty in all. A field added there
        // needs a matching line here.
        target.rootView = null;
        target.close = null;
        target.titleTv = null;
        target.retryLayout = null;
        target.menuIv = null;
        target.pageLayout = null;
        target.currentPage = null;
        target.maxPage = null;
        target.content = null;
        target.viewPager2 = null;
        target.tabLayout = null;
        target.likeIv = null;
        target.collIv = null;
        target.imgShare = null;
        target.comment = null;
        target.spacer1 = null;
        target.spacer2 = null;
        target.title = null;
        target.rlComment = null;
        target.viewCommentCount = null;

        // Listeners are detached last, through the views kept in this class, because target's
        // fields are already null.
        close.setOnClickListener(null);
        close = null;
        menuIv.setOnClickListener(null);
        menuIv = null;
        img_like.setOnClickListener(null);
        img_like = null;
        img_coll.setOnClickListener(null);
        img_coll = null;
        img_share.setOnClickListener(null);
        img_share = null;
        comment.setOnClickListener(null);
        comment = null;
        rl_comment.setOnClickListener(null);
        rl_comment = null;
    }
}
