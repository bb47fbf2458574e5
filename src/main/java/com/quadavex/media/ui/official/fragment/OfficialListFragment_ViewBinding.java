/*
 * Connects OfficialListFragment to a view it is given. The list, its refresh wrapper and the
 * empty-state layout are looked up by id and type and stored in the fragment's fields, and unbind
 * nulls them again, once only. No clicks are bound, so the binding keeps nothing besides the
 * fragment.
 */
package com.quadavex.media.ui.official.fragment;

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
 * Binds the views of OfficialListFragment. Each lookup throws if its id is missing from the
 * inflated layout.
 */
public class OfficialListFragment_ViewBinding implements Unbinder {
  private OfficialListFragment fragment;

  @UiThread
  public OfficialListFragment_ViewBinding(OfficialListFragment fragment, View source) {
    this.fragment = fragment;
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    fragment.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialListFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a second unbind fails the check above; after this the fragment's view fields
    // are null and must not be used.
    this.fragment = null;
    fragment.recyclerView = null;
    fragment.refreshLayout = null;
    fragment.emptyLayout = null;
  }
}
