/*
 * Binds MainActivity's views in ButterKnife style. The constructor looks up each required view by
 * id in the given root and casts it into the activity's public fields. It then attaches debounced
 * click listeners to the retry layout and the delete icon, both forwarding to onClick. unbind
 * reverses this by nulling the fields and listeners, and it may be called only once.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quadavex.media.R;
import com.youth.banner.Banner;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which marks the bindings as cleared.
     */
    private MainActivity activity;
    /**
     * Kept only so unbind can remove the click listener.
     */
    private View retryView;
    private View deleteView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity mainActivity = activity;
        // A second unbind throws here.
        if (mainActivity == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        mainActivity.viewPager = null;
        mainActivity.mTabLayout = null;
        mainActivity.contentLayout = null;
        mainActivity.retryLayout = null;
        mainActivity.mBannerBottom = null;
        mainActivity.rlBottomFloating = null;
        retryView.setOnClickListener(null);
        retryView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        activity = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        // Found as a plain View first because it serves both a field and a click method; castView
        // then checks its type.
        View v = Utils.findRequiredView(source, R.id.retryLayout, "field 'retryLayout' and method 'onClick'");
        target.retryLayout = Utils.castView(v, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);

        retryView = v;
        // The debouncing listener filters rapid repeated taps before calling onClick.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mBannerBottom = Utils.findRequiredViewAsType(source, R.id.banner_bottom, "field 'mBannerBottom'", Banner.class);
        target.rlBottomFloating = Utils.findRequiredViewAsType(source, R.id.rl_bottom_floating, "field 'rlBottomFloating'", RelativeLayout.class);
        // The delete icon has no field; only its click is bound.
        v = Utils.findRequiredView(source, R.id.img_delete, "method 'onClick'");
        deleteView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }
}
