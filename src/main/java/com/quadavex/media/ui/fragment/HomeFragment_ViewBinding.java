/*
 * Connects HomeFragment's annotated fields to views in its inflated layout and sends clicks from
 * six views to its onClick. The constructor looks up each required view by id and fails if a view
 * is missing or has the wrong type. It keeps the clickable views so unbind can clear their
 * listeners, and unbind nulls every field and may run only once.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.ImageView;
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

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a null here means the bindings are already cleared.
   */
  private HomeFragment target;

  /**
   * Views with click listeners are kept here only so unbind can detach those listeners.
   */
  private View viewRetryLayout;

  private View viewEditTag;

  private View viewSearchView;

  private View viewImgScan;

  private View viewImgTitleLogo;

  private View viewImgHotList;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each view that has both a field and a click handler.
    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    // The description string names the field and method, and it appears in the error when the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.retryLayout, "field 'retryLayout' and method 'onClick'");
    target.retryLayout = Utils.castView(view, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
    viewRetryLayout = view;
    // ButterKnife's debouncing listener ignores further clicks until a reset posted on the main
    // thread runs, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.editTag, "field 'editTag' and method 'onClick'");
    target.editTag = Utils.castView(view, R.id.editTag, "field 'editTag'", ImageView.class);
    viewEditTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'onClick'");
    target.searchView = Utils.castView(view, R.id.searchView, "field 'searchView'", LinearLayout.class);
    viewSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan, "field 'imgScan' and method 'onClick'");
    target.imgScan = Utils.castView(view, R.id.img_scan, "field 'imgScan'", ImageView.class);
    viewImgScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_img_search, "field 'imgSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_title_logo, "field 'imgTitleLogo' and method 'onClick'");
    target.imgTitleLogo = Utils.castView(view, R.id.img_title_logo, "field 'imgTitleLogo'", ImageView.class);
    viewImgTitleLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSearchName = Utils.findRequiredViewAsType(source, R.id.search_bar_tv_name, "field 'tvSearchName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_hot_list, "field 'imgRight' and method 'onClick'");
    target.imgRight = Utils.castView(view, R.id.img_hot_list, "field 'imgRight'", ImageView.class);
    viewImgHotList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchBarLayout = Utils.findRequiredViewAsType(source, R.id.search_bar_layout, "field 'searchBarLayout'", LinearLayout.class);
    target.levelColumnView = Utils.findRequiredViewAsType(source, R.id.fragment_home_ll_level_column_view, "field 'levelColumnView'", LinearLayout.class);
    target.topDriftingRedView = Utils.findRequiredViewAsType(source, R.id.top_drifting_red, "field 'topDriftingRedView'", ImageView.class);
    // Kept as a plain View, so no cast is needed.
    target.layoutEmptyBar = Utils.findRequiredView(source, R.id.layout_empty_bar, "field 'layoutEmptyBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared before the fields, so a second call fails here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.contentLayout = null;
    target.retryLayout = null;
    target.emptyLayout = null;
    target.editTag = null;
    target.searchView = null;
    target.imgScan = null;
    target.imgSearch = null;
    target.imgTitleLogo = null;
    target.tvSearchName = null;
    target.imgRight = null;
    target.searchBarLayout = null;
    target.levelColumnView = null;
    target.topDriftingRedView = null;
    target.layoutEmptyBar = null;

    // Detaching listeners drops their captured reference to the fragment, so the views stop
    // holding it.
    viewRetryLayout.setOnClickListener(null);
    viewRetryLayout = null;
    viewEditTag.setOnClickListener(null);
    viewEditTag = null;
    viewSearchView.setOnClickListener(null);
    viewSearchView = null;
    viewImgScan.setOnClickListener(null);
    viewImgScan = null;
    viewImgTitleLogo.setOnClickListener(null);
    viewImgTitleLogo = null;
    viewImgHotList.setOnClickListener(null);
    viewImgHotList = null;
  }
}
