/*
 * Shows news items in a recycler view and sends taps to different screens depending on the item.
 * initRecyclerView, run from onViewCreated, wires three tap paths: a row tap, the adapter's own
 * news-item callback and a "more" child button. The presenter's reply arrives in
 * showIndexArticles, which refills newsItems in place. It either shows the empty view or redraws
 * the adapter.
 */
package com.quadavex.media.ui.chief.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.ui.activity.FullScreenVideoActivity;
import com.quadavex.media.ui.chief.activity.ChiefNewsColumnListActivity;
import com.quadavex.media.ui.chief.adapter.ChiefAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.gallavik.contract.ReportContract;
import app.consult.presenter.IndexArticlePresenter;
import app.util3.NewsNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * News tab. It loads the list once on first resume. Pull-to-refresh fetches the whole list again, and
 * load-more only ends the refresh indicator.
 */
public class ChiefNewsFragment extends AppFragment<IndexArticlePresenter> implements ReportContract.IndexArticleView {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    private ChiefAdapter adapter;
    /**
     * Initialized at declaration, so the adapter built later and every callback share this one
     * list.
     */
    private List<NewsItemEntity> newsItems = new ArrayList<>();
    private boolean firstResume = true;

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        initRefreshLayout(refreshLayout);

        adapter = new ChiefAdapter(newsItems);
        // Row taps and the adapter's news-item callback both end in NewsNavigator, but only row
        // taps filter by item type.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) ->
                onItemClick(baseQuickAdapter, view, i));
        adapter.setOnNewsItemClickListener(item -> onBannerItemClick(item));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) ->
                onChildClick(baseQuickAdapter, view, i));
    }

    /**
     * i indexes newsItems, the list the adapter displays, so it is the tapped row.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        NewsItemEntity item = newsItems.get(i);

        // 以下类型点击不跳转
        if (item.getItemType() == 100
                || item.getItemType() == 1
                || item.getItemType() == 2
                || item.getItemType() == 3
                || item.getItemType() == 4
                || item.getItemType() == 6
                || item.getItemType() == 8) {
            // Rows of the listed types return here without navigating.
            return;
        }

        NewsNavigator.openNewsInFragment(this, item);
    }

    private void onBannerItemClick(NewsItemEntity item) {
        NewsNavigator.openNewsInFragment(this, item);
    }

    private void onChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Only the "more" button is handled; taps on other child views are ignored.
        if (view.getId() == R.id.tv_group_more) {
            NewsItemEntity item = newsItems.get(i);
            // equals is called on the category data type, so a null value there throws. "vertical"
            // opens the full-screen video player with the category id and 0; any other value opens
            // the column list.
            if (item.getCategoryDataType().equals("vertical")) {
                FullScreenVideoActivity.start(getContext(), item.getCategoryId(), 0);
            } else {
                Bundle bundle = new Bundle();
                // The category id goes under the departmentId key, and the item's article title
                // becomes the list title.
                bundle.putInt("departmentId", item.getCategoryId());
                bundle.putString("title", item.getArticleTitle());
                openActivity(ChiefNewsColumnListActivity.class, bundle);
            }
        }
    }

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static ChiefNewsFragment newInstance() {
        Bundle bundle = new Bundle();
        ChiefNewsFragment fragment = new ChiefNewsFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void showIndexArticles(List<NewsItemEntity> banner, List<NewsItemEntity> data) {
        dismissLoading();
        finishRefreshLayout(refreshLayout);
        // An empty reply shows the empty view but leaves the previous items in the list.
        if (data.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            newsItems.clear();
            newsItems.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showIndexArticleError(String error) {
        // An error shows its message and the empty view over whatever items are already listed.
        dismissLoading();
        showToast(error);
        finishRefreshLayout(refreshLayout);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // There is no paging for this list, so load-more only stops the indicator.
        finishRefreshLayout(refreshLayout);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // The reload result replaces newsItems instead of appending, so pull-to-refresh shows the same
        // full list again.
        presenter.loadIndexArticles();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.refresh_layout_viewpager2, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            // Cleared before the request, so later resumes, such as returning to this tab, do not
            // load again.
            firstResume = false;

            presenter.loadIndexArticles();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }
}
