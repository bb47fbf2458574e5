/*
 * Shows one tab of the user's exposure submissions as a paged, pull-to-refresh list. onViewCreated
 * turns the tab label passed through newInstance into a status filter. Every request goes through
 * presenter.loadNewsEx with that filter, the current pageNum and pageSize. Results come back in
 * showNewsEx, which replaces the list for page 1, appends later pages and advances pageNum only
 * when rows arrive; showError shows the empty layout instead. Tapping a row opens
 * ExposureDetailActivity for that item.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.NewsExItemEntity;
import com.quadavex.media.ui.activity.ExposureDetailActivity;
import com.quadavex.media.ui.adapter.NewsExAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.presenter.contract.ExposureContract;
import app.presenter.ExposurePresenter2;
import app.util3.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

public class MyExposureFragment extends AppFragment<ExposurePresenter2> implements ExposureContract.NewsExView {
  @BindView(R.id.refreshLayout)
  public SmartRefreshLayout refreshLayout;

  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;

  @BindView(R.id.emptyLayout)
  public RelativeLayout emptyLayout;

  private NewsExAdapter adapter;
  private java.util.List<NewsExItemEntity> newsList;
  /**
   * True until the first onResume has issued the initial load.
   */
  private boolean needLoad;
  /**
   * Status filter sent with every request; it stays empty unless onViewCreated maps a known tab
   * label.
   */
  private String tabType;

  public MyExposureFragment() {
    this.newsList = new ArrayList();
    this.needLoad = true;
    this.tabType = "";
  }

  public static MyExposureFragment newInstance(String tabLabel) {
    Bundle args = new Bundle();
    args.putString("tab", tabLabel);
    MyExposureFragment fragment = new MyExposureFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void showError(String string) {
    dismissLoading();
    emptyLayout.setVisibility(View.VISIBLE);
    finishRefreshLayout(refreshLayout);
  }

  @Override
  public void loadMoreData() {
    super.loadMoreData();
    // pageNum is already the next page to fetch, because showNewsEx increments it after each
    // non-empty page.
    presenter.loadNewsEx(tabType, pageNum, pageSize);
  }

  @Override
  public void refreshData() {
    super.refreshData();
    // Resetting before the request makes showNewsEx treat the reply as page 1 and replace the
    // list.
    pageNum = 1;
    presenter.loadNewsEx(tabType,1, pageSize);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
    return layoutInflater.inflate(R.layout.refresh_layout_viewpager2, null);
  }

  @Override
  public void onResume() {
    super.onResume();
    // This runs once per fragment instance, and later resumes keep the list already shown.
    // onViewCreated has already set tabType by this point in the lifecycle.
    if (this.needLoad) {
      presenter.loadNewsEx(tabType, pageNum, pageSize);
      this.needLoad = false;
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle bundle) {
    super.onViewCreated(view, bundle);
    initRefreshLayout(refreshLayout);
    String tab = getArguments().getString("tab");
    // A label outside the five cases leaves tabType empty, the same as the last case.
    switch (tab) {
      case "待审":
        this.tabType = "2";
        break;
      case "拒绝":
        this.tabType = "1";
        break;
      case "已采用":
        this.tabType = "3";
        break;
      case "审核通过":
        this.tabType = "0";
        break;
      case "全部":
        this.tabType = "";
        break;
    }
    adapter = new NewsExAdapter(newsList, getContext());
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View itemView, int position) {
        // Ignores the tap whenever ClickThrottle.isTooSoon() returns true.
        if (ClickThrottle.isTooSoon()) {
          return;
        }
        // Passes the tapped item's id and this tab's filter to the detail screen.
        ExposureDetailActivity.start(MyExposureFragment.this.getContext(), adapter.getItem(position).getId(), tabType);
      }
    });

  }

  @Override
  public void showNewsEx(java.util.List<NewsExItemEntity> newsEntity) {
    finishRefreshLayout(refreshLayout);
    dismissLoading();
    // Example: with pageNum 1, ten rows replace the list and pageNum becomes 2. A later load-more
    // asks for page 2, and an empty reply only shows a toast, which leaves pageNum at 2 for the
    // next attempt.
    if (pageNum == 1) {
      if (newsEntity.isEmpty()) {
        emptyLayout.setVisibility(View.VISIBLE);
      } else {
        emptyLayout.setVisibility(View.GONE);

        adapter.setList(newsEntity);
        pageNum++;
      }
    } else {
      if (newsEntity.isEmpty()) {
        showToast("没有更多数据啦");
      } else {
        adapter.addData(newsEntity);
        pageNum++;
      }
    }
  }

  @Override
  public MvpView createView() {
    return this;
  }
}
