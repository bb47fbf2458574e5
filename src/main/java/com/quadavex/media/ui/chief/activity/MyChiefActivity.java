/*
 * Shows the user's own items in a paged, pull-to-refresh list and opens a detail page for the
 * tapped item. The list reloads from page 1 on every onResume, so returning from the detail page
 * shows fresh data. Results come back through showChiefItems and showError. pageNum, inherited
 * from the base activity, is the next page to request and advances only on a non-empty response.
 * Unlike the report list, initListener makes no request itself; loading starts in onResume.
 */
package com.quadavex.media.ui.chief.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.wz.ChiefItemEntity;
import com.quadavex.media.ui.chief.adapter.ChiefMessageAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.gallavik.contract.ReportContract;
import app.consult.presenter.MyChiefPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 问政
 */
public class MyChiefActivity extends AppMVPActivity<MyChiefPresenter> implements ReportContract.ChiefView {

    @BindView(R.id.title)
    public TextView tvTitle;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;
    /**
     * Created in initListener over chiefList; showChiefItems notifies it after each change to the
     * list.
     */
    private ChiefMessageAdapter chiefAdapter;
    /**
     * Shared by reference with the adapter, so it is changed in place instead of being reassigned.
     */
    private List<ChiefItemEntity> chiefList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_layout;
    }

    @Override
    public void showChiefItems(List<ChiefItemEntity> mList) {
        dismissLoading();
        finishRefresh(refreshLayout);
        retryLayout.setVisibility(View.GONE);
        // Page 1 replaces the contents and later pages append. For example, if page 1 returns 8
        // items, the list holds 8 and pageNum becomes 2. An empty page 2 then only shows a toast
        // and leaves pageNum at 2.
        if (pageNum == 1) {
            // An empty first page shows the empty layout and keeps pageNum at 1.
            if (mList.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                chiefList.clear();
                chiefList.addAll(mList);
                chiefAdapter.notifyDataSetChanged();
                pageNum++;
            }
        } else {
            if (mList.isEmpty()) {
                onText("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u5566");
            } else {
                chiefList.addAll(mList);
                chiefAdapter.notifyDataSetChanged();
                pageNum++;
            }
        }
    }

    @Override
    public void showError(String msg) {
        finishRefresh(refreshLayout);
        dismissLoading();
        emptyLayout.setVisibility(View.GONE);
        // The retry layout becomes visible; tapping it reloads page 1 through onClick.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {

        chiefAdapter = new ChiefMessageAdapter(chiefList);
        recyclerView.setAdapter(chiefAdapter);
        chiefAdapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes chiefList directly, because it is the list the adapter draws from.
        int questionId = chiefList.get(position).getId();
        int leaveMessageStatus = chiefList.get(position).getLeaveMessageStatus();
        Bundle bundle = new Bundle();
        bundle.putInt("id", questionId);
        bundle.putInt("leaveMessageStatus", leaveMessageStatus);
        // isMine tells QuestionsDetailActivity that it was opened from the user's own list.
        bundle.putBoolean("isMine", true);
        openActivity(QuestionsDetailActivity.class, bundle);
    }

    @Override
    public void initData() {
        tvTitle.setText("\u6211\u7684\u95ee\u653f");
        initRefreshLayout(refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
    }

    @OnClick({R.id.close, R.id.retryLayout})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.close: {
                finish();
                break;
            }
            case R.id.retryLayout: {
                // Shows the loading indicator that showChiefItems or showError dismisses, then
                // restarts from page 1.
                showLoading();
                pageNum = 1;
                presenter.loadMyList(pageNum);
                break;
            }
        }
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and on every return to this screen, so the list is always reloaded
        // from page 1.
        showLoading();
        pageNum = 1;
        presenter.loadMyList(pageNum);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // No reset here; pageNum already points at the page after the last non-empty response.
        presenter.loadMyList(pageNum);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Resets to page 1 so the response replaces the list rather than appending.
        pageNum = 1;
        presenter.loadMyList(pageNum);
    }

}
