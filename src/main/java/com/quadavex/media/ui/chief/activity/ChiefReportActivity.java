/*
 * Shows a paged, pull-to-refresh list of report items, with separate empty and retry states.
 * initListener puts the adapter over the shared chiefList and asks the presenter for page 1. The
 * presenter answers through showChiefItems or showError. pageNum, inherited from the base
 * activity, holds the next page to request: refresh and retry reset it to 1, load-more reuses it,
 * and only a non-empty response advances it.
 */
package com.quadavex.media.ui.chief.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.wz.ChiefItemEntity;
import com.quadavex.media.ui.chief.adapter.ChiefSearchAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.gallavik.contract.ReportContract;
import app.consult.presenter.ChiefReportPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 问政
 */
public class ChiefReportActivity extends AppMVPActivity<ChiefReportPresenter> implements ReportContract.ChiefView {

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
     * Created in initListener just before the first page is requested, because showChiefItems
     * notifies it on every non-empty result.
     */
    private ChiefSearchAdapter chiefSearchAdapter;
    /**
     * The adapter holds this same list, so it is changed in place and the adapter is notified; the
     * field is never reassigned.
     */
    private List<ChiefItemEntity> chiefList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_chief;
    }

    @Override
    public void showChiefItems(List<ChiefItemEntity> mList) {
        dismissLoading();
        finishRefresh(refreshLayout);
        retryLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        // Page 1 replaces the contents and later pages append. For example, page 1 returns 10
        // items, so the list holds 10 and pageNum becomes 2. A load-more then requests page 2; if
        // that comes back empty, a toast is shown and pageNum stays 2.
        if (pageNum == 1) {
            // An empty first page shows the empty layout and leaves pageNum at 1, so the next
            // refresh or load-more asks for page 1 again.
            if (mList.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                chiefList.clear();
                chiefList.addAll(mList);
                chiefSearchAdapter.notifyDataSetChanged();
                pageNum++;
            }
        } else {
            if (mList.isEmpty()) {
                onText("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u5566");
            } else {
                chiefList.addAll(mList);
                chiefSearchAdapter.notifyDataSetChanged();
                pageNum++;
            }
        }
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        finishRefresh(refreshLayout);
        // On failure the retry layout takes the place of the list; tapping it reloads page 1
        // through onClick.
        refreshLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {

        chiefSearchAdapter = new ChiefSearchAdapter(chiefList);
        recyclerView.setAdapter(chiefSearchAdapter);
        // Set before the first request so that showChiefItems takes the replace branch for this
        // response.
        pageNum = 1;
        presenter.loadEmptyList(pageNum);
    }

    @Override
    public void initData() {
        tvTitle.setText("\u95ee\u653f\u62a5\u544a");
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
                presenter.loadEmptyList(pageNum);
                break;
            }
        }
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // pageNum is not reset here; it already points at the page after the last non-empty one.
        presenter.loadEmptyList(pageNum);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Back to page 1 so the response replaces the list instead of appending to it.
        pageNum = 1;
        presenter.loadEmptyList(pageNum);
    }

}
