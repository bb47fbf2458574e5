/*
 * Looks up each of the fragment's views by id, stores them in its public fields, and sends clicks
 * on the three clickable views to target.onClick through debouncing listeners. The required
 * lookups throw when a view is missing or has the wrong type. unbind reverses all of this exactly
 * once.
 */
package com.quadavex.media.ui.chief.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

public class SubmitQuestionFragment_ViewBinding implements Unbinder {
  private SubmitQuestionFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View viewBtnNext;

  private View viewImgInfo;

  private View viewTvGetCode;

  /**
   * source must already hold the inflated layout, because every id below is required.
   */
  @UiThread
  public SubmitQuestionFragment_ViewBinding(final SubmitQuestionFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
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
    target.sthAnonymity = Utils.findRequiredViewAsType(source, R.id.sth_anonymity, "field 'sthAnonymity'", SwitchCompat.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // img_info gets no field on the target; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.img_info, "method 'onClick'");
    viewImgInfo = view;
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
    SubmitQuestionFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.btnNext = null;
    target.sthAnonymity = null;
    target.mRecyclerView = null;

    // Listeners are removed so the views stop holding references back to the fragment.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewImgInfo.setOnClickListener(null);
    viewImgInfo = null;
  }
}
