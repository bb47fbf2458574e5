/*
 * Connects BrowseRecordActivity's public view fields to the views in its layout and routes clicks
 * on retryLayout and close to the activity's onClick. Each lookup goes through Butter Knife's
 * Utils. When a required view is absent or of the wrong type, Utils reports the field or method
 * named in the description string. Clicks are wrapped in DebouncingOnClickListener. unbind undoes
 * every field and listener assignment, after which the binding cannot be used again.
 */
package com.quadavex.media.ui.activity;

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

public class BrowseRecordActivity_ViewBinding implements Unbinder {
    private BrowseRecordActivity target;

    private View viewClose;

    private View viewRetryLayout;

    @UiThread
    public BrowseRecordActivity_ViewBinding(BrowseRecordActivity target) {
        // Searches the activity's whole window, starting at its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrowseRecordActivity_ViewBinding(final BrowseRecordActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
        // retryLayout serves as both a field and a click target. One lookup feeds both, and the
        // view is also kept for unbind.
        view = Utils.findRequiredView(source, R.id.retryLayout, "field 'retryLayout' and method 'onClick'");
        target.retryLayout = Utils.castView(view, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
        viewRetryLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSuspensionBar = Utils.findRequiredViewAsType(source, R.id.layout_suspension_bar, "field 'mSuspensionBar'", LinearLayout.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        // close has no field, only a click handler, so viewClose is the sole reference to it.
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
        BrowseRecordActivity target = this.target;
        // A null target marks the bindings as already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyLayout = null;
        target.retryLayout = null;
        target.mSuspensionBar = null;
        target.tvGroupName = null;
        target.tvTitle = null;

        // Listeners are removed so these views stop calling into the activity.
        viewRetryLayout.setOnClickListener(null);
        viewRetryLayout = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
