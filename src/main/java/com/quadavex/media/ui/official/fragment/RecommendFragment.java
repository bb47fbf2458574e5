/*
 * Lists official accounts with a subscribe toggle on each row and opens an account's detail screen
 * on a row tap. Every onResume and every pull to refresh asks the presenter for page 0, and
 * showList replaces dataList, which the adapter shares. A tap on a row's child view asks the
 * presenter to flip the subscription; showSubscribeResult then updates that row in place and posts
 * an event carrying the changed entity. Both tap paths pass the click throttle and a login check
 * first.
 */
package com.quadavex.media.ui.official.fragment;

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

import app.event.EventMessage;
import app.mvp.MvpView;
import app.network.RxHelper;
import app.util2.CommonUtils;
import app.oa.contract.OaContracts;
import app.oa.presenter.OfficialHomePresenter;
import app.util3.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RecommendFragment extends AppFragment<OfficialHomePresenter> implements OaContracts.OaSubscribeView {
    @BindView(R.id.emptyText)
    public TextView emptyText;
    @BindView(R.id.emptyImage)
    public ImageView emptyImage;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    private OAContentAdapter contentAdapter;
    /**
     * Shared with contentAdapter, so every edit must be followed by a notify call.
     */
    private List<OAEntity> dataList = new ArrayList<>();
    /**
     * Passed on to the detail screen; it defaults to the R.string.offic_a text when the argument
     * is missing and stays null if the fragment has no arguments at all.
     */
    private String titleName;

    public static RecommendFragment newInstance(String titleName) {
        Bundle args = new Bundle();
        args.putString("titleName", titleName);
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.refresh_layout_viewpager2, container, false);
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume, not only the first, so the list is fetched again each time the
        // fragment comes back into view.
        presenter.loadHomeData(0);
    }

    @Override
    public void onViewCreated(View view, @Nullable @NotNull Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            titleName = bundle.getString("titleName", getResources().getString(R.string.offic_a));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets a 1 dp bottom gap, converted to pixels by CommonUtils.dpToPx.
                outRect.bottom = CommonUtils.dpToPx(1.0F);
            }
        });
        contentAdapter = new OAContentAdapter(dataList);
        // Whole-row taps open the detail screen; taps on the child views the adapter registers go
        // to the subscribe toggle.
        contentAdapter.setOnItemClickListener((adapter, view1, position) -> openAccountDetail(adapter, view1, position));
        contentAdapter.setOnItemChildClickListener((adapter, view1, position) -> onSubscribeClick(adapter, view1, position));
        recyclerView.setAdapter(contentAdapter);
    }

    private void openAccountDetail(BaseQuickAdapter adapter, View view, int position) {
        if (ClickThrottle.isTooSoon()) return;
        if (!checkLogin())
            return;
        OAEntity oaEntity = (OAEntity) adapter.getItem(position);
        Bundle bundle = new Bundle();
        // The detail screen receives the account id, its type id and titleName.
        bundle.putInt("officialAccountsId", oaEntity.getId());
        bundle.putInt("typeId", oaEntity.getTypeId());
        bundle.putString("titleName", titleName);
        openActivity(OfficialAccountDetailActivity.class, bundle);
    }

    private void onSubscribeClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickThrottle.isTooSoon()) return;
        if (!checkLogin())
            return;
        OAEntity oaEntity = (OAEntity) adapter.getItem(position);
        // The requested flag is the opposite of the current one: 0 asks for 1, and any other value
        // asks for 0. Example: subscriptFlag 1 sends 0.
        if (oaEntity.getSubscriptFlag() == 0) {
            presenter.subscribeOfficialAccount(position, oaEntity.getId(), 1);
        } else {
            presenter.subscribeOfficialAccount(position, oaEntity.getId(), 0);
        }
    }

    @Override
    public void showList(List<OAEntity> oaList) {
        hideLoading();
        finishRefresh(refreshLayout);
        dataList.clear();
        // The list is replaced, not appended, so the page 0 reload in refreshData does not
        // duplicate rows.
        dataList.addAll(oaList);
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        hideLoading();
        finishRefresh(refreshLayout);
        showToast(error);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        presenter.loadHomeData(0);
    }

    @Override
    public void loadMoreData() {
        // Load-more requests no further page; it only stops the refresh animation.
        super.loadMoreData();
        finishRefresh(refreshLayout);
    }

    @Override
    public void showSubscribeResult(int position, int code, String error) {
        hideLoading();
        // The message is shown for success and failure alike; only the code decides whether the
        // row changes.
        showToast(error);
        // a zero code toggles the local subscription flag and broadcasts the change
        if (code == RxHelper.SUCCESS) {
            // position indexes dataList as it stood when the row was tapped, and the toggle
            // mirrors the request: 0 becomes 1, any other value becomes 0.
            int subscriptFlag = dataList.get(position).getSubscriptFlag();
            dataList.get(position).setSubscriptFlag(subscriptFlag == 0 ? 1 : 0);
            contentAdapter.notifyItemChanged(position);
            // The event carries the updated entity and is posted after the adapter has been told
            // to redraw the row.
            EventMessage.post(25, dataList.get(position));
        }
    }
}
