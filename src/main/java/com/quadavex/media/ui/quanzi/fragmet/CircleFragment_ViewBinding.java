/*
 * Binds CircleFragment's views from its inflated layout. It looks up each required view by id,
 * casts it and stores it in the fragment's fields. Taps on img_icon and tv_all_topic are routed to
 * the fragment's onClick. unbind reverses this once, clearing the fields and detaching both click
 * listeners.
 */
package com.quadavex.media.ui.quanzi.fragmet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CircleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already released.
   */
  private CircleFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View imgIconView;

  private View tvAllTopicView;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon' and method 'onClick'");
    target.imgIcon = Utils.castView(view, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    imgIconView = view;
    // The debouncing listener drops rapid repeated taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTopRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_top, "field 'mTopRecyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_topic, "method 'onClick'");
    tvAllTopicView = view;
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
    CircleFragment target = this.target;
    // A second unbind throws here instead of failing later on the already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.mTopRecyclerView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.emptyLayout = null;

    imgIconView.setOnClickListener(null);
    imgIconView = null;
    tvAllTopicView.setOnClickListener(null);
    tvAllTopicView = null;
  }
}
