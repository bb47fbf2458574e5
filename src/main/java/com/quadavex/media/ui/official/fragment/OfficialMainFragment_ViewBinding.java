/*
 * Connects OfficialMainFragment's bound fields to views found by id in the inflated layout, and
 * wires the menu, close image and retry layout to the fragment's onClick. The constructor must run
 * before the fragment touches those fields, and unbind undoes every field assignment and listener
 * so the fragment holds no views afterwards.
 */
package com.quadavex.media.ui.official.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OfficialMainFragment_ViewBinding implements Unbinder {
    private OfficialMainFragment target;

    /**
     * The three clickable views are kept here only so unbind can remove their listeners.
     */
    private View menuView;
    private View closeView;
    private View retryView;

    @UiThread
    public OfficialMainFragment_ViewBinding(final OfficialMainFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails when the id is missing from the layout, and the message names
        // the field so the error points at it.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.menu, "field 'tvMenu' and method 'onClick'");
        target.tvMenu = Utils.castView(view, R.id.menu, "field 'tvMenu'", TextView.class);
        menuView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a rapid
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.close, "field 'imgClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.retryLayout, "field 'retryLayout' and method 'onClick'");
        target.retryLayout = Utils.castView(view, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
        retryView = view;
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
        OfficialMainFragment t = target;
        // target doubles as the bound flag: the first unbind sets it to null, so a second call
        // throws.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        t.tvTitle = null;
        t.tvMenu = null;
        t.imgClose = null;
        t.recyclerView = null;
        t.refreshLayout = null;
        t.retryLayout = null;
        // Clearing the listeners stops the anonymous listeners, which capture target, from keeping
        // the fragment reachable through these views.
        menuView.setOnClickListener(null);
        menuView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
