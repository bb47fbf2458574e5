/*
 * Shows classifications in the left list and the accounts of the selected classification in the
 * right list, backed by OaAccountPresenter. onViewCreated builds both adapters over classifyList
 * and contentList and then asks for the enabled types. showList picks the starting classification
 * and requests its accounts, and showSecondList either fills or extends the right list while
 * advancing pageNum. Classification clicks, refresh, load-more and the result from the detail
 * screen all request accounts using selectedTypeId and pageNum, so both must be set before each
 * request. Subscription changes are applied only after success and are posted as event 25; onEvent
 * applies the same event to contentList.
 */
package com.quadavex.media.ui.official.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.ui.login.LoginActivity;
import com.quadavex.media.ui.official.activity.OfficialAccountDetailActivity;
import com.quadavex.media.ui.official.adapter.OAContentAdapter;
import com.quadavex.media.ui.official.adapter.OAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.oa.contract.OaContracts;
import app.oa.presenter.OaAccountPresenter;
import app.util3.ClickThrottle;
import app.event.EventMessage;
import app.mvp.MvpView;
import app.network.RxHelper;
import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 公众号分类：左侧分类，右侧公众号列表
 */

public class OfficialClassifyFragment extends AppFragment<OaAccountPresenter> implements OaContracts.OaEnableTypeView {

    @BindView(R.id.rv_left)
    public RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    public RecyclerView rvRight;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    /**
     * Classification name taken from the fragment arguments. When it is present, showList selects
     * the row with this exact name instead of using the first row's id.
     */
    private String typeName;
    private OAdapter leftAdapter;
    /**
     * Backing list shared with leftAdapter. showList clears and refills it in place, so the
     * adapter keeps the same list object.
     */
    private List<OAEntity> classifyList;
    private OAContentAdapter contentAdapter;
    /**
     * Backing list shared with contentAdapter. showSecondList replaces its contents on page 1 and
     * appends to it on later pages.
     */
    private List<OAEntity> contentList;
    /**
     * Created in onViewCreated. Any launch through it sends the detail screen's result to
     * handleTypeResult.
     */
    private ActivityResultLauncher detailLauncher;
    /**
     * Starts at -1 until a classification is chosen. It is sent as a string type id on every
     * accounts request and compared with the type id carried by event 25.
     */
    private int selectedTypeId = -1;
    /**
     * Passed with refresh and load-more requests. handleTypeResult updates it only when the
     * returned id matches a row.
     */
    private String selectedTypeName;

    /**
     * Only RESULT_OK is handled. The "typeId" returned by the detail screen becomes the selected
     * classification, its row is highlighted and its name stored, and its accounts are reloaded
     * from page 1.
     */
    private void handleTypeResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) return;

        Intent intent = result.getData();
        Bundle bundle = intent.getExtras();
        selectedTypeId = bundle.getInt("typeId");
        // If no row has the returned id, the highlight and the name stay unchanged, but
        // selectedTypeId still takes the new value.
        for (int i = 0; i < classifyList.size(); i++) {
            if (classifyList.get(i).getId() == selectedTypeId) {
                leftAdapter.selectPosition(i);
                selectedTypeName = classifyList.get(i).getTypeName();
                break;
            }
        }
        // Going back to page 1 makes showSecondList replace the right list instead of appending to
        // it.
        pageNum = 1;
        // Unlike the click path, this request sends an empty name.
        presenter.loadOfficialAccounts("", String.valueOf(selectedTypeId), "", pageNum);
    }

    /**
     * Switches the classification. It highlights the tapped row, records its id and name, and
     * restarts paging at 1 so the response replaces the right list.
     */
    private void onClassifyItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (ClickThrottle.isTooSoon()) return;

        leftAdapter.selectPosition(position);
        selectedTypeId = classifyList.get(position).getId();
        selectedTypeName = classifyList.get(position).getTypeName();
        pageNum = 1;
        presenter.loadOfficialAccounts("", String.valueOf(selectedTypeId), selectedTypeName, pageNum);
    }

    /**
     * Sends a signed-out user to login. Otherwise it opens the account detail through
     * detailLauncher, so a result can change the selected classification.
     */
    private void onContentItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (ClickThrottle.isTooSoon()) return;

        if (!isLoggedIn()) {
            startActivityAndFinish(LoginActivity.class);
            return;
        }
        OAEntity entity = (OAEntity) adapter.getItem(position);
        // Passes the account id and its type id as extras. handleTypeResult later reads a "typeId"
        // extra from the result.
        Bundle bundle = new Bundle();
        bundle.putInt("officialAccountsId", entity.getId());
        bundle.putInt("typeId", entity.getTypeId());
        Intent intent = new Intent(getContext(), OfficialAccountDetailActivity.class);
        intent.putExtras(bundle);
        detailLauncher.launch(intent);
    }

    /**
     * Requests the opposite of the current flag: 0 asks for 1, and any other value asks for 0. The
     * row position is passed along so showSubscribeResult updates the same row.
     */
    private void onSubscribeClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (ClickThrottle.isTooSoon()) return;

        if (!isLoggedIn()) {
            startActivityAndFinish(LoginActivity.class);
            return;
        }

        OAEntity entity = (OAEntity) adapter.getItem(position);
        int subscriptFlag;
        if (entity.getSubscriptFlag() == 0) {
            subscriptFlag = 1;
        } else {
            subscriptFlag = 0;
        }
        presenter.subscribe(position, entity.getId(), subscriptFlag);
    }


    /**
     * Stores typeName under the "typeName" key, which onViewCreated reads back. A null or empty
     * value makes showList fall back to the first classification.
     */
    public static OfficialClassifyFragment newInstance(String typeName) {
        Bundle args = new Bundle();
        args.putString("typeName", typeName);
        OfficialClassifyFragment fragment = new OfficialClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showList(List<OAEntity> hotClassifyList) {
        classifyList.clear();
        classifyList.addAll(hotClassifyList);
        if (!classifyList.isEmpty()) {
            if (TextUtils.isEmpty(typeName)) {
                // 选中第一个
                for (OAEntity entity : classifyList) entity.setType(1);
                selectedTypeId = classifyList.get(0).getId();
                presenter.loadOfficialAccounts("", String.valueOf(classifyList.get(0).getId()), "", pageNum);
            } else {
                // 选中传入的分类
                for (OAEntity entity : classifyList) {
                    entity.setType(1);
                    String entityName = entity.getTypeName();
                    if (typeName.equals(entityName)) {
                        leftAdapter.setSelectedPosition(classifyList.indexOf(entity));
                        selectedTypeId = entity.getId();
                        presenter.loadOfficialAccounts("", String.valueOf(selectedTypeId), typeName, pageNum);
                    }
                }
            }
        }
        // Called once after the loop, so the type changes and the selected position are redrawn
        // together.
        leftAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errorMsg) {
        dismissLoading();
        onText(errorMsg);
    }

    @Override
    public void showSecondList(List<OAEntity> hotClassifyList) {
        finishRefresh(refreshLayout);
        dismissLoading();

        if (pageNum == 1) {
            // The list is cleared even when the new page is empty. In that branch rvRight is
            // hidden and the adapter is not notified.
            contentList.clear();
            if (hotClassifyList.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                rvRight.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                rvRight.setVisibility(View.VISIBLE);
                contentList.addAll(hotClassifyList);
                contentAdapter.notifyDataSetChanged();
                pageNum++;
            }
        } else {
            if (hotClassifyList.isEmpty()) onText("没有更多数据啦");
            else {
                contentList.addAll(hotClassifyList);
                contentAdapter.notifyDataSetChanged();
                pageNum++;
            }
        }
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        presenter.loadOfficialAccounts("", String.valueOf(selectedTypeId), selectedTypeName, pageNum);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        pageNum = 1;
        presenter.loadOfficialAccounts("", String.valueOf(selectedTypeId), selectedTypeName, pageNum);
    }

    @Override
    public void showSubscribeResult(int position, int code, String msg) {
        if (code == RxHelper.SUCCESS) {
            if (contentList.get(position).getSubscriptFlag() == 0) {
                contentList.get(position).setSubscriptFlag(1);
            } else {
                contentList.get(position).setSubscriptFlag(0);
            }
            EventMessage.post(25, contentList.get(position));
            contentAdapter.notifyItemChanged(position);
        } else {
            onText(msg);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_official_classify, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable @NotNull Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            typeName = arguments.getString("typeName");
        }
        rvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRight.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // One divider instance, drawn with the app context's drawable, decorates both lists.
        divider.setDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.divider_recyclerview));
        rvLeft.addItemDecoration(divider);
        rvRight.addItemDecoration(divider);
        initRefreshLayout(refreshLayout);
        detailLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> handleTypeResult(result));
        classifyList = new ArrayList<>();
        contentList = new ArrayList<>();
        leftAdapter = new OAdapter(classifyList);
        rvLeft.setAdapter(leftAdapter);
        contentAdapter = new OAContentAdapter(contentList);
        rvRight.setAdapter(contentAdapter);
        // Row taps open the detail screen, and child-view clicks inside a content row go to
        // onSubscribeClick.
        leftAdapter.setOnItemClickListener((adapter, view1, position) -> onClassifyItemClick(adapter, view1, position));
        contentAdapter.setOnItemClickListener((adapter, view1, position) -> onContentItemClick(adapter, view1, position));
        contentAdapter.setOnItemChildClickListener((adapter, view1, position) -> onSubscribeClick(adapter, view1, position));
        presenter.loadEnableTypes();
    }

    @Override
    public <T> void onEvent(EventMessage<T> eventBusMessage) {
        super.onEvent(eventBusMessage);
        switch (eventBusMessage.code) {
            case 25:
                OAEntity entity = (OAEntity) eventBusMessage.data;
                int typeId = entity.getTypeId();
                for (OAEntity oaEntity : contentList) {
                    if (oaEntity.getId() == entity.getId()) {
                        oaEntity.setSubscriptFlag(entity.getSubscriptFlag());
                        break;
                    }
                }
                if (typeId == selectedTypeId) {
                    contentAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showFailure(String error) {
        dismissLoading();
        onText(error);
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
