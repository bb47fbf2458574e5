/*
 * Shows the user's own activity registrations as a paged, pull-to-refresh list. Tapping a row
 * opens EventNotificationActivity with that entry's poster URL and the entry itself. initData sets
 * the title, list and refresh layout, then requests the page held in the inherited pageNum. The
 * presenter answers through showMyRegistrations or showLoadError. pageNum moves forward only when
 * a page comes back non-empty, and refreshData resets it to 1. The other contract callbacks, such
 * as showDetails and showSignUpSuccess, have empty bodies here.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.ActivityDetailsEntity;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.entity.SingUpCodeEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;
import com.quadavex.media.ui.adapter.MyActivityListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.presenter.contract.ActivityContract;
import app.presenter.EventRegistrationPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的活动列表
 */
public class MyActivityListActivity extends AppMVPActivity<EventRegistrationPresenter> implements ActivityContract.ActivityView {
    @BindView(R.id.title)
    public TextView tvTitle;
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
     * Read by onItemClick to find the tapped entry by adapter position; it is also handed to the
     * adapter at construction and cleared whenever page 1 arrives.
     */
    private List<ActivityItemmEntity> activityItems = new ArrayList<>();
    private MyActivityListAdapter adapter;

    /**
     * The position indexes activityItems, so that list must stay in step with the rows on screen.
     * The entry's poster URL goes under "img_url" and the whole entry under "entity".
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(this, EventNotificationActivity.class).putExtra("img_url", activityItems.get(position).getPosterPicture()).putExtra("entity", activityItems.get(position)));

    }

    @Override
    public void showPopup(List<SingUpPopShowEntity> singUpPopShowEntities, SingUpCodeEntity SignCode) {

    }

    @Override
    public void showPopupError(String msg) {

    }

    @Override
    public void showSignUpError(String msg) {

    }

    @Override
    public void showDetails(ActivityDetailsEntity activityDetailsEntity) {

    }

    @Override
    public void showDetailsError(String msg) {

    }

    @Override
    public void showItems(List<ActivityItemmEntity> squareEntities) {

    }

    @Override
    public void showSignUpSuccess(String signCode) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        String my_activity = getResources().getString(R.string.my_activity);
        Bundle extras = getIntent().getExtras();
        // With no extras the default title string is used; with extras but no "title" key,
        // getString's default gives the same string.
        String title = extras != null ? extras.getString("title", getResources().getString(R.string.my_activity)) : my_activity;
        tvTitle.setText(title);

        setupRefreshLayout(refreshLayout);

        // The adapter must exist before the load request below, because showMyRegistrations writes
        // into it.
        adapter = new MyActivityListAdapter(R.layout.rv_my_activity_item, activityItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // The first load uses the inherited pageNum and pageSize rather than a literal page 1.
        presenter.loadMyRegistrations(pageNum, pageSize);
    }

    @Override
    public void showLoadError(String msg) {
        // This only stops the loading and refresh indicators; the list itself is filled by
        // showMyRegistrations.
        dismissLoading();
        finishRefresh(refreshLayout);

    }

    @Override
    public void showSignUpFormError(int code, String msg) {
    }

    @OnClick(R.id.close)
    public void onClick() {
        MyActivityListActivity.this.finish();
    }

    @Override
    public void showMyRegistrations(List<ActivityItemmEntity> activityItemmEntityList) {
        dismissLoading();
        finishRefresh(refreshLayout);
        // Example: with pageNum 1 and 10 items, the empty view hides, the shown list is replaced
        // and pageNum becomes 2. A later load-more that returns nothing only shows a no-more-data
        // toast and leaves pageNum at 2, so the next load-more asks for page 2 again.
        if (pageNum == 1) {
            activityItems.clear();
            if (activityItemmEntityList.isEmpty()) {
                // An empty first page still notifies the adapter, so rows from before a refresh go
                // away, then the empty view is shown.
                adapter.notifyDataSetChanged();
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                // setList replaces the shown rows instead of appending to them.
                adapter.setList(activityItemmEntityList);
                pageNum++;
            }
        } else {
            if (activityItemmEntityList.isEmpty()) {
                onText("没有更多数据");
            } else {
                adapter.addData(activityItemmEntityList);
                pageNum++;
            }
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
    public void loadMoreData() {
        super.loadMoreData();
        // Requests whatever page pageNum currently names; showMyRegistrations increments it after
        // each non-empty page.
        presenter.loadMyRegistrations(pageNum, pageSize);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Resetting pageNum before the request makes showMyRegistrations treat the reply as a
        // first page and replace the list.
        pageNum = 1;
        presenter.loadMyRegistrations(1, pageSize);
    }
}
