/*
 * Connects TextSizeActivity's six annotated fields to views found under a root view and routes the
 * close button's clicks to onClick through a debouncing listener. The required-view lookups throw
 * if a view is missing or has the wrong type. unbind clears the fields and the listener and
 * rejects a second call.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

public class TextSizeActivity_ViewBinding implements Unbinder {
  private TextSizeActivity target;

  /**
   * The close button has no field on the activity; it is kept here only so unbind can remove its
   * listener.
   */
  private View closeView;

  @UiThread
  public TextSizeActivity_ViewBinding(TextSizeActivity target) {
    // Looks up views from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextSizeActivity_ViewBinding(final TextSizeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rgTextSize = Utils.findRequiredViewAsType(source, R.id.rg_text_size, "field 'rgTextSize'", RadioGroup.class);
    target.rbBigSuper = Utils.findRequiredViewAsType(source, R.id.rb_big_super, "field 'rbBigSuper'", RadioButton.class);
    target.rbBig = Utils.findRequiredViewAsType(source, R.id.rb_big, "field 'rbBig'", RadioButton.class);
    target.rbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'rbNormal'", RadioButton.class);
    target.rbSmall = Utils.findRequiredViewAsType(source, R.id.rb_small, "field 'rbSmall'", RadioButton.class);
    // The close button is bound for its click only, and its clicks go to the activity's onClick.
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
    TextSizeActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rgTextSize = null;
    target.rbBigSuper = null;
    target.rbBig = null;
    target.rbNormal = null;
    target.rbSmall = null;

    // Removing the listener drops its reference to the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
