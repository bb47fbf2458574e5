/*
 * Connects ChiefReportActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view under the source root, assigns it to the activity and
 * installs click listeners that forward to onClick. unbind reverses this: it nulls the activity's
 * view fields and detaches the listeners. It may run only once per binding.
 */
package com.quadavex.media.ui.chief.activity;

import android.view.View;
import android.widget.LinearLayout;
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

public class ChiefReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private ChiefReportActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View retryLayoutView;

  private View closeView;

  @UiThread
  public ChiefReportActivity_ViewBinding(ChiefReportActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChiefReportActivity_ViewBinding(final ChiefReportActivity target, View source) {
    this.target = target;

    // A required lookup: the call fails with an exception naming the field if the id is missing or
    // the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    // retryLayout is both a bound field and a click source, so one lookup serves both before the
    // view is cast.
    View view = Utils.findRequiredView(source, R.id.retryLayout, "field 'retryLayout' and method 'onClick'");
    target.retryLayout = Utils.castView(view, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
    retryLayoutView = view;
    // The debounced listener drops a repeat tap that arrives before the first is handled, so a
    // retry cannot fire twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close view has no field on the activity; it is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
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
    ChiefReportActivity target = this.target;
    // A second unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.retryLayout = null;

    // Detaching the listeners drops their captured reference to the activity.
    retryLayoutView.setOnClickListener(null);
    retryLayoutView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
