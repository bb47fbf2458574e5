/*
 * Finds the ShoppingIndexActivity web view, progress bar and title under a root view and stores
 * them in the activity. The close button gets a debounced listener but no field; the view is kept
 * here only so unbind can remove that listener.
 */
package com.quadavex.media.ui.shopping;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.quadavex.media.widget.DisableSlidingWebView;
import com.quadavex.media.widget.WebProgress;

/**
 * Binds ShoppingIndexActivity's web view, progress bar and title, and sends clicks on close to
 * its onClick(View). unbind() undoes every assignment made in the constructor.
 */
public class ShoppingIndexActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private ShoppingIndexActivity target;

  private View closeView;

  @UiThread
  public ShoppingIndexActivity_ViewBinding(ShoppingIndexActivity target) {
    // Using the decor view as root makes any id in the activity's window reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingIndexActivity_ViewBinding(final ShoppingIndexActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", DisableSlidingWebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", WebProgress.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // Each required lookup throws if the id is missing, and the quoted description goes into that
    // message.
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
    ShoppingIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progress = null;
    target.tvTitle = null;

    // Detaching the listener drops the close view's reference back to the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
