/*
 * Resolves LiveVideoListActivity's title, date label, grid, refresh layout and empty layout under
 * a root view and stores them in the activity. The date label is both a field and a click target,
 * while close is only a click target. Both send clicks to onClick, which tells them apart by id.
 * The two clickable views are held here so unbind can remove their listeners.
 */
package com.quadavex.media.ui.video.activity;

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
 * Binds the views of LiveVideoListActivity by id and routes the close and date clicks to onClick.
 * It can be unbound only once.
 */
public class LiveVideoListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and the guard there relies on that.
   */
  private LiveVideoListActivity target;

  private View closeView;
  private View dateView;

  @UiThread
  public LiveVideoListActivity_ViewBinding(LiveVideoListActivity target) {
    // Using the window's decor view as root lets any id in the activity be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveVideoListActivity_ViewBinding(final LiveVideoListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the tvDate field and the click listener. castView then throws if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    // Close has no field, so its view is found without a cast.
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
    LiveVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold.
    dateView.setOnClickListener(null);
    dateView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
