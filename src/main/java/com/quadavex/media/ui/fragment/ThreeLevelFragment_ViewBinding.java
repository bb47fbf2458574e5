/*
 * Binds a ThreeLevelFragment's tab strip and ViewPager2 to the views with matching ids in the
 * fragment's layout, and clears those references again on unbind. The constructor must run before
 * the fragment touches either field, and unbind may run only once.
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

public class ThreeLevelFragment_ViewBinding implements Unbinder {
  private ThreeLevelFragment target;

  @UiThread
  public ThreeLevelFragment_ViewBinding(ThreeLevelFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeLevelFragment target = this.target;
    // Clearing the target before nulling the fields makes a second unbind call fail here rather
    // than silently repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.viewPager2 = null;
  }
}
