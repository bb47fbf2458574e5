/*
 * Searches official accounts by keyword within one account type, pages the results into a list,
 * and lets the user subscribe to an account or open it. Each load calls the presenter's
 * loadOfficialAccounts with the current keywords, typeId and the inherited pageNum. Results come
 * back through showSecondList, which replaces the list on page 1, appends on later pages and then
 * advances pageNum. A subscribe tap waits for showSubscribeResult to flip the item's flag, and any
 * successful change is broadcast as event 25 and reported to the caller on close.
 */
package com.quadavex.media.ui.official.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.ui.login.LoginActivity;
import com.quadavex.media.ui.official.adapter.OAContentAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.event.EventMessage;
import app.mvp.MvpView;
import app.network.RxHelper;
import app.util2.CommonUtils;
import app.util2.ScreenUtils2;
import app.oa.contract.OaContracts;
import app.oa.presenter.OaAccountPresenter;
import app.util3.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

public class OASearchActivity extends AppMVPActivity<OaAccountPresenter> implements OaContracts.OaEnableTypeView {

    @BindView(R.id.title)
    public TextView tvTitle;

    @BindView(R.id.recyclerView)
    public RecyclerView rvSearch;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.emptyImage)
    public ImageView emptyImage;

    @BindView(R.id.emptyText)
    public TextView emptyText;

    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    @BindView(R.id.img_search)
    public ImageView imgSearch;

    @BindView(R.id.edit_search)
    public EditText editSearch;


    /**
     * showSubscribeResult reads entries from this list by the position the adapter reported, so
     * positions from adapter callbacks must index into it.
     */
    private List<OAEntity> searchResults = new ArrayList<>();
    private OAContentAdapter contentAdapter;

    //判断是否需要刷新内容页
    public boolean subscriptionChanged = false;

    /**
     * The account type the caller passes under the extra key typeId. It is sent with every load
     * and returned to the caller on close when a subscription changed.
     */
    private String typeId = "";
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_o_a_search;
    }


    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initListener() {
        // The first load sends empty keywords before anything is typed; the literal page 1 matches
        // the pageNum reset just above, so showSecondList treats the reply as a fresh list.
        pageNum = 1;//设置起始页为第一页
        presenter.loadOfficialAccounts("", typeId, "", 1);
    }

    @Override
    public void loadMoreData() {
        // Keywords are read from the box again on each call rather than remembered, so text typed
        // but not yet submitted is used for the next page. pageNum already names the next page,
        // because showSecondList advanced it after the last non-empty reply.
        super.loadMoreData();
        String keywords = editSearch.getText().toString().trim();
        presenter.loadOfficialAccounts(keywords, typeId, "", pageNum);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Resetting to page 1 makes showSecondList clear and replace the list. Unlike the search
        // actions, an empty keyword string is sent here rather than refused.
        pageNum = 1;
        String keywords = editSearch.getText().toString().trim();
        presenter.loadOfficialAccounts(keywords, typeId, "", pageNum);
    }

    @Override
    public void initData() {//初始化界面，设置适配器等
        Bundle extralBundle = getIntent().getExtras();
        if (extralBundle != null) {

            typeId = extralBundle.getString("typeId");

        }

        tvTitle.setText(getResources().getString(R.string.offic_a_search));

        //设置下拉刷新或加载更多的相关操作
        initRefreshLayout(refreshLayout);

        contentAdapter = new OAContentAdapter(searchResults);
        rvSearch.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        rvSearch.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A 1 dp gap below every row, converted to pixels for the device.
                outRect.bottom = CommonUtils.dpToPx(1.0F);
            }
        });
        rvSearch.setAdapter(contentAdapter);
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Both the unspecified action and the search action start a search. A null event or a
            // key-down event starts it; the matching key-up is ignored.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                    actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {

                    // The text is trimmed first, so input of only spaces counts as empty and shows
                    // the hint toast instead of searching.
                    String keywords = v.getText().toString().trim();
                    if (!TextUtils.isEmpty(keywords)) {
                        ScreenUtils2.hideKeyboard(editSearch);
                        pageNum = 1;
                        presenter.loadOfficialAccounts(keywords, typeId, "", pageNum);
                    } else {
                        showToast(getResources().getString(R.string.oa_search_hint));
                    }
                }
            }
            return false;
        });
        contentAdapter.setOnItemChildClickListener((adapter, view, position) -> {


            // Taps for which ClickThrottle.isTooSoon reports true are dropped before the login
            // check or any request.
            if(ClickThrottle.isTooSoon()){
                return;
            }

            if (!isLoggedIn()) {
                // A user who is not logged in is sent to the login screen, and this search screen
                // is finished rather than kept underneath.
                startActivityAndFinish(LoginActivity.class);
            }else {
                OAEntity searchResult = ((OAEntity) adapter.getItem(position));
                // Sends the opposite of the current flag: a flag of 0 sends 1, any other value
                // sends 0. The list flag changes only after showSubscribeResult reports code 0.
                if (searchResult.getSubscriptFlag() == 0) {
                    presenter.subscribe(position,searchResult.getId(),1);
                } else {
                    presenter.subscribe(position,searchResult.getId(),0);
                }
            }

        });
        contentAdapter.setOnItemClickListener((adapter, view, position) -> {

            if (ClickThrottle.isTooSoon()){
                return;
            }

            if (!isLoggedIn()) {
                startActivityAndFinish(LoginActivity.class);
            }else {
                OAEntity searchResult = ((OAEntity) adapter.getItem(position));
                Bundle bundle = new Bundle();
                // The detail screen gets the item's own int typeId, not this activity's string
                // typeId.
                bundle.putInt("officialAccountsId", searchResult.getId());
                bundle.putInt("typeId", searchResult.getTypeId());
                openActivity(OfficialAccountDetailActivity.class, bundle);
            }

        });


    }

    @OnClick({R.id.close, R.id.img_search})
    public void onClick(View view) {


        switch (view.getId()){

            case R.id.close:
                // RESULT_OK and the typeId extra are set only after a successful subscribe.
                // subscriptionChanged is never reset, so subscribing to an account and then
                // unsubscribing still counts as a change.
                if (subscriptionChanged) {
                    Intent intent = new Intent();
                    intent.putExtra("typeId", typeId);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;

            case R.id.img_search:

                String keywords = editSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(keywords)) {
                    ScreenUtils2.hideKeyboard(editSearch);
                    pageNum = 1;
                    presenter.loadOfficialAccounts(keywords,typeId, "", 1);
                } else {
                    showToast(getResources().getString(R.string.oa_search_hint));
                }

                break;

            default:
                break;
        }



    }


    @Override
    public void showSubscribeResult(int position, int code, String codeMsg) {
        // position is the index the item had when it was tapped; the flag flip and the event both
        // assume it still names the same entry in searchResults.
        if (code == RxHelper.SUCCESS) {
            subscriptionChanged = true;
            if (searchResults.get(position).getSubscriptFlag() == 0) {
                searchResults.get(position).setSubscriptFlag(1);
            } else {
                searchResults.get(position).setSubscriptFlag(0);
            }
            contentAdapter.notifyItemChanged(position);
            // The event carries the entity after its flag was flipped, so receivers see the new
            // state.
            EventMessage.post(25, searchResults.get(position));
        } else {
            // On failure the list and the flag are left unchanged; only the message is shown.
            onText(codeMsg);
        }
    }

    @Override
    public void showList(List<OAEntity> organs) {//OA列表
    }


    @Override
    public void showSecondList(List<OAEntity> organs) {
        // finishRefresh runs before either branch, so the refresh or load-more indicator stops
        // even when the reply is empty.
        finishRefresh(refreshLayout);
        dismissLoading();
        // Example: a search returning 20 accounts replaces the list and sets pageNum to 2; a
        // load-more returning 20 more appends them and sets 3; an empty load-more leaves 3, so the
        // next attempt asks for page 3 again.
        if (pageNum == 1) {
            searchResults.clear();
            if (organs.isEmpty()) {
                // The list was just cleared, so the adapter must drop its old rows before the
                // empty view is shown; pageNum stays 1.
                contentAdapter.notifyDataSetChanged();
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                contentAdapter.setList(organs);
                pageNum++;
            }
        } else {
            if (organs.isEmpty()) {
                showToast("没有更多数据");
            } else {
                // searchResults is the adapter's own list, so addData appends to it.
                contentAdapter.addData(organs);
                pageNum++;
            }

        }
    }

    @Override
    public void showFailure(String msg) {
        // The list and pageNum are left as they were, so the next load retries the same page.
        dismissLoading();
        onText(msg);
    }

    @Override
    public void showError(String msg) {

    }
}
