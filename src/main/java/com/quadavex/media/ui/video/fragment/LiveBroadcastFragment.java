/*
 * Shows a live-broadcast schedule in a two-span grid, where entries of item type 0 span the full
 * width and all other entries take half a row. It can also show a title bar with a close button.
 * onViewCreated reads the group id, the title text and both visibility flags from the arguments,
 * and onResume asks loadLiveGroups for page 1 on the first resume only. showLiveSchedule fills or
 * extends the shared items list and advances pageNum. Tapping a non-header entry opens its detail,
 * tapping its tv_more child opens the video list for that entry, and the close view finishes the
 * host activity.
 */
package com.quadavex.media.ui.video.fragment;

import android.graphics.Rect;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.LiveBroadcastEntity;
import com.quadavex.media.ui.video.activity.LiveBroadcastDetailActivity;
import com.quadavex.media.ui.video.activity.LiveVideoListActivity;
import com.quadavex.media.ui.video.adapter.LiveBroadcastAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.media.view.MediaViewContracts;
import app.media.presenter2.LiveListPresenter;
import app.util3.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 直播预通知
 */
public class LiveBroadcastFragment extends AppFragment<LiveListPresenter> implements MediaViewContracts.LiveScheduleView {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.layout_title_bar)
    public RelativeLayout titleBarLayout;
    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.close)
    public ImageView imgClose;

    /**
     * Passed on to LiveVideoListActivity; it is not sent with loadLiveGroups.
     */
    private int id;
    private boolean showTitle;
    private boolean showBackImg;
    /**
     * The span lookup, the item decoration and both click handlers all read this list by position,
     * and the adapter shows the same list, so it is only changed in place.
     */
    private List<LiveBroadcastEntity> items;
    private LiveBroadcastAdapter adapter;
    private boolean firstLoad = true;

    /**
     * Registered as the adapter's child-click handler; only a click on tv_more reacts. The bundle
     * carries the tapped entry's title and liveStatus together with this fragment's id.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickThrottle.isTooSoon()) {
            return;
        }
        if (view.getId() == R.id.tv_more) {
            Bundle bundle = new Bundle();
            bundle.putString("title", items.get(position).getTitle());
            bundle.putInt("liveStatus", items.get(position).getLiveStatus());
            bundle.putInt("id", id);
            openActivity(LiveVideoListActivity.class, bundle);
        }
    }

    public static LiveBroadcastFragment newInstance(int id, String titleName, boolean showTitle) {
        // Keeps the close button hidden by default.
        return newInstance(id, titleName, showTitle, false);
    }

    /**
     * The keys match what onViewCreated reads; showImg matters only when showTitle is true.
     */
    public static LiveBroadcastFragment newInstance(int id, String titleName, boolean showTitle, boolean showImg) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("titleName", titleName);
        args.putBoolean("isShowTitle", showTitle);
        args.putBoolean("isShowBackImg", showImg);
        LiveBroadcastFragment fragment = new LiveBroadcastFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        finishRefresh(refreshLayout);
    }

    @Override
    public void showLiveSchedule(List<LiveBroadcastEntity> entities) {
        dismissLoading();
        finishRefresh(refreshLayout);
        // Page 1 replaces the list even when the page is empty. In that case emptyLayout becomes
        // visible and pageNum stays 1; otherwise pageNum moves to 2.
        if (pageNum == 1) {
            this.items.clear();
            this.items.addAll(entities);
            if (entities.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                pageNum++;
            }
            adapter.notifyDataSetChanged();
        } else if (entities.isEmpty()) {
            onText("没有更多数据啦");
        } else {
            this.items.addAll(entities);
            adapter.notifyDataSetChanged();
            pageNum++;
        }
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        finishRefresh(refreshLayout);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Resetting first makes showLiveSchedule replace the list instead of appending to it.
        pageNum = 1;
        presenter.loadLiveGroups(pageNum);
    }

    @OnClick({R.id.close})
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            // getActivity() is null once the fragment is detached, and then the click does
            // nothing.
            if (getActivity() != null) getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_broadcast, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            firstLoad = false;
            pageNum = 1;
            showLoading();
            presenter.loadLiveGroups(pageNum);
        }
        // Applied on every resume while the title bar is shown, not only on the first.
        if (showTitle)
            applyImmBarStyle(5);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout(refreshLayout);
//        初始化RecyclerView--------------------------------
        items = new ArrayList<>();
        adapter = new LiveBroadcastAdapter(items);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For example, the types [0, 1, 1, 0, 1] give span sizes 2, 1, 1, 2, 1, so each
                // type-0 entry starts a new full-width row.
                if (items.get(position).getItemType() == 0) {//标题
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //获取view 与 recyclerView 之间的距离
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
                int spanSize = spanSizeLookup.getSpanSize(childAdapterPosition);
                // Cards get 13dp on the outer side and 5dp on the inner side, chosen by span
                // index, which leaves a 10dp gap; they also get 6dp above and 14dp below.
                // Full-width entries get 3dp on each side and no vertical offset.
                if (spanSize == 1) {
                    int spanIndex = spanSizeLookup.getSpanIndex(childAdapterPosition, 2);
                    if (spanIndex == 0) {
                        outRect.left = CommonUtils.dpToPx(13);
                        outRect.right = CommonUtils.dpToPx(5);
                    } else {
                        outRect.left = CommonUtils.dpToPx(5);
                        outRect.right = CommonUtils.dpToPx(13);
                    }
                    outRect.top = CommonUtils.dpToPx(6);
                    outRect.bottom = CommonUtils.dpToPx(14);
                } else {
                    outRect.left = CommonUtils.dpToPx(3);
                    outRect.right = CommonUtils.dpToPx(3);
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
//        设置Adapter
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickThrottle.isTooSoon()) {
                    return;
                }
                LiveBroadcastEntity entity = items.get(position);
                // Full-width type-0 entries ignore taps.
                if (entity.getItemType() == 0) return;
                Bundle bundle = new Bundle();
                // The article id is narrowed to int for the detail screen.
                bundle.putInt("id", (int) entity.getArticleId());
                openActivity(LiveBroadcastDetailActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener((adapter, view1, position) -> onItemChildClick(adapter, view1, position));

        // Relies on the arguments from newInstance being present; both flags default to false when
        // their keys are missing.
        id = getArguments().getInt("id");
        showTitle = getArguments().getBoolean("isShowTitle", false);
        showBackImg = getArguments().getBoolean("isShowBackImg", false);
        // When showTitle is false, the title bar keeps whatever visibility the layout gives it.
        if (showTitle) {
            String title = getArguments().getString("titleName");
            titleBarLayout.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            if (showBackImg)
                imgClose.setVisibility(View.VISIBLE);
            else
                imgClose.setVisibility(View.GONE);
        }
    }
}
