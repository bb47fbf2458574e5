/*
 * Shows a paged list of comments. initData sets the title, builds the adapter over the comments
 * list and asks the presenter for the page in pageNum. showComments and showError are the
 * presenter's answers. The inherited pageNum and pageSize drive both each request and whether an
 * answer replaces or extends the list.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.CommentEntity;
import com.quadavex.media.ui.adapter.CommentAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.presenter.MyCommentPresenter;
import app.presenter.contract.CommentContract;

import java.util.ArrayList;
import java.util.List;

/**
 * "My comments": the signed-in user's comments, newest first, a page at a time. Pull-down reloads
 * the first page, pull-up appends the next one.
 */
public class MyCommentActivity extends AppMVPActivity<MyCommentPresenter> implements CommentContract.CommentView {

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    /**
     * The adapter holds this same list, so it is only cleared and refilled, never replaced.
     */
    private final List<CommentEntity> comments = new ArrayList<>();
    private CommentAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comment;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        // A "title" extra in the intent overrides the default heading.
        tvTitle.setText(title != null ? title : "我的评论");
        initRefreshLayout(refreshLayout);
        adapter = new CommentAdapter(comments);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        showLoading();
        presenter.loadComments(pageNum, pageSize);
    }

    @Override
    public void loadMoreData() {
        pageNum = 1;
        presenter.loadComments(pageNum, pageSize);
    }

    @Override
    public void refreshData() {
        presenter.loadComments(pageNum, pageSize);
    }

    /** Page 1 replaces the list; a later page is appended. pageNum moves on after a non-empty page. */
    @Override
    public void showComments(List<CommentEntity> list) {
        dismissLoading();
        finishRefresh(refreshLayout);
        // On page 1 the old rows are dropped before the new ones are added, so a reload never
        // duplicates comments.
        if (pageNum == 1) {
            comments.clear();
        } else if (list.isEmpty()) {
            // An empty later page only shows a toast. pageNum then stays put, so the next load
            // asks for the same page again.
            showToast("没有更多数据啦");
        }
        comments.addAll(list);
        if (!list.isEmpty()) {
            pageNum++;
        }
        adapter.notifyDataSetChanged();
        // The empty view shows whenever no comments remain, including after an empty first page.
        emptyLayout.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String message) {
        dismissLoading();
        // Called on failure as well as on success, as in showComments.
        finishRefresh(refreshLayout);
        showToast(message);
    }

    @OnClick({R.id.close})
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            finish();
        }
    }
}
