/*
 * Connects the score mall screen's views to fields of a ScoreMallActivity and sends clicks back to
 * it. The constructor finds each view by id under a root view, checks its type and stores it on
 * the activity. Three views (close, the record row and the my-points row) share one click path
 * into target.onClick, which receives the clicked view. unbind undoes all of this and works only
 * once for each binding.
 */
package com.quadavex.media.ui.scoreMall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ScoreMallActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat unbind is detected.
   */
  private ScoreMallActivity target;

  /**
   * view1 to view3 hold the clickable views so that unbind can still remove their listeners after
   * the activity fields are cleared.
   */
  private View view1;

  private View view2;

  private View view3;

  @UiThread
  public ScoreMallActivity_ViewBinding(ScoreMallActivity target) {
    // The window's decor view is the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreMallActivity_ViewBinding(final ScoreMallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout without
    // R.id.close fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.close, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.close, "field 'ivBack'", ImageView.class);
    view1 = view;
    // All three listeners call the same onClick with the clicked view, so the activity must tell
    // them apart by id. The debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_for_record, "field 'llForRecord' and method 'onClick'");
    target.llForRecord = Utils.castView(view, R.id.ll_for_record, "field 'llForRecord'", LinearLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_inte, "field 'llMyInte' and method 'onClick'");
    target.llMyInte = Utils.castView(view, R.id.ll_my_inte, "field 'llMyInte'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'titleBarLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreMallActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llForRecord = null;
    target.llMyInte = null;
    target.titleBarLayout = null;
    target.recyclerView = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyLayout = null;
    target.refreshLayout = null;

    // Each listener captures target, so removing the listeners stops these views from keeping the
    // activity reachable.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
