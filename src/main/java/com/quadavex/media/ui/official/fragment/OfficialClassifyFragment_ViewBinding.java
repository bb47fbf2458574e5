/*
 * Binds the four views of OfficialClassifyFragment from an inflated layout and clears them again.
 * The constructor finds rv_left, rv_right, emptyLayout and refreshLayout by id and assigns them to
 * the fragment's public fields. unbind sets those fields and the stored fragment to null, so a
 * second unbind throws IllegalStateException.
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

public class OfficialClassifyFragment_ViewBinding implements Unbinder {
  private OfficialClassifyFragment fragment;

  @UiThread
  public OfficialClassifyFragment_ViewBinding(OfficialClassifyFragment fragment, View source) {
    this.fragment = fragment;
    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    fragment.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    fragment.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    fragment.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialClassifyFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.rvLeft = null;
    fragment.rvRight = null;
    fragment.emptyLayout = null;
    fragment.refreshLayout = null;
  }
}
