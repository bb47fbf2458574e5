/*
 * Binds the event notification screen's views by looking up each required id in the source view,
 * storing it on the activity's fields and routing clicks on the close view to the activity's
 * no-argument onClick(). The binding keeps the activity and the close view until unbind() runs,
 * which nulls the fields and detaches the listener.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

public class EventNotificationActivity_ViewBinding implements Unbinder {
  private EventNotificationActivity activity;

  private View closeView;

  @UiThread
  public EventNotificationActivity_ViewBinding(EventNotificationActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventNotificationActivity_ViewBinding(final EventNotificationActivity activity,
      View source) {
    this.activity = activity;

    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    activity.imgIconBgSu = Utils.findRequiredViewAsType(source, R.id.img_icon_bg_su, "field 'imgIconBgSu'", ImageView.class);
    activity.tvTitleSu = Utils.findRequiredViewAsType(source, R.id.tv_title_su, "field 'tvTitleSu'", TextView.class);
    activity.tvSingUpNumSu = Utils.findRequiredViewAsType(source, R.id.tv_sing_up_num_su, "field 'tvSingUpNumSu'", TextView.class);
    activity.tvSignUpTimeSu = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_time_su, "field 'tvSignUpTimeSu'", TextView.class);
    activity.tvActivityTimeSu = Utils.findRequiredViewAsType(source, R.id.tv_activity_time_su, "field 'tvActivityTimeSu'", TextView.class);
    activity.tvActivityAddressSu = Utils.findRequiredViewAsType(source, R.id.tv_activity_address_su, "field 'tvActivityAddressSu'", TextView.class);
    activity.tvTipSu = Utils.findRequiredViewAsType(source, R.id.tv_tip_su, "field 'tvTipSu'", TextView.class);
    // Held in a field only so unbind() can remove its listener, because the activity has no field
    // for this view.
    closeView = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that follows another too closely, so rapid taps
    // reach activity.onClick() only once.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventNotificationActivity target = activity;
    // A second unbind() fails here, because the activity reference was already cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tvTitle = null;
    target.imgIconBgSu = null;
    target.tvTitleSu = null;
    target.tvSingUpNumSu = null;
    target.tvSignUpTimeSu = null;
    target.tvActivityTimeSu = null;
    target.tvActivityAddressSu = null;
    target.tvTipSu = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it alive.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
