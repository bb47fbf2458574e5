/*
 * Attaches ContributeActivity's title, submit button and two input fields to views in the layout.
 * Both the menu button and the close button go to the activity's single onClick(View). The menu
 * view is both the tvSubmit field and a click source, so it is looked up once and then cast. Each
 * listener view is kept in a field so unbind can detach it.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

/**
 * Binds the views and click handlers of ContributeActivity. unbind undoes each binding.
 */
public class ContributeActivity_ViewBinding implements Unbinder {
  private ContributeActivity target;

  private View viewClose;

  private View viewMenu;

  @UiThread
  public ContributeActivity_ViewBinding(ContributeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContributeActivity_ViewBinding(final ContributeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // One lookup serves a view that is both a field and a click target; castView fails if the view
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.menu, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.menu, "field 'tvSubmit'", TextView.class);
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on because onClick tells close from submit by its id.
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    viewClose = view;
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
    ContributeActivity target = this.target;
    // A second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubmit = null;
    target.etTitle = null;
    target.etContent = null;

    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
