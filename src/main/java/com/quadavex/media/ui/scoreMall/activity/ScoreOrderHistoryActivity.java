/*
 * Shows a paged list of exchange orders and opens an order's details when one is tapped. initData
 * builds the adapter over orderList, the same list that showOrderList fills. initListener,
 * refreshData and loadMoreData each ask the presenter for page pageNum. The presenter answers
 * through showOrderList or showOrderListError. pageNum is inherited; it holds the next page to
 * request and goes up only when a page returns data.
 */
package com.quadavex.media.ui.scoreMall.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.ProductOrderInfo;
import com.quadavex.media.ui.adapter.IntegraForRecordAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.score.view.ScoreContract;
import app.score.presenter.OrderListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ScoreOrderHistoryActivity
        extends AppMVPActivity<OrderListPresenter>
        implements ScoreContract.OrderListView {

    @BindView(R.id.close)
    public ImageView ivBack;
    @BindView(R.id.title)
    public TextView tvTitle;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyImage)
    public ImageView emptyImage;
    @BindView(R.id.emptyText)
    public TextView emptyText;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    private IntegraForRecordAdapter recordAdapter;
    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged; it
     * is never replaced.
     */
    private List<ProductOrderInfo> orderList = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_for_record;
    }
    @Override
    public MvpView createView() {
        return this;
    }
    @OnClick({R.id.close})
    public void onClick() {
        finish();
    }

    @Override
    public void initListener() {
        // The first request always asks for page 1.
        pageNum = 1;
        presenter.loadOrderList(pageNum, pageSize);
    }

    @Override
    public void initData() {
        tvTitle.setText("兑换记录");
        initRefreshLayout(refreshLayout);
        recordAdapter = new IntegraForRecordAdapter(R.layout.rv_for_record_item, orderList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        recyclerView.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductOrderInfo order = orderList.get(position);
        // The order id is turned into a String by concatenation, so the "id" extra is a String and
        // not a number.
        startActivity(new Intent(this, OrderDetailsActivity.class).putExtra("id", ""+order.getId()));
    }

    @Override
    public void loadMoreData() {
        // pageNum is not changed here because it already points past the last page that loaded.
        super.loadMoreData();
        presenter.loadOrderList(pageNum, pageSize);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        pageNum = 1;
        presenter.loadOrderList(pageNum, pageSize);
    }

    @Override
    public void showOrderList(List<ProductOrderInfo> dataList) {
        dismissLoading();
        finishRefreshLayout(refreshLayout);
        // Page 1 replaces the list. Example: 10 rows arrive, the list holds those 10, the empty
        // view hides and pageNum becomes 2. An empty first page shows the empty view and leaves
        // pageNum at 1. A later load-more then asks for page 1 again, and this branch handles that
        // result as a first page.
        if (pageNum == 1) {
            orderList.clear();
            if (dataList.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                orderList.addAll(dataList);
                pageNum++;
            }
            recordAdapter.notifyDataSetChanged();
        } else {
            // Later pages are appended to the list. Example: with pageNum at 3, a page of 0 rows
            // only shows a toast and leaves both the list and pageNum unchanged.
            if (dataList.size() == 0) {
                showToast("没有更多数据啦");
            } else {
                orderList.addAll(dataList);
                pageNum++;
                recordAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showOrderListError(String error) {
        // orderList, pageNum and the empty view stay as they were, so the next load asks for the
        // same page again.
        dismissLoading();
        finishRefreshLayout(refreshLayout);
        showToast(error);
    }
}
