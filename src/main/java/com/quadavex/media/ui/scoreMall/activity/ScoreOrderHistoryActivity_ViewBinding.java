/*
 * Connects the order history screen's close button, title, list, refresh layout and empty-state
 * views to fields of ScoreOrderHistoryActivity, and clears them in unbind. The close button is the
 * only view that gets a click listener; it calls the activity's onClick with no argument.
 */
package com.quadavex.media.ui.scoreMall.activity;

import android.view.View;
import android.widget.ImageView;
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

public class ScoreOrderHistoryActivity_ViewBinding implements Unbinder {
  private ScoreOrderHistoryActivity target;

  /**
   * Kept only so that unbind can remove the close button's listener.
   */
  private View closeView;

  @UiThread
  public ScoreOrderHistoryActivity_ViewBinding(ScoreOrderHistoryActivity target) {
    // Searches the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreOrderHistoryActivity_ViewBinding(final ScoreOrderHistoryActivity target, View source) {
    this.target = target;

    View view;
    // If R.id.close is missing or is not an ImageView, binding throws with this description.
    view = Utils.findRequiredView(source, R.id.close, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.close, "field 'ivBack'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's onClick takes no parameter.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreOrderHistoryActivity target = this.target;
    // The bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyLayout = null;

    // Removing the listener drops its reference to the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
