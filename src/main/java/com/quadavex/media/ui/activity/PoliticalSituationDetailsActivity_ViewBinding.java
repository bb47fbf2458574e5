/*
 * Binds PoliticalSituationDetailsActivity to its layout. It finds six required views, from the
 * title through the tab strip and pager, and assigns them to the activity's public fields. It
 * sends close-button clicks to the activity's onClick through a debouncing listener. unbind clears
 * those fields and the listener, and refuses a second call.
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

public class PoliticalSituationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound-state flag: non-null while bound, null once unbind has run.
   */
  private PoliticalSituationDetailsActivity activity;

  /**
   * Held only so unbind can take its listener off again.
   */
  private View closeView;

  @UiThread
  public PoliticalSituationDetailsActivity_ViewBinding(PoliticalSituationDetailsActivity target) {
    // The decor view is the lookup root, so the ids must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliticalSituationDetailsActivity_ViewBinding(
      final PoliticalSituationDetailsActivity target, View source) {
    this.activity = target;

    View view;
    // A missing id or wrong view type throws here with the field name, rather than failing later
    // on first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'mViewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliticalSituationDetailsActivity target = this.activity;
    // Calling unbind twice throws here and leaves the fields as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.tvTitle = null;
    target.imgIcon = null;
    target.tvName = null;
    target.tvContent = null;
    target.tabLayout = null;
    target.mViewPager = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
