/*
 * Lists the comments of one article with pull-to-refresh and load-more paging, and lets a
 * logged-in user post a new comment from a bottom popup. The static start method packs the article
 * id, model id, title and time into the intent. initListener reads them and closes the screen when
 * no id was passed; otherwise it starts the first load and opens the comment popup. The presenter
 * replies through showComments or showListError, and posting replies through showCommentPosted or
 * showError. The inherited pageNum decides whether a result replaces the list or extends it.
 */
package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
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
import com.quadavex.media.entity.NewsCommentEntity;
import com.quadavex.media.ui.adapter.NewsCommentAdapter;
import com.quadavex.media.ui.dialog.CustomEditTextBottomPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.presenter.contract.NewsCommentContract;
import app.presenter.CommentPresenter;
import app.widget.popup.PopupFactory;

import java.util.ArrayList;
import java.util.List;

public class NewsCommentListActivity extends AppMVPActivity<CommentPresenter> implements NewsCommentContract.NewsCommentView {

    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.menu)
    public TextView menu;
    @BindView(R.id.menuIv)
    public ImageView menuIv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyImage)
    public ImageView emptyImage;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.tv_arc_title)
    public TextView arcTitle;
    @BindView(R.id.tv_arc_subtitle)
    public TextView arcSubTitle;
    @BindView(R.id.tv_arc_Time)
    public TextView arcTime;
    @BindView(R.id.tv_all_like_count)
    public TextView allLikeCount;

    private NewsCommentAdapter commentAdapter;
    /**
     * Both default to -1 when the extra is missing, but only detailId is checked.
     */
    private int detailId, contentModelId;
    private String articleTitle, publishTime;

    /**
     * The adapter is built on this list; showComments edits it and then notifies the adapter.
     */
    private List<NewsCommentEntity> comments = new ArrayList<>();

    /**
     * Built once and reused, since the popup is shown with destroyOnDismiss set to false.
     */
    private CustomEditTextBottomPopup editPopup;

    private void sendComment(String content) {
        // Only an empty string is dropped; text made only of whitespace is still sent.
        if (!content.isEmpty()) {
            presenter.submitComment(detailId, content, contentModelId);
        }
    }

    private void showCommentPopup() {
        if (editPopup == null) {
            editPopup = new CustomEditTextBottomPopup(context);
            // The popup's confirm action hands its text to sendComment.
            editPopup.setConfirmClick(NewsCommentListActivity.this::sendComment);
        }
        new PopupFactory.ImageViewerBuilder(getSafeContext()).destroyOnDismiss(Boolean.FALSE).moveUpToKeyboard(true).customPopup(editPopup).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_comment;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void showError(String msg) {
        onText(msg);
    }

    @Override
    public void showCommentPosted(String msg) {
        onText(msg);
    }

    @Override
    public void showListError(String msg) {
        dismissLoading();
        finishRefresh(refreshLayout);
        onText(msg);
    }

    @Override
    public void showComments(List<NewsCommentEntity> commentEntities, int count) {
        dismissLoading();
        finishRefresh(refreshLayout);
        if (pageNum == 1) {
            // The count that comes with the first page is shown in allLikeCount; later pages do
            // not update it.
            allLikeCount.setText("" + count);
            comments.clear();
            // Example: a first page with 0 entries shows the empty view and a no-comments toast,
            // and pageNum stays at 1. With 20 entries it fills the list and moves pageNum to 2.
            if (commentEntities.size() == 0) {
                //此时没有数据 显示空布局
                emptyLayout.setVisibility(View.VISIBLE);
                onText("暂无评论");
            } else {
                emptyLayout.setVisibility(View.GONE);
                comments.addAll(commentEntities);
                pageNum++;
            }
            // Notifying after clear also removes any rows left from before a refresh.
            commentAdapter.notifyDataSetChanged();
        } else {
            // An empty later page leaves pageNum unchanged, so the next load-more asks for the
            // same page again.
            if (commentEntities.size() == 0) {
                onText("没有更多评论啦");
            } else {
                comments.addAll(commentEntities);
                pageNum++;
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initListener() {
        detailId = getIntent().getIntExtra("id", -1);
        contentModelId = getIntent().getIntExtra("contentModelId", -1);
        articleTitle = getIntent().getStringExtra("title");
        publishTime = getIntent().getStringExtra("diffDateTime");
        arcTitle.setText(articleTitle);
        arcTime.setText(publishTime);
        // The throw only jumps to the catch, which finishes the activity and returns before any
        // request is made.
        try {
            if (detailId == -1) {
                onText("请求错误,请重试");
                throw new NullPointerException("详情 id 未传");
            }
        } catch (NullPointerException e) {
            finish();
            return;
        }
        showLoading();
        presenter.loadCommentList(pageNum, detailId, contentModelId);
        // Opens the comment popup right away; unlike the tv_comment click, no checkLogin call
        // comes first here.
        showCommentPopup();
    }

    @Override
    public void initData() {

        setupRefreshLayout(refreshLayout);

        commentAdapter = new NewsCommentAdapter(comments);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row, including the first, gets a 2dp top gap converted to pixels.
                outRect.top = CommonUtils.dpToPx(2.0F);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        recyclerView.setAdapter(commentAdapter);


        title.setText("评论列表");
    }

    @OnClick({R.id.close, R.id.tv_comment})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            NewsCommentListActivity.this.finish();
        } else if (id == R.id.tv_comment) {
            // The popup opens only when checkLogin returns true.
            if (checkLogin()) showCommentPopup();
        }
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        presenter.loadCommentList(pageNum, detailId, contentModelId);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Resetting pageNum before the request makes showComments treat the reply as a first page.
        pageNum = 1;
        presenter.loadCommentList(1, detailId, contentModelId);
    }

    /**
     * The extra keys must match those read in initListener. The id is required there, while the
     * title and time are only displayed.
     */
    public static void start(@NonNull Context context, int id, String saveTitle, String saveTime, int contentModelId) {
        Intent intent = new Intent(context, NewsCommentListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("contentModelId", contentModelId);
        intent.putExtra("title", saveTitle);
        intent.putExtra("diffDateTime", saveTime);
        context.startActivity(intent);
    }
}
