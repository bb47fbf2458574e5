/*
 * Looks up TjListFragment's feed, refresh layout and empty view in its inflated view, failing at
 * once with the field name when one is missing. With no click bindings, unbind just nulls the
 * three fields. target turns null, so a second unbind throws.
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
 * ButterKnife binder for TjListFragment: the feed, its refresh layout and the empty view.
 */
public class TjListFragment_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and null only after unbind.
   */
  private TjListFragment target;

  @UiThread
  public TjListFragment_ViewBinding(TjListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TjListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so that the fragment keeps no references to a destroyed view.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.emptyLayout = null;
  }
}
