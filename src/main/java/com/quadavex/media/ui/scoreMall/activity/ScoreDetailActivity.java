/*
 * Drives two presenters. The inherited IntegralRecordPresenter pages through the records of the
 * selected category. A UserScorePresenter, attached in initListener and detached in onDestroy,
 * fetches the overview row. category and the inherited pageNum are the shared state:
 * selectCategory sets both, loadMoreData and refreshData reuse them, and showRecords advances
 * pageNum. The tabs, pull-to-refresh and load-more all end in loadIntegralRecords(category,
 * pageNum), and the answer lands in showRecords or showRecordError.
 */
package com.quadavex.media.ui.scoreMall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.IntegralEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.ui.adapter.MyIntegralAdapter;
import com.quadavex.media.ui.scoreMall.adapter.IntegralDetailAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.score.presenter.IntegralRecordPresenter;
import app.score.presenter.UserScorePresenter;
import app.score.view.ScoreContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Points history: an overview row (name, current points, points earned in all) and the records,
 * either the earned ones (category 1) or the spent ones (category 2), a page at a time.
 */
public class ScoreDetailActivity
        extends AppMVPActivity<IntegralRecordPresenter>
        implements ScoreContract.IntegralRecordView, ScoreContract.UserScoreView {

    @BindView(R.id.close)
    public ImageView ivBack;
    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.rv_overview)
    public RecyclerView overviewRecyclerView;
    @BindView(R.id.tv_tab_earn)
    public TextView tvTabEarn;
    @BindView(R.id.tv_tab_spend)
    public TextView tvTabSpend;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    /**
     * This is separate from the base class's presenter, so it is attached and detached by hand
     * here.
     */
    private final UserScorePresenter userScorePresenter = new UserScorePresenter();
    private final List<MyIntegralEntity> overview = new ArrayList<>();
    /**
     * The list the record adapter is built from; showRecords changes it in place and then
     * refreshes the whole adapter.
     */
    private final List<IntegralEntity> records = new ArrayList<>();
    private MyIntegralAdapter overviewAdapter;
    private IntegralDetailAdapter recordAdapter;
    /** 1: points earned, 2: points spent. */
    private int category = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_detail;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initData() {
        tvTitle.setText("积分明细");
        initRefreshLayout(refreshLayout);
        overviewAdapter = new MyIntegralAdapter(R.layout.rv_my_integral_item, overview);
        overviewRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        overviewRecyclerView.setAdapter(overviewAdapter);
        recordAdapter = new IntegralDetailAdapter(records);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recordAdapter);
        // The earn tab is chosen and its first page requested as soon as the lists are set up.
        selectCategory(1);
    }

    @Override
    public void initListener() {
        userScorePresenter.attachView(this);
        userScorePresenter.loadUserScore();
    }

    @OnClick({R.id.close, R.id.tv_tab_earn, R.id.tv_tab_spend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.tv_tab_earn:
                selectCategory(1);
                break;
            case R.id.tv_tab_spend:
                selectCategory(2);
                break;
        }
    }

    /** Marks the tab of the category and loads its first page. */
    private void selectCategory(int category) {
        this.category = category;
        tvTabEarn.setSelected(category == 1);
        // Any category other than 1 marks the spend tab.
        tvTabSpend.setSelected(category != 1);
        // Switching tabs restarts at page 1, so when the answer arrives, showRecords clears the
        // other category's rows.
        pageNum = 1;
        presenter.loadIntegralRecords(category, pageNum);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Requests the page that pageNum points at, one past the last page that returned rows.
        presenter.loadIntegralRecords(category, pageNum);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Set after the base call, so page 1 is requested whatever that call does to pageNum.
        pageNum = 1;
        presenter.loadIntegralRecords(category, pageNum);
    }

    @Override
    public void showRecords(List<IntegralEntity> dataList) {
        finishRefreshLayout(refreshLayout);
        // Page 1 replaces the list; a later page is added to it. pageNum advances only when a
        // page returns rows.
        if (pageNum == 1) {
            records.clear();
            // An empty first page shows the empty view; a non-empty one hides it again.
            emptyLayout.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (dataList.isEmpty()) {
            showToast("没有更多数据啦");
        }
        // Worked case: page 1 returns 20 rows, so pageNum becomes 2. Page 2 then returns nothing,
        // so the toast shows, nothing is added and pageNum stays 2; the next load more asks for
        // page 2 again.
        if (!dataList.isEmpty()) {
            records.addAll(dataList);
            pageNum++;
        }
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRecordError(String message) {
        // pageNum is left untouched, so a retry requests the same page.
        finishRefreshLayout(refreshLayout);
        showToast(message);
    }

    @Override
    public void showUserScore(MyIntegralEntity userScore) {
        // The overview holds at most one row, replaced on each answer.
        overview.clear();
        overview.add(userScore);
        overviewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showScoreError(String message) {
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        // Paired with the attach in initListener.
        userScorePresenter.detachView();
        super.onDestroy();
    }
}
