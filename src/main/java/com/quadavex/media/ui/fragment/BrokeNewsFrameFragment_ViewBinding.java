/*
 * Assigns BrokeNewsFrameFragment's tab bar and pager fields from views found by id in source. The
 * constructor throws if either view is missing or of another type. unbind clears both fields, and
 * throws IllegalStateException on a second call because the first call clears target.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quadavex.media.R;

public class BrokeNewsFrameFragment_ViewBinding implements Unbinder {
  private BrokeNewsFrameFragment target;

  @UiThread
  public BrokeNewsFrameFragment_ViewBinding(BrokeNewsFrameFragment target, View source) {
    this.target = target;

    target.tabLayout2 = Utils.findRequiredViewAsType(source, R.id.tabLayout2, "field 'tabLayout2'", TabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokeNewsFrameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout2 = null;
    target.viewPager2 = null;
  }
}
