/*
 * Binds the title, menu icon, banner, tab layout and ViewPager2 of OfficialAccountSecondActivity
 * from its layout. Clicks on the menu icon and the close view reach the activity's onClick through
 * debouncing listeners. The one-argument constructor searches the window's decor view, and each
 * lookup throws if a view is missing or of the wrong type. unbind clears the fields and both
 * listeners, and it throws if called twice.
 */
package com.quadavex.media.ui.official.activity;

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
import com.youth.banner.Banner;

public class OfficialAccountSecondActivity_ViewBinding implements Unbinder {
  private OfficialAccountSecondActivity target;

  /**
   * Stored so that unbind can remove the listeners it set.
   */
  private View viewMenuIv;

  private View viewClose;

  @UiThread
  public OfficialAccountSecondActivity_ViewBinding(OfficialAccountSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialAccountSecondActivity_ViewBinding(final OfficialAccountSecondActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menuIv, "field 'menuIv' and method 'onClick'");
    target.menuIv = Utils.castView(view, R.id.menuIv, "field 'menuIv'", ImageView.class);
    viewMenuIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Banner is looked up by its raw class, so its item and adapter type parameters are not
    // checked here.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", Banner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'mViewPager'", ViewPager2.class);
    // close is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    viewClose = view;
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
    OfficialAccountSecondActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.menuIv = null;
    target.bannerView = null;
    target.tabLayout = null;
    target.mViewPager = null;

    // Detaches the listeners through the stored views, since the activity's fields were nulled
    // just above.
    viewMenuIv.setOnClickListener(null);
    viewMenuIv = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
