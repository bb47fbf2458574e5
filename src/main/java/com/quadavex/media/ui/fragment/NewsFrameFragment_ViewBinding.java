/*
 * Binds NewsFrameFragment's tab bar and pager fields to their views by id in the constructor, and
 * sets them back to null in unbind, which throws if called a second time.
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

public class NewsFrameFragment_ViewBinding implements Unbinder {
  private NewsFrameFragment target;

  @UiThread
  public NewsFrameFragment_ViewBinding(NewsFrameFragment target, View source) {
    this.target = target;

    // Both views must exist in the layout with these types, or the lookup throws.
    target.tabLayout2 = Utils.findRequiredViewAsType(source, R.id.tabLayout2, "field 'tabLayout2'", TabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFrameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout2 = null;
    target.viewPager2 = null;
  }
}
