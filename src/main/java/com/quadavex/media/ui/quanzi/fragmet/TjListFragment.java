/*
 * Pages recommended posts into articleList, the list that CircleRecommendAdapter draws.
 * lazyLoadData and refreshData ask for page 1 and loadMoreData for the current pageNum;
 * showArticles merges each answer and moves pageNum on. Taps map an adapter position back into
 * articleList: the row opens the post, the topic name opens its topic page, and other child views
 * do nothing.
 */
package com.quadavex.media.ui.quanzi.fragmet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.qz.QzArticleEntity;
import com.quadavex.media.ui.quanzi.activity.QzPhotoDetailActivity;
import com.quadavex.media.ui.quanzi.activity.QzVideoDetailActivity;
import com.quadavex.media.ui.quanzi.activity.TopicDetailActivity;
import com.quadavex.media.ui.quanzi.adapter.CircleRecommendAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.media.presenter.RecommendArticlePresenter;
import app.mvp.MvpView;
import app.qz.view.QzViewContracts;

import java.util.ArrayList;
import java.util.List;

/**
 * The "tuijian" (recommended) circle page: recommended posts of every circle in a two-column
 * staggered feed, page by page. A post opens its video swipe or photo detail, its topic name the
 * topic page.
 */
public class TjListFragment extends AppFragment<RecommendArticlePresenter> implements QzViewContracts.ArticleListView {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    /**
     * Shared with the adapter; each change here is followed by a notify call.
     */
    private final List<QzArticleEntity> articleList = new ArrayList<>();
    private CircleRecommendAdapter adapter;

    public static TjListFragment newInstance() {
        // Takes no arguments, because this feed has no filters.
        return new TjListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tj_list, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout(mRefreshLayout);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new CircleRecommendAdapter(articleList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> onArticleClick(position));
        adapter.setOnItemChildClickListener((a, v, position) -> {
            if (v.getId() == R.id.tv_topic_name) {
                onTopicClick(position);
            }
        });
    }

    /** "shaishipin" posts open the short-video swipe, every other post the photo detail. */
    private void onArticleClick(int position) {
        QzArticleEntity article = articleList.get(position);
        Bundle bundle = new Bundle();
        if ("shaishipin".equals(article.getTypeCode())) {
            bundle.putString("qzTypeId", String.valueOf(article.getTypeId()));
            bundle.putLong("minArticleId", article.getId());
            bundle.putLong("appUserId", article.getCreatedById());
            openActivity(QzVideoDetailActivity.class, bundle);
        } else {
            bundle.putInt("id", article.getId());
            openActivity(QzPhotoDetailActivity.class, bundle);
        }
    }

    /** Opens the post's topic; a post without a numeric topic id has no topic page. */
    private void onTopicClick(int position) {
        QzArticleEntity article = articleList.get(position);
        String qzTopicId = article.getQzTopicId();
        // matches requires the whole string to be digits: "42" opens topic 42, while null or "t42"
        // opens nothing.
        if (qzTopicId == null || !qzTopicId.matches("\\d+")) {
            return;
        }
        Bundle bundle = new Bundle();
        // The topic id is sent both as a long and as the original text, under different keys.
        bundle.putLong("id", Long.parseLong(qzTopicId));
        bundle.putLong("typeId", article.getTypeId());
        bundle.putString("qzTopicId", qzTopicId);
        openActivity(TopicDetailActivity.class, bundle);
    }

    @Override
    public void lazyLoadData() {
        // Reset so that showArticles treats the answer as the first page.
        pageNum = 1;
        presenter.loadRecommendArticles(pageNum);
    }

    /** Page 1 replaces the feed, later pages append; pageNum advances only when rows arrive. */
    @Override
    public void showArticles(List<QzArticleEntity> list) {
        finishRefresh(mRefreshLayout);
        if (pageNum == 1) {
            articleList.clear();
            if (list == null || list.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                // Unlike the topic feeds, an empty first page also shows a toast besides the empty
                // view.
                onText("暂无数据");
            } else {
                emptyLayout.setVisibility(View.GONE);
                articleList.addAll(list);
                pageNum++;
            }
            adapter.notifyDataSetChanged();
        } else if (list == null || list.isEmpty()) {
            // An empty later page leaves pageNum alone, so the next load more asks for the same
            // page.
            onText("没有更多数据啦");
        } else {
            // Example: two pages of 10 rows leave pageNum at 3. Page 3 with 10 rows inserts rows
            // 20 to 29 and sets pageNum to 4.
            int start = articleList.size();
            articleList.addAll(list);
            adapter.notifyItemRangeInserted(start, list.size());
            pageNum++;
        }
    }

    @Override
    public void showError(String msg) {
        // An error keeps the rows and pageNum; only the spinner stops and the message shows.
        finishRefresh(mRefreshLayout);
        onText(msg);
    }

    @Override
    public void loadMoreData() {
        // pageNum already points at the next page to fetch.
        presenter.loadRecommendArticles(pageNum);
    }

    @Override
    public void refreshData() {
        pageNum = 1;
        presenter.loadRecommendArticles(pageNum);
    }

    @Override
    public MvpView createView() {
        return this;
    }
}
