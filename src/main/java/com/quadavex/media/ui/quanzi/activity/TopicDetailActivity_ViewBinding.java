/*
 * Fills TopicDetailActivity's ten view fields from the layout and sends taps on the close and back
 * views to its onClick. Each lookup is required and typed, so a missing id or a view of the wrong
 * class fails while the binding is built. The two clickable views have no fields in the activity
 * and are kept here only so that unbind can remove their listeners. unbind clears every field and
 * throws IllegalStateException if called a second time.
 */
package com.quadavex.media.ui.quanzi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quadavex.media.R;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as cleared.
   */
  private TopicDetailActivity target;

  private View viewClose;

  private View viewRlImgBack;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Looks up every id inside the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imgTopBg = Utils.findRequiredViewAsType(source, R.id.img_top_bg, "field 'imgTopBg'", ImageView.class);
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
    target.tvTopicContent = Utils.findRequiredViewAsType(source, R.id.tv_topic_content, "field 'tvTopicContent'", ExpandableTextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'mViewPager'", ViewPager2.class);
    // rl_top_layout is the same bar that the activity passes to ImmersionBar as its title bar and
    // fades while scrolling.
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'layoutTitleBar'", RelativeLayout.class);
    // Bound as a plain View, because the activity reads only its top position.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAllTopic = Utils.findRequiredViewAsType(source, R.id.tv_all_topic, "field 'tvAllTopic'", TextView.class);
    // close and rl_img_back only get listeners; neither fills a field.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    viewClose = view;
    // The debouncing listener ignores extra taps that come before the current one has been
    // handled, so finish runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_img_back, "method 'onClick'");
    viewRlImgBack = view;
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
    TopicDetailActivity target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBg = null;
    target.tvTopicName = null;
    target.tvTopicContent = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.layoutTitleBar = null;
    target.viewTop = null;
    target.appBarLayout = null;
    target.tvTitle = null;
    target.tvAllTopic = null;

    // Removing the listeners stops taps from reaching an activity that is no longer bound.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewRlImgBack.setOnClickListener(null);
    viewRlImgBack = null;
  }
}
