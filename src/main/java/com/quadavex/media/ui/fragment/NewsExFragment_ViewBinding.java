/*
 * Binds NewsExFragment's five views (the refresh layout, list, content pane, retry pane and empty
 * pane) from the root passed in, and drops them again in unbind. Content and retry must be
 * LinearLayouts and the empty pane a RelativeLayout; a view of any other class, or a missing id,
 * makes the constructor throw.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fills the exposure list's refresh layout, list, content, retry and empty views from `source`.
 * unbind clears them.
 */
public class NewsExFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private NewsExFragment target;

  @UiThread
  public NewsExFragment_ViewBinding(NewsExFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsExFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields are cleared, so none keeps a view from the discarded layout.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.contentLayout = null;
    target.retryLayout = null;
    target.emptyLayout = null;
  }
}
