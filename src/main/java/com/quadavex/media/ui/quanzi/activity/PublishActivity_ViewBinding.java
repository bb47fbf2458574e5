/*
 * Connects PublishActivity's view fields to their layout views by id and routes clicks on five
 * views to its onClick, then undoes both in unbind. The one-argument constructor uses the window's
 * decor view as the search root. Each lookup requires the view to exist and passes a field
 * description to use in the error when it does not. The clickable views are kept in fields only so
 * unbind can detach their listeners.
 */
package com.quadavex.media.ui.quanzi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.quadavex.media.widget.jzPlayer.JzvdStdLockScreen;

public class PublishActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks the bindings as cleared.
     */
    private PublishActivity target;

    private View viewClose;
    private View viewImgAdd;
    private View viewGotoNext;
    private View viewMenu;
    private View viewImgDelete;

    @UiThread
    public PublishActivity_ViewBinding(PublishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishActivity_ViewBinding(final PublishActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        // This view is both a field and a click source; clicks go through doClick to
        // target.onClick, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.menu, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.menu, "field 'tvSubmit'", TextView.class);
        viewMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
        target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_goto_next, "field 'tvGotoNext' and method 'onClick'");
        target.tvGotoNext = Utils.castView(view, R.id.tv_goto_next, "field 'tvGotoNext'", TextView.class);
        viewGotoNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        target.rlVideoGroupView = Utils.findRequiredViewAsType(source, R.id.rl_video_group_view, "field 'rlVideoGroupView'", ConstraintLayout.class);
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", JzvdStdLockScreen.class);
        view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
        target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
        viewImgAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Close and delete have no field on the target; they are stored only so unbind can clear
        // their listeners.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_img_delete, "method 'onClick'");
        viewImgDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishActivity target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSubmit = null;
        target.etValue = null;
        target.tvLength = null;
        target.tvGotoNext = null;
        target.mRecyclerView = null;
        target.llVideo = null;
        target.rlVideoGroupView = null;
        target.mVideoPlayer = null;
        target.imgAdd = null;

        // Removing the listeners stops these views from holding a reference to the activity.
        viewMenu.setOnClickListener(null);
        viewMenu = null;
        viewGotoNext.setOnClickListener(null);
        viewGotoNext = null;
        viewImgAdd.setOnClickListener(null);
        viewImgAdd = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewImgDelete.setOnClickListener(null);
        viewImgDelete = null;
    }
}
