/*
 * Binds a WebViewFragment's web view and progress bar to the views with matching ids in its
 * layout, and clears them on unbind. The constructor must run before the fragment uses either
 * field, and unbind may run only once.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.quadavex.media.widget.DisableSlidingWebView;
import com.quadavex.media.widget.WebProgress;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  @UiThread
  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", DisableSlidingWebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", WebProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind call throw instead of repeating the work.
    this.target = null;

    target.mWebView = null;
    target.progress = null;
  }
}
