/*
 * Fetches a compilation's videos page by page through the presenter and shows them through
 * showVideos and showError. pageNum is shared by every trigger: the first load, a refresh,
 * load-more and retry all request pageNum, and only showVideos advances it. videos is the
 * adapter's own list, so changing it in place and then notifying keeps the grid in step. With no
 * extras nothing is requested, and the screen stays empty.
 */
package com.quadavex.media.ui.video.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.VideoListEntity;
import com.quadavex.media.ui.video.adapter.VideoAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.media.presenter2.VideoCompilationDetailPresenter;
import app.media.view.MediaViewContracts;
import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.util3.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos of one compilation (专题), opened from the compilation grid with the compilation's
 * "id" and "title". Pages of ten in a two-column grid; a pull at the top reloads the first page,
 * a pull at the bottom asks for the next. Tapping a video opens it with its related videos.
 */
public class ColumnVideoListActivity extends AppMVPActivity<VideoCompilationDetailPresenter> implements MediaViewContracts.VideoCompilationDetailView {

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;

    /**
     * Read from the "id" extra and reused for every later page. It stays 0 when there are no
     * extras.
     */
    private int compilationId;
    private List<VideoListEntity> videos;
    private VideoAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_layout;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initListener() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            compilationId = bundle.getInt("id");
            tvTitle.setText(bundle.getString("title"));
            pageNum = 1;
            // Only this first load and the retry show the loading dialog. Pulls rely on the
            // refresh layout's own indicator.
            showLoading();
            presenter.loadVideoCompilationDetail(compilationId, pageNum);
        }
    }

    @Override
    public void initData() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(layout -> {
            // Back to page 1 so showVideos replaces the list instead of appending.
            pageNum = 1;
            presenter.loadVideoCompilationDetail(compilationId, pageNum);
        });
        // There is no reset here, because pageNum already points past the last page that brought
        // videos.
        refreshLayout.setOnLoadMoreListener(layout -> presenter.loadVideoCompilationDetail(compilationId, pageNum));
        retryLayout.setOnClickListener(v -> {
            showLoading();
            // Uses the current pageNum, which after a failed first load is still 1.
            presenter.loadVideoCompilationDetail(compilationId, pageNum);
        });
        videos = new ArrayList<>();
        adapter = new VideoAdapter(videos);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Left column 10dp outside and 2dp inside, right column mirrored.
                boolean left = parent.getChildLayoutPosition(view) % 2 == 0;
                // Example: the item at position 3 is odd, so it sits in the right column and gets
                // 2dp on its left and 10dp on its right. The two inner 2dp sides give 4dp between
                // columns, which matches the 4dp gap between rows.
                outRect.left = CommonUtils.dpToPx(left ? 10.0F : 2.0F);
                outRect.right = CommonUtils.dpToPx(left ? 2.0F : 10.0F);
                outRect.bottom = CommonUtils.dpToPx(4.0F);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            if (ClickThrottle.isTooSoon()) {
                return;
            }
            // position indexes videos, which is the adapter's own list.
            VideoListEntity video = videos.get(position);
            Bundle bundle = new Bundle();
            // The details screen receives the video id and its cover picture URL under "id" and
            // "imgUrl".
            bundle.putInt("id", video.getId());
            bundle.putString("imgUrl", video.getVideoCoverPicture());
            openActivity(VideoDetailsPageActivity.class, bundle);
        });
    }

    @Override
    public void showVideos(List<VideoListEntity> list) {
        dismissLoading();
        finishRefreshLayout(refreshLayout);
        // A success hides the retry layout that a failed first load may have shown.
        retryLayout.setVisibility(View.GONE);
        // Page 1 replaces the list; later pages append. The page advances only when one brought
        // videos.
        if (pageNum == 1) {
            videos.clear();
            videos.addAll(list);
            // Only page 1 decides the empty layout. An empty later page is reported as the end
            // with a toast.
            emptyLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        } else if (list.isEmpty()) {
            onText("没有更多数据啦");
        } else {
            videos.addAll(list);
            adapter.notifyDataSetChanged();
        }
        if (!list.isEmpty()) {
            // Example: after pages 1 and 2 bring videos, pageNum is 3. If page 3 comes back empty
            // it stays 3, so another load-more asks for page 3 again.
            pageNum++;
        }
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        finishRefreshLayout(refreshLayout);
        onText(msg);
        // Retrying asks again for the page that failed.
        if (videos.isEmpty()) {
            retryLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.close})
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            finish();
        }
    }
}
