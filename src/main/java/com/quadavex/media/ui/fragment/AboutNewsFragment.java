/*
 * Shows a paged, pull-to-refresh list of news related to one item, whose id comes from the
 * arguments Bundle. The first page is requested on the first onResume. refreshData restarts from
 * page 1, and loadMoreData asks for the current pageNum; both go through the presenter's
 * loadAboutNews. Results arrive in showPoliticalList, which fills the newsList the adapter
 * displays, advances pageNum after each non-empty page, and switches to the empty layout when page
 * 1 has nothing.
 */
package com.quadavex.media.ui.fragment;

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
import com.quadavex.media.ui.adapter.PeopleRelatedNewsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.presenter.NewsDetailPresenter;
import app.presenter.contract.PoliticalContract;
import app.util3.NewsNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关新闻
 */
public class AboutNewsFragment extends AppFragment<NewsDetailPresenter> implements PoliticalContract.PoliticalListView {

    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    private int newsId;
    private boolean isFirstLoad = true;
    /**
     * The adapter holds this same list, so each change here needs notifyDataSetChanged before it
     * shows, and row positions index straight into it.
     */
    private List<NewsItemEntity> newsList = new ArrayList<>();
    private PeopleRelatedNewsAdapter newsAdapter;

    private void openNewsDetail(BaseQuickAdapter adapter, View view, int position) {
        NewsNavigator.openNewsInFragment(this, newsList.get(position));
    }

    /**
     * 创建带有 id 参数的实例
     */
    public static AboutNewsFragment newInstance(int id) {
        Bundle args = new Bundle();
        // onViewCreated reads this "id" key back without a null check, so the fragment must be
        // built through newInstance.
        args.putInt("id", id);

        AboutNewsFragment fragment = new AboutNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showError(String error) {
        finishRefresh(refreshLayout);
        onText(error);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // pageNum already names the next unread page, because showPoliticalList only increments it
        // after a non-empty page.
        presenter.loadAboutNews(newsId, pageNum, pageSize);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        pageNum = 1;
        presenter.loadAboutNews(newsId, pageNum, pageSize);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.refresh_layout, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first request waits for the first resume and runs once per instance, so later
        // resumes keep the loaded list.
        if (isFirstLoad) {
            isFirstLoad = false;
            pageNum = 1;
            presenter.loadAboutNews(newsId, pageNum, pageSize);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        newsId = getArguments().getInt("id");
        initRefreshLayout(refreshLayout);
        newsAdapter = new PeopleRelatedNewsAdapter(newsList, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener((adapter, view1, i) -> openNewsDetail(adapter, view1, i));
    }

    @Override
    public void showPoliticalList(List<NewsItemEntity> newsItemEntities) {
        finishRefresh(refreshLayout);
        // Example: page 1 returns 10 items, so the list is replaced and pageNum becomes 2. If page
        // 2 then returns 0 items, only a toast shows and pageNum stays 2, so the next load-more
        // asks for page 2 again.
        if (pageNum == 1) {
            newsList.clear();
            if (newsItemEntities.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                newsList.addAll(newsItemEntities);
                newsAdapter.notifyDataSetChanged();
                pageNum++;
            }
        } else {
            if (newsItemEntities.size() == 0) onText("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u5566");
            else {
                newsList.addAll(newsItemEntities);
                newsAdapter.notifyDataSetChanged();
                pageNum++;
            }
        }
    }

    @Override
    public MvpView createView() {
        return this;
    }
}
