/*
 * Shows one topic's news in a vertical list with pull-to-refresh and load-more paging. The
 * category ID comes from the arguments, the first page is requested on the first resume, and
 * refresh restarts at page 1. A map of read news IDs is loaded from the shared Cache and passed to
 * the adapter. Opening an item records its first-open time in that map and saves the map back
 * before navigating.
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
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.adapter.NewsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.presenter.SubjectItemPresenter;
import app.presenter.contract.SubjectContract;
import app.util3.NewsNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


/**
 * 专题样式
 */
public class SubjectFragment extends AppFragment<SubjectItemPresenter> implements SubjectContract.SubjectNewsView {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    /**
     * Created in onViewCreated and handed to the adapter; changes are followed by
     * notifyDataSetChanged.
     */
    private List<NewsItemEntity> items;
    private NewsAdapter adapter;
    private int categoryId;
    private boolean firstLoad = true;

    /**
     * Maps a news ID to the time in ms it was first opened; the adapter is given this map.
     */
    private Map<Integer, Long> readNewsIdMap;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.refresh_layout_viewpager2, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            firstLoad = false;
            pageNum = 1;
            // loadSubjectItems takes the category ID first and the page second.
            presenter.loadSubjectItems(categoryId, pageNum);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Arguments must be set, as newInstance does; a missing "id" reads as 0.
        categoryId = arguments.getInt("id");

        initRefreshLayout(refreshLayout);

        items = new ArrayList<>();
        readNewsIdMap = Cache.getCache().getReadNewsIDMap();
        adapter = new NewsAdapter(items, getContext(), readNewsIdMap);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view1, position) -> onItemClick(adapter, view1, position));

    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewsItemEntity item = items.get(position);
        // Item types 100, 1, 2, 4, 6 and 8 do nothing on tap; any other type is marked read and
        // opened.
        switch (item.getItemType()) {
            case 100:
                break;
            case 1:
            case 2:
            case 4:
            case 6:
            case 8:
                break;
            default:
                // remember when this item was first opened
                if (!readNewsIdMap.containsKey(item.getId())) {
                    // Only an ID not yet in the map is stamped, so reopening keeps the first time.
                    long curTime = System.currentTimeMillis();
                    readNewsIdMap.put(item.getId(), curTime);
                }
                // The whole map is saved on every open, even when it did not change.
                Cache.getCache().saveReadNewsID(readNewsIdMap);
                NewsNavigator.openNewsInFragment(this, item);
                break;
        }
    }

    public static SubjectFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        SubjectFragment fg = new SubjectFragment();
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void showError(String msg) {
        finishRefresh(refreshLayout);
        dismissLoading();
        showToast(msg);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // pageNum already names the next page, since showNews advances it after each non-empty
        // page.
        presenter.loadSubjectItems(categoryId, pageNum);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        pageNum = 1;
        presenter.loadSubjectItems(categoryId, pageNum);
    }

    @Override
    public void showNews(List<NewsItemEntity> list) {
        finishRefresh(refreshLayout);
        dismissLoading();
        // pageNum is 1 only for a first page or a refresh. The cleared list is shown through
        // notifyDataSetChanged in both branches, so an empty first page removes the old rows.
        if (pageNum == 1) {
            items.clear();
            if (list.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                showToast("暂无数据");
            } else {
                emptyLayout.setVisibility(View.GONE);
                items.addAll(list);
                pageNum = pageNum + 1;
            }

            adapter.notifyDataSetChanged();
        } else {
            if (list.size() == 0) {
                // An empty later page leaves pageNum as it is, so the next load more asks for the
                // same page.
                showToast("没有更多数据啦");
            } else {
                items.addAll(list);
                adapter.notifyDataSetChanged();
                pageNum = pageNum + 1;
            }
        }

    }
}
