/*
 * Binds the sign-in activity's views by resource id into its public fields and routes taps on four
 * views to the activity's single onClick(View). The constructor does all lookups and listener
 * wiring in one pass, and unbind() undoes both. The four View fields keep the views that carry
 * listeners, so unbind() can detach those listeners after the activity's own fields are nulled. An
 * instance can be unbound only once.
 */
package com.quadavex.media.ui.scoreMall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ScoreSignInActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind(), so a null value marks an instance that is
   * already unbound.
   */
  private ScoreSignInActivity target;

  /**
   * Holds the hint image as the view that carries a listener, separately from target.imgHint.
   * unbind() nulls the activity's field before it detaches listeners, so it needs this reference.
   */
  private View hintView;

  private View closeView;

  private View shoppingView;

  private View integralDetailView;

  @UiThread
  public ScoreSignInActivity_ViewBinding(ScoreSignInActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found. The window must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreSignInActivity_ViewBinding(final ScoreSignInActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException when the id is missing from source
    // or the view has a different type. The quoted text names the field in that error, so a layout
    // change fails here at bind time, not later as a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_integral_count, "field 'tvIntegralCount'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    target.layoutDay1 = Utils.findRequiredViewAsType(source, R.id.layout_day_1, "field 'layoutDay1'", LinearLayout.class);
    target.imgDay1 = Utils.findRequiredViewAsType(source, R.id.img_icon_day_1, "field 'imgDay1'", ImageView.class);
    target.TVDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day_1, "field 'TVDay1'", TextView.class);
    target.tvIntegral1 = Utils.findRequiredViewAsType(source, R.id.tv_integral_1, "field 'tvIntegral1'", TextView.class);
    target.layoutDay2 = Utils.findRequiredViewAsType(source, R.id.layout_day_2, "field 'layoutDay2'", LinearLayout.class);
    target.imgDay2 = Utils.findRequiredViewAsType(source, R.id.img_icon_day_2, "field 'imgDay2'", ImageView.class);
    target.TVDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day_2, "field 'TVDay2'", TextView.class);
    target.tvIntegral2 = Utils.findRequiredViewAsType(source, R.id.tv_integral_2, "field 'tvIntegral2'", TextView.class);
    target.layoutDay3 = Utils.findRequiredViewAsType(source, R.id.layout_day_3, "field 'layoutDay3'", LinearLayout.class);
    target.imgDay3 = Utils.findRequiredViewAsType(source, R.id.img_icon_day_3, "field 'imgDay3'", ImageView.class);
    target.TVDay3 = Utils.findRequiredViewAsType(source, R.id.tv_day_3, "field 'TVDay3'", TextView.class);
    target.tvIntegral3 = Utils.findRequiredViewAsType(source, R.id.tv_integral_3, "field 'tvIntegral3'", TextView.class);
    target.layoutDay4 = Utils.findRequiredViewAsType(source, R.id.layout_day_4, "field 'layoutDay4'", LinearLayout.class);
    target.imgDay4 = Utils.findRequiredViewAsType(source, R.id.img_icon_day_4, "field 'imgDay4'", ImageView.class);
    target.TVDay4 = Utils.findRequiredViewAsType(source, R.id.tv_day_4, "field 'TVDay4'", TextView.class);
    target.tvIntegral4 = Utils.findRequiredViewAsType(source, R.id.tv_integral_4, "field 'tvIntegral4'", TextView.class);
    target.layoutDay5 = Utils.findRequiredViewAsType(source, R.id.layout_day_5, "field 'layoutDay5'", LinearLayout.class);
    target.imgDay5 = Utils.findRequiredViewAsType(source, R.id.img_icon_day_5, "field 'imgDay5'", ImageView.class);
    target.TVDay5 = Utils.findRequiredViewAsType(source, R.id.tv_day_5, "field 'TVDay5'", TextView.class);
    target.tvIntegral5 = Utils.findRequiredViewAsType(source, R.id.tv_integral_5, "field 'tvIntegral5'", TextView.class);
    target.layoutDay6 = Utils.findRequiredViewAsType(source, R.id.layout_day_6, "field 'layoutDay6'", LinearLayout.class);
    target.imgDay6 = Utils.findRequiredViewAsType(source, R.id.img_icon_day_6, "field 'imgDay6'", ImageView.class);
    target.TVDay6 = Utils.findRequiredViewAsType(source, R.id.tv_day_6, "field 'TVDay6'", TextView.class);
    target.tvIntegral6 = Utils.findRequiredViewAsType(source, R.id.tv_integral_6, "field 'tvIntegral6'", TextView.class);
    target.layoutDay7 = Utils.findRequiredViewAsType(source, R.id.layout_day_7, "field 'layoutDay7'", LinearLayout.class);
    target.imgDay7 = Utils.findRequiredViewAsType(source, R.id.img_icon_day_7, "field 'imgDay7'", ImageView.class);
    target.TVDay7 = Utils.findRequiredViewAsType(source, R.id.tv_day_7, "field 'TVDay7'", TextView.class);
    target.tvIntegral7 = Utils.findRequiredViewAsType(source, R.id.tv_integral_7, "field 'tvIntegral7'", TextView.class);
    // The hint image is both a field and a click target. It is found once as a plain View, cast
    // for the field, and kept in hintView for the listener.
    view = Utils.findRequiredView(source, R.id.img_hint, "field 'imgHint' and method 'onClick'");
    target.imgHint = Utils.castView(view, R.id.img_hint, "field 'imgHint'", ImageView.class);
    hintView = view;
    // DebouncingOnClickListener drops repeated rapid taps and passes the view itself, so onClick
    // can branch on view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHerd = Utils.findRequiredViewAsType(source, R.id.iv_herd, "field 'ivHerd'", CircleImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The close button, shopping button and integral-detail layout get listeners but no activity
    // field. Their ids must still exist, or findRequiredView throws.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shopping, "method 'onClick'");
    shoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_integral_detail, "method 'onClick'");
    integralDetailView = view;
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
    // Copies the target to a local and clears the field before any other work. A second call
    // therefore throws instead of touching views that are already released.
    ScoreSignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIntegralCount = null;
    target.layoutTop = null;
    target.layoutDay1 = null;
    target.imgDay1 = null;
    target.TVDay1 = null;
    target.tvIntegral1 = null;
    target.layoutDay2 = null;
    target.imgDay2 = null;
    target.TVDay2 = null;
    target.tvIntegral2 = null;
    target.layoutDay3 = null;
    target.imgDay3 = null;
    target.TVDay3 = null;
    target.tvIntegral3 = null;
    target.layoutDay4 = null;
    target.imgDay4 = null;
    target.TVDay4 = null;
    target.tvIntegral4 = null;
    target.layoutDay5 = null;
    target.imgDay5 = null;
    target.TVDay5 = null;
    target.tvIntegral5 = null;
    target.layoutDay6 = null;
    target.imgDay6 = null;
    target.TVDay6 = null;
    target.tvIntegral6 = null;
    target.layoutDay7 = null;
    target.imgDay7 = null;
    target.TVDay7 = null;
    target.tvIntegral7 = null;
    target.imgHint = null;
    target.ivHerd = null;
    target.mRecyclerView = null;

    // The anonymous listeners hold the final target, so detaching them stops these views from
    // keeping the activity reachable after unbind.
    hintView.setOnClickListener(null);
    hintView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    shoppingView.setOnClickListener(null);
    shoppingView = null;
    integralDetailView.setOnClickListener(null);
    integralDetailView = null;
  }
}
