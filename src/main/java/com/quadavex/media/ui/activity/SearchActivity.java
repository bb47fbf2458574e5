/*
 * Runs a keyword search screen that switches between a saved-history panel and a paged result
 * list. Typing a query, pressing the keyboard search key, tapping the search button or tapping a
 * history chip all lead to performSearch. performSearch records the keyword in Cache and in
 * historyList, resets paging and asks the presenter for page 1. The presenter answers through
 * showResults or showSearchError. keyword, searchField and pageNum are shared state, so refresh
 * and load-more resend the last query, and showResults advances pageNum only when a page brings
 * items. Emptying the text box brings the history panel back.
 */
package com.quadavex.media.ui.activity;

import android.graphics.Rect;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.SearchEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.adapter.SearchAdapter;
import com.quadavex.media.ui.adapter.SearchHisAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.util2.ScreenUtils2;
import app.core.main.listener.SimpleTextWatcher;
import app.presenter.contract.SearchContract;
import app.presenter.SearchPresenter;
import app.util3.NewsNavigator;
import app.core.main.util.UrlUtils;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends AppMVPActivity<SearchPresenter> implements SearchContract.SearchView {

    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.filter)
    public TextView filter;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.search)
    public TextView search;
    @BindView(R.id.searchEt)
    public EditText searchEt;
    @BindView(R.id.recyclerView_host)
    public RecyclerView recyclerViewHost;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.ll_host)
    public LinearLayout llHost;
    @BindView(R.id.delAll)
    public ImageView delAll;
    @BindView(R.id.text1)
    public TextView text1;
    @BindView(R.id.searchIcon)
    public ImageView searchIcon;

    /**
     * Created in initData; performSearch hands it the keyword through setKeyWord before each
     * request.
     */
    private SearchAdapter searchAdapter;
    /**
     * Backed by historyList itself, so every change to that list only needs a
     * notifyDataSetChanged.
     */
    private SearchHisAdapter historyAdapter;
    /**
     * Last submitted trimmed query; refreshData and loadMoreData resend it, and the text watcher
     * resets it to "" when the box is emptied.
     */
    private String keyword;
    /**
     * Newest first, because performSearch inserts at index 0; its indexes are the adapter
     * positions the click handlers receive.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * The same list instance the SearchAdapter displays, so openArticle can index it by adapter
     * position.
     */
    private List<SearchEntity> searchResults = new ArrayList<>();
    public String titleKey = "title";
    public String contentKey = "content";
    public String authorKey = "author";
    /**
     * Field name sent to the presenter with every request; it starts as titleKey and only the
     * filter popup changes it.
     */
    private String searchField = titleKey;

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Because the tapped entry is already in historyList, performSearch neither saves it again nor
     * moves it to the front.
     */
    private void onHistoryClick(BaseQuickAdapter adapter, View view, int position) {
        String s = historyList.get(position);
        searchEt.setText(s);
        searchEt.setSelection(s.length());
        performSearch();
    }

    /**
     * Builds a NewsItemEntity from the tapped result for NewsNavigator. The isEmpty check matters
     * because "".split(",") yields one empty string; with it, "" gives an empty list, while
     * "a.jpg,b.jpg" gives two entries.
     */
    private void openArticle(BaseQuickAdapter adapter, View view, int position) {
        SearchEntity searchEntity = searchResults.get(position);
        ArrayList<String> coverPictures = new ArrayList<>();
        if (!searchEntity.getCoverPictures().isEmpty()) {
            coverPictures.addAll(Arrays.asList(searchEntity.getCoverPictures().split(",")));
        }
        NewsItemEntity newsItemEntity = new NewsItemEntity();
        newsItemEntity.setId(searchEntity.getArticleId());
        newsItemEntity.setArticleUrl(UrlUtils.formatUrl(searchEntity.getArticleUrl()));
        newsItemEntity.setArticleTitle(searchEntity.getTitle());
        newsItemEntity.setArticleCoverPictureList(coverPictures);
        newsItemEntity.setContentModelId(searchEntity.getContentModelId());
        newsItemEntity.setOriginalContent(searchEntity.getOriginalContent());
        newsItemEntity.setAllowShare(searchEntity.getAllowShare());
        NewsNavigator.openNewsInActivity(this, newsItemEntity);
    }

    /**
     * Consumes the event only for the keyboard's search action; returning false for other actions
     * leaves them to default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            return true;
        }
        return false;
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onSearchClick(View v) {
        performSearch();
    }

    /**
     * Popup positions 0, 1 and 2 map to titleKey, contentKey and authorKey, and any other position
     * falls to authorKey. The choice is stored even if the search then stops early on an empty
     * box, so it applies to the next search.
     */
    private void showFilterPopup(View v) {
        new XPopup.Builder(getSafeContext())
                .hasShadowBg(Boolean.FALSE)
                .isDarkTheme(false)
                .atView(v)
                .asAttachList(new String[]{"按标题", "按正文", "按作者"}, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        filter.setText(text);
                        pageNum = 1;
                        if (position == 0) {
                            searchField = titleKey;
                        } else if (position == 1) {
                            searchField = contentKey;
                        } else {
                            searchField = authorKey;
                        }
                        performSearch();
                    }
                }).show();
    }

    /**
     * Clears the persisted history and the in-memory list together so the panel and the stored
     * history stay in step.
     */
    private void clearHistory(View v) {
        Cache.getCache().clearSearchHis();
        historyList.clear();
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Input that is empty after trimming shows a toast and leaves keyword, paging and history
     * untouched. A repeated query is not moved to the front: with history [b, a], searching "a"
     * leaves it as [b, a].
     */
    private void performSearch() {
        ScreenUtils2.hideKeyboard(searchEt);
        String s = searchEt.getText().toString().trim();
        if (CommonUtils.isEmpty(s)) {
            showToast("请输入搜索内容");
            return;
        }
        keyword = s;
        if (!historyList.contains(s)) {
            Cache.getCache().saveSearchHis(s);
            historyList.add(0, s);
            historyAdapter.notifyDataSetChanged();
        }
        showLoading();
        // Resetting to 1 makes showResults treat the reply as a first page, replacing old results
        // instead of appending to them.
        pageNum = 1;
        searchAdapter.setKeyWord(keyword);
        presenter.search(pageNum, pageSize, s, searchField);
    }

    @Override
    public void initListener() {
        llHost.setVisibility(View.VISIBLE);
        // History comes from Cache once, at setup; later changes are mirrored into both the cache
        // and this list.
        historyList.addAll(Cache.getCache().getHistoryList());
        historyAdapter = new SearchHisAdapter(R.layout.adapter_search_history, historyList);
        recyclerViewHost.setAdapter(historyAdapter);
        historyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the child view with id close deletes an entry; it removes the entry at that
                // position from the cache and from the list.
                if (view.getId() == R.id.close) {
                    Cache.getCache().clearSearchHisOne(historyList.get(position));
                    historyList.remove(position);
                    historyAdapter.notifyDataSetChanged();
                }
            }
        });
        historyAdapter.setOnItemClickListener((adapter, view, position) -> onHistoryClick(adapter, view, position));
    }

    @Override
    public void initData() {
        initRefreshLayout(refreshLayout);
        searchAdapter = new SearchAdapter(searchResults);
        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> openArticle(adapter, view, position));
        // Lays out history chips in rows that wrap, so short keywords share a line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerViewHost.setLayoutManager(flexboxLayoutManager);
        recyclerViewHost.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each chip gets 5dp on each side and 2dp above and below, so neighbouring chips
                // end up 10dp apart horizontally.
                outRect.left = CommonUtils.dpToPx(5.0F);
                outRect.top = CommonUtils.dpToPx(2.0F);
                outRect.right = CommonUtils.dpToPx(5.0F);
                outRect.bottom = CommonUtils.dpToPx(2.0F);
            }
        });
        searchEt.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        searchEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Only a fully emptied box switches back to history; searchResults is kept and is
                // replaced on the next first page.
                if (s.length() == 0) {
                    keyword = "";
                    llHost.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                }
            }
        });
        searchEt.setFocusable(true);
        searchEt.setFocusableInTouchMode(true);
        searchEt.requestFocus();
        close.setOnClickListener(this::onCloseClick);
        search.setOnClickListener(this::onSearchClick);
        filter.setOnClickListener(this::showFilterPopup);
        delAll.setOnClickListener(this::clearHistory);
    }

    /**
     * Relies on showResults having already advanced pageNum: after page 1 arrives pageNum is 2, so
     * this requests page 2 with the same keyword and field.
     */
    @Override
    public void loadMoreData() {
        super.loadMoreData();
        presenter.search(pageNum, pageSize, keyword, searchField);
    }

    /**
     * Restarts at page 1 with the current keyword and field, so the reply replaces the list.
     */
    @Override
    public void refreshData() {
        super.refreshData();
        pageNum = 1;
        presenter.search(pageNum, pageSize, keyword, searchField);
    }

    @Override
    public void showResults(List<SearchEntity> newsItemEntities) {
        dismissLoading();
        finishRefresh(refreshLayout);
        if (pageNum == 1) {
            if (newsItemEntities.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                llHost.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                llHost.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                searchResults.clear();
                searchResults.addAll(newsItemEntities);
                searchAdapter.notifyDataSetChanged();
                pageNum++;
            }
        } else {
            if (newsItemEntities.isEmpty()) {
                showToast("没有更多数据啦");
            } else {
                searchResults.addAll(newsItemEntities);
                searchAdapter.notifyDataSetChanged();
                pageNum++;
            }
        }
    }

    @Override
    public void showSearchError(String obj) {
        dismissLoading();
        showToast(obj);
        finishRefresh(refreshLayout);
    }
}
