/*
 * Drives one paged post feed from arguments to list. newInstance packs the filters, onViewCreated
 * reads them back and wires the adapter, and load sends them with pageNum to the presenter.
 * showArticles folds each page into articleList, the single list the adapter draws, and onLikedAt
 * and onCommentedAt patch one row of it by position. Refresh and the first show reset pageNum to
 * 1; load more reuses the page number left by the last page that had rows.
 */
package com.quadavex.media.ui.quanzi.fragmet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.qz.QzArticleEntity;
import com.quadavex.media.ui.dialog.CommentPopupView;
import com.quadavex.media.ui.quanzi.activity.PersonalDetailActivity;
import com.quadavex.media.ui.quanzi.activity.QzPhotoDetailActivity;
import com.quadavex.media.ui.quanzi.activity.QzVideoDetailActivity;
import com.quadavex.media.ui.quanzi.activity.TopicDetailActivity;
import com.quadavex.media.ui.quanzi.adapter.NewCircleAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.media.presenter.ArticleListPresenter;
import app.mvp.MvpView;
import app.qz.view.QzViewContracts;

import java.util.ArrayList;
import java.util.List;

/**
 * A two-column staggered feed of circle posts filtered by type, topic, sort (0 newest, 1 hottest)
 * and, on a user's profile, by author. Used as the tabs of a topic page and of a user's profile.
 * Posts open their video swipe or photo detail; like and comment act inline.
 */
public class NewCircleFragment extends AppFragment<ArticleListPresenter> implements QzViewContracts.ArticleListView {

    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    /** Content model id of circle posts, sent with likes and comments. */
    private final int contentModelId = 17;

    private long typeId;
    private String qzTopicId;
    private int sort;
    /**
     * 0 here, with createdByType null, when the topic variant of newInstance is used; the request
     * sends both unchanged.
     */
    private long appUserId;
    private String createdByType;
    /**
     * Owned here and shared with the adapter; every change is followed by the matching notify
     * call.
     */
    private final List<QzArticleEntity> articleList = new ArrayList<>();
    private NewCircleAdapter adapter;

    /** A topic's posts: sort 0 newest first, 1 hottest first. */
    public static NewCircleFragment newInstance(long typeId, String qzTopicId, int sort) {
        return newInstance(typeId, qzTopicId, sort, 0L, null);
    }

    /** Posts of one author (appUserId, createdByType) in one circle type. */
    public static NewCircleFragment newInstance(long typeId, String qzTopicId, int sort, long appUserId, String createdByType) {
        Bundle bundle = new Bundle();
        bundle.putLong("typeId", typeId);
        bundle.putString("qzTopicId", qzTopicId);
        bundle.putInt("sort", sort);
        bundle.putLong("appUserId", appUserId);
        bundle.putString("createdByType", createdByType);
        NewCircleFragment fragment = new NewCircleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_circle, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments exist only for fragments made by newInstance, so a bare instance fails here.
        typeId = getArguments().getLong("typeId");
        qzTopicId = getArguments().getString("qzTopicId");
        sort = getArguments().getInt("sort");
        appUserId = getArguments().getLong("appUserId");
        createdByType = getArguments().getString("createdByType");

        initRefreshLayout(mRefreshLayout);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new NewCircleAdapter(articleList);
        mRecyclerView.setAdapter(adapter);
        // Clicks map an adapter position back into articleList, so the list and the adapter must
        // stay in step.
        adapter.setOnItemClickListener((a, v, position) -> onArticleClick(position));
        adapter.setOnItemChildClickListener((a, v, position) -> onChildClick(v, position));
    }

    private void onArticleClick(int position) {
        QzArticleEntity article = articleList.get(position);
        Bundle bundle = new Bundle();
        // Video posts pass the type id as a string, the post id as minArticleId and the author id.
        // Every other post passes only its int id.
        if ("shaishipin".equals(article.getTypeCode())) {
            bundle.putString("qzTypeId", String.valueOf(article.getTypeId()));
            bundle.putLong("minArticleId", article.getId());
            bundle.putLong("appUserId", article.getCreatedById());
            openActivity(QzVideoDetailActivity.class, bundle);
        } else {
            bundle.putInt("id", article.getId());
            openActivity(QzPhotoDetailActivity.class, bundle);
        }
    }

    private void onChildClick(View view, int position) {
        QzArticleEntity article = articleList.get(position);
        Bundle bundle = new Bundle();
        int id = view.getId();
        // The avatar, name and time all open the author's profile, passing the author's id, name,
        // avatar and type.
        if (id == R.id.img_head_shot || id == R.id.tv_user_name || id == R.id.tv_time) {
            bundle.putLong("createdById", article.getCreatedById());
            bundle.putString("createdByStr", article.getCreatedByStr());
            bundle.putString("creationUserImg", article.getCreationUserImg());
            bundle.putString("createdByType", article.getCreatedByType());
            openActivity(PersonalDetailActivity.class, bundle);
        } else if (id == R.id.tv_topic_name) {
            // Expects a numeric topic id; Long.valueOf throws NumberFormatException for null or
            // non-digit text.
            bundle.putLong("id", Long.valueOf(article.getQzTopicId()));
            bundle.putLong("typeId", article.getTypeId());
            bundle.putString("qzTopicId", article.getQzTopicId());
            openActivity(TopicDetailActivity.class, bundle);
        } else if (id == R.id.ll_like) {
            // Like and comment need a signed-in user. When checkLogin fails, nothing is sent.
            if (checkLogin()) {
                // Asks for the opposite of the current state: praise type 1 sends 0, others 1.
                int likeType = article.getPraiseType() == 1 ? 0 : 1;
                presenter.likeAtPosition(article.getId(), likeType, contentModelId, position);
            }
        } else if (id == R.id.ll_comments) {
            if (checkLogin()) {
                showCommentPopup(article.getId(), position);
            }
        }
    }

    /**
     * The position travels with the request so that the reply updates the same row.
     */
    private void showCommentPopup(int parentId, int position) {
        CommentPopupView popupView = new CommentPopupView(getContext(), parentId, contentModelId);
        popupView.setConfirmClick(comment -> {
            // Empty comments are not sent.
            if (!comment.isEmpty()) {
                presenter.sendCommentAtPosition(parentId, comment, contentModelId, position);
            }
        });
        // isDestroyOnDismiss makes each popup single-use, which fits the fresh instance built on
        // every tap.
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .asCustom(popupView).show();
    }

    private void load() {
        // Every filter goes into each request; pageNum selects the page.
        presenter.loadArticlesByType(typeId, qzTopicId, sort, appUserId, createdByType, pageNum);
    }

    @Override
    public void lazyLoadData() {
        pageNum = 1;
        load();
    }

    /** Page 1 replaces the feed, later pages append; pageNum advances only when rows arrive. */
    @Override
    public void showArticles(List<QzArticleEntity> list) {
        finishRefresh(mRefreshLayout);
        if (pageNum == 1) {
            // A refresh clears the old rows even when the new first page is empty, leaving only
            // the empty view.
            articleList.clear();
            if (list == null || list.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                articleList.addAll(list);
                pageNum++;
            }
            adapter.notifyDataSetChanged();
        } else if (list == null || list.isEmpty()) {
            onText("没有更多数据啦");
        } else {
            // Example: 10 rows on page 1 leave pageNum at 2. Ten more on page 2 give start 10,
            // insert rows 10 to 19 and set pageNum to 3. An empty page 3 only shows the toast, and
            // the next load more asks for page 3 again.
            int start = articleList.size();
            articleList.addAll(list);
            adapter.notifyItemRangeInserted(start, list.size());
            pageNum++;
        }
    }

    @Override
    public void showError(String msg) {
        finishRefresh(mRefreshLayout);
        onText(msg);
    }

    /** A comment was taken: the server's count replaces the row's comment count. */
    @Override
    public void onCommentedAt(String number, String msg, int position) {
        onText(msg);
        // Only the count text changes; the new comment itself is not added to this feed.
        articleList.get(position).setCommentCountStr(number);
        adapter.notifyItemChanged(position);
    }

    /** A like was toggled: the row's praise state flips and takes the server's count. */
    @Override
    public void onLikedAt(String number, String msg, int position) {
        onText(msg);
        QzArticleEntity article = articleList.get(position);
        // 0 becomes 1 and every other value becomes 0, the inverse of the choice made in
        // onChildClick.
        article.setPraiseType(article.getPraiseType() == 0 ? 1 : 0);
        article.setVirtualPraiseCountStr(number);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void loadMoreData() {
        // Uses pageNum as showArticles left it, which already points past the last page received.
        load();
    }

    @Override
    public void refreshData() {
        // Resetting to 1 makes showArticles replace the feed rather than append to it.
        pageNum = 1;
        load();
    }

    @Override
    public MvpView createView() {
        return this;
    }
}
