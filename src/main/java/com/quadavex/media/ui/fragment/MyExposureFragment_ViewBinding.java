/*
 * Ties MyExposureFragment's refresh layout, list and empty view to views under the root it is
 * given. Every id must exist and match its declared class, or the constructor throws naming the
 * field. Unbind reverses the assignments and marks the binding as used up.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fills the list fragment's refresh layout, list and empty view from `source`. unbind clears them.
 */
public class MyExposureFragment_ViewBinding implements Unbinder {
  private MyExposureFragment target;

  @UiThread
  public MyExposureFragment_ViewBinding(MyExposureFragment target, View source) {
    this.target = target;

    // Assigned directly, so the fragment declares these fields with package or wider access.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExposureFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;
  }
}
