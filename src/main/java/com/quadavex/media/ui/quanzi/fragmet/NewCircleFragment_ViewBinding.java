/*
 * Fills NewCircleFragment's empty view, list and refresh layout from its inflated view; a missing
 * id fails at once with the field named. There are no click bindings, so unbind only nulls the
 * three fields, and a second unbind throws.
 */
package com.quadavex.media.ui.quanzi.fragmet;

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
 * ButterKnife binder for NewCircleFragment: the empty view, the list and its refresh layout.
 */
public class NewCircleFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the bindings as gone.
   */
  private NewCircleFragment target;

  @UiThread
  public NewCircleFragment_ViewBinding(NewCircleFragment target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views go once the fragment's view is destroyed.
    target.emptyLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
