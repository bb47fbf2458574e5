/*
 * Fills MyChiefFragment's list, refresh layout and empty pane from views under the root passed in,
 * then empties those fields in unbind. The three lookups run in order, and the first missing or
 * mistyped view throws, leaving the later fields unset.
 */
package com.quadavex.media.ui.chief.fragment;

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
 * Binds the list, its refresh layout and the empty pane of MyChiefFragment. All three ids are required in
 * the layout.
 */
public class MyChiefFragment_ViewBinding implements Unbinder {
  private MyChiefFragment target;

  @UiThread
  public MyChiefFragment_ViewBinding(MyChiefFragment target, View source) {
    this.target = target;

    // Fields are assigned directly on the fragment, so they need at least package access.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChiefFragment target = this.target;
    // unbind is one-shot: a repeat call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
  }
}
