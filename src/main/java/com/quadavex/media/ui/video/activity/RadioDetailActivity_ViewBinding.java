/*
 * Binds views from the activity's layout to its fields and wires up click handling, then undoes
 * both. The constructors look up each view by id in the source view (the window decor view by
 * default), cast it to the field's type and store it on the target. Clickable views also get a
 * debouncing listener that forwards to target.onClick. This class keeps the clickable views in its
 * own fields, so unbind can detach their listeners after nulling the target's fields.
 */
package com.quadavex.media.ui.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RadioDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings were already cleared.
     */
    private RadioDetailActivity target;

    /**
     * Each view that received a click listener, kept so unbind can remove it. The close, previous,
     * next and eve views have no field on the activity and are held only here.
     */
    private View exoPlayView;
    private View commentView;
    private View likeView;
    private View collView;
    private View menuView;
    private View shareView;
    private View closeView;
    private View preSongView;
    private View nextSongView;
    private View eveView;

    @UiThread
    public RadioDetailActivity_ViewBinding(RadioDetailActivity target) {
        // Binds against the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RadioDetailActivity_ViewBinding(final RadioDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the id is missing from the layout or the view has another
        // type; the quoted text names the field in the error message.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.tvReadingNum = Utils.findRequiredViewAsType(source, R.id.tv_reading_num, "field 'tvReadingNum'", TextView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerview'", RecyclerView.class);
        target.positionView = Utils.findRequiredViewAsType(source, R.id.exo_position, "field 'positionView'", TextView.class);
        target.exoDuration = Utils.findRequiredViewAsType(source, R.id.exo_duration, "field 'exoDuration'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.seek_progress, "field 'progressBar'", SeekBar.class);
        // A view bound to both a field and onClick is found once, cast for the field, remembered
        // here, and then given the listener.
        view = Utils.findRequiredView(source, R.id.exo_play, "field 'exoPlay' and method 'onClick'");
        target.exoPlay = Utils.castView(view, R.id.exo_play, "field 'exoPlay'", ImageView.class);
        exoPlayView = view;
        // The debouncing listener collapses rapid repeat clicks before forwarding the view to
        // onClick, where the switch on its id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClick'");
        target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_like, "field 'likeIv' and method 'onClick'");
        target.likeIv = Utils.castView(view, R.id.img_like, "field 'likeIv'", ImageView.class);
        likeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_coll, "field 'collIv' and method 'onClick'");
        target.collIv = Utils.castView(view, R.id.img_coll, "field 'collIv'", ImageView.class);
        collView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.spacer1 = Utils.findRequiredView(source, R.id.spacer_1, "field 'spacer1'");
        target.spacer2 = Utils.findRequiredView(source, R.id.spacer_2, "field 'spacer2'");
        view = Utils.findRequiredView(source, R.id.menuIv, "field 'menuIv' and method 'onClick'");
        target.menuIv = Utils.castView(view, R.id.menuIv, "field 'menuIv'", ImageView.class);
        menuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
        target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        target.viewCommentCount = Utils.findRequiredView(source, R.id.view_comment_count, "field 'viewCommentCount'");
        // These four views are only click targets; they are kept solely so their listeners can be
        // detached later.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pre_song, "method 'onClick'");
        preSongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_next_song, "method 'onClick'");
        nextSongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_eve, "method 'onClick'");
        eveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Can run only once: a second call throws, because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        RadioDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field on the activity so it no longer holds view references.
        target.tvTitleName = null;
        target.tvTime = null;
        target.tvSource = null;
        target.tvReadingNum = null;
        target.mRecyclerview = null;
        target.positionView = null;
        target.exoDuration = null;
        target.progressBar = null;
        target.exoPlay = null;
        target.imgThumb = null;
        target.comment = null;
        target.likeIv = null;
        target.collIv = null;
        target.spacer1 = null;
        target.spacer2 = null;
        target.menuIv = null;
        target.imgShare = null;
        target.rlComment = null;
        target.viewCommentCount = null;

        // Detaches each click listener, which captures the activity as its target, then drops the
        // view reference.
        exoPlayView.setOnClickListener(null);
        exoPlayView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        collView.setOnClickListener(null);
        collView = null;
        menuView.setOnClickListener(null);
        menuView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        preSongView.setOnClickListener(null);
        preSongView = null;
        nextSongView.setOnClickListener(null);
        nextSongView = null;
        eveView.setOnClickListener(null);
        eveView = null;
    }
}
