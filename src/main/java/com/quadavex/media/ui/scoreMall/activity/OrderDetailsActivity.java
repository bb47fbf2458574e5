/*
 * Loads one order through OrderDetailPresenter as soon as the listeners are set up and fills the
 * views from the answer. initListener shows the loading view and starts the request.
 * showOrderDetail and showOrderError each end the loading: the first fills the six content views,
 * the second shows the message.
 */
package com.quadavex.media.ui.scoreMall.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.ProductOrderInfo;

import app.mvp.MvpView;
import app.score.presenter.OrderDetailPresenter;
import app.score.view.ScoreContract;
import app.util2.ImageLoader;
import app.util3.PriceFormatter;

/**
 * One exchange order: the goods' cover and name, the points paid, the order number, when it was
 * made and its status. The order id comes in the "id" extra as a String.
 */
public class OrderDetailsActivity
        extends AppMVPActivity<OrderDetailPresenter>
        implements ScoreContract.OrderDetailView {

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.img_goods)
    public ImageView imgGoods;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_goods_inte)
    public TextView tvGoodsInte;
    @BindView(R.id.tv_order_no)
    public TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    public TextView tvOrderTime;
    @BindView(R.id.tv_order_status)
    public TextView tvOrderStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initListener() {
        showLoading();
        // The extra must be a decimal integer string; a missing or non-numeric "id" makes parseInt
        // throw before any request is made.
        presenter.loadOrderDetail(Integer.parseInt(getIntent().getStringExtra("id")));
    }

    @Override
    public void initData() {
        tvTitle.setText("订单详情");
    }

    @OnClick({R.id.close})
    public void onClick() {
        finish();
    }

    @Override
    public void showOrderDetail(ProductOrderInfo order) {
        dismissLoading();
        ImageLoader.load(imgGoods, order.getCoverPicture());
        tvGoodsName.setText(order.getProductName());
        // The price is formatted by PriceFormatter and suffixed with "积分".
        tvGoodsInte.setText(PriceFormatter.format(order.getProductPrice()) + "积分");
        // A label is put before the raw value; order.getId() is shown as it is.
        tvOrderNo.setText("订单编号：" + order.getId());
        tvOrderTime.setText("兑换时间：" + order.getCreateTimeStr());
        tvOrderStatus.setText(order.getOrderStatusStr());
    }

    @Override
    public void showOrderError(String message) {
        // When loading fails, the views keep what the layout gave them.
        dismissLoading();
        showToast(message);
    }
}
