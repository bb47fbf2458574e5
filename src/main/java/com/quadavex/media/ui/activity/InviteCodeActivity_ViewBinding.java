/*
 * Connects InviteCodeActivity's close button, title, tab bar and pager fields to its layout, and
 * disconnects them again. The constructor looks up each required view under a root view (the
 * window's decor view by default) and wires the close button's click to onClick. unbind sets the
 * fields to null, removes the listener and can run only once per binding.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quadavex.media.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {
    private InviteCodeActivity target;

    private View closeView;

    @UiThread
    public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
        this.target = target;

        View view;
        // The close view serves as both a field and a click source, so it is found once and then
        // cast to ImageView for the field.
        view = Utils.findRequiredView(source,
                R.id.close,
                "field 'close' and method 'onClick'");
        target.close = Utils.castView(view,
                R.id.close,
                "field 'close'", ImageView.class);
        // Kept so unbind can remove the click listener after the activity's field is cleared.
        closeView = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks on close.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // Each lookup throws if the id is missing from the layout or the view is the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source,
                R.id.title, "field 'tvTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source,
                R.id.tabs_tabLayout,
                "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source,
                R.id.viewPager, "field 'viewPager'", ViewPager2.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        InviteCodeActivity target = this.target;
        // The target is cleared on the first call, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
        target.tvTitle = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listener stops the click from reaching the activity after unbinding.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
