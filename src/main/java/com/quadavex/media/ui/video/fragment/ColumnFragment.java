/*
 * Shows a two-column grid of video entries for one column id and opens a list screen when an entry
 * is tapped. The id is read from the arguments in onViewCreated, which runs before onResume issues
 * the first load. Every request passes that id together with the pageNum counter kept by the base
 * fragment. showVideos, the presenter callback, replaces the list when pageNum is 1 and appends
 * otherwise, and it advances pageNum only when a page brought items.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.VideoListEntity;
import com.quadavex.media.ui.video.activity.ColumnVideoListActivity;
import com.quadavex.media.ui.video.adapter.ColumnAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.media.presenter2.VideoCompilationPresenter;
import app.util3.ClickThrottle;
import app.media.view.MediaViewContracts;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 专题
 */
public class ColumnFragment extends AppFragment<VideoCompilationPresenter> implements MediaViewContracts.VideoListView {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    /**
     * Column whose compilations are requested; it stays 0 until onViewCreated reads the "id"
     * argument.
     */
    private int columnId;
    /**
     * The adapter is built on this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private List<VideoListEntity> entities;
    private ColumnAdapter adapter;
    /**
     * Lets onResume start the initial load once per fragment instance; later resumes keep the data
     * already shown.
     */
    private boolean firstLoad = true;

    /**
     * Stores the id under "id", the key onViewCreated reads back into columnId.
     */
    public static ColumnFragment newInstance(int id) {

        Bundle args = new Bundle();
        args.putInt("id", id);
        ColumnFragment fragment = new ColumnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void showError(String msg) {
        // Ends both the loading dialog and the refresh layout's pending state before showing the
        // message, so neither stays active after a failed request.
        dismissLoading();
        finishRefresh(refreshLayout);
        onText(msg);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Asks for the page pageNum already points at, because showVideos advanced it after the
        // previous page arrived.
        presenter.loadVideoCompilation(columnId, pageNum);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Resetting before the request makes showVideos treat the reply as a first page and
        // replace the list.
        pageNum = 1;
        presenter.loadVideoCompilation(columnId, pageNum);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_item, null);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            firstLoad = false;
            pageNum = 1;
            showLoading();
            // columnId is already set here, because onViewCreated runs before onResume.
            presenter.loadVideoCompilation(columnId, pageNum);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout(refreshLayout);
//        初始化RecyclerView--------------------------------
        entities = new ArrayList<>();
        adapter = new ColumnAdapter(entities);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Even layout positions fall in the left column of the two-span grid: position 4
                // gets 13dp left and 4dp right, position 5 gets 4dp left and 13dp right, so the
                // gap between the two columns is 8dp.
                int position = parent.getChildLayoutPosition(view);
                if (position % 2 == 0) {
                    outRect.left = CommonUtils.dpToPx(13);
                    outRect.right = CommonUtils.dpToPx(4);
                } else {
                    outRect.left = CommonUtils.dpToPx(4);
                    outRect.right = CommonUtils.dpToPx(13);
                }
                outRect.bottom = CommonUtils.dpToPx(10);
            }
        });
//        设置Adapter
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Drops a tap that comes too soon after the previous one, so one entry cannot open
                // two screens.
                if (ClickThrottle.isTooSoon()) {
                    return;
                }
                // position can index entities directly because the adapter shows this same list.
                VideoListEntity entity = entities.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", entity.getId());
                bundle.putString("title", entity.getVideoTitle());
                openActivity(ColumnVideoListActivity.class, bundle);
            }
        });

        // Relies on the arguments set by newInstance being present.
        columnId = getArguments().getInt("id");
    }

    @Override
    public void showVideos(List<VideoListEntity> entities) {
        dismissLoading();
        finishRefresh(refreshLayout);
        // With pageNum 1 and 20 results, the list becomes those 20 and pageNum becomes 2. An empty
        // first page shows emptyLayout and leaves pageNum at 1, so the next load asks for page 1
        // again.
        if (pageNum == 1) {
            this.entities.clear();
            if (entities.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                this.entities.addAll(entities);
                pageNum++;
            }
            adapter.notifyDataSetChanged();
        } else if (entities.isEmpty()) {
            onText("没有更多数据啦");
        } else {
            this.entities.addAll(entities);
            pageNum++;
            adapter.notifyDataSetChanged();
        }
    }
}
