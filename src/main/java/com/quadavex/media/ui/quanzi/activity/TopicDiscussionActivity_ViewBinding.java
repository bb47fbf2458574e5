/*
 * Binds TopicDiscussionActivity's annotated view fields and click handlers to the inflated layout,
 * and clears them again on unbind. The constructor looks up each view by id and fails with an
 * exception if a view is missing or has the wrong type. Clicks on the close and back views reach
 * the activity's onClick through debounced listeners. unbind drops the activity reference, nulls
 * each field and detaches the listeners, and it can succeed only once.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quadavex.common.widget.ExpandLayout;
import com.quadavex.media.R;

public class TopicDiscussionActivity_ViewBinding implements Unbinder {
  private TopicDiscussionActivity target;

  /**
   * Kept so that unbind can detach the listener, because the activity has no field of its own for
   * the close view.
   */
  private View viewClose;

  private View viewBack;

  @UiThread
  public TopicDiscussionActivity_ViewBinding(TopicDiscussionActivity target) {
    // Searches the whole window from its decor view, so the content layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDiscussionActivity_ViewBinding(final TopicDiscussionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text names the field in that error message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'mViewPager'", ViewPager2.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'layoutTitleBar'", RelativeLayout.class);
    target.imgTopBg = Utils.findRequiredViewAsType(source, R.id.img_top_bg, "field 'imgTopBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
    target.tvTopicContent = Utils.findRequiredViewAsType(source, R.id.tv_topic_content, "field 'tvTopicContent'", ExpandLayout.class);
    viewClose = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    // The debouncing listener ignores repeat taps until its posted re-enable runs, so a quick
    // double tap closes the screen once.
    viewClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewBack = Utils.findRequiredView(source, R.id.rl_img_back, "method 'onClick'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDiscussionActivity target = this.target;
    // A second unbind fails here, before it can touch the views already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.viewTop = null;
    target.layoutTitleBar = null;
    target.imgTopBg = null;
    target.tvTitle = null;
    target.tvTopicName = null;
    target.tvTopicContent = null;

    // Removing the listeners releases their hold on the activity through target.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
