/*
 * Binds MyExposureActivity's close, title, tab and pager fields to views found by id, and sends
 * clicks on the close view to onClick along with the clicked view. unbind clears those fields and
 * the listener, and it throws if called a second time.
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

public class MyExposureActivity_ViewBinding implements Unbinder {
  private MyExposureActivity target;

  private View viewClose;

  @UiThread
  public MyExposureActivity_ViewBinding(MyExposureActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExposureActivity_ViewBinding(final MyExposureActivity target, View source) {
    this.target = target;

    View view;
    // The close view is both a field and a click target, so it is found once, then cast to
    // ImageView and given the listener.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick can check its id.
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_subject_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.activity_subject_viewPager2, "field 'viewPager2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExposureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared only after target is nulled, so a repeat unbind fails at the check above.
    target.close = null;
    target.title = null;
    target.tabLayout = null;
    target.viewPager2 = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
