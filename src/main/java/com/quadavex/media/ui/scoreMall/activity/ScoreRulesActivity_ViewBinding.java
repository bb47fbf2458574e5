/*
 * Connects ScoreRulesActivity's title and WebView fields to their views. It also gives the close
 * button a listener that calls onClick. unbind clears the fields and the listener, and works only
 * once.
 */
package com.quadavex.media.ui.scoreMall.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

public class ScoreRulesActivity_ViewBinding implements Unbinder {
  private ScoreRulesActivity target;

  private View closeView;

  @UiThread
  public ScoreRulesActivity_ViewBinding(ScoreRulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreRulesActivity_ViewBinding(final ScoreRulesActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // The close button has no field of its own, so closeView is its only reference and is what
    // unbind uses to remove the listener.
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
    ScoreRulesActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
