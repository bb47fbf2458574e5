/*
 * Shows one category's short videos in a two-column staggered grid and opens a full-screen player
 * for the tapped video. The category id is read in onCreate, and the first page is requested on
 * the first onResume with the inherited pageNum and pageSize. Refresh restarts at page 1 and
 * load-more asks for pageNum. showVideos replaces the list on page 1 and appends later pages,
 * announcing only the inserted range so the cells already shown keep their place.
 */
package com.quadavex.media.ui.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.VideoListEntity;
import com.quadavex.media.ui.activity.FullScreenVideoActivity;
import com.quadavex.media.ui.video.adapter.ShortVideoAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.presenter.contract.VideoFeedContract;
import app.presenter.VideoPresenter;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoFragment extends AppFragment<VideoPresenter> implements VideoFeedContract.VideoFeedView {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.emptyImage)
    public ImageView emptyImage;
    @BindView(R.id.emptyText)
    public TextView emptyText;
    @BindView(R.id.fab)
    public FloatingActionButton fab;

    private StaggeredGridLayoutManager layoutManager;
    private ShortVideoAdapter adapter;
    /**
     * Created with the fragment, so it exists before onViewCreated hands it to ShortVideoAdapter;
     * it is only cleared and appended to.
     */
    private List<VideoListEntity> videoList = new ArrayList<>();
    /**
     * Cleared after the first onResume request, so later resumes do not reload.
     */
    private boolean firstLoad = true;
    private int categoryId;

    public static ShortVideoFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        ShortVideoFragment shortVideoFragment = new ShortVideoFragment();
        shortVideoFragment.setArguments(bundle);
        return shortVideoFragment;
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        // Shows the loading indicator, which showVideos or showError dismisses.
        showLoading();
    }

    @Override
    public void showError(String e) {
        dismissLoading();
        finishRefresh(refreshLayout);
        onText(e);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // pageSize is inherited like pageNum and goes with every request.
        presenter.loadVideoPage(pageNum, pageSize, categoryId);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Reset to 1 so that showVideos replaces the list instead of appending.
        pageNum = 1;
        presenter.loadVideoPage(1, pageSize, categoryId);
    }

    @Override
    public void showVideos(List<VideoListEntity> videoEntities) {
        dismissLoading();
        finishRefresh(refreshLayout);
        if (pageNum == 1) {
            // 下拉刷新时加载第一页
            videoList.clear();
            if (videoEntities.isEmpty()) {
                // An empty first page still notifies the adapter so the cleared list is drawn
                // empty, then shows the empty layout and the "暂无数据" text; pageNum stays at 1.
                adapter.notifyDataSetChanged();
                emptyLayout.setVisibility(View.VISIBLE);
                onText("暂无数据");
            } else {
                emptyLayout.setVisibility(View.GONE);
                videoList.addAll(videoEntities);
                adapter.notifyDataSetChanged();
                // After a first page with items, pageNum goes from 1 to 2.
                pageNum++;
            }
        } else {
            // 上拉加载
            if (videoEntities.isEmpty()) {
                // With no items, pageNum and the list are unchanged, so the next load-more repeats
                // the same request.
                showToast("没有更多数据");
            } else {
                // The start is taken before the append: with 20 items and 10 new ones, start is 20
                // and positions 20 to 29 are announced.
                int start = videoList.size();
                videoList.addAll(videoEntities);
                adapter.notifyItemRangeInserted(start, videoEntities.size());

                pageNum++;
            }
        }
    }

    /**
     * 读取分类 id
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, before onResume sends the first request with it and before the click
        // handler passes it on.
        categoryId = getArguments().getInt("id");
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_short_video, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            // Requests the page currently in pageNum; firstLoad is cleared after the call, so this
            // runs once per instance.
            presenter.loadVideoPage(pageNum, pageSize, categoryId);
            firstLoad = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout(refreshLayout);
        // 6 dp of side padding on the grid itself; no item decoration is added here.
        recyclerView.setPadding(CommonUtils.dpToPx(6.0F), 0, CommonUtils.dpToPx(6.0F), 0);
        adapter = new ShortVideoAdapter(videoList);
        // Two vertical spans; the staggered layout packs cells of different heights without lining
        // up rows.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The full-screen player is started with the category and the id of the tapped
                // video, looked up in videoList by position.
                FullScreenVideoActivity.start(getContext(), categoryId, videoList.get(position).getId());
            }
        });
    }

    @Override
    public MvpView createView() {
        return this;
    }

}
