/*
 * The constructor finds the close view first and points its clicks at onClick. It then writes each
 * required view into the activity's public fields, casting by class; unbind undoes both steps. Any
 * id missing from the layout makes construction throw, with the field or method named in the
 * message.
 */
package com.quadavex.media.ui.scoreMall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

/**
 * Binds OrderDetailsActivity's views and its close handler. Each field set here is nulled again
 * in unbind().
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  private View closeView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // close has no activity field, so the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    // Debouncing drops rapid repeat clicks, so quick taps finish the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsInte = Utils.findRequiredViewAsType(source, R.id.tv_goods_inte, "field 'tvGoodsInte'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Only the first call gets through; target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsInte = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvOrderStatus = null;

    // Detaching the listener releases the anonymous class, which captures the activity as target.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
