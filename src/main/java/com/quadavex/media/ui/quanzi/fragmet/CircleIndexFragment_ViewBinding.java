/*
 * Assigns the fragment's tab bar, pager and back arrow from its inflated view and routes
 * back-arrow taps to the no-argument onClick. A missing id fails at once with the field named.
 * unbind clears the three fields and the listener and throws on a second call.
 */
package com.quadavex.media.ui.quanzi.fragmet;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quadavex.media.R;

/**
 * Binds CircleIndexFragment's tabs, pager and back arrow, and sends back-arrow clicks to its
 * onClick.
 */
public class CircleIndexFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private CircleIndexFragment target;

    private View viewClose;

    @UiThread
    public CircleIndexFragment_ViewBinding(final CircleIndexFragment target, View source) {
        this.target = target;
        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
        // The close view is looked up once and used as both the imgClose field and the click
        // source.
        view = Utils.findRequiredView(source, R.id.close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.close, "field 'imgClose'", ImageView.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleIndexFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.mViewPager = null;
        target.imgClose = null;

        // Detaching the listener releases the anonymous class that holds the fragment.
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
