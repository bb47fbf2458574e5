/*
 * Shows a paged list of invite records with a total count, requesting pages from the presenter
 * using page and recordsPerPage (10 per page). The first request is sent from onViewCreated;
 * refresh resets page to 1, and load-more requests the current page. Results arrive in
 * showInviteRecords and are posted through a Handler created with the fragment. renderRecords then
 * replaces the list for page 1 or appends to it for later pages, and advances page only when a
 * non-empty result arrives.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.InviteRecordEntity;
import com.quadavex.media.ui.adapter.InvitedRecordListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.presenter.InvitationDetailPresenter;
import app.presenter.contract.InviteContract;

import java.util.ArrayList;
import java.util.List;

public class InvitedRecordFragment extends AppFragment<InvitationDetailPresenter> implements InviteContract.InviteRecordView {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.img_bg)
    public ImageView imgBg;
    @BindView(R.id.ll_tab)
    public LinearLayout llTab;
    @BindView(R.id.tv_total_num_tip)
    public TextView tvTotalNumTip;
    @BindView(R.id.tv_total_num)
    public TextView tvTotalNum;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_record)
    public RecyclerView rvRecord;

    private String mParam1;
    private String mParam2;
    private InvitedRecordListAdapter adapter;
    private List<InviteRecordEntity> records = new ArrayList<>();
    /**
     * page is the next page to request: it starts at 1 and is bumped after each non-empty result,
     * so after a full first page a load-more asks for page 2.
     */
    public int page = 1;
    public int recordsPerPage = 10;
    private Handler handler = new Handler();

    public InvitedRecordFragment() {
    }

    public static InvitedRecordFragment newInstance(String param1, String param2) {
        InvitedRecordFragment fragment = new InvitedRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invited_record, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout(refreshLayout);
        // 获取记录数据
        presenter.loadInviteRecords(page, recordsPerPage);
        // The adapter is built on the records list itself, so clearing or filling records and then
        // calling notifyDataSetChanged updates what is shown.
        adapter = new InvitedRecordListAdapter(R.layout.rv_invited_record_item, records);
        rvRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecord.setAdapter(adapter);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        presenter.loadInviteRecords(page, recordsPerPage);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Resetting to 1 makes renderRecords take the replace branch and discard earlier pages.
        page = 1;
        presenter.loadInviteRecords(page, recordsPerPage);
    }

    private void renderRecords(List<InviteRecordEntity> result, int totalSize) {
        // The total is written from totalSize on every result, whichever page it belongs to.
        tvTotalNum.setText("" + totalSize);
        dismissLoading();
        finishRefresh(refreshLayout);
        // For page 1, an empty result adds the no-data footer (only once, guarded by
        // hasFooterLayout), while a non-empty result removes the footer and replaces the records.
        if (page == 1) {
            records.clear();
            if (result.isEmpty()) {
                if (!adapter.hasFooterLayout()) {
                    adapter.addFooterView(View.inflate(getContext(), R.layout.list_no_data_layout, null));
                }
                adapter.notifyDataSetChanged();
            } else {
                adapter.removeAllFooterView();
                records.addAll(result);
                adapter.notifyDataSetChanged();
                page += 1;
            }
        } else {
            // An empty later page shows a toast and leaves page unchanged, so the next load-more
            // asks for the same page again.
            if (result.isEmpty()) {
                showToast("没有更多数据");
            } else {
                adapter.addData(result);
                page += 1;
            }
        }
    }

    private void postRecords(List<InviteRecordEntity> result, int totalSize) {
        renderRecords(result, totalSize);
    }

    @Override
    public void showInviteRecords(List<InviteRecordEntity> result, int totalSize) {
        // Rendering is deferred to the handler's thread instead of running inside the presenter
        // callback.
        handler.post(() -> postRecords(result, totalSize));
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public boolean isSkipImmBar() {
        return true;
    }
}
