/*
 * Wires CircleActivity's view fields and close button. The constructor finds each required view
 * under the source root, assigns it into the activity's public fields and routes close clicks to
 * onClick through a debouncing listener, and unbind undoes this once.
 */
package com.quadavex.media.ui.quanzi.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quadavex.media.R;

public class CircleActivity_ViewBinding implements Unbinder {
  private CircleActivity activity;

  private View closeView;

  @UiThread
  public CircleActivity_ViewBinding(CircleActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleActivity_ViewBinding(final CircleActivity activity, View source) {
    this.activity = activity;

    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);

    closeView = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleActivity target = this.activity;
    // The activity reference is cleared right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.tabLayout = null;
    target.mViewPager = null;

    closeView.setOnClickListener(null);
    closeView = null;


  }
}
