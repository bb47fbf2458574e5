/*
 * Pages through the articles of the department id read from the launching intent and opens an
 * article on tap. initData reads the extras and requests a page. The presenter answers through
 * showNews or showNewsError, and both end the loading state and the refresh animation. The
 * inherited pageNum is the shared cursor: showNews reads it to decide between replacing and
 * appending, and advances it after a non-empty page.
 */
package com.quadavex.media.ui.chief.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.ui.chief.adapter.ChiefAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.consult.presenter.ArticlePresenter;
import app.gallavik.contract.ReportContract;
import app.mvp.MvpView;
import app.util3.NewsNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * One department's (or inquiry news category's) article column, opened from ChiefNewsFragment's
 * "more" with departmentId and title in the extras. Pages through ArticlePresenter: page 1
 * replaces the list, later pages append, and a tap opens the article.
 */
public class ChiefNewsColumnListActivity extends AppMVPActivity<ArticlePresenter> implements ReportContract.NewsView {

    private SmartRefreshLayout refreshLayout;
    private RelativeLayout emptyLayout;
    private ChiefAdapter adapter;
    /**
     * Rows in display order; it is cleared only when page 1 arrives, so later pages accumulate
     * here.
     */
    private final List<NewsItemEntity> newsItems = new ArrayList<>();
    /**
     * Stays 0 when the intent has no extras, and goes unchanged into every page request.
     */
    private int departmentId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chief_news_column_list;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initListener() {
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyLayout = findViewById(R.id.emptyLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChiefAdapter(newsItems);
        // The tapped row is looked up by its position in newsItems, so the adapter's rows must
        // follow that list's order.
        adapter.setOnItemClickListener((a, view, position) ->
                NewsNavigator.openNewsInActivity(this, newsItems.get(position)));
        recyclerView.setAdapter(adapter);
        initRefreshLayout(refreshLayout);
        findViewById(R.id.close).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            departmentId = extras.getInt("departmentId");
            ((TextView) findViewById(R.id.title)).setText(extras.getString("title"));
        }
        showLoading();
        presenter.loadArticles(departmentId, pageNum);
    }

    @Override
    public void loadMoreData() {
        pageNum = 1;
        presenter.loadArticles(departmentId, pageNum);
    }

    @Override
    public void refreshData() {
        presenter.loadArticles(departmentId, pageNum);
    }

    @Override
    public void showNews(List<NewsItemEntity> entities) {
        dismissLoading();
        finishRefresh(refreshLayout);
        // A first page starts over: old rows are dropped, and the empty pane shows only when this
        // page has no items.
        if (pageNum == 1) {
            newsItems.clear();
            emptyLayout.setVisibility(entities.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (entities.isEmpty()) {
            showToast("没有更多数据啦");
        }
        newsItems.addAll(entities);
        adapter.notifyDataSetChanged();
        // Only a non-empty page advances pageNum: 10 rows on page 2 move it to 3, while an empty
        // page 3 shows the toast and keeps it at 3.
        if (!entities.isEmpty()) {
            pageNum++;
        }
    }

    @Override
    public void showNewsError(String message) {
        dismissLoading();
        finishRefresh(refreshLayout);
        showToast(message);
    }
}
