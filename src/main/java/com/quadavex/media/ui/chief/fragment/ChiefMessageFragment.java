/*
 * Loads one department's items a page at a time into a recycler view, and opens a detail screen
 * with the item's id when a row is tapped. The department ids and a navigation name come from
 * arguments read in onViewCreated. The first resume shows loading and requests page 1.
 * Pull-to-refresh and load-more call the presenter with the current pageNum. Each page comes back
 * through showChiefItems: page 1 either replaces the list or shows the empty view, and later pages
 * append. pageNum moves on only when a page holds data.
 */
package com.quadavex.media.ui.chief.fragment;

import android.graphics.Rect;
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
import com.quadavex.media.entity.wz.ChiefItemEntity;
import com.quadavex.media.ui.chief.activity.QuestionsDetailActivity;
import com.quadavex.media.ui.chief.adapter.ChiefSearchAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.consult.presenter.ChiefListPresenterImpl;
import app.gallavik.contract.ReportContract;

import java.util.ArrayList;
import java.util.List;

public class ChiefMessageFragment extends AppFragment<ChiefListPresenterImpl> implements ReportContract.ChiefView {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    /**
     * This list is owned here and shared with the adapter; it is changed in place, and
     * notifyDataSetChanged redraws the rows.
     */
    private List<ChiefItemEntity> items;
    private ChiefSearchAdapter adapter;
    /**
     * Sent with every page request; stays 0 when the fragment has no arguments.
     */
    private int departmentId;
    private int departmentTypeId;
    private String navigationName;
    private boolean firstResume = true;

    /**
     * These values are only read back in onViewCreated, so the first request in onResume already
     * sees them.
     */
    public static ChiefMessageFragment newInstance(int departmentTypeId, int departmentId, String navigationName) {
        Bundle bundle = new Bundle();
        bundle.putInt("departmentTypeId", departmentTypeId);
        bundle.putInt("departmentId", departmentId);
        bundle.putString("navigationName", navigationName);
        ChiefMessageFragment fragment = new ChiefMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void showError(String msg) {
        // Ends the loading and refresh indicators and hides the empty view, leaving any listed
        // items on screen.
        dismissLoading();
        finishRefreshLayout(refreshLayout);
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void showChiefItems(List<ChiefItemEntity> data) {
        dismissLoading();
        finishRefreshLayout(refreshLayout);
        // pageNum is the page that was just requested, so 1 marks a fresh load or a refresh.
        if (pageNum == 1) {
            // An empty first page shows the empty view and leaves items and pageNum unchanged.
            if (data.isEmpty()) {
                //没有数据
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                items.clear();
                items.addAll(data);
                adapter.notifyDataSetChanged();
                // pageNum advances only after data arrives, so an empty or failed page is asked
                // for again with the same number. For example, after pages 1 and 2 load, pageNum
                // is 3.
                pageNum++;
            }
        } else {
            if (data.isEmpty()) {
                //没有数据
                showToast("没有更多数据啦");
            } else {
                items.addAll(data);
                adapter.notifyDataSetChanged();
                pageNum++;
            }
        }
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        presenter.loadByDepartment(departmentId, pageNum);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Resetting to 1 makes the reply replace the list instead of appending to it.
        pageNum = 1;
        presenter.loadByDepartment(departmentId, pageNum);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.refresh_layout_viewpager2, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume loads; returning to this tab later does not reload the list.
        if (firstResume) {
            showLoading();
            pageNum = 1;
            presenter.loadByDepartment(departmentId, pageNum);
            firstResume = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRefreshLayout(refreshLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 5dp gap under every item, including the last one.
                outRect.bottom = CommonUtils.dpToPx(5.0F);
            }
        });

        items = new ArrayList<>();
        adapter = new ChiefSearchAdapter(items);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Reads from items, the same list the adapter shows, so position i is the tapped
                // row.
                int id = items.get(i).getId();
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                openActivity(QuestionsDetailActivity.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);

        // Read after the adapter is set up but before onResume sends the first request, so
        // departmentId is ready by then.
        Bundle arguments = getArguments();
        if (arguments != null) {
            departmentTypeId = arguments.getInt("departmentTypeId");
            departmentId = arguments.getInt("departmentId");
            navigationName = arguments.getString("navigationName");
        }

    }
}
