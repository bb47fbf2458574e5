/*
 * Binds ServeItemFragment's seven view fields from the inflated layout and forwards clicks on the
 * retry layout to its onClick. Each lookup throws when a required view is missing or has the wrong
 * type, so the layout must contain every bound id. unbind nulls all the fields and removes the
 * listener, so the fragment stops referencing the view tree.
 */
package com.quadavex.media.ui.qwy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ServeItemFragment_ViewBinding implements Unbinder {
  private ServeItemFragment target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View retryView;

  @UiThread
  public ServeItemFragment_ViewBinding(final ServeItemFragment target, View source) {
    this.target = target;

    View view;
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'imgClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    // retryLayout is looked up as a plain View first, because the same view also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.retryLayout, "field 'retryLayout' and method 'onClick'");
    target.retryLayout = Utils.castView(view, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
    retryView = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so
    // rapid taps lead to a single retry request.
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
    ServeItemFragment target = this.target;
    // Unbinding twice is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvTitle = null;
    target.layoutTitleBar = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.retryLayout = null;

    // Removing the listener drops its reference to the fragment, so the view cannot call onClick
    // after unbinding.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
