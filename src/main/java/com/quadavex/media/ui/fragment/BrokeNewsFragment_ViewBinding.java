/*
 * Assigns BrokeNewsFragment's bound fields from views found by id in source, and routes clicks on
 * three of those views to the fragment's onClick. Each lookup throws, naming the field or method,
 * if the view is missing or of the wrong type. Clicks pass through a DebouncingOnClickListener,
 * which ignores repeated taps in quick succession, before reaching the fragment. unbind clears the
 * fields and listeners. Because it clears target first, a second call throws
 * IllegalStateException.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quadavex.media.R;

public class BrokeNewsFragment_ViewBinding implements Unbinder {
  private BrokeNewsFragment target;

  /**
   * Each click view is kept so that unbind can remove the listener from the same view it was set
   * on.
   */
  private View tvExposureClickView;

  private View retryClickView;

  private View addExposureClickView;

  @UiThread
  public BrokeNewsFragment_ViewBinding(final BrokeNewsFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_broke_news_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.fragment_broke_news_viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // This view is both the tvExposure field and a click source, so it is looked up once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_exposure, "field 'tvExposure' and method 'onClick'");
    target.tvExposure = Utils.castView(view, R.id.tv_exposure, "field 'tvExposure'", TextView.class);
    tvExposureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.retryLayout, "field 'retryLayout' and method 'onClick'");
    target.retryLayout = Utils.castView(view, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
    retryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    // This view is only a click source, and no field of the fragment holds it.
    view = Utils.findRequiredView(source, R.id.fragment_broke_news_iv_add_exposure, "method 'onClick'");
    addExposureClickView = view;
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
    BrokeNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind fail the null check
    // above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager2 = null;
    target.tvTitle = null;
    target.tvExposure = null;
    target.contentLayout = null;
    target.retryLayout = null;
    target.emptyLayout = null;

    // Removing each listener drops the anonymous classes that refer to the fragment, and then the
    // stored view is released.
    tvExposureClickView.setOnClickListener(null);
    tvExposureClickView = null;
    retryClickView.setOnClickListener(null);
    retryClickView = null;
    addExposureClickView.setOnClickListener(null);
    addExposureClickView = null;
  }
}
