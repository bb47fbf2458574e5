/*
 * Connects QzVideoDetailActivity's bound RecyclerView and SmartRefreshLayout fields and its
 * back-button handler to views in the layout, and undoes this in unbind. The one-argument
 * constructor searches from the window's decor view, and findRequiredView fails when an id is
 * missing. Clicks go through DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.quadavex.media.ui.quanzi.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class QzVideoDetailActivity_ViewBinding implements Unbinder {
  private QzVideoDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewBack;

  @UiThread
  public QzVideoDetailActivity_ViewBinding(QzVideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QzVideoDetailActivity_ViewBinding(final QzVideoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_img_back, "method 'onClick'");
    viewBack = view;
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
    QzVideoDetailActivity target = this.target;
    // A second unbind call fails because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
