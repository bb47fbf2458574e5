/*
 * Finds the fragment's views in the inflated layout, and sends taps on the close, search and
 * chief-image views to the fragment's onClick. unbind undoes both steps. The constructor sets each
 * field by view id and keeps the three clickable views, so unbind can clear their listeners later.
 * unbind works only once: a second call throws, because target has already been cleared.
 */
package com.quadavex.media.ui.chief.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quadavex.media.R;

public class ChiefIndexFragment_ViewBinding implements Unbinder {

    private ChiefIndexFragment target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View viewClose;
    private View viewSearch;
    private View viewChief;


    @UiThread
    public ChiefIndexFragment_ViewBinding(final ChiefIndexFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType fails when the id is absent or the view has another type, and the
        // description string names the field in that error.
        target.searchBarLayout = Utils.findRequiredViewAsType(source, R.id.search_bar_layout,
                "field 'searchBarLayout'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout,
                "field 'mTabLayout'", TabLayout.class);
        target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2,
                "field 'mViewPager2'", ViewPager2.class);
        // The close view is both a field and a click target, so it is found once with a
        // description covering both uses, then cast separately.
        view = Utils.findRequiredView(source, R.id.close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.close
                , "field 'imgClose'", ImageView.class);
        viewClose = view;
        // DebouncingOnClickListener drops a click that comes too quickly after another, before
        // onClick applies its own throttle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgTopBg = Utils.findRequiredViewAsType(source, R.id.img_top_bg, "field 'imgTopBg'", ImageView.class);

        // The search row and the chief image are click targets only; the fragment has no fields
        // for them.
        view = Utils.findRequiredView(source, R.id.ll_search_view, "method 'onClick'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_chief, "method 'onClick'");
        viewChief = view;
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
        // Copying target into a local lets the field be cleared first, so a repeat call hits the
        // exception above.
        ChiefIndexFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchBarLayout = null;
        target.mTabLayout = null;
        target.mViewPager2 = null;
        target.imgClose = null;
        target.imgTopBg = null;


        // Clearing the listeners stops taps from reaching a fragment whose view fields are now
        // null.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewChief.setOnClickListener(null);
        viewChief = null;

    }
}
