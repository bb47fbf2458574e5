/*
 * Shows a paged list of circle articles for one topic. Users can open, like, favourite and comment
 * on each row. onViewCreated reads the newInstance arguments and builds the list. The first
 * onResume requests page 1, and pull-to-refresh or load-more ask the presenter for further pages,
 * each answered through showArticles. Row actions send a request tagged with the row position, and
 * the matching callback edits that row in topicList and redraws it. topicList is the very list the
 * adapter draws, so every change made to it here is followed by an adapter notify call.
 */
package com.quadavex.media.ui.quanzi.fragmet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.qz.QzArticleEntity;
import com.quadavex.media.ui.dialog.CommentPopupView;
import com.quadavex.media.ui.quanzi.activity.PersonalDetailActivity;
import com.quadavex.media.ui.quanzi.activity.PostDetailsActivity;
import com.quadavex.media.ui.quanzi.activity.TopicDiscussionActivity;
import com.quadavex.media.ui.quanzi.adapter.TopicNewAndHotAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util2.CommonUtils;
import app.qz.view.QzViewContracts;
import app.media.presenter.ArticleListPresenter;
import app.mvp.MvpView;
import app.widget.popup.PopupFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the fragment and as the presenter's article-list view; createView hands this
 * instance to the presenter.
 */
public class TopicNewAndHotFragment extends AppFragment<ArticleListPresenter> implements QzViewContracts.ArticleListView {

    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    private TopicNewAndHotAdapter adapter;
    private long appUserId;
    /**
     * Stored boxed and filled once in onViewCreated from the long argument, so it is non-null for
     * every load request.
     */
    private Long typeId;
    private String qzTopicId;
    private String createdByType;
    private int sort;
    /**
     * Same list instance the adapter draws; created in onViewCreated and indexed by adapter
     * position in every click handler and result callback.
     */
    private List<QzArticleEntity> topicList;
    /**
     * Makes only the first onResume trigger the initial load, so coming back to the fragment keeps
     * the pages already loaded instead of fetching again.
     */
    private boolean firstLoad = true;

    // passed to the presenter and the comment popup as the content model id
    private int contentModelId = 17;

    /**
     * Opens the post detail screen for the tapped row, passing the article id under the key "id".
     */
    private void onArticleClick(BaseQuickAdapter baseQuickAdapter, View view,  int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", topicList.get(position).getId());
        openActivity(PostDetailsActivity.class, bundle);
    }

    /**
     * Routes taps on views inside a row by view id. Comment, like and favourite first need a
     * logged-in user, and a false checkLogin simply ends the handler. Avatar, time and user name
     * all open the author's profile with the same four fields.
     */
    private void onChildClick(BaseQuickAdapter baseQuickAdapter, View view,   int position) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.commentList:
                if (checkLogin()) {
                    showCommentDialog(this.topicList.get(position).getId(), this.contentModelId, position);
                    return;
                }
                return;
            case R.id.img_head_shot:
            case R.id.tv_time:
            case R.id.tv_user_name:
                bundle.putLong("createdById", this.topicList.get(position).getCreatedById());
                bundle.putString("createdByStr", this.topicList.get(position).getCreatedByStr());
                bundle.putString("creationUserImg", this.topicList.get(position).getCreationUserImg());
                bundle.putString("createdByType", this.topicList.get(position).getCreatedByType());
                openActivity(PersonalDetailActivity.class, bundle);
                return;
            case R.id.likeList:
                if (checkLogin()) {
                    int praiseType = 0;
                    // Requests the opposite of the current state: 1 becomes 0, any other value
                    // becomes 1. The row is not changed here; onLikedAt updates it when the
                    // result arrives.
                    if (this.topicList.get(position).getPraiseType() != 1) {
                        praiseType = 1;
                    }
                    this.presenter.likeAtPosition(this.topicList.get(position).getId(), praiseType, this.contentModelId, position);
                    return;
                }
                return;
            case R.id.ll_favorite:
                if (checkLogin()) {
                    // Same toggle as likes. onCollectedAt applies the new state when the result
                    // arrives.
                    int favoriteType = this.topicList.get(position).getFavoriteType() == 1 ? 0 : 1;
                    this.presenter.collectAtPosition(this.topicList.get(position).getId(), favoriteType, this.contentModelId, position);
                    return;
                }
                return;
            case R.id.tv_topic_name:
                // getQzTopicId is a String: it is parsed with Long.valueOf for the "id" key and
                // also passed unchanged under "qzTopicId", so a non-numeric value throws
                // NumberFormatException at this point.
                bundle.putLong("id", Long.valueOf(this.topicList.get(position).getQzTopicId()));
                bundle.putLong("typeId", this.topicList.get(position).getTypeId());
                bundle.putString("qzTopicId", this.topicList.get(position).getQzTopicId());
                bundle.putString("createdByType", this.topicList.get(position).getCreatedByType());
                openActivity(TopicDiscussionActivity.class, bundle);
                return;
            default:
                return;
        }
    }

    /**
     * Drops empty text and checks login again before sending; the position travels with the
     * request so onCommentedAt can update the matching row.
     */
    private void sendComment(int id, int contentModelId, int position, String content) {
        if (!content.isEmpty() && checkLogin()) {
            this.presenter.sendCommentAtPosition(id, content, contentModelId, position);
        }
    }

    /**
     * The keys written here are the ones onViewCreated reads back; a key renamed on only one side
     * would read as 0 or null there.
     */
    public static Fragment newInstance(long typeId, String qzTopicId, int sort, long appUserId, String createdByType) {
        Bundle bundle = new Bundle();
        bundle.putLong("typeId", typeId);
        bundle.putLong("appUserId", appUserId);
        bundle.putString("qzTopicId", qzTopicId);
        bundle.putString("createdByType", createdByType);
        bundle.putInt("sort", sort);
        TopicNewAndHotFragment topicNewAndHotFragment = new TopicNewAndHotFragment();
        topicNewAndHotFragment.setArguments(bundle);
        return topicNewAndHotFragment;
    }

    /**
     * The popup stays open on outside taps and opens the keyboard; its confirm callback passes the
     * id, model id and row position captured here on to sendComment.
     */
    private void showCommentDialog(int id, int contentModelId, final int position) {
        CommentPopupView commentPopupView = new CommentPopupView(getContext(), id, contentModelId);
        commentPopupView.setConfirmClick(str -> sendComment(id, contentModelId, position, str));
        new PopupFactory.ImageViewerBuilder(getContext()).dismissOnTouchOutside(Boolean.FALSE).autoOpenSoftInput(true).asCustom(commentPopupView).show();
    }

    @Override
    public void onCommentedAt(String data, String msg, int position) {
        onText(msg);
        // data is the new comment count text from the result; it replaces the row's count and only
        // that row is redrawn.
        this.topicList.get(position).setCommentCountStr(data);
        this.adapter.notifyItemChanged(position);
    }

    @Override
    public void onLikedAt(String data, String msg, int position) {
        int newPraiseType;
        onText(msg);
        // Flips the stored state once the result arrives: 0 becomes 1, and any other value, 1
        // included, becomes 0. Example: a row with praiseType 0 becomes praiseType 1 and shows
        // whatever count text came back in data.
        int praiseType = this.topicList.get(position).getPraiseType();
        if (praiseType == 0) {
            newPraiseType = 1;
        } else {
            newPraiseType = praiseType == 1 ? 0 : 0;
        }
        this.topicList.get(position).setPraiseType(newPraiseType);
        this.topicList.get(position).setVirtualPraiseCountStr(data);
        this.adapter.notifyItemChanged(position);
    }

    @Override
    public void showError(String msg) {
        // Stops the refresh animation and the loading dialog; pageNum is left unchanged, so the
        // next load-more asks for the same page again.
        finishRefresh(this.mRefreshLayout);
        dismissLoading();
        onText(msg);
    }

    @Override
    public void showArticles(List<QzArticleEntity> list) {
        finishRefresh(this.mRefreshLayout);
        dismissLoading();
        // pageNum 1 means first load or refresh: the list is replaced and pageNum moves to 2.
        // Later pages are appended and advance pageNum once per non-empty page, while an empty
        // later page only shows a toast and leaves pageNum as it was.
        if (this.pageNum == 1) {
            this.topicList.clear();
            this.topicList.addAll(list);
            this.adapter.notifyDataSetChanged();
            this.pageNum++;
            // The empty view depends only on the first page; appended pages never show or hide it.
            if (list.isEmpty()) {
                this.emptyLayout.setVisibility(View.VISIBLE);
                return;
            } else {
                this.emptyLayout.setVisibility(View.GONE);
                return;
            }
        } else if (list.isEmpty()) {
            onText("没有更多数据啦");
            return;
        } else {
            // Example: 10 rows are shown and 5 arrive, so rows 10 to 14 are reported as inserted
            // and pageNum goes from 2 to 3.
            int size = this.topicList.size();
            this.topicList.addAll(list);
            this.adapter.notifyItemRangeInserted(size, list.size());
            this.pageNum++;
        }
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Requests the page number that showArticles last advanced to, using the filters read from
        // the arguments.
        this.presenter.loadArticlesByType(this.typeId, this.qzTopicId, this.sort, this.appUserId, this.createdByType, this.pageNum);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Paging is reset before the request so that showArticles treats the reply as a
        // replacement of the whole list.
        this.pageNum = 1;
        this.presenter.loadArticlesByType(this.typeId, this.qzTopicId, this.sort, this.appUserId, this.createdByType, 1);
        // The refresh indicator is closed right after the request is sent; showArticles and
        // showError close it again when the reply arrives.
        finishRefresh(this.mRefreshLayout);
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflated with no parent; the fragment attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_new_circle, null);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        if (this.firstLoad) {
            this.firstLoad = false;
            this.pageNum = 1;
            // Relies on onViewCreated having already filled the argument fields and created
            // topicList.
            this.presenter.loadArticlesByType(this.typeId, this.qzTopicId, this.sort, this.appUserId, this.createdByType, 1);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        initRefreshLayout(this.mRefreshLayout);
        // Expects the arguments bundle set by newInstance; without it getArguments() is null and
        // these reads throw.
        this.typeId = Long.valueOf(getArguments().getLong("typeId"));
        this.appUserId = getArguments().getLong("appUserId");
        this.qzTopicId = getArguments().getString("qzTopicId");
        this.createdByType = getArguments().getString("createdByType");
        this.sort = getArguments().getInt("sort");

        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.divider_recyclerview));
        this.mRecyclerView.addItemDecoration(dividerItemDecoration);
        // One list instance is given to both topicList and the adapter, so edits through topicList
        // are exactly what the adapter displays.
        List<QzArticleEntity> arrayList = new ArrayList<>();
        this.topicList = arrayList;
        TopicNewAndHotAdapter topicNewAndHotAdapter = new TopicNewAndHotAdapter(arrayList);
        this.adapter = topicNewAndHotAdapter;
        this.mRecyclerView.setAdapter(topicNewAndHotAdapter);
        this.adapter.setOnItemClickListener((baseQuickAdapter, view2,  position) -> onArticleClick(baseQuickAdapter, view2, position));
        this.adapter.setOnItemChildClickListener((baseQuickAdapter, view2,  position) -> onChildClick(baseQuickAdapter, view2, position));
    }

    @Override
    public void onCollectedAt(String data, String msg, int position) {
        int newFavoriteType;
        onText(msg);
        // Same flip as onLikedAt: 0 becomes 1 and any other value becomes 0, and data replaces the
        // favourite count text.
        int favoriteType = this.topicList.get(position).getFavoriteType();
        if (favoriteType == 0) {
            newFavoriteType = 1;
        } else {
            newFavoriteType = favoriteType == 1 ? 0 : 0;
        }
        this.topicList.get(position).setFavoriteType(newFavoriteType);
        this.topicList.get(position).setVirtualFavoriteCountStr(data);
        this.adapter.notifyItemChanged(position);
    }

    @Override
    public MvpView createView() {
        return this;
    }
}
