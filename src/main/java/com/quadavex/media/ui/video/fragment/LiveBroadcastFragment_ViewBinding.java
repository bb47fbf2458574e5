/*
 * Fills LiveBroadcastFragment's view fields from an inflated layout and sends clicks on the close
 * view to its onClick. The constructor looks up each id and throws when a view is missing or has
 * the wrong type. unbind clears every field and removes the click listener, and it may run only
 * once per binding.
 */
package com.quadavex.media.ui.video.fragment;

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

public class LiveBroadcastFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LiveBroadcastFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View closeView;

  @UiThread
  public LiveBroadcastFragment_ViewBinding(final LiveBroadcastFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'titleBarLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    View view;
    // Looked up first as a plain View, so the same view can be cast into imgClose and also get the
    // click listener.
    view = Utils.findRequiredView(source, R.id.close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.close, "field 'imgClose'", ImageView.class);
    closeView = view;
    // The debouncing listener forwards each accepted click to the fragment's onClick, which checks
    // for the close id.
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
    LiveBroadcastFragment target = this.target;
    // A second call finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.titleBarLayout = null;
    target.tvTitle = null;
    target.imgClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
