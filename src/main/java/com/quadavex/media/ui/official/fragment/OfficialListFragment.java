/*
 * Shows a single list of accounts loaded by OfficialAccountPresenter, with pull-to-refresh and
 * subscription toggling. The first load runs once from onResume, guarded by needRefresh, and later
 * loads come from refreshData. Each response replaces the whole list through showList. Row taps
 * open the detail screen with the list's title. A subscription flag changes only after the
 * presenter reports success, and the change is then posted as event 25 so any receiver, including
 * onEvent here, can update the account with the same id.
 */
package com.quadavex.media.ui.official.fragment;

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
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.ui.official.activity.OfficialAccountDetailActivity;
import com.quadavex.media.ui.official.adapter.OAContentAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.oa.contract.OaContracts;
import app.oa.presenter.OfficialAccountPresenter;
import app.util3.ClickThrottle;
import app.event.EventMessage;
import app.mvp.MvpView;
import app.network.RxHelper;
import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 公众号列表
 */
public class OfficialListFragment extends AppFragment<OfficialAccountPresenter> implements OaContracts.ExposureView {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    private OAContentAdapter contentAdapter;
    /**
     * Backing list shared with contentAdapter. showList refills it in place.
     */
    private List<OAEntity> entityList;
    /**
     * Title from the arguments, which falls back to the offic_a string when the key is absent or
     * null. It is passed on to the detail screen.
     */
    private String titleName;
    /**
     * True until the first onResume, so the first load runs once and not on every resume.
     */
    private boolean needRefresh = true;

    /**
     * Opens the detail screen only when checkLogin passes, with the account id, its type id and
     * titleName as extras.
     */
    private void onContentItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (ClickThrottle.isTooSoon()) return;

        if (checkLogin()) {
            OAEntity entity = (OAEntity) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putInt("officialAccountsId", entity.getId());
            bundle.putInt("typeId", entity.getTypeId());
            bundle.putString("titleName", titleName);
            openActivity(OfficialAccountDetailActivity.class, bundle);
        }
    }

    /**
     * Same toggle as in the classify screen: flag 0 requests 1, and any other value requests 0.
     * The position lets showSubscribeResult update the right row.
     */
    private void onSubscribeClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (ClickThrottle.isTooSoon()) return;
        if (checkLogin()) {
            OAEntity entity = (OAEntity) adapter.getItem(position);
            if (entity.getSubscriptFlag() == 0) presenter.subscribeOfficialAccount(position, entity.getId(), 1);
            else presenter.subscribeOfficialAccount(position, entity.getId(), 0);
        }
    }

    /**
     * Stores the title under "titleName", which onViewCreated reads back.
     */
    public static OfficialListFragment newInstance(String titleName) {
        Bundle args = new Bundle();
        args.putString("titleName", titleName);
        OfficialListFragment fragment = new OfficialListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showList(List<OAEntity> entityList) {
        dismissLoading();
        finishRefresh(refreshLayout);
        if (entityList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            onText("暂时没有数据");
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        this.entityList.clear();
        this.entityList.addAll(entityList);
        contentAdapter.notifyDataSetChanged();
    }

    /**
     * Load-more only ends the refresh animation; no reload is requested here.
     */
    @Override
    public void loadMoreData() {
        super.loadMoreData();
        finishRefresh(refreshLayout);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        presenter.loadOfficialAccounts();
    }

    @Override
    public void showSubscribeResult(int position, int code, String msg) {
        dismissLoading();
        onText(msg);
        if (code == RxHelper.SUCCESS) {
            OAEntity entity = entityList.get(position);
            int subscriptFlag = entity.getSubscriptFlag();
            if (subscriptFlag == 0) entityList.get(position).setSubscriptFlag(1);
            else entityList.get(position).setSubscriptFlag(0);
            contentAdapter.notifyItemChanged(position);
            EventMessage.post(25, entityList.get(position));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.refresh_layout_viewpager2, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable @NotNull Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            titleName = bundle.getString("titleName", getResources().getString(R.string.offic_a));
        }

        initRefreshLayout(refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets a 1dp gap below it, converted to pixels, instead of a drawn
                // divider.
                outRect.bottom = CommonUtils.dpToPx(1.0F);
            }
        });
        entityList = new ArrayList<>();
        contentAdapter = new OAContentAdapter(entityList);
        contentAdapter.setOnItemClickListener((adapter, view1, position) -> onContentItemClick(adapter, view1, position));
        contentAdapter.setOnItemChildClickListener((adapter, view1, position) -> onSubscribeClick(adapter, view1, position));

        recyclerView.setAdapter(contentAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the request, so later resumes, such as returning from the
        // detail screen, do not reload.
        if (needRefresh) {
            needRefresh = false;
            presenter.loadOfficialAccounts();
        }
    }

    @Override
    public <T> void onEvent(EventMessage<T> eventBusMessage) {
        super.onEvent(eventBusMessage);
        switch (eventBusMessage.code) {
            case 25:
                OAEntity entity = (OAEntity) eventBusMessage.data;
                entity.getTypeId();
                for (OAEntity oaEntity : entityList) {
                    if (oaEntity.getId() == entity.getId()) {
                        oaEntity.setSubscriptFlag(entity.getSubscriptFlag());
                        break;
                    }
                }
                contentAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        finishRefresh(refreshLayout);
        onText(msg);
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
