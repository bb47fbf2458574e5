/*
 * Wires ServeFragment's fields to views in the inflated layout and routes clicks on the close view
 * to its onClick. The constructor fails fast if any required view is missing or has the wrong
 * type. unbind clears every field and the listener, so the fragment no longer holds the view tree.
 */
package com.quadavex.media.ui.qwy.fragment;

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

public class ServeFragment_ViewBinding implements Unbinder {
  private ServeFragment target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View closeView;

  @UiThread
  public ServeFragment_ViewBinding(final ServeFragment target, View source) {
    this.target = target;

    View view;
    // close is looked up as a plain View first, because the same view also receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'mViewPager2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServeFragment target = this.target;
    // Calling unbind a second time throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.tvTitle = null;
    target.mTabLayout = null;
    target.mViewPager2 = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
