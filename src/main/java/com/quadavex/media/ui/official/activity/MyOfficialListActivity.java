/*
 * Shows a paged list of the user's account applications. initListener requests the page held in
 * pageNum, and showList merges each answer into entities, which the adapter displays. pageNum
 * advances only when showList accepts a page. A pull refresh resets it to 1, and load-more
 * requests the current value. Tapping a row opens MyAuditDetailActivity with that row's id.
 */
package com.quadavex.media.ui.official.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.OfficialEntity;
import com.quadavex.media.ui.official.adapter.MyAuditAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.oa.contract.OaContracts;
import app.oa.presenter.OaAuditListPresenter;
import app.util3.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

public class MyOfficialListActivity extends AppMVPActivity<OaAuditListPresenter>
        implements OaContracts.OfficialAuditListView {
    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    private MyAuditAdapter adapter;
    /**
     * The adapter wraps this list, so its indices match row positions and changes to it show after
     * notifyDataSetChanged.
     */
    private List<OfficialEntity> entities = new ArrayList<>();

    @OnClick({R.id.close})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_list;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void showList(List<OfficialEntity> list) {
        dismissLoading();
        finishRefresh(refreshLayout);
        // Page 1 replaces the list and always advances pageNum, even when empty. For example, 5
        // rows on page 1 leave pageNum at 2, so the next load-more asks for page 2.
        if(pageNum==1){
            entities.clear();
            if(list.isEmpty()){
                emptyLayout.setVisibility(View.VISIBLE);
                showToast("暂无数据");
            }else{
                emptyLayout.setVisibility(View.GONE);
                entities.addAll(list);
            }
            pageNum++;
            adapter.notifyDataSetChanged();
        }else{
            // An empty later page leaves pageNum unchanged, so the next load-more asks for the
            // same page again.
            if(list.isEmpty()){
                showToast("没有更多数据");
            }else{
                entities.addAll(list);
                pageNum++;
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void showError(String msg) {
        // No message is shown and pageNum is unchanged, so a retry requests the same page.
        dismissLoading();
        finishRefresh(refreshLayout);
    }

    @Override
    public void initListener() {
        // Requests whatever page pageNum holds when the screen starts.
        presenter.loadAuditList(pageNum);
    }

    @Override
    public void initData() {
        tvTitle.setText("入驻记录");

        initRefreshLayout(refreshLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Adds a 2 dp gap below every row.
                outRect.bottom = CommonUtils.dpToPx(2.0F);
            }
        });

        adapter = new MyAuditAdapter(entities);
        adapter.setOnItemClickListener((adapter1, view, i) -> onItemClick(adapter1, view, i));
        recyclerView.setAdapter(adapter);
    }
    private void onItemClick(BaseQuickAdapter adapter1, View view, int i) {
        // Taps that follow the previous one too closely are dropped, so a double tap opens only
        // one detail screen.
        if (ClickThrottle.isTooSoon()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("id", entities.get(i).getId());
        openActivity(MyAuditDetailActivity.class,bundle);

    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();

        presenter.loadAuditList(pageNum);
    }

    @Override
    public void refreshData() {
        super.refreshData();

        // Resetting to 1 sends the answer into showList's replace branch, which clears the old
        // rows.
        pageNum = 1;
        // Ends the pull indicator at once; showList or showError also call finishRefresh when the
        // answer arrives.
        finishRefresh(refreshLayout);
        presenter.loadAuditList(pageNum);

    }
}
