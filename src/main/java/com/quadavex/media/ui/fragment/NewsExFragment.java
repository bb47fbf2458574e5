/*
 * Shows a paged, pull-to-refresh list of exposure items for one category, which onCreate reads
 * from the "key" argument. Loads go through presenter.loadExposure with pageNum, pageSize and
 * categoryId. They start on the first onResume, each time the fragment becomes visible, on
 * pull-to-refresh and on load-more. Replies land in showNewsEx, which replaces the list for page
 * 1, appends later pages and moves pageNum on only when rows arrive. Tapping a row opens
 * ExposureDetailActivity with an empty tab type.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.presenter.contract.ExposureContract;
import app.presenter.ExposureMessagePresenter;
import app.util3.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

public class NewsExFragment extends AppFragment<ExposureMessagePresenter> implements ExposureContract.NewsExView {
  @BindView(R.id.refreshLayout)
  public SmartRefreshLayout refreshLayout;

  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;

  @BindView(R.id.contentLayout)
  public LinearLayout contentLayout;

  @BindView(R.id.retryLayout)
  public LinearLayout retryLayout;

  @BindView(R.id.emptyLayout)
  public RelativeLayout emptyLayout;

  private NewsExAdapter adapter;
  private java.util.List<NewsExItemEntity> newsList;
  private boolean needLoad;

  /**
   * Read once in onCreate; Bundle.getInt returns 0 when the argument is absent.
   */
  private int categoryId;

  public NewsExFragment() {
    this.newsList = new ArrayList();
    this.needLoad = true;
  }

  @Override
  public void lazyLoadData() {
    super.lazyLoadData();
  }

  @Override
  public void showError(String string) {
    dismissLoading();
    emptyLayout.setVisibility(View.VISIBLE);
    contentLayout.setVerticalGravity(8);
    finishRefreshLayout(refreshLayout);
  }

  @Override
  public void loadMoreData() {
    super.loadMoreData();
    // pageNum already points at the next unfetched page, because showNewsEx increments it after
    // each non-empty reply.
    presenter.loadExposure(pageNum, pageSize, categoryId);
  }

  @Override
  public void refreshData() {
    super.refreshData();
    // Set before the request so showNewsEx handles the reply as a first page.
    pageNum = 1;
    presenter.loadExposure(1, pageSize, categoryId);
  }

  @Override
  public void onVisibleChanged(boolean isVisible) {
    super.onVisibleChanged(isVisible);
    // Reloads the first page each time the fragment becomes visible.
    if (isVisible) {
      pageNum = 1;
      presenter.loadExposure(pageNum, pageSize, categoryId);
    }
  }

  @Override
  public boolean isLazyLoad() {
    return false;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fragment must be created with arguments, because a null getArguments() fails here.
    categoryId = getArguments().getInt("key");
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
    return layoutInflater.inflate(R.layout.fragment_news, null);
  }

  @Override
  public MvpView createView() {
    return this;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Issues the first load only on the first resume; later reloads come from visibility changes
    // and user gestures.
    if (this.needLoad) {
      presenter.loadExposure(pageNum, pageSize, categoryId);
      this.needLoad = false;
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle bundle) {
    super.onViewCreated(view, bundle);
    initRefreshLayout(refreshLayout);

    // Uses the refresh library's classic pull-down header for this list.
    refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));

    adapter = new NewsExAdapter(newsList, getContext());
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View itemView, int position) {
        if (ClickThrottle.isTooSoon()) {
          return;
        }
        // Passes the tapped item's id and an empty tab type to the detail screen.
        ExposureDetailActivity.start(NewsExFragment.this.getContext(), adapter.getItem(position).getId(),"");
      }
    });
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void showNewsEx(java.util.List<NewsExItemEntity> newsEntity) {
    finishRefreshLayout(refreshLayout);
    if (pageNum == 1) {
      // newsList is the list the adapter was built with; clearing it before setList makes page 1
      // start from nothing.
      newsList.clear();
      // An empty first page still empties the adapter, shows the empty layout and a toast, and
      // leaves pageNum at 1.
      if (newsEntity.isEmpty()) {
        emptyLayout.setVisibility(View.VISIBLE);
        adapter.setList(newsEntity);
        showToast("暂无数据");
      } else {
        emptyLayout.setVisibility(View.GONE);

        adapter.setList(newsEntity);
        pageNum++;
      }
    } else {
      // Example: once page 2 returns rows, pageNum is 3. An empty page 3 only toasts, so the next
      // load-more asks for page 3 again.
      if (newsEntity.isEmpty()) {
        showToast("没有更多数据啦");
      } else {
        adapter.addData(newsEntity);
        pageNum++;
      }
    }
  }
}
