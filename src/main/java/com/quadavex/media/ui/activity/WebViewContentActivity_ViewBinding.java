/*
 * Connects WebViewContentActivity to its layout: it finds the web view, progress bar and title in
 * a source view and assigns them to the activity's fields. It also routes clicks on the close view
 * to the activity's onClick through a debouncing listener. unbind undoes all of this and can run
 * only once.
 */
package com.quadavex.media.ui.activity;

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

public class WebViewContentActivity_ViewBinding implements Unbinder {
  private WebViewContentActivity target;

  private View closeView;

  @UiThread
  public WebViewContentActivity_ViewBinding(WebViewContentActivity target) {
    // Uses the window's decor view, so the lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewContentActivity_ViewBinding(final WebViewContentActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the text names the field for the
    // error message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", DisableSlidingWebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", WebProgress.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    // The debouncing listener filters out rapid repeat clicks before it calls doClick.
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
    WebViewContentActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progress = null;
    target.tvTitle = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
