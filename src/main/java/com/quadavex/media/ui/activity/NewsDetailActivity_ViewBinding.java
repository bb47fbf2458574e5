/*
 * Binds the news detail layout to NewsDetailActivity. The constructor looks up each view by id
 * under a source view and stores it in the activity's fields. For ten clickable views it also
 * installs a listener that forwards to target.onClick. Those ten views are kept in private fields
 * of this binder as well, because unbind nulls the activity's fields first and still needs
 * references to detach the listeners. The binder must be built after the layout exists and unbound
 * exactly once; a second unbind throws.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.quadavex.media.widget.AutoSplitTextView;
import com.quadavex.media.widget.MarqueeTextView;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks bindings that were already cleared and
     * makes any further unbind call throw.
     */
    private NewsDetailActivity target;

    /**
     * Private copies of the click-bound views, one per id; they outlive the target's fields during
     * unbind so setOnClickListener(null) can still reach each view.
     */
    private View close;

    private View allLike;

    private View img_play;

    private View img_start;

    private View img_close;

    private View img_share;

    private View comment;

    private View img_like;

    private View img_coll;

    private View rl_comment;

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        // Uses the window's decor view as the search root, so the whole content hierarchy is
        // searched; setContentView must already have run or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, with this description in the message,
        // when the id is absent under source, so the layout must contain every id bound here.
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
        // castView throws if the found view is not an ImageView, so each id must match the
        // declared type as well as exist.
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        close = view;
        // DebouncingOnClickListener ignores further clicks, on this or any other debouncing
        // listener, until a runnable it posts to the main thread re-enables them; every listener
        // here forwards the clicked view so onClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.allLike, "field 'allLike' and method 'onClick'");
        target.allLike = Utils.castView(view, R.id.allLike, "field 'allLike'", LinearLayout.class);
        allLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // type check in one call and fails the same way on a missing id.
        target.allLikeCount = Utils.findRequiredViewAsType(source, R.id.allLikeCount, "field 'allLikeCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onClick'");
        target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
        img_play = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgArtVoice = Utils.findRequiredViewAsType(source, R.id.img_art_voice, "field 'imgArtVoice'", ImageView.class);
        // tvPlayTitle and the three AutoSplitTextView fields are typed as custom widget classes,
        // so the layout must declare those exact types or the cast throws.
        target.tvPlayTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_title, "field 'tvPlayTitle'", MarqueeTextView.class);
        view = Utils.findRequiredView(source, R.id.img_start, "field 'imgStart' and method 'onClick'");
        target.imgStart = Utils.castView(view, R.id.img_start, "field 'imgStart'", ImageView.class);
        img_start = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        img_close = view;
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
        target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", AutoSplitTextView.class);
        target.arcTitle = Utils.findRequiredViewAsType(source, R.id.arcTitle, "field 'arcTitle'", AutoSplitTextView.class);
        target.arcSubTitle = Utils.findRequiredViewAsType(source, R.id.arcSubTitle, "field 'arcSubTitle'", AutoSplitTextView.class);
        target.arcTime = Utils.findRequiredViewAsType(source, R.id.arcTime, "field 'arcTime'", TextView.class);
        target.bigLike = Utils.findRequiredViewAsType(source, R.id.big_lick, "field 'bigLike'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.webLayout = Utils.findRequiredViewAsType(source, R.id.webLayout, "field 'webLayout'", LinearLayout.class);
        target.llAttachmentFile = Utils.findRequiredViewAsType(source, R.id.activity_news_detail_ll_attachment_file, "field 'llAttachmentFile'", LinearLayout.class);
        target.tvAttachmentFile = Utils.findRequiredViewAsType(source, R.id.activity_news_detail_tv_attachment_file, "field 'tvAttachmentFile'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.activity_news_detail_web_view, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClick'");
        target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
        comment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rootView is typed as plain ViewGroup, so any layout container at this id satisfies the
        // cast.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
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
        // spacer1, spacer2 and viewCommentCount are bound as plain View with no cast, so any view
        // type at these ids is accepted.
        target.spacer1 = Utils.findRequiredView(source, R.id.spacer_1, "field 'spacer1'");
        target.spacer2 = Utils.findRequiredView(source, R.id.spacer_2, "field 'spacer2'");
        // comment and rlComment both forward to the same onClick, which tells them apart only by
        // view id.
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
        NewsDetailActivity target = this.target;
        // Guards against a double unbind: the first call nulls target, so a second call lands here
        // and throws instead of touching detached views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field work, so the binder no longer holds the activity even
        // if a later step throws.
        this.target = null;

        // Nulls every field the constructor assigned, the non-clickable ones included, so the
        // activity keeps no view references from this binding after unbind.
        target.close = null;
        target.allLike = null;
        target.allLikeCount = null;
        target.imgPlay = null;
        target.imgArtVoice = null;
        target.tvPlayTitle = null;
        target.imgStart = null;
        target.imgClose = null;
        target.imgShare = null;
        target.rlVoice = null;
        target.title = null;
        target.headerTitle = null;
        target.arcTitle = null;
        target.arcSubTitle = null;
        target.arcTime = null;
        target.bigLike = null;
        target.scrollView = null;
        target.webLayout = null;
        target.llAttachmentFile = null;
        target.tvAttachmentFile = null;
        target.webView = null;
        target.comment = null;
        target.rootView = null;
        target.likeIv = null;
        target.collIv = null;
        target.spacer1 = null;
        target.spacer2 = null;
        target.rlComment = null;
        target.viewCommentCount = null;

        // Listeners are removed through the binder's own copies because the activity's fields were
        // nulled above; each private copy is then cleared too.
        close.setOnClickListener(null);
        close = null;
        allLike.setOnClickListener(null);
        allLike = null;
        img_play.setOnClickListener(null);
        img_play = null;
        img_start.setOnClickListener(null);
        img_start = null;
        img_close.setOnClickListener(null);
        img_close = null;
        img_share.setOnClickListener(null);
        img_share = null;
        comment.setOnClickListener(null);
        comment = null;
        img_like.setOnClickListener(null);
        img_like = null;
        img_coll.setOnClickListener(null);
        img_coll = null;
        rl_comment.setOnClickListener(null);
        rl_comment = null;
    }
}
