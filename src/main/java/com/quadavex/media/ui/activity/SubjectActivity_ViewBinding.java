/*
 * Looks up SubjectActivity's title, cover image, tab layout and pager by id and stores them in the
 * activity's public fields. It then sends debounced taps on the close view to onClick(), which
 * finishes the activity. The close view has no field in the activity, so the binding keeps it in
 * closeView only to remove the listener later. unbind() nulls every field it set and can run once;
 * a second call throws.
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

/**
 * Binds SubjectActivity's title, head picture, tabs and pager and routes the close button to
 * onClick().
 */
public class SubjectActivity_ViewBinding implements Unbinder {
  private SubjectActivity target;

  private View closeView;

  @UiThread
  public SubjectActivity_ViewBinding(SubjectActivity target) {
    // The window's decor view is the search root, so every id must already be in the inflated
    // layout or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_subject_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.activity_subject_viewPager2, "field 'viewPager2'", ViewPager2.class);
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
    SubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgCover = null;
    target.tabLayout = null;
    target.viewPager2 = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
