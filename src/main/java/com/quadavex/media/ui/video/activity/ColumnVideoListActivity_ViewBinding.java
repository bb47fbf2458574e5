/*
 * Resolves ColumnVideoListActivity's title, grid, refresh layout, empty layout and retry layout
 * under a root view and writes them into the activity's fields. The close button is not stored on
 * the activity, since only its listener matters. The view is held here until unbind removes that
 * listener.
 */
package com.quadavex.media.ui.video.activity;

import android.view.View;
import android.widget.LinearLayout;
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
 * Binds the views of ColumnVideoListActivity by id and wires the close button. Each required lookup
 * throws if the layout lacks the id or the view has another type.
 */
public class ColumnVideoListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is what the guard in unbind checks.
     */
    private ColumnVideoListActivity activity;

    /**
     * Held only so unbind can reach the view and remove its listener.
     */
    private View closeButton;

    @UiThread
    public ColumnVideoListActivity_ViewBinding(ColumnVideoListActivity target) {
        // The decor view is the root, so ids are searched across the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ColumnVideoListActivity_ViewBinding(final ColumnVideoListActivity activity, View source) {
        this.activity = activity;

        // The quoted field name is used only to build the exception message when the lookup fails.
        activity.tvTitle = Utils.findRequiredViewAsType(source,
                R.id.title, "field 'tvTitle'", TextView.class);

        activity.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        activity.refreshLayout = Utils.findRequiredViewAsType(source,
                R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        activity.emptyLayout = Utils.findRequiredViewAsType(source,
                R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);

        activity.retryLayout = Utils.findRequiredViewAsType(source,
                R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);

        closeButton = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        // DebouncingOnClickListener collapses rapid repeated clicks into one call of onClick.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Forwards to the activity's single onClick, which matches on the view's id.
                activity.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnVideoListActivity target = activity;
        // unbind may run only once. A second call throws because activity is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        // After unbind these activity fields are null again, so any later use of them throws a
        // NullPointerException.
        target.tvTitle = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyLayout = null;
        target.retryLayout = null;

        // Removing the listener drops the view's reference to the activity held by the anonymous
        // listener.
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
