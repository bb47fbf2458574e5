/*
 * Searches leave messages by keyword and shows the results as a paged list, with a wrapping grid
 * of past search terms shown while the field is empty. Three actions lead into search(): the
 * keyboard search action, the search button and a tap on a history chip. search() stores the term,
 * resets the page to 1 and asks the presenter, which answers through showChiefItems or showError.
 * The fields keyword, searchType and pageIndex are shared by every request path, so refresh and
 * the filter popup reuse whatever the last search set. History is held both in historyList and in
 * Cache, and each add or delete updates both.
 */
package com.quadavex.media.ui.chief.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.wz.ChiefItemEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.adapter.SearchHisAdapter;
import com.quadavex.media.ui.chief.adapter.ChiefSearchAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.util2.ScreenUtils2;
import app.core.main.listener.SimpleTextWatcher;
import app.gallavik.contract.ReportContract;
import app.consult.presenter.SearchPresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own MVP view: createView returns this, so presenter results arrive in showChiefItems
 * and showError.
 */
public class SearchChiefActivity extends AppMVPActivity<SearchPresenter> implements ReportContract.ChiefView {

    @BindView(R.id.filter)
    public TextView tvFilter;

    @BindView(R.id.searchEt)
    public EditText etSearch;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_host)
    public LinearLayout llHost;

    @BindView(R.id.recyclerView_host)
    public RecyclerView recyclerViewHost;

    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    /**
     * Backing list of searchAdapter. Page 1 replaces its content and later pages append to it, so
     * it must stay the same instance the adapter was built over.
     */
    private List<ChiefItemEntity> items = new ArrayList<>();
    private ChiefSearchAdapter searchAdapter;
    /**
     * Past terms shown in recyclerViewHost, newest first once added in this screen. It is seeded
     * from Cache in initListener and kept in step with it.
     */
    private List<String> historyList = new ArrayList<>();
    private SearchHisAdapter historyAdapter;
    /**
     * Last term accepted by search(). Clearing the field resets it to empty, and refresh and
     * filter changes send it as-is.
     */
    private String keyword = "";
    /**
     * Always "title" or "content"; the filter popup sets it from the chosen row index.
     */
    private String searchType = "title";
    /**
     * Page to treat the next result as. search and filter changes reset it to 1, and
     * showChiefItems raises it after each non-empty result, so only a value of 1 makes a result
     * replace the list.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initListener() {
        // The adapter wraps items directly, so changing items and then calling
        // notifyDataSetChanged is what refreshes the list.
        searchAdapter = new ChiefSearchAdapter(items);
        searchAdapter.setOnItemClickListener((adapter, view, position) ->
                openQuestionDetail(adapter, view, position));
        recyclerView.setAdapter(searchAdapter);

        // History is visible when the screen opens and is hidden only when a search result or the
        // empty view is shown.
        llHost.setVisibility(View.VISIBLE);
        historyList.addAll(Cache.getCache().getWZHistoryList());
        historyAdapter = new SearchHisAdapter(R.layout.adapter_search_history, historyList);
        recyclerViewHost.setAdapter(historyAdapter);

        // The close icon inside a chip removes that one term from Cache and then from the list.
        // The term is read by position before remove shifts the indices.
        historyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.close) {
                    Cache.getCache().clearWZSearchHisOne(historyList.get(position));
                    historyList.remove(position);
                    historyAdapter.notifyDataSetChanged();
                }
            }
        });
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            onHistoryItemClick(adapter, view, position);
        });
    }

    /**
     * Opens the detail screen for the tapped result, passing its id, its leave-message status and
     * isMine false. The row is read from items at the adapter position.
     */
    private void openQuestionDetail(BaseQuickAdapter adapter, View view, int position) {
        int id = items.get(position).getId();
        int leaveMessageStatus = items.get(position).getLeaveMessageStatus();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("leaveMessageStatus", leaveMessageStatus);
        bundle.putBoolean("isMine", false);

        openActivity(QuestionsDetailActivity.class, bundle);
    }

    @Override
    public void initData() {
        initRefreshLayout(refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        // Adds a 5dp gap below every result row.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = CommonUtils.dpToPx(5);
            }
        });

        etSearch.setOnEditorActionListener((view, actionId, event) ->
                onEditorAction(view, actionId, event));
        // Only the empty case is handled. Clearing the field forgets the keyword and switches from
        // results or the empty view back to history; typing alone never starts a search.
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.length() == 0) {
                    keyword = "";
                    llHost.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);

                }
            }
        });

        // Focuses the field so the user can type at once.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();

        // History chips flow left to right and wrap onto new lines.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerViewHost.setLayoutManager(layoutManager);
        // Gives each chip 5dp side and 2dp top and bottom spacing.
        recyclerViewHost.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = CommonUtils.dpToPx(5);
                outRect.top = CommonUtils.dpToPx(2);
                outRect.right = CommonUtils.dpToPx(5);
                outRect.bottom = CommonUtils.dpToPx(2);
            }
        });
    }

    /**
     * Puts the chosen term in the field with the cursor at its end, then runs the same search as a
     * typed term. Because the term is already in historyList, it is not saved again.
     */
    private void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        String history = historyList.get(position);
        etSearch.setText(history);
        etSearch.setSelection(history.length());
        search();
    }

    /**
     * Only the keyboard search action starts a search and is consumed. Other actions return false
     * so the default handling still runs.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.search();
            return true;
        }
        return false;
    }

    /**
     * Pull-to-refresh re-queries with the current type, keyword and pageIndex.
     */
    @Override
    public void refreshData() {
        super.refreshData();
        presenter.searchLeaveMessages(searchType, keyword, pageIndex);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        pageIndex = 1;
        presenter.searchLeaveMessages(searchType, keyword, 1);
    }

    /**
     * Hides the keyboard first, then rejects input that is blank after trimming with a toast.
     * Otherwise it records the term and requests page 1.
     */
    private void search() {
        ScreenUtils2.hideKeyboard(etSearch);
        String text = etSearch.getText().toString().trim();
        if (CommonUtils.isEmpty(text)) {
            showToast("请输入搜索内容");
            return;
        }

        keyword = text;


        // A duplicate term is not saved twice. A new term is saved to Cache and inserted at the
        // front of the list, so searching a and then b shows b before a.
        if (!historyList.contains(text)) {
            Cache.getCache().saveWZSearchHis(text);
            historyList.add(0, text);
            historyAdapter.notifyDataSetChanged();
        }

        showLoading();
        // 刷新数据
        pageIndex = 1;
        searchAdapter.setKeyword(keyword);
        presenter.searchLeaveMessages(searchType, keyword, pageIndex);
    }

    @OnClick({R.id.close, R.id.search, R.id.delAll, R.id.filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.delAll:
                Cache.getCache().clearWZSearchHis();
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.search:
                search();
                break;
            // Shows a two-row popup anchored at the filter label. Row 0 selects title search and
            // the other row selects content search; the label takes the row text and page 1 is
            // requested again with the current keyword, which is empty if no search has run yet.
            case R.id.filter:
                new XPopup.Builder(getSafeContext())
                        .hasShadowBg(false)
                        .isDarkTheme(false)
                        .atView(view)
                        .asAttachList(new String[]{"按标题", "按内容"}, null, new OnSelectListener() {
                            @Override
                            public void onSelect(int pos, String text) {
                                tvFilter.setText(text);

                                pageIndex = 1;
                                searchType = pos == 0 ? "title" : "content";
                                presenter.searchLeaveMessages(searchType, keyword, pageIndex);
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Ends the loading dialog and any refresh animation so the screen is not left waiting; the
     * current list and views stay as they were.
     */
    @Override
    public void showError(String msg) {
        dismissLoading();
        showToast(msg);
        finishRefresh(refreshLayout);
    }


    /**
     * On page 1 it either shows the empty view or replaces items and reveals the list. Later pages
     * append, or show a toast when nothing is left. Each non-empty result moves pageIndex on, for
     * example from 1 to 2 after the first page, so the next result counts as a continuation.
     */
    @Override
    public void showChiefItems(List<ChiefItemEntity> data) {
        dismissLoading();
        finishRefresh(refreshLayout);

        if (pageIndex == 1) {
            if (data.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                llHost.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                llHost.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                items.clear();
                items.addAll(data);
                searchAdapter.notifyDataSetChanged();
                pageIndex++;
            }
        } else {
            // An empty later page leaves pageIndex unchanged, so the next load asks for the same
            // page again.
            if (data.isEmpty()) {
                showToast("没有更多数据啦");
            } else {
                items.addAll(data);
                searchAdapter.setKeyword(keyword);
                searchAdapter.notifyDataSetChanged();
                pageIndex++;
            }
        }
    }
}
