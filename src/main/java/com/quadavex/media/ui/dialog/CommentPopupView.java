/*
 * Bottom popup that pages through the comments for one source id and model id pair, reloading page
 * 1 on pull-to-refresh and fetching the next page on load-more. pageIndex is the next page to ask
 * for: it starts at 1, goes up only after a non-empty page arrives, and refreshComments resets it.
 * Tapping the comment entry opens CustomEditTextBottomPopup; non-empty text submitted there
 * dismisses this popup and is passed to confirmClick. Replies that arrive after the popup has been
 * hidden are ignored.
 */
package com.quadavex.media.ui.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsCommentEntity;
import com.quadavex.media.model.Model;
import com.quadavex.media.ui.adapter.NewsCommentAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util2.CommonUtils;
import app.util2.ToastUtils;
import app.lib.biz.listener.CommentConfirmListener;
import app.network.RxHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CommentPopupView extends BottomPopupView {
    /**
     * Passed unchanged, together with contentModelId, to every commentListApi call.
     */
    private final int commentSourceId;

    private final int contentModelId;
    private List<NewsCommentEntity> commentList;
    private RecyclerView commentRecyclerView;
    private NewsCommentAdapter commentAdapter;
    private RelativeLayout emptyLayout;
    private TextView emptyText;
    private TextView titleView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Next page to request; showComments tells a first page from a later one by whether this is
     * still 1.
     */
    private int pageIndex = 1;
    /**
     * Optional; it is null-checked before use.
     */
    private CommentConfirmListener confirmClick;

    public CommentPopupView(@NonNull Context context, int commentSourceId, int contentModelId) {
        super(context);
        this.commentSourceId = commentSourceId;
        this.contentModelId = contentModelId;
    }

    /**
     * Both callbacks are routed to this popup; data.count is the total shown in the title, not the
     * size of this page.
     */
    private void loadComments(int pageIndex, int commentSourceId, int contentModelId) {
        Model.getModel().commentListApi(pageIndex, commentSourceId, contentModelId, new RxHelper.ApiCallback<Data<List<NewsCommentEntity>>>() {
            @Override
            public void onFailure(int status, String message) {
                setCommentListFail(message);
            }

            @Override
            public void onSuccess(Data<List<NewsCommentEntity>> data) {
                showComments(data.data, data.count);
            }
        });
    }

    private void onDeleteClick(View view) {
        dismiss();
    }

    /**
     * Empty text is ignored and this popup stays open; otherwise it dismisses first and then hands
     * over the text.
     */
    private void onCommentSubmitted(String commentText) {
        if (!commentText.isEmpty()) {
            dismiss();
            if (confirmClick != null) {
                confirmClick.onConfirm(commentText);
            }
        }
    }

    /**
     * A new editor popup is built on each tap, with the keyboard opened and the field focused
     * automatically.
     */
    private void onCommentClick(View view) {
        CustomEditTextBottomPopup customEditTextBottomPopup = new CustomEditTextBottomPopup(getContext());
        customEditTextBottomPopup.setConfirmClick(commentText -> onCommentSubmitted(commentText));
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(Boolean.TRUE)
                .autoFocusEditText(true)
                .asCustom(customEditTextBottomPopup)
                .show();
    }

    private void showComments(List<NewsCommentEntity> commentList, int count) {
        // Replies that arrive while isShow() is false are discarded before any view is touched.
        if (!this.isShow()) {
            return;
        }
        // Both are finished because either a refresh or a load-more may have started this request.
        finishRefresh(refreshLayout);
        // After the first page of 10 items pageIndex becomes 2, so load-more asks for page 2; if
        // page 2 comes back empty pageIndex stays 2 and the next load-more asks for it again.
        if (pageIndex == 1) {
            titleView.setText(count + "条评论");
            // Clearing first makes a refresh replace the list instead of adding to it.
            this.commentList.clear();
            if (commentList.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyText.setText("暂无评论");
                ToastUtils.showLong(getContext(), "暂无评论");
            } else {
                emptyLayout.setVisibility(View.GONE);
                this.commentList.addAll(commentList);
                pageIndex++;
            }

            // Notified on the empty branch too, so items left over from before a refresh
            // disappear.
            commentAdapter.notifyDataSetChanged();
        } else {
            if (commentList.isEmpty()) {
                ToastUtils.showLong(getContext(), "没有更多评论啦");
            } else {
                this.commentList.addAll(commentList);
                pageIndex++;
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setCommentListFail(String message) {
        // Failure messages are shown only while isShow() is true.
        if (this.isShow()) {
            ToastUtils.showLong(getContext(), message);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        titleView = (TextView) findViewById(R.id.tv_title);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        commentRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
        emptyText = (TextView) findViewById(R.id.emptyText);
        findViewById(R.id.img_delete).setOnClickListener(view -> onDeleteClick(view));
        findViewById(R.id.tv_comment).setOnClickListener(view -> onCommentClick(view));
        // This plays only the header animation without calling onRefresh; the first load is the
        // explicit loadComments at the end of onCreate.
        refreshLayout.autoRefreshAnimationOnly();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshComments();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
        // The list and adapter must exist before the first request, since showComments writes into
        // them.
        commentList = new ArrayList<>();
        commentAdapter = new NewsCommentAdapter(commentList);
        commentRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = CommonUtils.dpToPx(2.0F);
            }
        });
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        commentRecyclerView.setAdapter(commentAdapter);
        // First request, for page 1.
        loadComments(pageIndex, commentSourceId, contentModelId);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    /**
     * pageIndex is not advanced here; showComments does that once a non-empty page arrives.
     */
    public void loadNextPage() {
        loadComments(pageIndex, commentSourceId, contentModelId);
    }

    /**
     * The reset makes the reply take the first-page path in showComments.
     */
    public void refreshComments() {
        pageIndex = 1;
        loadComments(pageIndex, commentSourceId, contentModelId);
    }

    /**
     * The parameter shadows the field of the same name; callers pass the field.
     */
    public void finishRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_view_comment;
    }

    @Override
    public int getMaxHeight() {
        // This is 60% of XPopupUtils.getScreenHeight, e.g. 2000 gives 1200.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .6f);
    }

    /**
     * Must be set before the user submits, or the submitted text is dropped.
     */
    public void setConfirmClick(CommentConfirmListener confirmClick) {
        this.confirmClick = confirmClick;
    }
}
