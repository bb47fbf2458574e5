/*
 * Shows a searchable, paged list of topics and acts on a tapped topic in one of two ways. On
 * start, initListener reads the "typeId" and "type" extras, builds the adapter over the shared
 * topicList and asks the presenter for page 1 with the current search text. The presenter answers
 * through showTopicList or showError, which close the refresh indicator. Pull-to-refresh,
 * load-more and the keyboard search key all go through the same loadTopicList call and share the
 * inherited pageNum counter. With type 0 a tap opens the discussion screen; with any other type
 * the topic's id and name are returned to the caller.
 */
package com.quadavex.media.ui.quanzi.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.quadavex.media.entity.qz.TopicEntity;
import com.quadavex.media.ui.quanzi.adapter.TopicTextListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.util2.ScreenUtils2;
import app.qz.view.QzViewContracts;
import app.media.presenter.TopicListPresenter;

import java.util.ArrayList;
import java.util.List;

public class TopicTextListActivity extends AppMVPActivity<TopicListPresenter> implements QzViewContracts.TopicSelectView {
    @BindView(R.id.title)
    public TextView tvTitle;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    @BindView(R.id.edt_search)
    public EditText edtSearch;

    /**
     * Category id sent with every list request; it is 0 when the launching intent has no "typeId"
     * extra.
     */
    private Long typeId;

    private List<TopicEntity> topicList;
    private TopicTextListAdapter adapter;
    /**
     * Replaced in initListener by the "type" extra, which is 0 when absent, so the initial 3 is
     * not what onItemClick sees.
     */
    private int type = 3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_text_list;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void showError(String msg) {
        finishRefreshLayout(refreshLayout);
        onText(msg);
    }

    @Override
    public void showTopicList(List<TopicEntity> hotTopicList) {
        finishRefreshLayout(refreshLayout);
        // A page-1 reply replaces the list, while a later page is appended. pageNum moves on only
        // after a non-empty page arrives, so an empty reply asks for the same page again next
        // time. For example, a full first page sets pageNum to 2, and loadMoreData then asks for
        // page 2.
        if (pageNum == 1) {
            topicList.clear();
            if (hotTopicList.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                // On page 1 an empty reply shows the empty layout, and the list is already cleared
                // so old results vanish.
                onText("暂无数据");
            } else {
                emptyLayout.setVisibility(View.GONE);
                topicList.addAll(hotTopicList);
                pageNum++;
            }
            adapter.notifyDataSetChanged();
        } else {
            if (hotTopicList.isEmpty()) {
                onText("没有更多数据啦");
            } else {
                // The size is read before appending, so it is the adapter position of the first
                // new row. With 20 rows and 10 new ones, the insert covers positions 20 to 29.
                int size = topicList.size();
                topicList.addAll(hotTopicList);
                adapter.notifyItemRangeInserted(size, hotTopicList.size());
                pageNum++;
            }
        }
    }

    @Override
    public void initListener() {
        typeId = getIntent().getLongExtra("typeId", 0L);
        type = getIntent().getIntExtra("type", 0);
        // The list must be created here before the first load, because showTopicList clears and
        // fills this same instance that the adapter displays.
        topicList = new ArrayList<>();
        adapter = new TopicTextListAdapter(topicList);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        recyclerView.setAdapter(adapter);
        pageNum = 1;
        // The first request uses page 1 and whatever text the search box already holds.
        presenter.loadTopicList(typeId, 1, edtSearch.getText().toString().trim());
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opening the discussion screen leaves this screen open. Any other type ends it with
        // RESULT_OK and a "topicId" / "topicName" bundle for the caller.
        if (type == 0) {
            Bundle bundle = new Bundle();
            bundle.putLong("id", topicList.get(position).getId());
            bundle.putLong("typeId", topicList.get(position).getTypeId());
            bundle.putString("qzTopicId", String.valueOf(topicList.get(position).getId()));
            openActivity(TopicDiscussionActivity.class, bundle);
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("topicId", topicList.get(position).getId());
            bundle.putString("topicName", topicList.get(position).getTopicName());
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void initData() {
        initRefreshLayout(refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 1dp gap below every row as a divider.
                outRect.bottom = CommonUtils.dpToPx(1.0F);
            }
        });
        tvTitle.setText("全部话题");

        edtSearch.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action starts a new page-1 query. Returning false for any other
        // action lets the system handle the key.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ScreenUtils2.hideKeyboard(edtSearch);
            pageNum = 1;
            presenter.loadTopicList(typeId, 1, edtSearch.getText().toString().trim());
            return true;
        }
        return false;
    }

    @OnClick({R.id.close})
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            finish();
        }
    }


    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Requests the page pageNum points at, which is the page after the last non-empty one
        // received, using the current search text.
        presenter.loadTopicList(typeId, pageNum, edtSearch.getText().toString().trim());
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // A refresh resets paging so that showTopicList takes the replace path.
        pageNum = 1;
        presenter.loadTopicList(typeId, 1, edtSearch.getText().toString().trim());
    }
}
