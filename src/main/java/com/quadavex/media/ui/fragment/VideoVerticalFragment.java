/*
 * Shows one category's videos in a two-column grid with pull-to-refresh and paging, opening a
 * full-screen player for the tapped item. The key and video ratio come from the arguments, the key
 * picks which list the presenter pages through, and the ratio is passed to the item adapter. The
 * first page is requested on the first resume; later pages come from the refresh layout's
 * load-more and refresh callbacks. Each result lands in showVideos, which grows or resets the
 * shared videos list that the adapter draws from.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.VideoListEntity;
import com.quadavex.media.ui.activity.FullScreenVideoActivity;
import com.quadavex.media.ui.adapter.VideoVerticalAdapter;
import com.quadavex.media.widget.SpaceItemTwoDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.presenter.contract.VideoFeedContract;
import app.presenter.VideoPresenter;
import app.mvp.MvpView;
import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoVerticalFragment extends AppFragment<VideoPresenter> implements VideoFeedContract.VideoFeedView {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyImage)
    public ImageView emptyImage;
    @BindView(R.id.emptyText)
    public TextView emptyText;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    /**
     * Category key sent with every page request and with the tapped item to the full-screen
     * player.
     */
    private int key;
    private String videoRatio;
    private VideoVerticalAdapter adapter;
    /**
     * Backing list of the grid adapter, filled in place so notifyDataSetChanged shows the new
     * items.
     */
    private List<VideoListEntity> videos = new ArrayList<>();
    // The list is loaded only on the first resume.
    private boolean needsLoad = true;

    /**
     * The only way the key and ratio reach onCreate, which reads them from these arguments.
     */
    public static VideoVerticalFragment newInstance(int key, String videoRatio) {
        Bundle args = new Bundle();
        args.putInt("key", key);
        args.putString("videoRatio", videoRatio);
        VideoVerticalFragment fragment = new VideoVerticalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        showLoading();
    }

    @Override
    public void showError(String message) {
        dismissLoading();
        finishRefresh(refreshLayout);
        showToast(message);
        if (videos.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        presenter.loadVideoPage(pageNum, pageSize, key);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Resetting to page one makes showVideos clear the old items before adding the fresh ones.
        pageNum = 1;
        presenter.loadVideoPage(pageNum, pageSize, key);
    }

    @Override
    public void showVideos(List<VideoListEntity> videoListEntity) {
        dismissLoading();
        finishRefresh(refreshLayout);
        // An empty page means the end of the list, so the load-more state is closed.
        if (videoListEntity.isEmpty()) {
            refreshLayout.finishLoadMore();
        }
        // Page one replaces the list; any later page is appended.
        if (pageNum == 1) {
            videos.clear();
        }
        videos.addAll(videoListEntity);
        if (videos.isEmpty()) {
            showToast("暂无数据");
        } else {
            // pageNum advances only when a page brought items, so after a first page of 10 items
            // pageNum is 2, and an empty next page leaves it at 2 and shows the end-of-list hint.
            if (videoListEntity.isEmpty()) {
                showHint("没有更多数据");
            } else {
                pageNum++;
            }
        }
        if (videos.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance; getInt yields 0 when no key was stored.
        key = getArguments().getInt("key");
        videoRatio = getArguments().getString("videoRatio");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_item, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first resume only; later loads come from loadMoreData and refreshData.
        if (needsLoad) {
            presenter.loadVideoPage(pageNum, pageSize, key);
            needsLoad = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout(refreshLayout);
        adapter = new VideoVerticalAdapter(R.layout.adapter_video_vertical_fragment, videos,videoRatio);

        // Two columns, with a 2 dp gap between items from the decoration.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new SpaceItemTwoDecoration(CommonUtils.dpToPx(2.0F)));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int index) {
                // The index is the adapter position, which matches videos because the adapter
                // draws from that same list.
                FullScreenVideoActivity.start(getContext(), key, videos.get(index).getId());
            }
        });
    }

    @Override
    public MvpView createView() {
        return this;
    }
}
