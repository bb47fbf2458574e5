/*
 * Shows recommended live broadcasts for one category in a two-column grid, where items of type 0
 * take a full row and the others take one column each. Paging follows the same flow as the sibling
 * fragments: one first-page request on the first onResume, refresh from page 1, load-more with the
 * inherited pageNum, and showLiveBroadcasts replacing or appending to liveList. Tapping a
 * one-column item opens its detail by article id. The tv_more view inside an item opens the
 * category's full list and passes that item's title as the status.
 */
package com.quadavex.media.ui.video.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.LiveBroadcastEntity;
import com.quadavex.media.ui.video.activity.LiveBroadcastDetailActivity;
import com.quadavex.media.ui.video.activity.LiveVideoListActivity;
import com.quadavex.media.ui.video.adapter.LiveBroadcastAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.media.view.MediaViewContracts;
import app.media.presenter2.RecommendedLivePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐直播
 */

public class RecommendFragment extends AppFragment<RecommendedLivePresenter> implements MediaViewContracts.LiveBroadcastListView {

    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    private LiveBroadcastAdapter adapter;
    /**
     * Shared with LiveBroadcastAdapter and read by the span lookup and both click handlers, so
     * every position they get indexes this list.
     */
    private List<LiveBroadcastEntity> liveList;
    private boolean firstLoad = true;
    /**
     * Stays 0 when the fragment has no arguments, since it is read only when they exist.
     */
    private int categoryId;

    @Override
    public MvpView createView() {
        return this;
    }

    /**
     * The long id is narrowed to int because onViewCreated reads it back with getInt.
     */
    public static RecommendFragment newInstance(long id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", (int) id);
        RecommendFragment recommendFragment = new RecommendFragment();
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    @Override
    public void showError(String s) {
        dismissLoading();
        finishRefresh(refreshLayout);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        presenter.loadRecommendedLives(categoryId, pageNum);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        pageNum = 1;
        // Passes 1 directly, matching the reset above, so showLiveBroadcasts replaces the list.
        presenter.loadRecommendedLives(categoryId, 1);
    }

    @Override
    public void showLiveBroadcasts(List<LiveBroadcastEntity> liveBroadcastEntities) {
        dismissLoading();
        finishRefresh(refreshLayout);
        // 刷新数据
        if (pageNum == 1) {
            // The list is cleared and refilled before the empty check, so an empty first page
            // leaves it empty, shows the empty layout and keeps pageNum at 1.
            liveList.clear();
            liveList.addAll(liveBroadcastEntities);
            // 提示空数据
            if (liveBroadcastEntities.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                // After a first page with items pageNum goes from 1 to 2, so the next load-more
                // asks for page 2.
                pageNum++;
            }
            adapter.notifyDataSetChanged();
        } else {
            if (liveBroadcastEntities.size() == 0) {
                // With no items, pageNum stays as it is, so a later load-more repeats the same
                // page request.
                onText("没有更多数据啦");
            } else {
                liveList.addAll(liveBroadcastEntities);
                adapter.notifyDataSetChanged();
                pageNum++;
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.refresh_layout_viewpager2, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            firstLoad = false;
            pageNum = 1;
            // The indicator is dismissed by showLiveBroadcasts or showError.
            showLoading();
            presenter.loadRecommendedLives(categoryId, pageNum);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout(refreshLayout);
        liveList = new ArrayList<>();
        adapter = new LiveBroadcastAdapter(liveList);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // The lookup reads liveList directly, so it has to match the adapter data: a type-0 item
        // at position 0 fills both spans, and the next one-column item starts in column 0.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 类型为 0 的项占满两列
                if (liveList.get(position).getItemType() == 0) {
                    return 2;
                }
                return 1;
            }
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 当前View的位置
                int position = parent.getChildAdapterPosition(view);
                // The lookup is taken from the layout manager each time offsets are asked for,
                // which is why the decoration can be added before setLayoutManager runs.
                GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
                // 当前view占据span的个数
                int spanSize = spanSizeLookup.getSpanSize(position);
                // Full-width items get no offsets; only one-column items are padded.
                if (spanSize == 1) {
                    // 当前位置占据span中的位置
                    int spanIndex = spanSizeLookup.getSpanIndex(position, 2);
                    if (spanIndex == 0) {
                        outRect.left = CommonUtils.dpToPx(13.0F);
                        outRect.right = CommonUtils.dpToPx(5.0F);
                    } else {
                        outRect.left = CommonUtils.dpToPx(5.0F);
                        outRect.right = CommonUtils.dpToPx(13.0F);
                    }
                    // Each one-column item also gets 6 dp above it and 14 dp below it.
                    outRect.top = CommonUtils.dpToPx(6.0F);
                    outRect.bottom = CommonUtils.dpToPx(14.0F);
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LiveBroadcastEntity liveBroadcastEntity = liveList.get(position);
                // Type-0 items open nothing on a plain click; they act only through their tv_more
                // child.
                if (liveBroadcastEntity.getItemType() != 0) {
                    Bundle bundle = new Bundle();
                    // The article id is narrowed to int to fit the "id" int extra.
                    bundle.putInt("id", (int) liveBroadcastEntity.getArticleId());
                    openActivity(LiveBroadcastDetailActivity.class, bundle);
                }
            }
        });
        adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            // Only the tv_more child opens the list; clicks on other child views do nothing.
            if (view1.getId() == R.id.tv_more) {
                Bundle bundle = new Bundle();
                LiveBroadcastEntity liveBroadcastEntity = liveList.get(position);
                // The item's title goes under "status", together with this fragment's category
                // under "id".
                bundle.putString("status", liveBroadcastEntity.getTitle());
                bundle.putInt("id", categoryId);
                openActivity(LiveVideoListActivity.class, bundle);
            }
        });
        if (getArguments() != null) {
            categoryId = getArguments().getInt("id");
        }
    }

}
