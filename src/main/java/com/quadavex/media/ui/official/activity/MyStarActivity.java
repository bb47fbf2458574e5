/*
 * Lists the user's subscription records and reloads them from the presenter every time the screen
 * resumes. Each answer replaces the whole list, and the empty layout is shown when nothing comes
 * back. Tapping a row opens OfficialAccountDetailActivity with that row's account id as an int
 * extra.
 */
package com.quadavex.media.ui.official.activity;

import android.content.Intent;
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
import com.quadavex.media.entity.OANewsTitleEntity;
import com.quadavex.media.ui.official.adapter.OAMyAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.oa.contract.OaContracts;
import app.oa.presenter.SubscriptionRecordPresenter;
import app.util3.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

public class MyStarActivity extends AppMVPActivity<SubscriptionRecordPresenter>
        implements OaContracts.SubscriptionRecordView {

    @BindView(R.id.title)
    public TextView  tvTitle;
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


    private OAMyAdapter adapter;
    /**
     * The adapter wraps this list, so replacing its contents and notifying redraws the rows.
     */
    private List<OANewsTitleEntity> titles = new ArrayList<>();

    @OnClick({R.id.close})
    public void onClick() {
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_star;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void showTitleList(List<OANewsTitleEntity> entities) {
        // The whole list is replaced rather than appended, since each load returns every record.
        titles.clear();
        titles.addAll(entities);
        adapter.notifyDataSetChanged();
        // The empty layout is toggled after the refresh: hidden when at least one record exists,
        // shown for zero.
        if(titles.size()>0){
            emptyLayout.setVisibility(View.GONE);
        }else{
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        onText(msg);
    }

    /**
     * Left empty because loading happens in onResume, which also runs on the first display.
     */
    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        tvTitle.setText(getResources().getString(R.string.my_star));

        adapter = new OAMyAdapter(titles);
        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        adapter.setOnItemClickListener((adapter1, view, i) -> onItemClick(adapter1, view, i));
        recyclerView.setAdapter(adapter);
    }

    private void onItemClick(BaseQuickAdapter adapter1, View view, int i) {
        // Drops taps that come too soon after the previous one, so only one detail screen opens.
        if (ClickThrottle.isTooSoon()) {
            return;
        }
        // Reads the row from the adapter and casts it, taking its account id.
        int officialId = ((OANewsTitleEntity)adapter1.getItem(i)).getOfficialAccountsId();
        startOfficialAccountDetail(officialId);
    }

    /**
     * Despite its name, the parameter carries the account id from the tapped row, sent as the
     * officialAccountsId extra.
     */
    private void startOfficialAccountDetail(int subscriptFlag) {
        Intent intent = new Intent(this, OfficialAccountDetailActivity.class);
        intent.putExtra("officialAccountsId", subscriptFlag);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets changes made on the detail screen show when the user
        // comes back.
        presenter.loadSubscriptionRecord();
    }
}
