/*
 * Binds the activity's annotated fields to views found under a source view, and sends clicks on
 * the menu, logo, get-code, close and next views to its onClick, as ButterKnife binding classes
 * do. Each required view is looked up by id and cast to its field type; a missing or mistyped view
 * fails with the quoted field text. unbind reverses what the constructor did: it nulls every bound
 * field and removes the five click listeners, and may run only once.
 */
package com.quadavex.media.ui.official.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

public class OfficialRequestActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind sets it to null, which marks the binding as released.
   */
  private OfficialRequestActivity activity;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View menuView;

  private View logoView;

  private View getCodeView;

  private View closeView;

  private View nextView;

  @UiThread
  public OfficialRequestActivity_ViewBinding(OfficialRequestActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialRequestActivity_ViewBinding(final OfficialRequestActivity activity,
      View source) {
    this.activity = activity;

    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // Reused for each view that gets a click listener, then stored in that view's own field.
    View view;
    view = Utils.findRequiredView(source, R.id.menu, "field 'tvMenu' and method 'onClick'");
    activity.tvMenu = Utils.castView(view, R.id.menu, "field 'tvMenu'", TextView.class);
    menuView = view;
    // The debouncing listener drops a click that comes before the main thread has re-enabled
    // clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'imgLogo' and method 'onClick'");
    activity.imgLogo = Utils.castView(view, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // Views without a click handler only need the typed lookup.
    activity.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    activity.etAuthenticationSubject = Utils.findRequiredViewAsType(source, R.id.et_authentication_subject, "field 'etAuthenticationSubject'", EditText.class);
    activity.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
    activity.etOperatorName = Utils.findRequiredViewAsType(source, R.id.et_operator_name, "field 'etOperatorName'", EditText.class);
    activity.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    activity.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    activity.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    activity.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.spCategory = Utils.findRequiredViewAsType(source, R.id.sp_category, "field 'spCategory'", AppCompatSpinner.class);
    activity.spHotCategory = Utils.findRequiredViewAsType(source, R.id.sp_hot_category, "field 'spHotCategory'", AppCompatSpinner.class);
    activity.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // close and btn_next have no activity field; only their views are kept, for unbind.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialRequestActivity activity = this.activity;
    // A second call finds activity null and throws instead of clearing twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.tvTitle = null;
    activity.tvMenu = null;
    activity.imgLogo = null;
    activity.etName = null;
    activity.etAuthenticationSubject = null;
    activity.etIntroduction = null;
    activity.etOperatorName = null;
    activity.etEmail = null;
    activity.etPhone = null;
    activity.etCode = null;
    activity.tvGetCode = null;
    activity.spCategory = null;
    activity.spHotCategory = null;
    activity.llCode = null;
    activity.mRecyclerView = null;

    // Removing each listener stops the views from calling back into the released activity.
    menuView.setOnClickListener(null);
    menuView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
