/*
 * Looks up the ScoreDetailActivity views by id under a root view, stores them in the activity's
 * fields, and points the close button and the earn and spend tabs at one shared click handler. The
 * activity can use these fields only after the constructor returns and before unbind, which sets
 * them back to null. The three clickable views are also kept here, because unbind still needs them
 * to remove the listeners after the activity's own references are cleared.
 */
package com.quadavex.media.ui.scoreMall.activity;

import android.view.View;
import android.widget.ImageView;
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

/**
 * Binds ScoreDetailActivity's views; close and the two category tabs send clicks to its
 * onClick(View). unbind() undoes every assignment made in the constructor.
 */
public class ScoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null once unbind has run, which is how a second unbind is detected.
   */
  private ScoreDetailActivity target;

  /**
   * Kept only so unbind can detach its listener. earnView and spendView below do the same for the
   * two tabs.
   */
  private View closeView;

  private View earnView;

  private View spendView;

  @UiThread
  public ScoreDetailActivity_ViewBinding(ScoreDetailActivity target) {
    // When only the activity is given, the search root is its window's decor view, so any id in
    // the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreDetailActivity_ViewBinding(final ScoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string names what is being bound. It goes into the exception message if the id is
    // missing, or if castView finds a view of another type.
    view = Utils.findRequiredView(source, R.id.close, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.close, "field 'ivBack'", ImageView.class);
    closeView = view;
    // All three listeners call the same onClick, so the activity tells the close button and the
    // tabs apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.overviewRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_overview, "field 'overviewRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_earn, "field 'tvTabEarn' and method 'onClick'");
    target.tvTabEarn = Utils.castView(view, R.id.tv_tab_earn, "field 'tvTabEarn'", TextView.class);
    earnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_spend, "field 'tvTabSpend' and method 'onClick'");
    target.tvTabSpend = Utils.castView(view, R.id.tv_tab_spend, "field 'tvTabSpend'", TextView.class);
    spendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreDetailActivity target = this.target;
    // Reading and clearing target first makes a second call fail at once instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.overviewRecyclerView = null;
    target.tvTabEarn = null;
    target.tvTabSpend = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;

    // Clearing each listener drops that view's reference back to the activity, which the anonymous
    // class holds.
    closeView.setOnClickListener(null);
    closeView = null;
    earnView.setOnClickListener(null);
    earnView = null;
    spendView.setOnClickListener(null);
    spendView = null;
  }
}
