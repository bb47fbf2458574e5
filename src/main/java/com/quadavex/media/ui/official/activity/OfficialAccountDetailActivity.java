/*
 * Shows one official account's header (icon, name, article and fan counts, follow button) above a
 * paged article list, and opens an article screen when a row is tapped. onResume starts the first
 * load once. Results of loadDetailPage come back through showDetail, which fills the header and
 * either replaces the list (page 1) or appends to it, advancing pageNum only when a page brought
 * articles. The follow button sends the opposite of subscriptFlag to presenter.subscribe, and
 * showSubscribeResult flips the local flag on success and posts the updated entity. pageNum,
 * newsList, subscriptFlag and oaEntity are shared state between these callbacks.
 */
package com.quadavex.media.ui.official.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.entity.OANewsEntity;
import com.quadavex.media.ui.official.adapter.OANewsAdapter;
import com.quadavex.media.widget.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.event.EventMessage;
import app.mvp.MvpView;
import app.network.RxHelper;
import app.util2.CommonUtils;
import app.util2.ImageLoader;
import app.oa.contract.OaContracts;
import app.oa.presenter.OaDetailPresenter;
import app.util3.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

/**
 * 公众号详情页
 */
public class OfficialAccountDetailActivity extends
        AppMVPActivity<OaDetailPresenter> implements
        OaContracts.OaDetailView {

    private static final String logTag = "OfficialAccountDetailAc";

    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.img_icon)
    public ImageView imgIcon;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_publish_count)
    public TextView tvPublishCount;
    @BindView(R.id.tv_fans_count)
    public TextView tvFansCount;
    @BindView(R.id.ll_info_layout)
    public ConstraintLayout llInfoLayout;
    @BindView(R.id.btn_concern)
    public RoundTextView btnConcern;

    /**
     * Guards onResume so the initial page-1 load runs only on the first resume, not each time the
     * user comes back to this screen.
     */
    private boolean firstLoad = true;

    /**
     * Backing list of newsAdapter: showDetail mutates it in place and then notifies the adapter,
     * so it must stay the same instance after initListener creates it.
     */
    private List<OANewsEntity> newsList;
    private OANewsAdapter newsAdapter;
    /**
     * 公众号ID
     */
    private int officialAccountId;
    /**
     * Detail from the last showDetail; null until the first successful load, which onClick checks
     * before it allows a subscribe.
     */
    private OAEntity oaEntity;
    // 订阅状态 1:未订阅 0:已订阅
    private int subscriptFlag;

    /**
     * Static entry used by the item click listener; it only delegates to the instance builder on
     * the given activity.
     */
    public static Intent buildDetailIntent(OfficialAccountDetailActivity activity, OANewsEntity adapterItem) {
        return activity.buildItemIntent(adapterItem);
    }

    @NonNull
    private Intent buildItemIntent(OANewsEntity adapterItem) {
        Intent intentArticleDetails;

        // Content model 3 rows open OADetailsUrlActivity with their article URL; every other model
        // opens OANewsDetailsActivity by id, with the first cover picture as imgUrl.
        if (adapterItem.getContentModelId() == 3) {
            intentArticleDetails = new Intent(getSafeContext(), OADetailsUrlActivity.class);
            intentArticleDetails.putExtra("url", adapterItem.getArticleUrl());
        } else {
            // Falls back to an empty string when the cover list is null or empty, so the imgUrl
            // extra is always present.
            String articleCoverPictureId = adapterItem.getArticleCoverPictureList() != null && !adapterItem.getArticleCoverPictureList().isEmpty()
                    ? adapterItem.getArticleCoverPictureList().get(0)
                    : "";
            Bundle bundle = new Bundle();
            bundle.putInt("id", adapterItem.getId());
            bundle.putString("imgUrl", articleCoverPictureId);
            intentArticleDetails = new Intent(getSafeContext(), OANewsDetailsActivity.class);
            intentArticleDetails.putExtras(bundle);
        }
        return intentArticleDetails;
    }

    /**
     * Only flag 0 shows the followed label in hint color; any other value, including unexpected
     * ones, shows the follow prompt in primary color.
     */
    private void updateConcernButton() {
        // 订阅状态 0:已订阅 1:未订阅
        if (subscriptFlag == 0) {
            btnConcern.setText("已关注");
            btnConcern.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_hint));
        } else {
            btnConcern.setText("关注+");
            btnConcern.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_primary));
        }
    }

    // 提交订阅结果
    @Override
    public void showSubscribeResult(int code, String msg) {
        dismissLoading();
        onText(msg);
        // On success the local flag is toggled instead of reloading the detail, e.g. 1 becomes 0
        // and the button then reads followed; on failure only the message is shown and nothing
        // changes.
        if (code == RxHelper.SUCCESS) {
            // 手动切换状态
            subscriptFlag = subscriptFlag == 0 ? 1 : 0;
            updateConcernButton();
            // 操作成功--通知UI变化
            oaEntity.setSubscriptFlag(subscriptFlag);
            // Broadcasts the entity with its new flag under event code 25; oaEntity is non-null
            // here because onClick only subscribes after a detail has loaded.
            EventMessage.post(25, oaEntity);
        }
    }

    @Override
    public void showDetail(OAEntity data) {
        dismissLoading();
        oaEntity = data;
        ImageLoader.loadCirclePlaceholder(imgIcon, data.getCover(), R.mipmap.logo_grid);
        tvTitle.setText(data.getName());
        tvPublishCount.setText("文章 " + data.getArticleCount());
        tvFansCount.setText("粉丝 " + data.getFansCount());

        // The header and follow state are rewritten from every response, load-more pages included.
        this.subscriptFlag = data.getSubscriptFlag();
        updateConcernButton();
        finishRefresh(refreshLayout);
        retryLayout.setVisibility(View.GONE);
        // pageNum is the next page to request: starting at 1, a non-empty first page moves it to 2
        // and load-more then asks for page 2; an empty page leaves it unchanged, so the same page
        // is requested again.
        if (pageNum == 1) {
            // Page 1 replaces the list, so a refresh or retry drops every previously appended
            // page.
            newsList.clear();
            if (data.getArticleList().isEmpty()) {
                onText("没有数据");
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                newsList.addAll(data.getArticleList());
                pageNum += 1;
            }
            newsAdapter.notifyDataSetChanged();

        } else {
            // Later pages only append; an empty one shows a no-more-data message and leaves the
            // current list in place.
            if (data.getArticleList().isEmpty()) {
                onText("没有更多数据啦");
            } else {
                newsList.addAll(data.getArticleList());
                newsAdapter.notifyDataSetChanged();
                pageNum += 1;
            }
        }
    }

    @Override
    public void initListener() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras the id stays 0 and is still sent to the presenter.
            officialAccountId = bundle.getInt("officialAccountsId", 0);
        }
        newsList = new ArrayList<>();
        newsAdapter = new OANewsAdapter(newsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        recyclerView.setAdapter(newsAdapter);

        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 防止连续点击
                if (ClickThrottle.isTooSoon()) {
                    return;
                }
                // The cast relies on the adapter holding OANewsEntity items, as newsList does.
                OANewsEntity adapterItem = (OANewsEntity) adapter.getItem(position);
                // Taps on item types 1 to 4 are ignored; only other types build an intent and open
                // an article.
                int itemType = adapterItem.getItemType();
                // 不该跳转
                if (itemType == 1
                        || itemType == 2
                        || itemType == 3
                        || itemType == 4) {
                    return;
                }

                Intent intentArticleDetails = buildDetailIntent(OfficialAccountDetailActivity.this, adapterItem);
                startActivity(intentArticleDetails);
            }
        });
    }

    @Override
    public void initData() {

        // Sets up refreshLayout through the base class; finishRefresh in showDetail and showError
        // ends its refreshing state.
        setupRefreshLayout(refreshLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 1 dp gap below every row as a divider.
                outRect.bottom = CommonUtils.dpToPx(1.0F);
            }
        });
    }

    @Override
    public boolean isSkipStatusBar() {
        return true;
    }

    @Override
    public void showError(String error) {
        dismissLoading();
        finishRefresh(refreshLayout);
        onText(error);
        // The retry layout appears on any error; tapping it reloads page 1, and the next
        // successful showDetail hides it again.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @OnClick({
            R.id.btn_concern,
            R.id.close,

            R.id.retryLayout
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.retryLayout:
                showLoading();
                pageNum = 1;
                presenter.loadDetailPage(officialAccountId, pageNum);
                break;

            case R.id.btn_concern:
                // Subscribing needs the detail loaded first, because showSubscribeResult writes the
                // new state into oaEntity.
                if (oaEntity != null)
                {
                    showLoading();
                    // Sends the target state, the opposite of the current one: followed (0) sends
                    // 1 to unfollow, any other value sends 0 to follow.
                    int value = subscriptFlag != 0 ? 0 : 1;
                    presenter.subscribe(officialAccountId, value);
                } else {
                    onText("未获取到当前信息，请检查网络");
                }

                break;

            case R.id.close:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            firstLoad = false;
            showLoading();
            pageNum = 1;
            presenter.loadDetailPage(officialAccountId, pageNum);
        }
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Requests the current pageNum, which showDetail has already advanced past the last page
        // that brought articles.
        presenter.loadDetailPage(officialAccountId, pageNum);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Resets to page 1 so that showDetail clears the list and fills it again.
        pageNum = 1;
        presenter.loadDetailPage(officialAccountId, pageNum);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oa_details;
    }

    @Override
    public MvpView createView() {
        return this;
    }

}
