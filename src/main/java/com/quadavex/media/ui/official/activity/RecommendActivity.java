/*
 * Shows a list of recommended official accounts and reloads the first page from the presenter on
 * every resume and on every pull-to-refresh. Presenter replies arrive through showList, showError
 * and showSubscribeResult, and each of them first stops the loading and refresh indicators. The
 * entities list is handed to the adapter and changed only in place, followed by a notify call. A
 * row tap opens the account detail screen. A tap on the row's star button sends the row position
 * to the presenter, and that position comes back in showSubscribeResult to find the entry to
 * update.
 */
package com.quadavex.media.ui.official.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.ui.official.adapter.OAContentAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.network.RxHelper;
import app.util2.CommonUtils;
import app.oa.contract.OaContracts;
import app.oa.presenter.OfficialHomePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists recommended official accounts. The presenter fills it through showList and reports
 * follow-toggle results through showSubscribeResult.
 */
public class RecommendActivity extends AppMVPActivity<OfficialHomePresenter> implements OaContracts.OaSubscribeView {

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
     * Passed to OAContentAdapter in initListener; showList and showSubscribeResult change it in
     * place and then notify the adapter.
     */
    private List<OAEntity> entities = new ArrayList<>();

    private OAContentAdapter contentAdapter;


    @OnClick({R.id.close})
    public void onClick() {
        finish();
    }


    @Override
    public void showList(List<OAEntity> data) {
        dismissLoading();
        finishRefresh(refreshLayout);
        // Clearing before adding replaces the rows instead of appending them, which matches only
        // page 1 ever being requested; an empty response leaves the list empty.
        entities.clear();
        entities.addAll(data);
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again every time the activity comes back to the foreground,
        // including after returning from the detail screen.
        presenter.loadHomeData(1);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Pull-to-refresh also asks for page 1, and the reply replaces the rows through showList.
        presenter.loadHomeData(1);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // No further page is requested here; loading more only ends the indicator through
        // finishRefresh.
        finishRefresh(refreshLayout);
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        // The indicators are stopped just as in showList, so a failed request does not leave the
        // spinner running before onText shows the message.
        finishRefresh(refreshLayout);
        onText(msg);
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
    public void initData() {
        tvTitle.setText(getResources().getString(R.string.official_recommend));
        // The default LinearLayoutManager lays the rows out as a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        // 1dp gap below every item
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The dp value is converted at runtime, so the gap scales with screen density.
                outRect.bottom = CommonUtils.dpToPx(1.0F);
            }
        });
    }

    @Override
    public void initListener() {
        // showList and showSubscribeResult both call contentAdapter, so it has to exist before any
        // presenter response arrives.
        contentAdapter = new OAContentAdapter(entities);
        // A tap anywhere on the row goes here, but taps on btn_star are routed as child clicks
        // because the adapter constructor registers that id.
        contentAdapter.setOnItemClickListener((adapter, view, position) -> openOfficialDetail(adapter, view, position));
        contentAdapter.setOnItemChildClickListener((adapter, view, position) -> toggleSubscription(adapter, view, position));
        recyclerView.setAdapter(contentAdapter);
    }

    private void openOfficialDetail(BaseQuickAdapter adapter, View view, int position) {
        OAEntity oaEntity = (OAEntity) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("officialAccountsId", oaEntity.getId());
        bundle.putInt("typeId", oaEntity.getTypeId());
        openActivity(OfficialAccountDetailActivity.class, bundle);
    }

    /**
     * The requested value is the opposite of the current flag; for example, a flag of 1 sends
     * subscribeOfficialAccount(position, id, 0), and a flag of 0 sends 1.
     */
    private void toggleSubscription(BaseQuickAdapter adapter, View view, int position) {
        OAEntity oaEntity = (OAEntity) adapter.getItem(position);
        if (oaEntity.getSubscriptFlag() == 0) {
            presenter.subscribeOfficialAccount(position, oaEntity.getId(), 1);
        } else {
            presenter.subscribeOfficialAccount(position, oaEntity.getId(), 0);
        }
    }

    @Override
    public void showSubscribeResult(int position, int code, String msg) {
        dismissLoading();
        // The message is shown whatever the code, and the local flag changes only on success.
        onText(msg);
        // code 0 means the request succeeded, so flip the local flag
        if (code == RxHelper.SUCCESS) {
            // The flag is flipped locally instead of reloading the page, and notifyItemChanged
            // rebinds only that row, so convert restyles its button; for example, a flag of 0
            // becomes 1.
            int flag = entities.get(position).getSubscriptFlag();
            entities.get(position).setSubscriptFlag(flag == 0 ? 1 : 0);
            contentAdapter.notifyItemChanged(position);
        }
    }
}
