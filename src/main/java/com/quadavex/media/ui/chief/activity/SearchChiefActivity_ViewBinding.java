/*
 * Connects SearchChiefActivity's views and click handlers to its layout, as its binding
 * annotations ask. The constructor finds each required view in the source tree and fills the
 * activity's public fields. It routes clicks on filter, close, search and delAll to the activity's
 * onClick through debouncing listeners. unbind reverses all of this and may run only once.
 */
package com.quadavex.media.ui.chief.activity;

import android.view.View;
import android.widget.EditText;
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

public class SearchChiefActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private SearchChiefActivity target;

    /**
     * Views that carry click listeners, kept so unbind can detach them.
     */
    private View viewClose;
    private View viewDelAll;
    private View viewSearch;
    private View viewFilter;

    @UiThread
    public SearchChiefActivity_ViewBinding(SearchChiefActivity target) {
        // Searches the whole window, so the activity's layout must already be set. A required
        // lookup fails if an id is absent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchChiefActivity_ViewBinding(final SearchChiefActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'etSearch'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // filter is both a field and a click target, so it is found once as a View and then cast
        // to TextView.
        view = Utils.findRequiredView(source, R.id.filter, "field 'tvFilter' and method 'onClick'");
        target.tvFilter = Utils.castView(view, R.id.filter, "field 'tvFilter'", TextView.class);
        viewFilter = view;
        // DebouncingOnClickListener ignores taps that arrive right after another handled tap, so a
        // rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llHost = Utils.findRequiredViewAsType(source, R.id.ll_host, "field 'llHost'", LinearLayout.class);
        target.recyclerViewHost = Utils.findRequiredViewAsType(source, R.id.recyclerView_host, "field 'recyclerViewHost'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
        // close, search and delAll are click targets only, so no activity field is set for them.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delAll, "method 'onClick'");
        viewDelAll = view;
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
        SearchChiefActivity target = this.target;
        // Guards against a second unbind, which would otherwise clear an activity that is no
        // longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the view references held in the activity so the destroyed layout can be collected.
        target.etSearch = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.tvFilter = null;
        target.llHost = null;
        target.recyclerViewHost = null;
        target.emptyLayout = null;

        // Detaches every click listener, so a late tap cannot reach an unbound activity.
        viewFilter.setOnClickListener(null);
        viewFilter = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewDelAll.setOnClickListener(null);
        viewDelAll = null;
    }
}
