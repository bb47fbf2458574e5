/*
 * Connects the fields of ExposureFragment to views in its inflated layout. The constructor looks
 * up seven views by id and assigns them to the target fields. unbind clears those fields and the
 * stored target, so the binding can be released only once.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quadavex.media.R;

public class ExposureFragment_ViewBinding implements Unbinder {
  private ExposureFragment target;

  @UiThread
  public ExposureFragment_ViewBinding(ExposureFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view has the wrong type, so a layout without any of these seven views fails here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
    target.tvExposure = Utils.findRequiredViewAsType(source, R.id.tv_exposure, "field 'tvExposure'", TextView.class);
    target.ivAddExposure = Utils.findRequiredViewAsType(source, R.id.iv_add_exposure, "field 'ivAddExposure'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExposureFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so later calls see the
    // binding as released.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.contentLayout = null;
    target.retryLayout = null;
    target.tvExposure = null;
    target.ivAddExposure = null;
    target.tvTitle = null;
  }
}
