/*
 * Shows one category's articles in a two-column staggered grid with pull-to-refresh and load-more
 * paging. The category ID comes from the arguments, and the first page is requested on the first
 * resume. Refresh restarts at page 1, and load more asks for pageNum as it stands. showNews
 * replaces the list for page 1 and appends for later pages, advancing pageNum only when a page
 * brings items. Tapping a card opens that article.
 */
package com.quadavex.media.ui.fragment;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.ui.adapter.PostersAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.presenter.NewsFeedPresenter;
import app.presenter.contract.NewsListContract;
import app.util2.CommonUtils;
import app.util3.NewsNavigator;

import java.util.ArrayList;
import java.util.List;

public class PostersFragment extends AppFragment<NewsFeedPresenter> implements NewsListContract.NewsListView {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;


    /**
     * The adapter is built on this list, so every change to it is followed by a notify call.
     */
    private List<NewsItemEntity> items = new ArrayList<>();
    private PostersAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    private int categoryId;
    private boolean firstLoad = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_short_video, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume loads; later resumes keep the list as it is.
        if (firstLoad) {
            pageNum = 1;
            presenter.loadNewsFeed(pageNum, categoryId);
            firstLoad = false;
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRefreshLayout(refreshLayout);
        Bundle arguments = getArguments();

        // Arguments must be set, as newInstance does; a missing "id" reads as 0.
        categoryId = arguments.getInt("id");
        // 6 dp side padding, converted to pixels.
        recyclerView.setPadding(CommonUtils.dpToPx(6.0F), 0, CommonUtils.dpToPx(6.0F), 0);
        adapter = new PostersAdapter(items);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view1, position) -> onItemClick(adapter, view1, position));


    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes items, the list the adapter shows.
        NewsNavigator.openNewsInFragment(this, items.get(position));
    }

    public static PostersFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        PostersFragment fg = new PostersFragment();
        fg.setArguments(bundle);
        return fg;
    }


    @Override
    public void showError(String msg) {
        dismissLoading();
        // pageNum is left unchanged, so the next load retries the same page.
        finishRefresh(refreshLayout);
        showToast(msg);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // pageNum already names the next page, since showNews advances it after each non-empty
        // page. Example: page 1 with items leaves pageNum at 2, so load more requests page 2; an
        // empty page 2 leaves it at 2.
        presenter.loadNewsFeed(pageNum, categoryId);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        pageNum = 1;
        presenter.loadNewsFeed(pageNum, categoryId);
    }

    @Override
    public void showNews(List<NewsItemEntity> newsEntities) {
        dismissLoading();
        finishRefresh(refreshLayout);
        // pageNum is 1 only for a first page or a refresh.
        if (pageNum == 1) {
            items.clear();
            if (newsEntities.isEmpty()) {
                adapter.notifyDataSetChanged();
                emptyLayout.setVisibility(View.VISIBLE);
                showToast("暂无数据");
            } else {
                emptyLayout.setVisibility(View.GONE);
                items.addAll(newsEntities);
                adapter.notifyDataSetChanged();
                pageNum = pageNum + 1;
            }
        } else {
            if (newsEntities.isEmpty()) {
                showTip("没有更多数据");
            } else {
                // The old size is taken before adding, so the inserted range starts at the old
                // end: 10 items plus 8 new gives notifyItemRangeInserted(10, 8).
                int length = items.size();
                items.addAll(newsEntities);
                adapter.notifyItemRangeInserted(length, newsEntities.size());
                pageNum = pageNum + 1;
            }
        }
    }

    @Override
    public MvpView createView() {
        return this;
    }
}
