/*
 * Shows one circle category passed in through newInstance. A two-column grid of its topics sits on
 * top, and a two-column staggered feed of its articles sits below, paged through
 * ArticleByTypePresenter. onViewCreated reads the category and creates articleList and
 * newCircleAdapter, so it must run before onResume starts the first load. Presenter callbacks edit
 * articleList entries in place by position and then notify the adapter, which holds that same list
 * object. pageNum comes from AppFragment and advances only when a page returns items.
 */
package com.quadavex.media.ui.quanzi.fragmet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.qz.QzArticleEntity;
import com.quadavex.media.entity.qz.QzTypeEntity;
import com.quadavex.media.entity.qz.TopicEntity;
import com.quadavex.media.ui.dialog.CommentPopupView;
import com.quadavex.media.ui.quanzi.activity.PersonalDetailActivity;
import com.quadavex.media.ui.quanzi.activity.PublishActivity;
import com.quadavex.media.ui.quanzi.activity.QzPhotoDetailActivity;
import com.quadavex.media.ui.quanzi.activity.QzVideoDetailActivity;
import com.quadavex.media.ui.quanzi.activity.TopicDetailActivity;
import com.quadavex.media.ui.quanzi.activity.TopicImageListActivity;
import com.quadavex.media.ui.quanzi.adapter.NewCircleAdapter;
import com.quadavex.media.ui.quanzi.adapter.TopCircleAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.qz.view.QzViewContracts;
import app.media.presenter.ArticleByTypePresenter;

import java.util.ArrayList;
import java.util.List;

public class CircleFragment extends AppFragment<ArticleByTypePresenter> implements QzViewContracts.ArticleListView {
    @BindView(R.id.img_icon)
    public ImageView imgIcon;
    @BindView(R.id.recycler_view_top)
    public RecyclerView mTopRecyclerView;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;


    /**
     * Makes onResume trigger the automatic first load only once per fragment instance, not on
     * every return to the screen.
     */
    private boolean firstLoad = true;

    private QzTypeEntity  typeEntity;
    private List<QzArticleEntity> articleList;
    /**
     * Sent as the model id with every like and comment request made from this screen.
     */
    private int contentModelId = 17;

    //圈子
    private NewCircleAdapter newCircleAdapter;

    /**
     * Opens the topic detail for the tapped top-grid topic. It passes the topic id both as a long
     * and as a string, plus the topic's type id.
     */
    private void onTopicItemClick(List topicList, BaseQuickAdapter adapter, View view, int position){
        Bundle bundle = new Bundle();
        bundle.putLong("id",((TopicEntity)topicList.get(position)).getId());
        bundle.putString("qzTopicId",String.valueOf(((TopicEntity)topicList.get(position)).getId()));
        bundle.putLong("typeId",((TopicEntity)topicList.get(position)).getTypeId());

        openActivity(TopicDetailActivity.class,bundle);
    }

    /**
     * Articles with type code "shaishipin" open the video detail, passing the type id as a string,
     * the article id as minArticleId and the author id. All others open the photo detail with the
     * id stored as an int, so each target must read its key with the matching getter.
     */
    private void onArticleItemClick(BaseQuickAdapter adapter, View view, int position){
        Bundle bundle = new Bundle();
        if(articleList.get(position).getTypeCode().equals("shaishipin")){
            bundle.putString("qzTypeId", String.valueOf(articleList.get(position).getTypeId()));
            bundle.putLong("minArticleId", articleList.get(position).getId());
            bundle.putLong("appUserId", articleList.get(position).getCreatedById());
            openActivity(QzVideoDetailActivity.class, bundle);
        }else {
            bundle.putInt("id",articleList.get(position).getId());
            openActivity(QzPhotoDetailActivity.class, bundle);
        }
    }



    /**
     * Dispatches taps on a feed card's child views by view id. The avatar opens the author's
     * profile and the topic label opens the topic. Like and comment require login before the
     * presenter call or the comment box. Unlisted ids do nothing.
     */
    private void onChildViewClick(BaseQuickAdapter adapter, View view, int position){
        Bundle bundle = new Bundle();
        switch (view.getId()){
            case R.id.img_head_shot:
                bundle.putInt("id",articleList.get(position).getId());
                bundle.putLong("typeId",articleList.get(position).getTypeId());
                bundle.putString("qzTopicId",articleList.get(position).getQzTopicId());
                // The type code comes from this screen's category, not from the article.
                bundle.putString("typeCode",typeEntity.getTypeCode());
                bundle.putString("createdByType",articleList.get(position).getCreatedByType());
                // The profile reads the author from these three.
                bundle.putLong("createdById",articleList.get(position).getCreatedById());
                bundle.putString("createdByStr",articleList.get(position).getCreatedByStr());
                bundle.putString("creationUserImg",articleList.get(position).getCreationUserImg());
                openActivity(PersonalDetailActivity.class,bundle);
                break;
            case R.id.tv_topic_name:
                // Long.valueOf parses the string topic id and throws NumberFormatException if it
                // is null or not numeric.
                bundle.putLong("id",Long.valueOf(articleList.get(position).getQzTopicId()));
                bundle.putLong("typeId",articleList.get(position).getTypeId());
                bundle.putString("qzTopicId",articleList.get(position).getQzTopicId());
                openActivity(TopicDetailActivity.class,bundle);
                break;
            case R.id.ll_like:
                if(checkLogin()) {
                    // Sends likeType 0 when praiseType is 1, and 1 for any other value; for
                    // example, praiseType 0 sends 1. The position is passed along so onLikedAt can
                    // update that row.
                    int likeType = articleList.get(position).getPraiseType() == 1 ? 0 : 1;
                    presenter.likeAtPosition(articleList.get(position).getId(), likeType, contentModelId,position);
                }
                break;
            case R.id.ll_comments:
                if(checkLogin()){
                    showCommentPopup(articleList.get(position).getId(),contentModelId,position);
                }
                break;
        }
    }

    /**
     * An empty string sends nothing, but a string of only spaces is still sent. The position
     * travels with the request for onCommentedAt.
     */
    private void sendComment(int parentId, int parentModelId, int position, String comment) {
        if(!comment.isEmpty()){
            presenter.sendCommentAtPosition(parentId, comment, parentModelId,position);
        }
    }

    /**
     * The category has to be supplied this way, because onViewCreated reads it back from the
     * "entity" argument.
     */
    public static CircleFragment newInstance(QzTypeEntity entity) {

        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        CircleFragment fragment = new CircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens a comment box bound to the article and model id. Its confirm action forwards the text
     * and row position to sendComment. The popup is destroyed on dismiss and does not move up with
     * the keyboard.
     */
    private void showCommentPopup(int parentId,int parentModelId, int position) {

        CommentPopupView popupView = new CommentPopupView(getContext(), parentId, parentModelId);
        //事件监听
        popupView.setConfirmClick(comment -> {
            sendComment(parentId, parentModelId, position, comment);
        });
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .asCustom(popupView).show();
    }


    /**
     * Stores the server's new comment count string on the row and redraws only that row.
     */
    @Override
    public void onCommentedAt(String number, String msg, int position) {
        onText(msg);
        articleList.get(position).setCommentCountStr(number);
        newCircleAdapter.notifyItemChanged(position);
    }

    /**
     * Flips the stored praiseType (0 becomes 1, any other value becomes 0) and takes the count
     * string from the server instead of adjusting it locally.
     */
    @Override
    public void onLikedAt(String number, String msg, int position) {
        onText(msg);
        int checkInt = articleList.get(position).getPraiseType() == 0 ? 1 : 0;
        articleList.get(position).setPraiseType(checkInt);
        articleList.get(position).setVirtualPraiseCountStr(number);
        newCircleAdapter.notifyItemChanged(position);
    }

    @Override
    public void showError(String msg) {
        finishRefresh(mRefreshLayout);
        onText(msg);
    }

    /**
     * Page 1 replaces the list, or shows the empty layout when nothing comes back. Later pages
     * append and notify only the inserted range; for example, 20 loaded plus 10 new inserts at 20
     * with a count of 10. pageNum grows only on a non-empty page, so after an empty reply the next
     * request asks for the same page.
     */
    @Override
    public void showArticles(List<QzArticleEntity> itemList) {
        finishRefresh(mRefreshLayout);

        if(pageNum == 1) {
            if (itemList.isEmpty()) {
                onText("暂无数据");
                emptyLayout.setVisibility(View.VISIBLE);
            }else {
                emptyLayout.setVisibility(View.GONE);
                articleList.clear();
                articleList.addAll(itemList);
                newCircleAdapter.setList(articleList);
                pageNum++;
            }
        }else {
            if (itemList.isEmpty()) {
                onText("没有更多数据啦");
            }else {
                int position = articleList.size();
                articleList.addAll(itemList);
                newCircleAdapter.notifyItemRangeInserted(position,itemList.size());
                pageNum++;
            }
        }

    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Requests whatever page pageNum now holds, which showArticles last advanced after a
        // non-empty page.
        presenter.loadArticlesByType(typeEntity.getId(), pageNum);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Resetting to 1 makes the next showArticles replace the list instead of appending to it.
        pageNum = 1;
        presenter.loadArticlesByType(typeEntity.getId(), pageNum);
        finishRefresh(mRefreshLayout);
    }


    /**
     * The publish button needs login and passes type 1 for the "shaizhao" category and 2 for any
     * other. The all-topics link opens without a login check.
     */
    @OnClick({R.id.img_icon, R.id.tv_all_topic})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.img_icon:
                if(checkLogin()){
                    bundle.putInt("type", typeEntity.getTypeCode().equals("shaizhao") ? 1 : 2);
                    bundle.putLong("typeId", typeEntity.getId());
                    openActivity(PublishActivity.class, bundle);
                }
                break;
            case R.id.tv_all_topic:
                bundle.putLong("typeId", typeEntity.getId());
                bundle.putString("typeCode", typeEntity.getTypeCode());
                openActivity(TopicImageListActivity.class, bundle);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circle, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(firstLoad) {
            firstLoad = false;
            pageNum = 1;
            presenter.loadArticlesByType(typeEntity.getId(), pageNum);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout(mRefreshLayout);
        // A fragment created without newInstance has no "entity" argument, and this line fails.
        typeEntity = (QzTypeEntity) getArguments().getSerializable("entity");
        List<TopicEntity> topicList = typeEntity.getTopicList();

        //话题列表
        mTopRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        BaseQuickAdapter topCircleAdapter = new TopCircleAdapter(topicList);
        mTopRecyclerView.setAdapter(topCircleAdapter);
        // The listener indexes topicList, the same list given to the adapter, by the tapped
        // position.
        topCircleAdapter.setOnItemClickListener((adapter, view1, position)-> onTopicItemClick(topicList,adapter,view1,position));


        //文章列表
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // articleList is created here and handed to the adapter, so the in-place edits made by the
        // callbacks are what the adapter displays.
        articleList = new ArrayList<>();
        newCircleAdapter = new NewCircleAdapter(articleList);
        mRecyclerView.setAdapter(newCircleAdapter);
        newCircleAdapter.setOnItemClickListener((adapter, view1, position)-> onArticleItemClick(adapter,view1,position));
        newCircleAdapter.setOnItemChildClickListener((adapter, view1, position)-> onChildViewClick(adapter,view1,position));

        // The same type code picks the publish icon here and the publish type in onClick.
        if (typeEntity.getTypeCode().equals("shaizhao")) {
            imgIcon.setImageResource(R.mipmap.ic_publish_photo);
        } else {
            imgIcon.setImageResource(R.mipmap.ic_publish_video);
        }
    }

    /**
     * Same flip as onLikedAt, applied to favoriteType and the favorite count string.
     */
    @Override
    public void onCollectedAt(String number, String msg, int position) {
        onText(msg);
        int checkInt = articleList.get(position).getFavoriteType() == 0 ? 1 : 0;
        articleList.get(position).setFavoriteType(checkInt);
        articleList.get(position).setVirtualFavoriteCountStr(number);
        newCircleAdapter.notifyItemChanged(position);
    }

    /**
     * Returns this fragment as the MvpView for the presenter.
     */
    @Override
    public MvpView createView() {
        return this;
    }
}
