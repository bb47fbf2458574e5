/*
 * Shows a two-column, paged grid of topics, optionally filtered by search text, and returns the
 * tapped topic's id and name to the caller as an activity result. Every load calls
 * presenter.loadTopicList with three values: the typeId from the intent, the shared pageNum and
 * the trimmed text of the search box. The presenter answers through showTopicList or showError.
 * pageNum holds the next page to request: each search, retry or refresh sets it back to 1, and
 * each non-empty page moves it on by one. showTopicList needs the topics list and adapter that
 * initData creates.
 */
package com.quadavex.media.ui.quanzi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.qz.TopicEntity;
import com.quadavex.media.ui.quanzi.adapter.SelectTopicAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.util2.ScreenUtils2;
import app.util2.CommonUtils;
import app.qz.view.QzViewContracts;
import app.media.presenter.TopicListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 选择话题
 */
public class SelectTopicActivity extends AppMVPActivity<TopicListPresenter> implements QzViewContracts.TopicSelectView {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.ll_layout_search)
    public LinearLayout llLayoutSearch;
    @BindView(R.id.edt_search)
    public EditText edtSearch;
    @BindView(R.id.img_search)
    public ImageView imgSearch;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;

    /**
     * Holds the same list object as topics, so the grid changes only when topics is changed and a
     * notify call follows.
     */
    private SelectTopicAdapter adapter;
    /**
     * This activity owns the list and passes it by reference to the adapter; it is cleared only
     * when a page-1 response arrives.
     */
    private List<TopicEntity> topics;
    /**
     * Read from the "typeId" extra, 0 when the extra is absent, and sent with every list request.
     */
    private long typeId;


    @Override
    public void loadMoreData() {
        super.loadMoreData();

        // pageNum is not advanced here, because showTopicList already moved it past the last page
        // that returned items, so this asks for the next unseen page.
        presenter.loadTopicList(typeId, pageNum, edtSearch.getText().toString().trim());
    }

    @Override
    public void refreshData() {
        super.refreshData();

        // Starting again at page 1 makes showTopicList replace the list instead of appending to
        // it.
        pageNum = 1;
        presenter.loadTopicList(typeId, pageNum, edtSearch.getText().toString().trim());
    }

    @Override
    public void showTopicList(List<TopicEntity> NewCircleList) {
        finishRefreshLayout(refreshLayout);

        retryLayout.setVisibility(View.GONE);
        // A page-1 response replaces the whole list; any later page is appended.
        if (1 == pageNum) {
            topics.clear();
            // An empty first page leaves the grid empty and shows the empty layout; pageNum stays
            // 1, so a later load-more asks for page 1 again.
            if (NewCircleList.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                onText("\u6682\u65e0\u6570\u636e");
            } else {
                emptyLayout.setVisibility(View.GONE);
                topics.addAll(NewCircleList);
                // pageNum advances only once items have arrived: page 1 with 20 items leaves
                // pageNum at 2 for the next load-more.
                pageNum++;
            }

            // The list was cleared, so the whole adapter is rebound rather than a range.
            adapter.notifyDataSetChanged();
        } else {
            // An empty later page leaves pageNum unchanged, so the next load-more asks for the
            // same page again.
            if (NewCircleList.isEmpty()) {
                onText("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u5566");
            } else {
                // The old size is the insert position: with 20 items already shown and 15 new
                // ones, rows 20 to 34 are announced as inserted.
                int positionStart = topics.size();
                topics.addAll(NewCircleList);
                adapter.notifyItemRangeInserted(positionStart, NewCircleList.size());
                pageNum++;
            }
        }
    }

    @Override
    public void showError(String msg) {
        finishRefreshLayout(refreshLayout);

        // The retry layout routes back through onClick and reloads from page 1; the items already
        // in the list stay on screen.
        retryLayout.setVisibility(View.VISIBLE);
        onText(msg);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.img_close, R.id.img_search, R.id.tv_search, R.id.retryLayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_search: // 点击搜索
            // The search button and the retry layout share one path: hide the keyboard, then
            // reload page 1 with the current text.
            case R.id.retryLayout:
                ScreenUtils2.hideKeyboard(edtSearch);
                pageNum = 1;
                presenter.loadTopicList(typeId, pageNum, edtSearch.getText().toString().trim());
                break;
            case R.id.img_search:
                // Swaps the title and search icon for the search box and button; nothing is
                // reloaded until a search is submitted.
                tvTitle.setVisibility(View.GONE);
                imgSearch.setVisibility(View.GONE);
                llLayoutSearch.setVisibility(View.VISIBLE);
                tvSearch.setVisibility(View.VISIBLE);
                ScreenUtils2.showKeyboard(edtSearch);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // unbind sets edtSearch to null, so this check skips the keyboard call once the view
        // bindings are cleared.
        if (null != edtSearch) {
            ScreenUtils2.hideKeyboard(edtSearch);
        }
    }

    /**
     * The keyboard's search action does the same as the search button; returning true consumes it,
     * and any other action returns false and gets default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ScreenUtils2.hideKeyboard(edtSearch);
            pageNum = 1;
            presenter.loadTopicList(typeId, pageNum, edtSearch.getText().toString().trim());

            return true;
        }

        return false;
    }

    /**
     * position indexes topics, the list the adapter shows; the result carries "topicId" as an int
     * and "topicName", with RESULT_OK.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putInt("topicId", topics.get(position).getId());
        mBundle.putString("topicName", topics.get(position).getTopicName());
        intent.putExtras(mBundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initListener() {
        tvTitle.setText("\u9009\u62e9\u8bdd\u9898");
        // typeId must be read before the first request below, which sends it.
        typeId = getIntent().getLongExtra("typeId", 0L);

        pageNum = 1;
        // Loads page 1 with whatever the search box holds at this point.
        presenter.loadTopicList(typeId, pageNum, edtSearch.getText().toString().trim());
    }

    @Override
    public void initData() {
        initRefreshLayout(refreshLayout);

        // Two columns: even positions land in the left column and odd ones in the right, given one
        // cell per span.
        recyclerView.setLayoutManager(new GridLayoutManager(getSafeContext(), 2));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Each cell gets a 10dp top gap. The outer side gets 10dp and the inner side 5dp,
                // so position 0 gets 10/5 and position 1 gets 5/10, giving a 10dp gap between
                // columns that matches the borders.
                outRect.top = CommonUtils.dpToPx(10.0F);
                int childLayoutPosition = parent.getChildLayoutPosition(view);
                if (childLayoutPosition % 2 == 0) {
                    outRect.left = CommonUtils.dpToPx(10.0F);
                    outRect.right = CommonUtils.dpToPx(5.0F);
                } else {
                    outRect.left = CommonUtils.dpToPx(5.0F);
                    outRect.right = CommonUtils.dpToPx(10.0F);
                }
            }
        });
        // The list must exist before the adapter is built, because the adapter keeps this same
        // instance.
        topics = new ArrayList<>();
        adapter = new SelectTopicAdapter(topics);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        edtSearch.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_topic;
    }

    @Override
    public MvpView createView() {
        return this;
    }
}
