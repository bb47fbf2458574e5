/*
 * Looks up HomeTagEditActivity's five views under a root view and stores them in the activity's
 * fields. It installs debounced click listeners on the close and edit views, both sending taps to
 * target.onClick(View), where the view id picks the action. unbind reverses this: it clears
 * target, nulls the fields and detaches both listeners, so it may run only once.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

/**
 * Binds HomeTagEditActivity's views and routes the close and edit clicks to onClick(View).
 */
public class HomeTagEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is the only guard against a second
   * unbind.
   */
  private HomeTagEditActivity target;

  /**
   * closeView and editView are kept only so unbind can detach their listeners.
   */
  private View closeView;

  private View editView;

  @UiThread
  public HomeTagEditActivity_ViewBinding(HomeTagEditActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTagEditActivity_ViewBinding(final HomeTagEditActivity target, View source) {
    this.target = target;

    View view;
    // The view serves both as a field and as a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    // castView throws if the view is not an ImageView, naming the field in the message.
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewMine = Utils.findRequiredViewAsType(source, R.id.recyclerView_mine, "field 'recyclerViewMine'", RecyclerView.class);
    target.recyclerViewOther = Utils.findRequiredViewAsType(source, R.id.recyclerView_other, "field 'recyclerViewOther'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTagEditActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.recyclerViewMine = null;
    target.recyclerViewOther = null;

    // Removing the listeners means the views no longer reference this binding or the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
