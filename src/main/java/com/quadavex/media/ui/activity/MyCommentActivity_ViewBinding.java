/*
 * Fills MyCommentActivity's four view fields from a root view and sends taps on the close view to
 * target.onClick(View) through a debounced listener. unbind clears target, nulls those fields and
 * detaches the listener. The cleared target is also what makes a second unbind throw.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds MyCommentActivity's title, list, refresh and empty views and its close click. unbind may be
 * called only once.
 */
public class MyCommentActivity_ViewBinding implements Unbinder {
    private MyCommentActivity target;

    /**
     * Only the close view is clickable. It is remembered here for unbind because the activity has
     * no field for it.
     */
    private View viewClose;

    @UiThread
    public MyCommentActivity_ViewBinding(MyCommentActivity target) {
        // Uses the decor view as the root, so this must run after the activity's layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a wrong view type throws here, with the field
        // name in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
        // Found only to attach the listener; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        viewClose = view;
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
        MyCommentActivity target = this.target;
        // target is cleared before the other steps, so even if a later step throws, another unbind
        // still reports the bindings as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.emptyLayout = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
