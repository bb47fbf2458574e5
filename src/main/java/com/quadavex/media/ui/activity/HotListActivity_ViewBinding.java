/*
 * Connects HotListActivity's annotated fields and close handler to the views in its layout, and
 * disconnects them again. The constructor looks up each required view under a root view (the
 * window's decor view by default) and assigns it to the activity. unbind clears those references
 * and the click listener, and may run only once per binding.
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

public class HotListActivity_ViewBinding implements Unbinder {
    private HotListActivity target;

    private View closeView;

    @UiThread
    public HotListActivity_ViewBinding(HotListActivity target) {
        // Uses the activity's whole window as the root view for lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotListActivity_ViewBinding(final HotListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has the wrong type, so the layout must contain
        // all three views.
        target.titleBarLayout = Utils.findRequiredViewAsType(source,
                R.id.title_bar_Layout, "field 'titleBarLayout'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source,
                R.id.title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        // Keeps the close view so unbind can remove its listener after the activity's fields are
        // cleared.
        closeView = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks before forwarding to
        // onClick.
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
        HotListActivity target = this.target;
        // The target is cleared on the first call, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarLayout = null;
        target.tvTitle = null;
        target.recyclerView = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
