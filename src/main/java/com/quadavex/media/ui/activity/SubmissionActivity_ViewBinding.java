/*
 * Connects SubmissionActivity's annotated fields to views found under a root view and sends clicks
 * on three views to the activity's onClick. The Butter Knife required-view lookups throw if an id
 * is missing or has the wrong type. DebouncingOnClickListener suppresses repeated clicks that
 * arrive in quick succession. unbind clears the fields and detaches the listeners, and it may be
 * called only once.
 */
package com.quadavex.media.ui.activity;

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

public class SubmissionActivity_ViewBinding implements Unbinder {
  private SubmissionActivity target;

  /**
   * Holds the clickable views separately so unbind can detach their listeners after the activity's
   * fields have been nulled.
   */
  private View tvExposureView;

  private View retryLayoutView;

  /**
   * The add button has no field on the activity, so this is the only reference to it.
   */
  private View addExposureView;

  @UiThread
  public SubmissionActivity_ViewBinding(SubmissionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmissionActivity_ViewBinding(final SubmissionActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_broke_news_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.fragment_broke_news_viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_tv_title, "field 'tvTitle'", TextView.class);
    // tv_exposure is both a field and a click target, so it is found once, cast to TextView, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_exposure, "field 'tvExposure' and method 'onClick'");
    target.tvExposure = Utils.castView(view, R.id.tv_exposure, "field 'tvExposure'", TextView.class);
    tvExposureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.retryLayout, "field 'retryLayout' and method 'onClick'");
    target.retryLayout = Utils.castView(view, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
    retryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    // The add-exposure button is bound only for its click and is not assigned to any field.
    view = Utils.findRequiredView(source, R.id.fragment_broke_news_iv_add_exposure, "method 'onClick'");
    addExposureView = view;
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
    SubmissionActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager2 = null;
    target.tvTitle = null;
    target.tvExposure = null;
    target.contentLayout = null;
    target.retryLayout = null;
    target.emptyLayout = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    tvExposureView.setOnClickListener(null);
    tvExposureView = null;
    retryLayoutView.setOnClickListener(null);
    retryLayoutView = null;
    addExposureView.setOnClickListener(null);
    addExposureView = null;
  }
}
