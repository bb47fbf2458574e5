/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on the retry
 * layout, the follow button and the close view to the activity's onClick. The one-argument
 * constructor looks the views up under the window's decor view. Each lookup throws, with a message
 * naming the field, if the id is missing or the view has another type. unbind reverses all of
 * this: it nulls the fields and detaches the three click listeners, and it can run only once.
 */
package com.quadavex.media.ui.official.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.quadavex.media.widget.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OfficialAccountDetailActivity_ViewBinding implements Unbinder {
  private OfficialAccountDetailActivity target;

  /**
   * The clickable views are kept here so unbind can detach the listeners it installed, after the
   * activity's own fields have been cleared.
   */
  private View viewRetryLayout;

  private View viewBtnConcern;

  private View viewClose;

  @UiThread
  public OfficialAccountDetailActivity_ViewBinding(OfficialAccountDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialAccountDetailActivity_ViewBinding(final OfficialAccountDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another class; the
    // description string names the field in that error.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.retryLayout, "field 'retryLayout' and method 'onClick'");
    target.retryLayout = Utils.castView(view, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
    viewRetryLayout = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before forwarding
    // them to onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPublishCount = Utils.findRequiredViewAsType(source, R.id.tv_publish_count, "field 'tvPublishCount'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.llInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_info_layout, "field 'llInfoLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_concern, "field 'btnConcern' and method 'onClick'");
    target.btnConcern = Utils.castView(view, R.id.btn_concern, "field 'btnConcern'", RoundTextView.class);
    viewBtnConcern = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // close has no field in the activity; only its click is wired.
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
    OfficialAccountDetailActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the activity holds no references to views after unbinding.
    target.emptyLayout = null;
    target.retryLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.imgIcon = null;
    target.tvTitle = null;
    target.tvPublishCount = null;
    target.tvFansCount = null;
    target.llInfoLayout = null;
    target.btnConcern = null;

    // Listeners are removed through the stored views, since the activity's fields are already null
    // at this point.
    viewRetryLayout.setOnClickListener(null);
    viewRetryLayout = null;
    viewBtnConcern.setOnClickListener(null);
    viewBtnConcern = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
