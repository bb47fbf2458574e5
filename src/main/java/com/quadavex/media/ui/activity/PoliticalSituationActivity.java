/*
 * Loads leaders through the presenter one page at a time into the people list that the adapter
 * shows, and answers taps by starting PoliticalSituationDetailsActivity. initData and refreshData
 * reset pageNum to 1 before loading. loadMoreData asks for the current pageNum, which showPeople
 * has already moved past the last page received. Answers arrive in showPeople or showError, and
 * both stop the loading and refresh indicators.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.PoliticalSitPeopleEntity;
import com.quadavex.media.ui.adapter.PoliticalSituationAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.presenter.PoliticalSituationPresenter;
import app.presenter.contract.PoliticalContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The leaders list (政情), page by page. A tap opens the leader's page,
 * PoliticalSituationDetailsActivity, with the id, name, position and portrait it shows.
 */
public class PoliticalSituationActivity extends AppMVPActivity<PoliticalSituationPresenter> implements PoliticalContract.PoliticalPeopleView {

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
    @BindView(R.id.title)
    public TextView tvTitle;

    /**
     * Held by the adapter, so it is cleared and refilled in place.
     */
    private final List<PoliticalSitPeopleEntity> people = new ArrayList<>();
    private PoliticalSituationAdapter adapter;

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_political_situation;
    }

    @Override
    public void initListener() {
        tvTitle.setText(getResources().getString(R.string.political_situation));
        initRefreshLayout(refreshLayout);
        adapter = new PoliticalSituationAdapter(R.layout.rv_political_situation_people_item, people);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The tap position indexes people directly, so the list and the adapter must stay in step.
        adapter.setOnItemClickListener((a, view, position) -> openLeader(people.get(position)));
    }

    @Override
    public void initData() {
        showLoading();
        pageNum = 1;
        presenter.loadPolitical(pageNum, pageSize);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Uses pageNum as it stands. For example, after page 1 arrives with rows, pageNum is 2, so
        // a pull-up requests page 2.
        presenter.loadPolitical(pageNum, pageSize);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Set after super.refreshData, so page 1 is requested whatever the inherited method does.
        pageNum = 1;
        presenter.loadPolitical(pageNum, pageSize);
    }

    public void onClick() {
        finish();
    }

    private void openLeader(PoliticalSitPeopleEntity leader) {
        Intent intent = new Intent(this, PoliticalSituationDetailsActivity.class);
        intent.putExtra("id", leader.getId());
        intent.putExtra("leaderName", leader.getLeaderName());
        intent.putExtra("leaderPosition", leader.getLeaderPosition());
        intent.putExtra("leaderHeadPortrait", leader.getLeaderHeadPortrait());
        startActivity(intent);
    }

    /**
     * Page 1 replaces the list (an empty one shows the empty view), later pages append; pageNum
     * moves on only after a page with rows.
     */
    @Override
    public void showPeople(List<PoliticalSitPeopleEntity> list) {
        dismissLoading();
        finishRefresh(refreshLayout);
        // pageNum is still the requested page here, since it only grows after rows arrive.
        if (pageNum == 1) {
            people.clear();
            emptyLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            // On an empty first page the list itself is hidden, leaving only the empty view.
            refreshLayout.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            people.addAll(list);
            adapter.notifyDataSetChanged();
            if (!list.isEmpty()) {
                pageNum++;
            }
        } else if (list.isEmpty()) {
            showToast("没有更多数据啦");
        } else {
            people.addAll(list);
            adapter.notifyDataSetChanged();
            pageNum++;
        }
    }

    @Override
    public void showError(String message) {
        dismissLoading();
        finishRefresh(refreshLayout);
        // Rows already shown stay. Only the indicators stop and the message appears.
        onText(message);
    }
}
