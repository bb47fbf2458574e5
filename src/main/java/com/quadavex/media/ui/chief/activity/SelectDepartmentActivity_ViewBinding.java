/*
 * Connects SelectDepartmentActivity's views and click handlers to its layout, as its binding
 * annotations ask. The constructor finds each required view in the source tree, fills the
 * activity's public fields and routes clicks on retryLayout and close to onClick through
 * debouncing listeners. unbind clears the fields and detaches the listeners, and it may run only
 * once.
 */
package com.quadavex.media.ui.chief.activity;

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

public class SelectDepartmentActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it becomes null after unbind so a repeat call can be detected.
     */
    private SelectDepartmentActivity target;

    /**
     * Views that carry click listeners, kept so unbind can detach them.
     */
    private View viewRetryLayout;
    private View viewClose;

    @UiThread
    public SelectDepartmentActivity_ViewBinding(SelectDepartmentActivity target) {
        // Searches the whole window, so the layout must already be set; a missing required id
        // fails the lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectDepartmentActivity_ViewBinding(final SelectDepartmentActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
        // retryLayout is both a field and a click target, so it is found once as a View and then
        // cast to LinearLayout.
        view = Utils.findRequiredView(source, R.id.retryLayout, "field 'retryLayout' and method 'onClick'");
        target.retryLayout = Utils.castView(view, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
        viewRetryLayout = view;
        // Debouncing drops a tap that follows right after another handled tap, so a double tap
        // triggers one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // close is a click target only and gets no activity field.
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
        SelectDepartmentActivity target = this.target;
        // Stops a second unbind from running against an activity that is no longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvType = null;
        target.recyclerView = null;
        target.emptyLayout = null;
        target.retryLayout = null;

        // Detaches both listeners, so a late tap cannot call onClick after unbind.
        viewRetryLayout.setOnClickListener(null);
        viewRetryLayout = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
