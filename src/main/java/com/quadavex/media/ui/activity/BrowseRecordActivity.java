/*
 * Shows the user's browse history as date groups in a RecyclerView, with a floating group-title
 * bar. Each page the presenter delivers through showRecords is flattened into newsItemList. A
 * group becomes a header row (item type 100, titled with the group's date) followed by that
 * group's records. browseRecordList keeps the groups themselves for position lookups. Page 1
 * replaces both lists and later pages append to them; pageNum advances only after a non-empty
 * page. initListener, retry, refresh and load-more all request the current pageNum from the
 * presenter. A scroll listener keeps tvGroupName on the group at the top and slides mSuspensionBar
 * up as the next header reaches it.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.BrowseRecordEntity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.ui.adapter.BrowseRecordNewsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.presenter.contract.BrowseRecordContract;
import app.presenter.BrowseRecordPresenter;
import app.util3.NewsNavigator;

import java.util.ArrayList;
import java.util.List;

public class BrowseRecordActivity extends AppMVPActivity<BrowseRecordPresenter> implements
        BrowseRecordContract.BrowseRecordView {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;
    @BindView(R.id.layout_suspension_bar)
    public LinearLayout mSuspensionBar;//头部悬浮
    @BindView(R.id.tv_group_name)
    public TextView tvGroupName;
    @BindView(R.id.title)
    public TextView tvTitle;
    /**
     * Index in newsItemList of the header whose title the bar last showed. The up-scroll branch
     * only relabels the bar when the top header differs from it.
     */
    public int lastGroupPosition = 0;
    private BrowseRecordNewsAdapter adapter;
    /**
     * Groups as received, in order. updateGroupName walks them to map a flat row position back to
     * a date.
     */
    private List<BrowseRecordEntity> browseRecordList = new ArrayList<>();
    /**
     * Flattened rows shown by the adapter. For groups of 2 and 3 records it holds 7 rows, with
     * headers at indices 0 and 3.
     */
    private List<NewsItemEntity> newsItemList = new ArrayList<>();

    @Override
    public void showRecords(List<BrowseRecordEntity> data) {
        dismissLoading();
        finishRefreshLayout(refreshLayout);
        // Page 1 means a first load, a retry or a refresh, so earlier rows are discarded.
        if (pageNum == 1) {
            browseRecordList.clear();
            browseRecordList.addAll(data);
            newsItemList.clear();
            for (int i = 0; i < data.size(); i++) {
                NewsItemEntity newsItemEntity = new NewsItemEntity();
                newsItemEntity.setItemType(100);
                newsItemEntity.setArticleTitle(data.get(i).getBrowseRecordDate());
                newsItemList.add(newsItemEntity);
                newsItemList.addAll(data.get(i).getRecordList());
            }
            retryLayout.setVisibility(View.GONE);
            // Header rows are added even for groups with no records, so this list is empty only
            // when data itself has no groups.
            if (newsItemList.isEmpty()) {
                showHint("暂无数据");
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                // An empty first page leaves pageNum at 1, so a later load-more asks for page 1
                // again.
                pageNum++;
            }
            if (newsItemList.size() > 0) {
                // On a first page the row at index 0 is always a header, so the bar starts with
                // the first group's date.
                tvGroupName.setText(newsItemList.get(0).getArticleTitle());
            }
        } else {
            // An empty later page changes nothing but the toast. pageNum stays, so the next
            // load-more retries the same page.
            if (data.isEmpty()) {
                showToast("没有更多数据");
            } else {
                browseRecordList.addAll(data);
                for (int i = 0; i < data.size(); i++) {
                    NewsItemEntity newsItemEntity = new NewsItemEntity();
                    newsItemEntity.setItemType(100);
                    newsItemEntity.setArticleTitle(data.get(i).getBrowseRecordDate());
                    newsItemList.add(newsItemEntity);
                    newsItemList.addAll(data.get(i).getRecordList());
                }
                pageNum++;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        finishRefreshLayout(refreshLayout);
        // Only a failed first load shows the retry panel. A failed later page just ends the
        // refresh or load animation.
        if (pageNum == 1) {
            retryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        // Starts the first load from page 1.
        pageNum = 1;
        presenter.loadRecords(pageNum);
    }

    @Override
    public void initData() {
        initRefreshLayout(refreshLayout);
        tvTitle.setText(getString(R.string.browse_record));
        adapter = new BrowseRecordNewsAdapter(newsItemList, getSafeContext());
        // The position indexes newsItemList directly because the adapter was built over that list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            NewsItemEntity data = newsItemList.get(position);
            openNewsItem(data);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getSafeContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int suspensionBarHeight;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The height is read on every scroll so the offsets below use the bar's current
                // laid-out height.
                suspensionBarHeight = mSuspensionBar.getHeight();
                //获取首个可见元素位置
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Stops when no row is visible (position -1) or when the top row is the last one,
                // since the logic below needs the row after it.
                if (firstVisibleItemPosition < 0 || firstVisibleItemPosition + 1 >= newsItemList.size()) {
                    return;
                }
                //根据position获取对应的条目
                NewsItemEntity newsItemEntity = newsItemList.get(firstVisibleItemPosition);
                NewsItemEntity newsItemEntityNext = newsItemList.get(firstVisibleItemPosition + 1);
                //第二个条目对应的view
                View viewNext = layoutManager.findViewByPosition(firstVisibleItemPosition + 1);
                // A positive dy means the content is moving up as the user scrolls toward later
                // rows.
                if (dy > 0) {//向上滑动
                    if (newsItemEntityNext.getItemType() == 100) {
                        // Push-up example: with a 40 px bar and the next header's top at 25 px,
                        // the bar's Y is set to -15, so the header appears to shove the bar off.
                        if (viewNext.getTop() <= suspensionBarHeight) {
                            //下一分组标题顶起悬浮栏
                            mSuspensionBar.setY(-(suspensionBarHeight - viewNext.getTop()));
                        } else {
                            mSuspensionBar.setY(0);
                        }
                    }
                    // Once a new header becomes the top row, the bar takes its date and snaps back
                    // to 0.
                    if (lastGroupPosition != firstVisibleItemPosition && newsItemEntity.getItemType() == 100) {
                        lastGroupPosition = firstVisibleItemPosition;
                        //更新分组名称
                        tvGroupName.setText(newsItemList.get(lastGroupPosition).getArticleTitle());
                        mSuspensionBar.setY(0);
                    }
                } else {//向下滑动
                    // When scrolling back, the top row is the last record of the previous group
                    // whenever the next row is a header. The label is therefore recomputed for
                    // that row before the push offset is applied.
                    if (newsItemEntityNext.getItemType() == 100) {
                        lastGroupPosition = firstVisibleItemPosition;
                        //更新分组名称
                        updateGroupName(firstVisibleItemPosition);
                        if (viewNext.getTop() <= suspensionBarHeight) {
                            //下一分组标题顶起悬浮栏
                            mSuspensionBar.setY(-(suspensionBarHeight - viewNext.getTop()));
                        } else {
                            mSuspensionBar.setY(0);
                        }
                    }
                }
            }
        });
    }

    /**
     * Maps a flat position to a group by keeping a running total of each group's record count plus
     * one header row. It stops at the first group whose total reaches the position. With groups of
     * 2 and 3 records, the total is 3 after group 0, so position 2 shows group 0's date. If no
     * group matches, the label is left as it is.
     */
    private void updateGroupName(int mCurrentPosition) {
        int tempPosition = 0;
        for (int i = 0; i < browseRecordList.size(); i++) {
            tempPosition += browseRecordList.get(i).getRecordList().size() + 1;
            if (mCurrentPosition <= tempPosition) {
                tvGroupName.setText(browseRecordList.get(i).getBrowseRecordDate());
                break;
            }
        }
    }

    private void openNewsItem(NewsItemEntity data) {
        // Items of type 7 open PoliticalSituationDetailsActivity with their id and leader fields
        // as extras. Every other type goes to NewsNavigator.
        if (data.getItemType() == 7) {
            Intent intent = new Intent(getSafeContext(), PoliticalSituationDetailsActivity.class);
            intent.putExtra("id", data.getId());
            intent.putExtra("leaderName", data.getLeaderName());
            intent.putExtra("leaderPosition", data.getLeaderPosition());
            intent.putExtra("leaderHeadPortrait", data.getLeaderHeadPortrait());
            startActivity(intent);
            return;
        }
        NewsNavigator.openNewsInActivity(this, data);
    }

    @OnClick({R.id.close, R.id.retryLayout})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.retryLayout) {
            // Retry restarts from page 1 so that the result replaces the lists.
            pageNum = 1;
            presenter.loadRecords(pageNum);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browse_record;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // pageNum already points past the last page that returned rows.
        presenter.loadRecords(pageNum);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Resetting to 1 makes the next showRecords take the replace branch.
        pageNum = 1;
        presenter.loadRecords(pageNum);
    }
}
