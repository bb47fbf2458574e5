/*
 * Lists topics page by page with pull-to-refresh, load-more and a search box, and opens a topic's
 * detail screen when one is tapped. initListener reads the type id, sets up the list and adapter,
 * and requests the first page; initData sets the title and the keyboard search action. Every query
 * goes through presenter.loadTopicList with the type id, a page number and the trimmed search
 * text. Results come back to showTopicList, which uses the inherited pageNum to decide whether to
 * replace the list or append to it. Searching from the keyboard or the search text always restarts
 * at page 1.
 */
package com.quadavex.media.ui.quanzi.activity;

import android.graphics.Rect;
import android.os.Bundle;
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
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.qz.TopicEntity;
import com.quadavex.media.ui.quanzi.adapter.TopicListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.util2.ScreenUtils2;
import app.util2.CommonUtils;
import app.qz.view.QzViewContracts;
import app.media.presenter.TopicListPresenter;

import java.util.ArrayList;
import java.util.List;

public class TopicImageListActivity extends AppMVPActivity<TopicListPresenter> implements QzViewContracts.TopicSelectView {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    private TopicListAdapter topicAdapter;
    /**
     * This backing list is shared with the adapter. It is changed in place and the adapter is then
     * notified, so it must not be replaced after initListener.
     */
    private List<TopicEntity> topicList;
    /**
     * Boxed type id taken from the intent's "typeId" extra, or 0 when that extra is absent.
     */
    private Long typeId;
    private String typeCode;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.edt_search)
    public EditText edtSearch;
    @BindView(R.id.ll_layout_search)
    public LinearLayout llLayoutSearch;
    @BindView(R.id.img_search)
    public ImageView imgSearch;

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        pageNum = 1;
        presenter.loadTopicList(typeId, 1, edtSearch.getText().toString().trim());
    }

    @Override
    public void refreshData() {
        super.refreshData();
        presenter.loadTopicList(typeId, pageNum, edtSearch.getText().toString().trim());
    }

    @Override
    public void showError(String error) {
        finishRefreshLayout(refreshLayout);
        onText(error);
    }

    @Override
    public void showTopicList(List<TopicEntity> result) {
        finishRefreshLayout(refreshLayout);
        // Page 1 replaces the list, so a new search result never mixes with earlier rows. An empty
        // first page shows the empty layout and leaves pageNum at 1.
        if (pageNum == 1) {
            topicList.clear();
            if (result.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                onText("暂无数据");
            } else {
                emptyLayout.setVisibility(View.GONE);
                topicList.addAll(result);
                // The next request then asks for page 2.
                pageNum++;
            }
            topicAdapter.notifyDataSetChanged();
        } else {
            // An empty later page only shows a message. pageNum stays the same, so the next load
            // asks for that page again.
            if (result.isEmpty()) {
                onText("没有更多数据啦");
            } else {
                // Example: with 10 rows shown and 10 new ones arriving, rows 10 to 19 are
                // announced as inserted, which avoids rebinding the whole list.
                int end = topicList.size();
                topicList.addAll(result);
                topicAdapter.notifyItemRangeInserted(end, result.size());
                pageNum++;
            }
        }

    }

    @Override
    public void initListener() {
        typeId = getIntent().getLongExtra("typeId", 0);
        typeCode = getIntent().getStringExtra("typeCode");
        initRefreshLayout(refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        // Each item gets 10dp above, 5dp below and 15dp on both sides, so neighbouring items sit
        // 15dp apart.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = CommonUtils.dpToPx(10);
                outRect.left = CommonUtils.dpToPx(15);
                outRect.right = CommonUtils.dpToPx(15);
                outRect.bottom = CommonUtils.dpToPx(5);
            }
        });
        // The list and adapter are created here, before the first request is sent, so
        // showTopicList has something to fill.
        topicList = new ArrayList<>();
        topicAdapter = new TopicListAdapter(topicList);
        recyclerView.setAdapter(topicAdapter);
        // Passes the tapped topic's id twice, as a long under "id" and as a string under
        // "qzTopicId", along with its type id.
        topicAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putLong("id", topicList.get(position).getId());
            bundle.putString("qzTopicId", String.valueOf(topicList.get(position).getId()));
            bundle.putLong("typeId", topicList.get(position).getTypeId());
            openActivity(TopicDetailActivity.class, bundle);
        });

        // Resets the page counter so the first response is handled as a fresh page 1.
        pageNum = 1;
        presenter.loadTopicList(typeId, 1, edtSearch.getText().toString().trim());

    }

    @Override
    public void initData() {
        tvTitle.setText("话题");
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed. Other actions return false, so their
            // default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ScreenUtils2.hideKeyboard(edtSearch);
                pageNum = 1;
                presenter.loadTopicList(typeId, 1, edtSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_list;
    }

    @OnClick({R.id.tv_search, R.id.img_search, R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.retryLayout:
            case R.id.tv_search:
                ScreenUtils2.hideKeyboard(edtSearch);
                pageNum = 1;
                presenter.loadTopicList(typeId, 1, edtSearch.getText().toString().trim());
                break;
            // Swaps the title and search icon for the search field and search button, then focuses
            // the field with the keyboard shown.
            case R.id.img_search:
                tvTitle.setVisibility(View.GONE);
                imgSearch.setVisibility(View.GONE);
                llLayoutSearch.setVisibility(View.VISIBLE);
                tvSearch.setVisibility(View.VISIBLE);
                ScreenUtils2.showKeyboard(edtSearch);
                break;
            case R.id.img_close:
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // edtSearch is null once the view bindings have been cleared.
        if (edtSearch != null) {
            ScreenUtils2.hideKeyboard(edtSearch);
        }
    }

    @Override
    public MvpView createView() {
        return this;
    }
}
