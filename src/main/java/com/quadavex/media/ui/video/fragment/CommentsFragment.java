/*
 * Shows the comments for one item, each tagged with the year and month it was posted, with a
 * date-title decoration on the list. Every page from the presenter is reversed and wrapped in
 * GroupItem. A first page then replaces the list and scrolls to its last row, while a later page
 * is inserted above the existing rows. The item id and content model id come from the arguments in
 * onViewCreated and go with pageNum into every loadComments call.
 */
package com.quadavex.media.ui.video.fragment;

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

import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.NewsCommentEntity;
import com.quadavex.media.ui.video.adapter.ChatRoomAdapter;
import com.quadavex.media.widget.titleDecoration.DateTitleDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.media.view.MediaViewContracts;
import app.media.presenter2.NewsCommentPresenter;
import app.util3.DateUtils;
import app.widget.text.GroupItem;
import app.widget.text.StyleBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description 新闻评论
 */
public class CommentsFragment extends AppFragment<NewsCommentPresenter> implements MediaViewContracts.NewsCommentView {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    /**
     * Read from the "id" argument as a long and narrowed to int, so values outside the int range
     * do not survive.
     */
    private int itemId;
    private int contentModelId;
    /**
     * The adapter is built on this same list, so it is only changed in place.
     */
    private List<GroupItem<NewsCommentEntity>> items;
    private ChatRoomAdapter adapter;
    private boolean firstLoad = true;

    /**
     * Keeps the input order and gives each entity a group name made from the year and month of its
     * comment time, so comments from the same month share one name.
     */
    private List<GroupItem<NewsCommentEntity>> toCommentItems(List<NewsCommentEntity> entities) {
        List<GroupItem<NewsCommentEntity>> items = new ArrayList<>();
        for (NewsCommentEntity entity : entities) {
            GroupItem<NewsCommentEntity> item = new GroupItem<>();
            item.setGroupName(DateUtils.getYearMonth(entity.getCommentTime()));
            item.setValue(entity);
            items.add(item);
        }
        return items;
    }

    /**
     * Both values are stored as longs; onViewCreated reads them with getLong and casts them back
     * to int.
     */
    public static CommentsFragment newInstance(long id, int contentModelId) {

        Bundle args = new Bundle();
        args.putLong("id", id);
        args.putLong("contentModelId", contentModelId);
        CommentsFragment fragment = new CommentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void showError(String msg) {
        // Ends the loading dialog and the refresh layout's pending state before showing the
        // message.
        dismissLoading();
        finishRefresh(refreshLayout);
        onText(msg);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Uses the current pageNum, which showComments has already moved past the last page
        // received.
        presenter.loadComments(pageNum,itemId,contentModelId);
    }

    @Override
    public void showComments(List<NewsCommentEntity> entities, int total) {
        dismissLoading();
        finishRefresh(refreshLayout);
        // Reverses the list passed in by the presenter in place, so the caller's list changes too;
        // the page [a, b, c] becomes [c, b, a].
        Collections.reverse(entities);
        List<GroupItem<NewsCommentEntity>> items = toCommentItems(entities);
        if (pageNum == 1) {
            this.items.clear();
            if (!items.isEmpty()) {
                emptyLayout.setVisibility(View.GONE);
                this.items.addAll(items);
                pageNum++;
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
            // Opens the first page at its last row; an empty result passes -1 here.
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        } else if (!items.isEmpty()) {
            this.items.addAll(0, items);
            pageNum++;
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Resetting makes showComments treat the reply as a first page, clear the list and scroll
        // to the end.
        pageNum = 1;
        presenter.loadComments(pageNum,itemId,contentModelId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.refresh_layout, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            firstLoad = false;
            pageNum = 1;
            showLoading();
            presenter.loadComments(pageNum,itemId,contentModelId);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh follows the base fragment's enableRefresh flag, and auto load-more is
        // off, so the footer loads only on an explicit gesture.
        refreshLayout.setEnableRefresh(enableRefresh);
        refreshLayout.setEnableAutoLoadMore(false);
        // The first callback runs loadMoreData and the second runs refreshData.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });

//        初始化RecyclerView--------------------------------
        items = new ArrayList<>();
        adapter = new ChatRoomAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //       设置Adapter
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DateTitleDecoration(new StyleBuilder(getContext())));

        // If there are no arguments, both ids stay 0 for every request.
        if (getArguments() != null) {
            itemId = (int) getArguments().getLong("id");
            contentModelId = (int) getArguments().getLong("contentModelId");
        }
    }
}
