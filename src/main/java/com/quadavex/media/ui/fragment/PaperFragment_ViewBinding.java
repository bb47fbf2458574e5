/*
 * Butter Knife view binding for PaperFragment. The constructor looks up each required view by ID,
 * casts it into the fragment's fields, and routes menu icon clicks to onClick through a debouncing
 * listener. unbind clears those fields and the click listener, and may run only once per binding.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.quadavex.media.widget.DisableSlidingWebView;
import com.quadavex.media.widget.WebProgress;

public class PaperFragment_ViewBinding implements Unbinder {
  private PaperFragment target;

  /**
   * Kept so unbind can detach the click listener from the menu icon.
   */
  private View viewMenuIv;

  @UiThread
  public PaperFragment_ViewBinding(final PaperFragment target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", DisableSlidingWebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", WebProgress.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'imageClose'", ImageView.class);
    // Looked up as a plain View first, because it serves both as the click target and, after the
    // cast, as the field.
    view = Utils.findRequiredView(source, R.id.menuIv, "field 'menuIv' and method 'onClick'");
    target.menuIv = Utils.castView(view, R.id.menuIv, "field 'menuIv'", ImageView.class);
    viewMenuIv = view;
    // The debouncing listener filters rapid repeat clicks before onClick's own one-second check
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progress = null;
    target.rootView = null;
    target.imageClose = null;
    target.menuIv = null;
    target.tvTitle = null;

    viewMenuIv.setOnClickListener(null);
    viewMenuIv = null;
  }
}
