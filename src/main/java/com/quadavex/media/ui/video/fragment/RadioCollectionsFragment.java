/*
 * Lists one category's audio collections in a two-column grid on a white background and opens
 * RadioListActivity for the tapped collection. Loading follows the same paging flow as the other
 * category fragments. The first page is requested once, on the first onResume, refresh restarts at
 * page 1, and load-more asks for the inherited pageNum. showAudios replaces or appends to the
 * shared audioList and advances pageNum only when a page returns items. Item clicks are throttled
 * through ClickThrottle.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.AudioEntity;
import com.quadavex.media.ui.video.activity.RadioListActivity;
import com.quadavex.media.ui.video.adapter.AudioListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.media.view.MediaViewContracts;
import app.media.presenter2.AudioCompilationPresenter;
import app.util3.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频分类集合
 */

public class RadioCollectionsFragment extends AppFragment<AudioCompilationPresenter> implements MediaViewContracts.AudioCompilationListView {

    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    private AudioListAdapter adapter;
    /**
     * Handed to AudioListAdapter, which reads it directly; it is only cleared and appended to,
     * never replaced.
     */
    private List<AudioEntity> audioList;
    /**
     * Makes the first-page request in onResume happen once per instance.
     */
    private boolean firstLoad = true;
    private int categoryId;

    /**
     * The category is passed under "id" and read back with getInt in onViewCreated.
     */
    public static RadioCollectionsFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        RadioCollectionsFragment radioCompilationFragment = new RadioCollectionsFragment();
        radioCompilationFragment.setArguments(bundle);
        return radioCompilationFragment;
    }

    @Override
    public void showError(String e) {
        dismissLoading();
        finishRefresh(refreshLayout);
        // The loading and refresh indicators are stopped before the presenter's message is passed
        // to onText.
        onText(e);
    }

    @Override
    public void showAudios(List<AudioEntity> audioEntities) {
        dismissLoading();
        finishRefresh(refreshLayout);
        // 请求数据是第一页
        if (pageNum == 1) {
            // An empty first page clears the list and shows the empty layout; pageNum stays at 1,
            // so a later load-more asks for page 1 again.
            audioList.clear();
            if (audioEntities.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                audioList.addAll(audioEntities);
                // A first page with items moves pageNum from 1 to 2, the page the next load-more
                // requests.
                pageNum++;
            }
            adapter.notifyDataSetChanged();
        } else {
            if (audioEntities.isEmpty()) {
                // With no items, pageNum and the list are left as they are, so the next load-more
                // repeats the same page.
                onText("没有更多数据啦");
            } else {
                audioList.addAll(audioEntities);
                pageNum++;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        presenter.loadAudioCompilation(categoryId, pageNum);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        pageNum = 1;
        // Passes 1 directly, matching the pageNum reset above, so showAudios takes its first-page
        // branch.
        presenter.loadAudioCompilation(categoryId, 1);
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_item, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            firstLoad = false;
            pageNum = 1;
            // The indicator is dismissed by showAudios or showError.
            showLoading();
            presenter.loadAudioCompilation(categoryId, pageNum);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read first, before onResume sends the initial request with it.
        categoryId = getArguments().getInt("id");
        initRefreshLayout(refreshLayout);
        // With two spans, the parity of the layout position decides the column in the decoration
        // below.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //边上的item 左边要加间距 第一个偶数个
                int childLayoutPosition = parent.getChildLayoutPosition(view);
                // Parity works because every item spans one column. Positions 0, 2 and 4 sit in
                // the left column and get 13 dp outside and 4 dp inside; odd positions mirror
                // that, which leaves 8 dp between the columns and 10 dp below each item.
                if (childLayoutPosition % 2 == 0) {
                    outRect.left = CommonUtils.dpToPx(13.0F);
                    outRect.right = CommonUtils.dpToPx(4.0F);
                } else {
                    outRect.left = CommonUtils.dpToPx(4.0F);
                    outRect.right = CommonUtils.dpToPx(13.0F);
                }
                outRect.bottom = CommonUtils.dpToPx(10.0F);
            }
        });
        audioList = new ArrayList<>();
        adapter = new AudioListAdapter(audioList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 点击事件
                if (ClickThrottle.isTooSoon()){
                    return;
                }
                // The position indexes audioList because the adapter is backed by that same list.
                AudioEntity audioEntity = audioList.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", audioEntity.getId());
                // The collection's id and title reach the list screen under "id" and "title".
                bundle.putString("title", audioEntity.getAudioTitle());
                openActivity(RadioListActivity.class, bundle);
            }
        });
    }

}
