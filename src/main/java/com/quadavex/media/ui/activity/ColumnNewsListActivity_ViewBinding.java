/*
 * Connects the activity's @BindView fields and its close handler to views in the layout, and
 * clears them again in unbind. The one-argument constructor searches the window's decor view. Each
 * required lookup fails if the layout lacks that id or that type. The close view is kept in a
 * field so unbind can remove its listener.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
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

/**
 * Binds ColumnNewsListActivity's title, list and empty views and routes the close button to
 * onClick().
 */
public class ColumnNewsListActivity_ViewBinding implements Unbinder {
  private ColumnNewsListActivity target;

  private View closeView;

  @UiThread
  public ColumnNewsListActivity_ViewBinding(ColumnNewsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnNewsListActivity_ViewBinding(final ColumnNewsListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    // The listener debounces, so a fast second tap on close does not call onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnNewsListActivity target = this.target;
    // unbind runs only once; a second call throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
