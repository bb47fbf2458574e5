/*
 * Connects PersonalDetailActivity to its layout. The constructor looks up ten required views under
 * the source root and stores them in the activity's public fields, then hooks both close buttons
 * to onClick through debouncing listeners. unbind clears the fields and listeners and can run only
 * once.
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
import com.quadavex.media.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalDetailActivity_ViewBinding implements Unbinder {
  private PersonalDetailActivity target;

  /**
   * Kept so unbind can remove the click listeners it installed.
   */
  private View closeView;
  private View closeView2;

  @UiThread
  public PersonalDetailActivity_ViewBinding(PersonalDetailActivity target) {
    // Defaults the lookup root to the window's decor view, which contains the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDetailActivity_ViewBinding(final PersonalDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so a
    // layout change must keep these ids and classes.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'mViewPager'", ViewPager2.class);
    // viewTop is looked up as a plain View, so only its presence is checked.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'layoutTitleBar'", RelativeLayout.class);
    target.imgTopBg = Utils.findRequiredViewAsType(source, R.id.img_top_bg, "field 'imgTopBg'", ImageView.class);
    target.imgHeadShot = Utils.findRequiredViewAsType(source, R.id.img_head_shot, "field 'imgHeadShot'", CircleImageView.class);
    target.imgHeadShotSmall = Utils.findRequiredViewAsType(source, R.id.img_head_shot_small, "field 'imgHeadShotSmall'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCreated = Utils.findRequiredViewAsType(source, R.id.tv_created, "field 'tvCreated'", TextView.class);

    closeView = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onClick tell the two close buttons apart by id.
        target.onClick(p0);
      }
    });

    closeView2 = Utils.findRequiredView(source, R.id.img_close_2, "method 'onClick'");
    closeView2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the reference right after the null check makes a second unbind throw instead of
    // touching the fields again.
    PersonalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.viewTop = null;
    target.layoutTitleBar = null;
    target.imgTopBg = null;
    target.imgHeadShot = null;
    target.imgHeadShotSmall = null;
    target.tvTitle = null;
    target.tvCreated = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    closeView.setOnClickListener(null);
    closeView = null;
    closeView2.setOnClickListener(null);
    closeView2 = null;


  }
}
