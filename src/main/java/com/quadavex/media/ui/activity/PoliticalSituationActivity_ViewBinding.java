/*
 * Binds PoliticalSituationActivity to its layout. The constructor finds six required views under a
 * root view and stores them in the activity's public fields. It also routes clicks on the close
 * view to the activity's onClick through Butterknife's debouncing listener. unbind reverses this
 * by nulling those fields and removing the listener. It may run only once, because the cleared
 * activity reference marks the binding as spent.
 */
package com.quadavex.media.ui.activity;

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

public class PoliticalSituationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; after that, null means the bindings are already
   * cleared.
   */
  private PoliticalSituationActivity activity;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View closeView;

  @UiThread
  public PoliticalSituationActivity_ViewBinding(PoliticalSituationActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliticalSituationActivity_ViewBinding(final PoliticalSituationActivity target,
      View source) {
    this.activity = target;

    View view;
    // Each lookup throws with a message naming the field if the id is missing or the view has
    // another type, so a layout change shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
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
    PoliticalSituationActivity target = this.activity;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyLayout = null;
    target.tvTitle = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
