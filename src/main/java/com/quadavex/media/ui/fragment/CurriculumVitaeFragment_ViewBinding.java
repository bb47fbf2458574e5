/*
 * Sets CurriculumVitaeFragment's WebView field from the view with id web_view, and throws if that
 * view is missing or not a DisableSlidingWebView. unbind sets the field back to null, and a second
 * call throws IllegalStateException because the first call clears target.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.quadavex.media.widget.DisableSlidingWebView;

public class CurriculumVitaeFragment_ViewBinding implements Unbinder {
  private CurriculumVitaeFragment target;

  @UiThread
  public CurriculumVitaeFragment_ViewBinding(CurriculumVitaeFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", DisableSlidingWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumVitaeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
