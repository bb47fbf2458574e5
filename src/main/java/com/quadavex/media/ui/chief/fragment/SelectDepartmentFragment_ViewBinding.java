/*
 * Connects SelectDepartmentFragment's department label and next button to its layout and forwards
 * clicks on both to the fragment's onClick. unbind clears those fields and listeners and throws if
 * called twice.
 */
package com.quadavex.media.ui.chief.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

public class SelectDepartmentFragment_ViewBinding implements Unbinder {
  private SelectDepartmentFragment target;

  /**
   * Kept so unbind can remove the click listeners from these views.
   */
  private View viewTvDepartment;

  private View viewBtnNext;

  @UiThread
  public SelectDepartmentFragment_ViewBinding(final SelectDepartmentFragment target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an error naming the field if the id is absent or the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_department, "field 'tvDepartment' and method 'onClick'");
    target.tvDepartment = Utils.castView(view, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    viewTvDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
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
    SelectDepartmentFragment target = this.target;
    // Target is nulled on the first call, so a repeat call fails here before touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepartment = null;
    target.btnNext = null;

    viewTvDepartment.setOnClickListener(null);
    viewTvDepartment = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
