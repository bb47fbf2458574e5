/*
 * Loads lives for one status, and optionally one day, through the presenter and shows them through
 * showLiveArticles and showError. liveStatus, date and pageNum together make up every request.
 * loadFirstPage resets the page and serves the first load, a refresh and each change of day, while
 * load-more reuses the current page. Only showLiveArticles advances pageNum, and lives is the
 * adapter's own list, changed in place before each notify. A day is chosen through the system date
 * picker and applied by setDate.
 */
package com.quadavex.media.ui.video.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.LiveBroadcastEntity;
import com.quadavex.media.ui.video.adapter.LiveBroadcastAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.media.presenter2.LiveArticleListPresenter;
import app.media.view.MediaViewContracts;
import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.util3.ClickThrottle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * "More" of one live group (预告 / 直播 / 回看): the lives with the "liveStatus" extra (0 for all),
 * titled by the "title" extra, optionally only those of one day picked with the date filter.
 * Pages of ten in a two-column grid; tapping a live opens it.
 */
public class LiveVideoListActivity extends AppMVPActivity<LiveArticleListPresenter> implements MediaViewContracts.LiveArticleListView {

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    /**
     * getInt returns 0 when the extra is missing, so the all-lives list is loaded.
     */
    private int liveStatus;
    /** yyyy-MM-dd of the day shown, or "" for every day. */
    private String date = "";
    private List<LiveBroadcastEntity> lives;
    private LiveBroadcastAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_video_list;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initListener() {
        // Even with no extras the first page still loads, with status 0 and no day filter.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            liveStatus = bundle.getInt("liveStatus");
            // The recommended-lives tab passes the group title as "status".
            String title = bundle.getString("title");
            // When both extras are present, "title" wins.
            tvTitle.setText(title != null ? title : bundle.getString("status"));
        }
        loadFirstPage();
    }

    @Override
    public void initData() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(layout -> loadFirstPage());
        // pageNum already points past the last page that brought lives, so this asks for the next
        // page with the same status and day.
        refreshLayout.setOnLoadMoreListener(layout -> presenter.loadLiveList(liveStatus, date, pageNum));
        lives = new ArrayList<>();
        adapter = new LiveBroadcastAdapter(lives);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Outer edges 13dp, 10dp between the columns, 20dp between rows.
                boolean left = parent.getChildLayoutPosition(view) % 2 == 0;
                // Example: a left item gets 5dp on its right and a right item 5dp on its left,
                // which add up to the 10dp between columns. 14dp below one row plus 6dp above the
                // next make the 20dp between rows.
                outRect.left = CommonUtils.dpToPx(left ? 13 : 5);
                outRect.right = CommonUtils.dpToPx(left ? 5 : 13);
                outRect.top = CommonUtils.dpToPx(6);
                outRect.bottom = CommonUtils.dpToPx(14);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            if (ClickThrottle.isTooSoon()) {
                return;
            }
            Bundle bundle = new Bundle();
            // The live's article id is sent as the "id" extra.
            bundle.putInt("id", (int) lives.get(position).getArticleId());
            openActivity(LiveBroadcastDetailActivity.class, bundle);
        });
    }

    private void loadFirstPage() {
        // Resetting to 1 makes the next result replace the list rather than append to it.
        pageNum = 1;
        showLoading();
        presenter.loadLiveList(liveStatus, date, pageNum);
    }

    @Override
    public void showLiveArticles(List<LiveBroadcastEntity> list) {
        dismissLoading();
        finishRefreshLayout(refreshLayout);
        // Page 1 replaces the list; later pages append. The page advances only when one brought
        // lives.
        if (pageNum == 1) {
            lives.clear();
            lives.addAll(list);
            emptyLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        } else if (list.isEmpty()) {
            onText("没有更多数据啦");
        } else {
            lives.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // Example: pages 1 and 2 bring lives, so pageNum is 3. An empty page 3 leaves it at 3, so
        // another pull asks for page 3 again.
        if (!list.isEmpty()) {
            pageNum++;
        }
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        finishRefreshLayout(refreshLayout);
        // pageNum is not changed on failure, so a later pull asks for the same page.
        onText(msg);
    }

    /**
     * Picks the day to show; "全部日期" shows every day again. Either reloads from page 1.
     */
    private void pickDate() {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, day) -> {
            // The picker's month starts at 0, so it is raised by 1. With %02d, month index 0 and
            // day 7 become "01" and "07".
            setDate(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The neutral button clears the day filter, which shows every day again from page 1.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "全部日期", (d, which) -> setDate(""));
        dialog.show();
    }

    private void setDate(String date) {
        this.date = date;
        // The label shows the chosen day, or "全部日期" when the filter is cleared.
        tvDate.setText(date.isEmpty() ? "全部日期" : date);
        loadFirstPage();
    }

    @OnClick({R.id.close, R.id.tv_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.tv_date:
                pickDate();
                break;
        }
    }
}
