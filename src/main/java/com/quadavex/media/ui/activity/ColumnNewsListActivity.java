/*
 * Shows one news column's articles as a paged list backed by NewsColumnPresenter. initData reads
 * the column id and fallback title and wires the adapter to newsList. initListener asks for page
 * 1, pull-to-refresh resets to page 1, and load-more asks for the current pageNum. Every answer
 * comes back through showNewsItemsAndCurrent or showError, and both close the loading dialog and
 * the refresh animation. pageNum is shared by requests and responses, and only a page with rows
 * moves it on, so it always names the next page still to fetch.
 */
package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.adapter.NewsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.presenter.NewsColumnPresenter;
import app.presenter.contract.NewsItemContract;
import app.util3.NewsNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * A news column (栏目): its articles, page by page, under the column's title. The column comes
 * with the "id" extra, and the "title" extra is shown until the server names the column. A tap
 * opens the article.
 */
public class ColumnNewsListActivity extends AppMVPActivity<NewsColumnPresenter> implements NewsItemContract.NewsItemView {

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    /**
     * Read from the "id" extra, and 0 when the extra is absent; it is sent with every page
     * request.
     */
    private int columnId;
    private final List<NewsItemEntity> newsList = new ArrayList<>();
    private NewsAdapter adapter;

    public static void start(Context context, int id, String title) {
        Intent intent = new Intent(context, ColumnNewsListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_column_news_list;
    }

    @Override
    public void initData() {
        columnId = getIntent().getIntExtra("id", 0);
        tvTitle.setText(getIntent().getStringExtra("title"));
        initRefreshLayout(refreshLayout);
        // The adapter is given newsList and the cached read-news id map, and every change to
        // newsList is followed by notifyDataSetChanged.
        adapter = new NewsAdapter(newsList, this, Cache.getCache().getReadNewsIDMap());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> NewsNavigator.openNewsInActivity(this, newsList.get(position)));
    }

    @Override
    public void initListener() {
        showLoading();
        pageNum = 1;
        // columnId is read in initData; if that has not happened yet, the request goes out for
        // column 0.
        presenter.loadNewsItems(columnId, pageNum);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // The last page with rows has already moved pageNum on, so after a full page 1 this asks
        // for page 2. After an empty or failed page it asks for the same number again.
        presenter.loadNewsItems(columnId, pageNum);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        pageNum = 1;
        presenter.loadNewsItems(columnId, pageNum);
    }

    @OnClick(R.id.close)
    public void onClick() {
        finish();
    }

    /**
     * Page 1 replaces the list (an empty one shows the empty view), later pages append; pageNum
     * moves on only after a page with rows.
     */
    @Override
    public void showNewsItemsAndCurrent(List<NewsItemEntity> news, NewsItemEntity current) {
        dismissLoading();
        finishRefresh(refreshLayout);
        // The server's column title, when it has one, replaces the title from the "title" extra.
        if (current != null && !TextUtils.isEmpty(current.getArticleTitle())) {
            tvTitle.setText(current.getArticleTitle());
        }
        if (pageNum == 1) {
            newsList.clear();
            emptyLayout.setVisibility(news.isEmpty() ? View.VISIBLE : View.GONE);
            newsList.addAll(news);
            adapter.notifyDataSetChanged();
            if (!news.isEmpty()) {
                pageNum++;
            }
        } else if (news.isEmpty()) {
            // A later page with no rows leaves both the list and pageNum unchanged, so the next
            // load-more asks for the same page again.
            showToast("没有更多数据啦");
        } else {
            newsList.addAll(news);
            adapter.notifyDataSetChanged();
            pageNum++;
        }
    }

    @Override
    public void showError(String message) {
        dismissLoading();
        finishRefresh(refreshLayout);
        // pageNum is not touched on error, so the next refresh or load-more retries the same page.
        onText(message);
    }
}
