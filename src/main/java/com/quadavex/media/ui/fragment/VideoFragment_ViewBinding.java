/*
 * Looks up eight views under the given root and writes each into the matching VideoFragment field.
 * Every lookup checks that the id exists and that the view has the field's class, throwing with
 * the field's name otherwise, so the layout must supply all eight ids. unbind reverses this.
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
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the title, status-bar spacer, type tabs and pager of VideoFragment, with its content,
 * retry and empty layouts. unbind() nulls them all.
 */
public class VideoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind nulls it, and the guard there relies on that.
   */
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_tv_title, "field 'tvTitle'", TextView.class);
    // Typed as plain View, so a view of any class with this id passes the check.
    target.barView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'barView'", View.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    // The pager and the tab strip are bound separately; nothing here connects them.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    // rootView must be a LinearLayout, like the content and retry panes.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the fragment keeps no view from the old layout.
    target.tvTitle = null;
    target.barView = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.contentLayout = null;
    target.retryLayout = null;
    target.emptyLayout = null;
    target.rootView = null;
  }
}
