/*
 * Binds MyStarActivity's title, list, refresh layout and the three empty-state views, failing on
 * any missing id. The close view sends debounced clicks to the activity's no-argument onClick.
 * unbind clears all six fields and the listener, and it throws if called a second time.
 */
package com.quadavex.media.ui.official.activity;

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

public class MyStarActivity_ViewBinding implements Unbinder {
  private MyStarActivity target;

  /**
   * Kept only so that unbind can detach the close listener.
   */
  private View viewClose;

  @UiThread
  public MyStarActivity_ViewBinding(MyStarActivity target) {
    // Binds against the decor view so every content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStarActivity_ViewBinding(final MyStarActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    // The description names only the method, since close has no field in the activity.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the activity's handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStarActivity target = this.target;
    // A null target marks bindings already cleared, so a repeated unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyLayout = null;

    // Removing the listener drops the close view's reference to the activity.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
