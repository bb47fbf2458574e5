/*
 * Shows a paged, pull-to-refresh list of questions loaded through MyChiefPresenter.loadMyList and
 * opens the detail screen for a tapped item. The presenter answers through showChiefItems or
 * showError. pageNum is shared state: refreshData and the first onResume reset it to 1, and each
 * non-empty page advances it.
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

import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.gallavik.contract.ReportContract;
import app.consult.presenter.MyChiefPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyChiefFragment extends AppFragment<MyChiefPresenter>
        implements ReportContract.ChiefView {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    private ChiefSearchAdapter chiefAdapter;
    /**
     * Backing list shared with chiefAdapter. It is cleared only when a non-empty first page
     * arrives.
     */
    private List<ChiefItemEntity> chiefItems = new ArrayList<>();

    /**
     * Passes the tapped item's id and leaveMessageStatus, with isMine set to true, so the detail
     * screen knows the entry came from this list.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int id = chiefItems.get(position).getId();
        int leaveMessageStatus = chiefItems.get(position).getLeaveMessageStatus();
        Bundle bundle = new Bundle();
        //留言id
        bundle.putInt("id", id);
        //留言的状态
        bundle.putInt("leaveMessageStatus", leaveMessageStatus);
        //区分是否是我的问政
        bundle.putBoolean("isMine", true);
        openActivity(QuestionsDetailActivity.class, bundle);
    }

    @Override
    public MvpView createView() {
        // Returns itself so the presenter's results reach showChiefItems and showError.
        return this;
    }

    public static MyChiefFragment newInstance() {
        Bundle args = new Bundle();
        MyChiefFragment fragment = new MyChiefFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * On failure, the spinner and refresh indicator stop and the empty layout is hidden. Loaded
     * items stay visible and pageNum is unchanged.
     */
    @Override
    public void showError(String msg) {
        finishRefresh(refreshLayout);
        dismissLoading();
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void showChiefItems(List<ChiefItemEntity> data) {

        dismissLoading();
        finishRefresh(refreshLayout);
        // Page 1 replaces the list. An empty page 1 shows the empty layout instead and leaves
        // pageNum at 1, so the next load asks for page 1 again.
        if (pageNum == 1) {
            if (data.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);

                this.chiefItems.clear();
                this.chiefItems.addAll(data);
                chiefAdapter.notifyDataSetChanged();
                pageNum++;
            }

        } else {
            // On later pages, an empty result only shows a toast. pageNum advances only when data
            // arrives: after pages 1 and 2 load it is 3, and an empty page 3 keeps it at 3 for the
            // next try.
            if (data.isEmpty()) {
                showToast("没有更多数据啦");
            } else {
                this.chiefItems.addAll(data);
                chiefAdapter.notifyDataSetChanged();
                pageNum++;
            }
        }
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        presenter.loadMyList(pageNum);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Resetting after the superclass call makes the refresh request page 1 again.
        pageNum=1;
        presenter.loadMyList(pageNum);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.refresh_layout_viewpager2, null);
    }

    private boolean firstLoad=true;

    @Override
    public void onResume() {
        super.onResume();
        // firstLoad makes the initial load run on the first resume only. Later resumes keep the
        // list until a refresh.
        if(firstLoad){
            showLoading();
            pageNum=1;
            presenter.loadMyList(pageNum);

            firstLoad=false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRefreshLayout(refreshLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // 5 dp gap below every item.
                outRect.bottom = CommonUtils.dpToPx(5.0F);
            }
        });
        chiefAdapter = new ChiefSearchAdapter(chiefItems);
        recyclerView.setAdapter(chiefAdapter);

        chiefAdapter.setOnItemClickListener((adapter, view1, position) -> {
            onItemClick(adapter, view1, position);
        });
    }


}
