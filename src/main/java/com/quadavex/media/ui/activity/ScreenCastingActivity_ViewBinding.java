/*
 * Assigns ScreenCastingActivity's three bound views from its layout. Back and stop clicks go
 * through debouncing listeners to its onClick. The two clickable views are kept in fields only so
 * unbind can clear their listeners.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

/**
 * Binds ScreenCastingActivity's status line, device list and empty note, and routes the back and
 * stop clicks to onClick. It can be unbound only once.
 */
public class ScreenCastingActivity_ViewBinding implements Unbinder {
  private ScreenCastingActivity target;

  private View backView;
  private View stopView;

  @UiThread
  public ScreenCastingActivity_ViewBinding(ScreenCastingActivity target) {
    // Searches the window's decor view, so the whole layout is available.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenCastingActivity_ViewBinding(final ScreenCastingActivity target, View source) {
    this.target = target;

    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The back row has no field; it is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.rl_img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing tv_stop view makes binding fail at once with the given description.
    view = Utils.findRequiredView(source, R.id.tv_stop, "method 'onClick'");
    stopView = view;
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
    ScreenCastingActivity target = this.target;
    // The target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.recyclerView = null;
    target.tvEmpty = null;

    // Listeners are removed so the views no longer reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    stopView.setOnClickListener(null);
    stopView = null;
  }
}
