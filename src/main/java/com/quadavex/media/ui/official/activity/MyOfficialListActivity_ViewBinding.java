/*
 * Binds MyOfficialListActivity's title, list, refresh layout and empty layout from its view
 * hierarchy, failing on any missing id. The close view sends debounced clicks to the activity's
 * onClick(View). unbind clears the four fields and detaches that listener, and it throws if called
 * a second time.
 */
package com.quadavex.media.ui.official.activity;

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

public class MyOfficialListActivity_ViewBinding implements Unbinder {
  private MyOfficialListActivity target;

  /**
   * Kept only so that unbind can remove the close listener.
   */
  private View viewClose;

  @UiThread
  public MyOfficialListActivity_ViewBinding(MyOfficialListActivity target) {
    // The decor view makes every content view reachable as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOfficialListActivity_ViewBinding(final MyOfficialListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    // Close is bound only for its click handler and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    viewClose = view;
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
    MyOfficialListActivity target = this.target;
    // A null target means unbind already ran, and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;

    // Detaching the listener drops the close view's reference to the activity.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
