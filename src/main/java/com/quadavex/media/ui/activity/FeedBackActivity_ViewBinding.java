/*
 * Binds the feedback screen by looking up its required views, casting each to its field type, and
 * assigning it to the activity. The menu and close views both forward clicks to the activity's
 * onClick(View), which tells them apart by id. Both views are kept in fields so unbind() can
 * detach their listeners after clearing the activity's view fields.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity activity;

  private View menuView;

  private View closeView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Lookups start from the window's decor view, so the ids must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity activity, View source) {
    this.activity = activity;

    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // The menu view serves as both a field and a click target. It is found once, then castView()
    // checks that it is a TextView before it is assigned to tvRightTextView.
    View view = Utils.findRequiredView(source, R.id.menu, "field 'tvRightTextView' and method 'onClick'");
    activity.tvRightTextView = Utils.castView(view, R.id.menu, "field 'tvRightTextView'", TextView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the activity's onClick can tell menu from close
        // by id.
        activity.onClick(p0);
      }
    });
    activity.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    activity.tvLen = Utils.findRequiredViewAsType(source, R.id.tv_len, "field 'tvLen'", TextView.class);
    activity.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recyclerView, "field 'imageRecyclerView'", RecyclerView.class);
    activity.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    activity.svLayout = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'svLayout'", NestedScrollView.class);
    // The close view has no field on the activity and is kept here only for its listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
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
    FeedBackActivity target = activity;
    // Calling unbind() a second time fails here, because the first call already set activity to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tvTitle = null;
    target.tvRightTextView = null;
    target.etValue = null;
    target.tvLen = null;
    target.imageRecyclerView = null;
    target.etPhone = null;
    target.svLayout = null;

    // Detaching both listeners drops the anonymous classes' references to the activity before the
    // fields are cleared.
    menuView.setOnClickListener(null);
    menuView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
