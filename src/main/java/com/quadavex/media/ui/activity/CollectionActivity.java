/*
 * Shows the user's favorites as a paged list. showCollections receives each page from the
 * presenter. Page 1 clears collectionList and refills it, later pages append, and pageNum advances
 * only after a page that returned items. Tapping a row rebuilds it as a NewsItemEntity and opens
 * it through NewsNavigator. The screen title comes from the intent's "title" extra, with a
 * built-in default.
 */
package com.quadavex.media.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.CollectionEntity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.ui.adapter.CollectionAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.presenter.contract.CollectionContract;
import app.presenter.CollectionPresenter;
import app.util3.NewsNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollectionActivity extends AppMVPActivity<CollectionPresenter> implements CollectionContract.CollectionView {

    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyImage)
    public ImageView emptyImage;
    @BindView(R.id.emptyText)
    public TextView emptyText;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    private CollectionAdapter collectionAdapter;
    /**
     * Backs the adapter. notifyDataSetChanged follows each change so the displayed rows match the
     * indexes used on click.
     */
    private List<CollectionEntity> collectionList = new ArrayList<>();

    @Override
    public void showCollections(List<CollectionEntity> list) {
        dismissLoading();
        finishRefreshLayout(refreshLayout);
        if (pageNum == 1) {
            // The list is cleared before the emptiness check, so a refresh that returns nothing
            // empties the list and shows the empty layout.
            collectionList.clear();
            if (list.isEmpty()) {
                showHint("没有数据");
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                collectionList.addAll(list);
                pageNum++;
            }
            collectionAdapter.notifyDataSetChanged();
        } else {
            if (list.isEmpty()) {
                // No new rows means no adapter update. pageNum is kept, so the next load-more asks
                // for the same page.
                showHint("没有更多数据啦");
            } else {
                collectionList.addAll(list);
                pageNum++;
                collectionAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Failures only end the loading and refresh indicators. The list keeps its rows and no
        // retry view is shown.
        dismissLoading();
        finishRefreshLayout(refreshLayout);
    }

    @Override
    public void initListener() {
        // Uses the inherited pageNum as it stands; it is not reset here.
        showLoading();
        presenter.loadCollections(pageNum, pageSize);
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        // Falls back to the default when there are no extras or no "title" key.
        String title = extras != null ? extras.getString("title", "我的收藏") : "我的收藏";
        tvTitle.setText(title);
        initRefreshLayout(refreshLayout);
        collectionAdapter = new CollectionAdapter(collectionList, getSafeContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        recyclerView.setAdapter(collectionAdapter);
        collectionAdapter.setOnItemClickListener((adapter, view, i) -> openCollectedItem(adapter, view, i));
    }

    private void openCollectedItem(BaseQuickAdapter adapter, View view, int i) {
        CollectionEntity collectionEntity = collectionList.get(i);
        NewsItemEntity newsItemEntity = new NewsItemEntity();
        List<String> coverPictureList = new ArrayList<>();
        // The stored covers form one comma-separated string, so "a.jpg,b.jpg" becomes two entries.
        // An empty string leaves the list empty instead of holding one blank entry.
        if (!collectionEntity.getArticleCoverPicture().isEmpty()) {
            coverPictureList.addAll(Arrays.asList(collectionEntity.getArticleCoverPicture().split(",")));
        }
        // favoriteSourceId is what NewsNavigator receives as the item id.
        newsItemEntity.setId(collectionEntity.getFavoriteSourceId());
        newsItemEntity.setArticleUrl(collectionEntity.getArticleUrl());
        newsItemEntity.setArticleTitle(collectionEntity.getFavoriteRecordTitle());
        newsItemEntity.setArticleCoverPictureList(coverPictureList);
        newsItemEntity.setContentModelId(collectionEntity.getContentModelId());
        newsItemEntity.setOriginalContent(collectionEntity.getOriginalContent());
        newsItemEntity.setAllowShare(collectionEntity.getAllowShare());
        NewsNavigator.openNewsInActivity(this, newsItemEntity);
    }

    @OnClick({R.id.close})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        presenter.loadCollections(pageNum, pageSize);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Restarting at page 1 makes the next showCollections replace the list.
        pageNum = 1;
        presenter.loadCollections(pageNum, pageSize);
    }
}
