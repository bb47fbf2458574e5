/*
 * Shows one photo post with its images and a paged comment list. initListener reads the "id" extra
 * and asks the presenter for the article. showArticleDetail fills the header, builds the image
 * strip, sets which controls are visible from the article's flags, then requests the first comment
 * page. Comment pages arrive in showComments, which reads and advances the shared pageNum counter;
 * refreshData and loadMoreData request pages from it. Like and favorite clicks send the opposite
 * of the stored state, and only onLiked and onCollected change that state and its icon.
 */
package com.quadavex.media.ui.quanzi.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsCommentEntity;
import com.quadavex.media.entity.qz.QzArticleEntity;
import com.quadavex.media.ui.adapter.NewsCommentAdapter;
import com.quadavex.media.ui.quanzi.adapter.BigImageAdapter;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bumptech.glide.Glide;

import app.storage.KeyValueStore;
import app.util2.CommonUtils;
import app.mvp.MvpView;
import app.widget.BigLogoConfig;
import app.util3.NewsNavigator;
import app.qz.view.QzViewContracts;
import app.media.presenter.ArticleDetailPresenter2;
import app.share.ShareBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QzPhotoDetailActivity extends AppMVPActivity<ArticleDetailPresenter2> implements
    QzViewContracts.ArticleDetailView {

  @BindView(R.id.title)
  public TextView tvTitle;
  @BindView(R.id.img_head_shot)
  public CircleImageView imgHeadShot;
  @BindView(R.id.tv_content)
  public TextView tvContent;
  @BindView(R.id.tv_user_name)
  public TextView tvUserName;
  @BindView(R.id.tv_time)
  public TextView tvTime;
  @BindView(R.id.tv_topic_name)
  public TextView tvTopicName;
  @BindView(R.id.recycler_view_img)
  public RecyclerView mRecyclerViewImg;
  @BindView(R.id.comment)
  public TextView tvComment;
  @BindView(R.id.img_like)
  public ImageView imgLike;
  @BindView(R.id.img_coll)
  public ImageView imgColl;
  @BindView(R.id.spacer_1)
  public View spacer1;
  @BindView(R.id.spacer_2)
  public View spacer2;
  @BindView(R.id.menuIv)
  public ImageView menuIv;
  @BindView(R.id.refreshLayout)
  public SmartRefreshLayout refreshLayout;
  @BindView(R.id.recycler_view)
  public RecyclerView mRecyclerView;
  @BindView(R.id.emptyLayout)
  public RelativeLayout emptyLayout;
  @BindView(R.id.img_share)
  public ImageView imgShare;
  @BindView(R.id.rl_comment)
  public RelativeLayout rlComment;
  @BindView(R.id.view_comment_count)
  public View viewCommentCount;

  /**
   * Backs commentAdapter and is created with it in initData; showComments clears and appends to
   * this same instance so the adapter sees the changes, which requires initData to have run first.
   */
  private List<NewsCommentEntity> comments;
  private NewsCommentAdapter commentAdapter;
  /**
   * Null until showArticleDetail runs, which is why every click handler that reads it checks for
   * null first.
   */
  private QzArticleEntity article;
  /**
   * Taken from the "id" extra in initListener, or 0 when the extra is absent; used for the detail
   * request and every comment-page request.
   */
  private int articleId;
  /**
   * Passed unchanged to the comment-page, comment-input, comment-popup, like and favorite calls on
   * the presenter.
   */
  private int typeFlag = 17;

  @Override
  public int getLayoutId() {
    return R.layout.activity_photo_detail;
  }

  @Override
  public MvpView createView() {
    return this;
  }

  /**
   * List<String> cannot be passed where List<Object> is expected, so the URLs are copied into a
   * new list. The tapped view is cast to ImageView and handed to the viewer with the tapped
   * position.
   */
  private void showImagePreview(List<String> List, BaseQuickAdapter adapter, View view,
      int position) {
    List<Object> mList = new ArrayList<>();
    mList.addAll(List);
    new XPopup.Builder(getSafeContext())
        .asImageViewer((ImageView) view, position, mList, new OnSrcViewUpdateListener() {
        @Override
        public void onSrcViewUpdate(ImageViewerPopupView imageViewerPopupView, int i) {
        }
      }, new BigLogoConfig())
        .show();

  }

  /**
   * The string is split on commas, so "a.jpg,b.jpg" gives two items and a string with no comma
   * gives one. The layout manager keeps the default vertical orientation with its own scrolling
   * turned off.
   */
  private void setupImageList(final String coverPicture) {
    List<String> List = Arrays.asList(coverPicture.split(","));
    LinearLayoutManager managerHorizontal = new LinearLayoutManager(getSafeContext()) {
      @Override
      public boolean canScrollVertically() {
        //禁止滑动
        return false;
      }
    };
    mRecyclerViewImg
        .addItemDecoration(new RecyclerView.ItemDecoration() {
          @Override
          public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
              @NonNull RecyclerView parent, 
              @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Adds 5dp below every image item.
            outRect.bottom = CommonUtils.dpToPx(5f);
          }
        });
    mRecyclerViewImg.setLayoutManager(managerHorizontal);
    BigImageAdapter mAdapter = new BigImageAdapter(R.layout.adapter_photo_detail, List, false);
    mRecyclerViewImg.setAdapter(mAdapter);
    // The click lambda captures the same split list, so the preview gets the adapter's URLs in the
    // same order.
    mAdapter.setOnItemChildClickListener(
        (adapter, view, position) -> showImagePreview(List, adapter, view,
            position));
  }


  @Override
  public void showArticleDetail(QzArticleEntity article) {
    dismissLoading();
    this.article = article;

    // Sends a visit event with the article id and title each time the detail is shown.
    NewsNavigator.reportArticleEvent("VISIT_EVENT", String.valueOf(article.getId()),
        this.article.getTitle(), "1006", "圈子");
    tvUserName.setText(article.getCreatedByStr());
    tvTime.setText(article.getCreationDateStr());
    tvContent.setText(article.getTitle());
    Glide.with(imgHeadShot).asDrawable().circleCrop().error(R.mipmap.icon_herd_select)
        .load(article.getCreationUserImg()).into(imgHeadShot);
    String coverPicture = article.getCoverPicture();
    // When the cover string is null or empty, setupImageList is skipped and the image list is
    // never set up.
    if (!TextUtils.isEmpty(coverPicture)) {
      setupImageList(coverPicture);
    }
    // praiseType 0 shows ic_like, and any other value shows ic_like_normal. onLiked uses the
    // same mapping, so keep the two in sync.
    imgLike.setImageResource(article.getPraiseType() == 0 ? R.mipmap.ic_like : R.mipmap.ic_like_normal);
    // Uses the same 0-to-filled mapping for favoriteType, which onCollected repeats after a
    // toggle.
    imgColl.setImageResource(article.getFavoriteType() == 0 ? R.mipmap.ic_coll : R.mipmap.ic_coll_normal);
    tvTopicName.setVisibility(View.VISIBLE);
    tvTopicName.setText(article.getQzTopicName());
    // These branches only hide controls and never make them visible again. With allowPraise and
    // allowComment both 1, the like, comment and comment-bar views are hidden. With only
    // allowComment 1, the comment views are hidden and both spacers are shown. With only
    // allowPraise 1, only the like view is hidden.
    if (article.getAllowPraise() == 1 && article.getAllowComment() == 1) {
      imgLike.setVisibility(View.GONE);
      tvComment.setVisibility(View.GONE);
      rlComment.setVisibility(View.GONE);
      spacer2.setVisibility(View.VISIBLE);
    } else if (article.getAllowComment() == 1) {
      tvComment.setVisibility(View.GONE);
      rlComment.setVisibility(View.GONE);
      spacer1.setVisibility(View.VISIBLE);
      spacer2.setVisibility(View.VISIBLE);
    } else if (article.getAllowPraise() == 1) {
      imgLike.setVisibility(View.GONE);
    }
    // Only an allowShare of 1 hides both share entry points; any other value shows them.
    if (article.getAllowShare() == 1) {
      menuIv.setVisibility(View.GONE);
      imgShare.setVisibility(View.GONE);
    } else {
      menuIv.setVisibility(View.VISIBLE);
      imgShare.setVisibility(View.VISIBLE);
    }
    if (article.getHaveComment() == 1) {
      viewCommentCount.setVisibility(View.VISIBLE);
    } else {
      viewCommentCount.setVisibility(View.GONE);
    }
    // Runs after initListener has set pageNum to 1, so the reply takes the replace branch in
    // showComments.
    presenter.loadComments(pageNum, articleId, typeFlag);
  }

  /**
   * Flips praiseType between 0 and 1, and any nonzero value becomes 0. Example: a stored 0 becomes
   * 1 and the icon changes to ic_like_normal. This reads article without a null check and relies
   * on onClick sending a like request only when article is set.
   */
  @Override
  public void onLiked(final String message) {
    onText(message);
    article.setPraiseType(article.getPraiseType() == 0 ? 1 : 0);
    imgLike.setImageResource(article.getPraiseType() == 0 ? R.mipmap.ic_like : R.mipmap.ic_like_normal);

  }

  /**
   * Only hides the loading indicator, so the article views stay unfilled.
   */
  @Override
  public void showError(String message) {
    dismissLoading();
  }

  @Override
  public void onCommentSent(String message) {
    onText(message);
  }


  /**
   * Toggles favoriteType in the same way as onLiked: 0 becomes 1, and any other value becomes 0.
   */
  @Override
  public void onCollected(String message) {
    onText(message);
    int favoriteType = article.getFavoriteType();
    article.setFavoriteType(favoriteType == 0 ? 1 : 0);
    imgColl.setImageResource(article.getFavoriteType() == 0 ? R.mipmap.ic_coll : R.mipmap.ic_coll_normal);
  }

  @Override
  public void showCommentError(String message) {
    // Stops the refresh or load animation and leaves pageNum unchanged, so the next load-more asks
    // for the same page again.
    finishRefresh(refreshLayout);
  }

  /**
   * When pageNum is 1, the list is replaced; later pages are appended. Example: page 1 returns 10
   * items, so the list holds 10 and pageNum becomes 2. Page 2 then returns 5, which are inserted
   * at range (10, 5), and pageNum becomes 3. An empty page never advances pageNum.
   */
  @Override
  public void showComments(List<NewsCommentEntity> comments, int branchCount) {
    finishRefresh(refreshLayout);
    if (pageNum == 1) {
      this.comments.clear();
      // An empty first page shows emptyLayout and leaves pageNum at 1, so a load-more asks for
      // page 1 again.
      if (comments.isEmpty()) {
        emptyLayout.setVisibility(View.VISIBLE);
      } else {
        emptyLayout.setVisibility(View.GONE);
        this.comments.addAll(comments);
        pageNum++;
      }
      commentAdapter.notifyDataSetChanged();
    } else {
      if (comments.isEmpty()) {
        // An empty later page shows a toast instead of changing the list.
        onText("没有更多数据啦");
      } else {
        int size = this.comments.size();
        this.comments.addAll(comments);
        commentAdapter
            .notifyItemRangeInserted(size, comments.size());
        pageNum++;
      }
    }
  }

  @Override
  public void initListener() {
    // A missing extra gives 0, which is then sent as the article id.
    articleId = getIntent().getIntExtra("id", 0);

    showLoading();

    // Resets paging so the comment request made in showArticleDetail replaces the list.
    pageNum = 1;
    presenter.loadArticleDetail(articleId);
  }


  @Override
  public void initData() {

    tvTitle.setText("详情");
    initRefreshLayout(refreshLayout);

    LinearLayoutManager managerVertical = new LinearLayoutManager(getSafeContext()) {
      @Override
      public boolean canScrollVertically() {
        //禁止滑动
        return false;
      }
    };
    mRecyclerView.setLayoutManager(managerVertical);
    DividerItemDecoration mDivider = new DividerItemDecoration(getSafeContext(),
        DividerItemDecoration.VERTICAL);
    mDivider.setDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(),
        R.drawable.divider_recyclerview));
    mRecyclerView.addItemDecoration(mDivider);
    comments = new ArrayList<>();
    commentAdapter = new NewsCommentAdapter(comments);
    mRecyclerView.setAdapter(commentAdapter);

  }

  @OnClick({R.id.close, R.id.comment, R.id.img_like, R.id.img_coll,
      R.id.img_head_shot, R.id.img_share, R.id.menuIv, R.id.rl_comment, R.id.tv_topic_name})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.img_head_shot://查看个人详情

        // Opens PersonalDetailActivity with the creator's id, name, image and type.
        if (this.article != null) {
          Bundle bundle = new Bundle();
          bundle.putLong("createdById", this.article.getCreatedById());
          bundle.putString("createdByStr",
              this.article.getCreatedByStr());
          bundle.putString("creationUserImg",
              this.article.getCreationUserImg());
          bundle.putString("createdByType", this.article.getCreatedByType());
          openActivity(PersonalDetailActivity.class, bundle);
        }

        break;
      case R.id.comment://评论
        // Needs both a login and a loaded article before the comment input opens.
        if (checkLogin() && article != null) {
          presenter.showCommentInput(context, article.getId(), typeFlag);
        }
        break;
      case R.id.img_like://点赞
        if (checkLogin()) {
          if (article == null) {
            // Reached only after checkLogin has passed, and exits the whole method when no article
            // is loaded.
            return;
          }
          NewsNavigator.reportArticleEvent("PRAISE_EVENT", String.valueOf(article.getId()),
              this.article.getTitle(), "1006", "圈子");
          int praiseType = this.article.getPraiseType();
          // Requests the opposite of the current state. The local state changes only when
          // onLiked runs.
          praiseType = praiseType == 1 ? 0 : 1;
          presenter.like(this.article.getId(), praiseType, typeFlag);
        }
        break;
      case R.id.img_coll://收藏
        if (checkLogin()) {
          if (article != null) {
            int favoriteType = this.article.getFavoriteType();
            // Asks the presenter for the opposite favorite state. The stored value changes only
            // when onCollected runs.
            favoriteType = favoriteType == 1 ? 0 : 1;
            presenter.collect(article.getId(), favoriteType, typeFlag);
          }
          break;
        }
        break;
      case R.id.img_share:
      case R.id.menuIv:
        if (this.article != null) {
          NewsNavigator.reportArticleEvent("SHARE_EVENT", String.valueOf(article.getId()),
              this.article.getTitle(), "1006", "圈子");
          ShareBean bean;
          // When the post has no first cover picture, the share image falls back to the value
          // stored under "icon_logo".
          bean = new ShareBean(article.getPartOfTitle(), "",
              article.getShareArticleUrl(),
              TextUtils.isEmpty(article.getCoverPictureFirst())
                  ? KeyValueStore.getString("icon_logo")
                  : article.getCoverPictureFirst(), getString(R.string.app_name));
          // allowReport is passed as a boolean that is true only when the value is 0.
          presenter.showShareMenu(this, article.getId(), article.getPosterUrl(),
              article.getAllowReport() == 0, bean);
        }
        break;
      case R.id.rl_comment:
        if (checkLogin()) {
          if (article != null) {
            presenter.showCommentPopup(context, article.getId(), typeFlag);
          }
        }
        break;
      case R.id.close:
        finish();
        break;
      case R.id.tv_topic_name://跳转话题详情
        if (this.article != null) {
          Bundle bundle = new Bundle();
          // Long.valueOf parses the topic id string and throws NumberFormatException if it is null
          // or not a decimal number.
          bundle.putLong("id", Long.valueOf(this.article.getQzTopicId()));
          bundle.putString("qzTopicId", this.article.getQzTopicId());
          bundle.putLong("typeId", this.article.getTypeId());
          openActivity(TopicDetailActivity.class, bundle);
        }

        break;
      default:
        break;
    }
  }

  @Override
  public void loadMoreData() {
    // Requests the page that pageNum currently holds, which showComments advanced after the last
    // non-empty page.
    super.loadMoreData();
    presenter.loadComments(pageNum, articleId, typeFlag);
  }

  @Override
  public void refreshData() {
    super.refreshData();
    // Resets pageNum before the request so the reply takes the replace branch in showComments.
    pageNum = 1;
    presenter.loadComments(1, articleId, typeFlag);
  }
}
