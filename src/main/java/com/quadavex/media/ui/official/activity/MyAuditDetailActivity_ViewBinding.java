/*
 * Connects MyAuditDetailActivity's annotated view fields and click handler to the views in its
 * layout. The one-argument constructor binds against the window's decor view. The two-argument
 * form looks up each required id, casts it to the field's type and fails when it is missing. Both
 * the menu and the close views send debounced clicks to the activity's onClick. unbind clears the
 * fields and listeners, and it can run only once.
 */
package com.quadavex.media.ui.official.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

public class MyAuditDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  private MyAuditDetailActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View viewClose;

  private View viewMenu;

  @UiThread
  public MyAuditDetailActivity_ViewBinding(MyAuditDetailActivity target) {
    // Using the decor view as the root lets the lookups reach every view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAuditDetailActivity_ViewBinding(final MyAuditDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // The menu view is looked up once and used both as the tvMenu field and as a click source,
    // which is why its description names both.
    view = Utils.findRequiredView(source, R.id.menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.menu, "field 'tvMenu'", TextView.class);
    viewMenu = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuthenticationSubject = Utils.findRequiredViewAsType(source, R.id.tv_authentication_subject, "field 'tvAuthenticationSubject'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvHotCategory = Utils.findRequiredViewAsType(source, R.id.tv_hot_category, "field 'tvHotCategory'", TextView.class);
    target.tvOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_operator_name, "field 'tvOperatorName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOpinion = Utils.findRequiredViewAsType(source, R.id.tv_opinion, "field 'tvOpinion'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Close has no field in the activity, only the click handler, so it is kept here purely for
    // listener cleanup.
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
    MyAuditDetailActivity target = this.target;
    // A second unbind throws instead of silently running again on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding is already marked unbound while the
    // cleanup runs.
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvAuthenticationSubject = null;
    target.tvCategory = null;
    target.tvIntroduction = null;
    target.tvHotCategory = null;
    target.tvOperatorName = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.tvOpinion = null;
    target.imgLogo = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
