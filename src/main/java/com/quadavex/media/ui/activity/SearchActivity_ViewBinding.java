/*
 * Looks up twelve views of SearchActivity's layout by id, checks each against its expected type
 * and stores it in the matching field. A missing id or a view of another type fails at binding. No
 * listener is attached here, so unbind has only to null the fields, and after that the activity
 * must not touch them.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds SearchActivity's search box, history and result views. The screen sets its click
 * listeners itself, so nothing is routed here. unbind clears the fields once.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the decor view as the root, so every view of the inflated layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Field names such as close, filter and text1 come from the activity's fields, not from the
    // view types; close is an ImageView and search a TextView.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    // recyclerViewHost and recyclerView are two separate lists, bound from different ids.
    target.recyclerViewHost = Utils.findRequiredViewAsType(source, R.id.recyclerView_host, "field 'recyclerViewHost'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.llHost = Utils.findRequiredViewAsType(source, R.id.ll_host, "field 'llHost'", LinearLayout.class);
    target.delAll = Utils.findRequiredViewAsType(source, R.id.delAll, "field 'delAll'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.searchIcon, "field 'searchIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A null target means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected even while the activity object lives on.
    target.close = null;
    target.filter = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.search = null;
    target.searchEt = null;
    target.recyclerViewHost = null;
    target.emptyLayout = null;
    target.llHost = null;
    target.delAll = null;
    target.text1 = null;
    target.searchIcon = null;
  }
}
