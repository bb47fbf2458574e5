/*
 * Runs three presenters against one screen: the base presenter pages the goods list, one presenter
 * fetches the balance, and a third fetches an item's detail and performs the purchase.
 * initListener attaches the two extra presenters and starts the first balance load and the page-1
 * goods load; the results come back through the view callbacks below. goodsList is the single list
 * used by both the adapter and the paging code, and pageNum decides whether a result replaces it
 * or is appended. The last balance received is kept for the purchase confirmation dialog.
 */
package com.quadavex.media.ui.scoreMall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.ScoreGoodsEntity;
import com.quadavex.media.ui.adapter.IntegralMallAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.score.presenter.GoodsListPresenter;
import app.score.presenter.ScoreMallPresenter;
import app.score.presenter.UserScorePresenter;
import app.score.view.ScoreContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Points mall: the user's points balance, the goods a page at a time, and exchanging points for a
 * goods item. Tapping an item loads its detail and asks for confirmation; a confirmed exchange
 * buys it, then reloads the balance and the goods (their stock has changed). "My points" opens
 * the points history, "exchange records" the orders.
 */
public class ScoreMallActivity
        extends AppMVPActivity<GoodsListPresenter>
        implements ScoreContract.GoodsListView, ScoreContract.UserScoreView, ScoreContract.ScoreMallView {

    @BindView(R.id.close)
    public ImageView ivBack;
    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.ll_for_record)
    public LinearLayout llForRecord;
    @BindView(R.id.ll_my_inte)
    public LinearLayout llMyInte;
    @BindView(R.id.layout_title_bar)
    public RelativeLayout titleBarLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.emptyImage)
    public ImageView emptyImage;
    @BindView(R.id.emptyText)
    public TextView emptyText;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * This is not the base presenter, so this class attaches it in initListener and detaches it in
     * onDestroy itself.
     */
    private final UserScorePresenter userScorePresenter = new UserScorePresenter();
    private final ScoreMallPresenter scoreMallPresenter = new ScoreMallPresenter();
    private IntegralMallAdapter mallAdapter;
    /**
     * Shared with mallAdapter. The list is changed in place and the adapter is told afterwards, so
     * the adapter never holds a separate copy.
     */
    private final List<ScoreGoodsEntity> goodsList = new ArrayList<>();
    /** The balance last received, shown in the exchange confirmation. */
    private String myIntegral = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_mall;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initListener() {
        // The views are attached before the first loads so the results have a view to return to.
        userScorePresenter.attachView(this);
        scoreMallPresenter.attachView(this);
        userScorePresenter.loadUserScore();
        // Reset to 1 so the first result clears the list and decides whether the empty layout
        // shows.
        pageNum = 1;
        presenter.loadGoodsList(pageNum, pageSize);
    }

    @Override
    public void initData() {
        tvTitle.setText("积分商城");
        initRefreshLayout(refreshLayout);
        mallAdapter = new IntegralMallAdapter(R.layout.rv_integral_mall_item, goodsList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(mallAdapter);
        // The position indexes goodsList directly, which works because it is the adapter's own
        // list. Only the id is sent; the full detail comes back in showGoodsDetail.
        mallAdapter.setOnItemClickListener((adapter, view, position) ->
                scoreMallPresenter.loadGoodsDetail(goodsList.get(position).getId()));
    }

    @OnClick({R.id.close, R.id.ll_for_record, R.id.ll_my_inte})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.ll_for_record:
                openActivity(ScoreOrderHistoryActivity.class);
                break;
            case R.id.ll_my_inte:
                openActivity(ScoreDetailActivity.class);
                break;
        }
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // pageNum already names the next page, because showGoodsList advanced it after the last
        // page that had rows. After page 1 returns rows, pageNum is 2, so page 2 is requested.
        presenter.loadGoodsList(pageNum, pageSize);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        pageNum = 1;
        presenter.loadGoodsList(pageNum, pageSize);
    }

    @Override
    public void showGoodsList(List<ScoreGoodsEntity> dataList) {
        finishRefreshLayout(refreshLayout);
        // Page 1 replaces the list; a later page is added to it. pageNum advances only when a
        // page returns rows.
        if (pageNum == 1) {
            goodsList.clear();
            // Only page 1 decides the empty layout. An empty later page just means the end and is
            // reported with a toast.
            emptyLayout.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (dataList.isEmpty()) {
            showToast("没有更多数据啦");
        }
        if (!dataList.isEmpty()) {
            goodsList.addAll(dataList);
            // Example: pages 1 and 2 bring rows, so pageNum becomes 3. An empty page 3 leaves it
            // at 3, so a further pull asks for page 3 again.
            pageNum++;
        }
        mallAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGoodsListError(String message) {
        finishRefreshLayout(refreshLayout);
        // pageNum is unchanged on error, so the next pull asks for the same page again.
        showToast(message);
    }

    @Override
    public void showUserScore(MyIntegralEntity userScore) {
        // The balance is stored as well as shown because the confirmation dialog quotes it. Until
        // the first balance arrives, the dialog shows "0".
        myIntegral = userScore.getIntegral();
        ((TextView) llMyInte.findViewById(R.id.tv_inte_num)).setText(myIntegral);
    }

    @Override
    public void showScoreError(String message) {
        showToast(message);
    }

    /** The item's detail arrived: asks whether to exchange the points for it. */
    @Override
    public void showGoodsDetail(ScoreGoodsEntity goods) {
        String content = goods.getProductName() + "\n所需积分：" + goods.getProductPrice() + "  当前积分：" + myIntegral
                + "\n库存：" + goods.getProductInventory()
                + "\n" + goods.getActivityRules() + "\n" + goods.getForInstructions();
        // Only the confirm button acts: it buys the item by id. The cancel action is null, so
        // cancelling just closes the dialog.
        new XPopup.Builder(this)
                .asConfirm("兑换商品", content, "取消", "兑换",
                        () -> scoreMallPresenter.purchaseGoods(goods.getId()), null, false)
                .show();
    }

    @Override
    public void showPurchaseSuccess(String orderNo) {
        showToast("兑换成功");
        // Both the balance and the first page are reloaded, since the purchase changed the points
        // and the item's stock. pageNum is reset so the goods list is replaced, not appended.
        scoreMallPresenter.loadUserScore();
        pageNum = 1;
        presenter.loadGoodsList(pageNum, pageSize);
    }

    @Override
    public void showGoodsDetailError(String message) {
        showToast(message);
    }

    @Override
    public void showPurchaseError(String message) {
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        // The two presenters attached in initListener are detached before the base class's
        // teardown runs.
        userScorePresenter.detachView();
        scoreMallPresenter.detachView();
        super.onDestroy();
    }
}
