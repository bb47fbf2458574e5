/*
 * Shows a scrolling list of hot news under a title bar that starts transparent and turns solid
 * once the list has scrolled far enough. initData sets up the list and a scroll listener that adds
 * each scroll delta to scrollY and restyles the bar; initListener then binds the adapter to the
 * shared newsList and asks the presenter to load. Results come back through the view contract:
 * showDetailWithItems appends to newsList and refreshes the adapter, and showError hides the
 * loading state and shows the message.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.ui.adapter.HotListAdapter;
import com.quadavex.media.widget.RecyclerViewItemDecoration;

import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.presenter.contract.NewsItemDetailContract;
import app.presenter.HotArticlePresenter;
import app.util3.NewsNavigator;

import java.util.ArrayList;
import java.util.List;

public class HotListActivity extends AppMVPActivity<HotArticlePresenter> implements NewsItemDetailContract.NewsItemDetailView {

    /**
     * 标题栏布局
     */
    @BindView(R.id.title_bar_Layout)
    public RelativeLayout titleBarLayout;

    /**
     * 标题栏
     */
    @BindView(R.id.title)
    public TextView tvTitle;

    /**
     * 热门新闻列表
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * 滑动距离 scrollY
     */
    private int scrollY;

    /**
     * 更新标题栏背景的阈值
     */
    private int scrollThreshold = CommonUtils.dpToPx(130.0F);

    private String title;

    /**
     * 新闻列表
     */
    private List<NewsItemEntity> newsList = new ArrayList<>();

    /**
     * 热门 Adapter
     */
    private HotListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_list;
    }

    @Override
    public boolean isSkipStatusBar() {
        return true;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initData() {
        tvTitle.setText("新闻热榜");
        // The title starts hidden because the list starts at the top, where updateTitleBar's
        // below-threshold branch would hide it too.
        tvTitle.setVisibility(View.GONE);
        setStatusBar(R.color.color_EF3C28, false, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is negative when scrolling up, so the running total follows the distance from
                // the top, assuming the list opens at offset zero.
                scrollY += dy;
                updateTitleBar(scrollY);
            }
        });
    }

    /**
     * These static helpers read and change the same scrollY field as the scroll listener;
     * addScrollY returns the new total.
     */
    public static int addScrollY(HotListActivity activity, int dy) {
        return activity.scrollY += dy;
    }

    public static int getScrollY(HotListActivity activity) {
        return activity.scrollY;
    }

    public static void refreshTitleBar(HotListActivity activity, int scrollY) {
        activity.updateTitleBar(scrollY);
    }

    @Override
    public void initListener() {
        // The adapter is created before the hot list is requested, because showDetailWithItems
        // calls adapter.notifyDataSetChanged when results arrive.
        adapter = new HotListAdapter(getSafeContext(), newsList);
        // Adds 4 dp spacing between rows.
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration(CommonUtils.dpToPx(4.0F), true));
        recyclerView.setAdapter(adapter);
        // A tapped item's entity is passed straight to NewsNavigator, with this activity as the
        // starting screen.
        adapter.setOnItemClickListener(this::openNews);
        presenter.loadNewsItemDetail();
    }

    private void openNews(NewsItemEntity newsItemEntity) {
        NewsNavigator.openNewsInActivity(this, newsItemEntity);
    }

    @OnClick({R.id.close
    })
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        }
    }

    @Override
    public void showError(String errorMsg) {
        dismissLoading();
        onText(errorMsg);
    }

    @Override
    public void showDetailWithItems(List<NewsItemEntity> newsItems, NewsItemEntity newsItemEntity) {
        // The single entity goes in ahead of the list items, so it is shown first; each call
        // appends rather than replaces.
        dismissLoading();
        newsList.add(newsItemEntity);
        newsList.addAll(newsItems);
        adapter.notifyDataSetChanged();
    }

    private void updateTitleBar(int scrollY) {
        // Example: if 130 dp works out to 390 px, a total downward scroll of 400 px turns the bar
        // solid and shows the title; scrolling back up 20 px gives 380, and the bar turns
        // transparent again.
        if (scrollY > scrollThreshold) {
            titleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_EF3C28));
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            titleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            tvTitle.setVisibility(View.GONE);
        }
    }
}
