/*
 * Shows one news channel as a paged, pull-to-refresh list. The host creates it through newInstance
 * with a channel key, a header-background flag and a channel name. onResume asks the presenter for
 * data once, and the presenter answers through showNewsHome or showError. bindData turns each
 * response into the flat newsList that NewsAdapter renders: it rebuilds the list with headline,
 * banner, politics, module and notice rows when pageNum is 1, and appends otherwise. Clicks go
 * through handleItemClick or NewsNavigator, and a map of read item ids is persisted through Cache
 * and shared with the adapter.
 */
package com.quadavex.media.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.NewsFunctionalModules;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.activity.PoliticalSituationDetailsActivity;
import com.quadavex.media.ui.adapter.NewsAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import app.event.EventMessage;
import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.presenter.contract.NewsMiscContract;
import app.presenter.NewsItemPresenter;
import app.util3.NewsNavigator;
import app.util3.ClickThrottle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own MVP view, since createView returns this, so presenter results arrive in
 * showNewsHome and showError.
 */
public class NewsFragment extends AppFragment<NewsItemPresenter> implements NewsMiscContract.NewsHomeView {

    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    @BindView(R.id.fl_refresh_layout)
    public FrameLayout flRefreshLayout;
    @BindView(R.id.emptyImage)
    public ImageView emptyImage;
    @BindView(R.id.emptyText)
    public TextView emptyText;

    /**
     * Created in onViewCreated and null before that, which is why onPause and onResume check it
     * before touching the banner.
     */
    private NewsAdapter newsAdapter;

    /**
     * Read from the arguments in onCreate; when true, bindData gathers type-5 items into one
     * headline row, and the flag is also given to NewsAdapter.
     */
    private boolean showHeaderViewBg;

    /**
     * The same list object is handed to NewsAdapter, so it is only changed in place (clear, add,
     * addAll) and each change is followed by a notify call; row clicks index into it directly.
     */
    private List<NewsItemEntity> newsList = new ArrayList<>();
    /**
     * Receives the banner entries of each first-page response through addAll.
     */
    private List<NewsItemEntity> bannerList = new ArrayList<>();

    /**
     * Channel name from the arguments, used as the key under which cacheUpdateNewsIds stores this
     * channel's latest item ids.
     */
    private String typeName;
    private TextView titleView;

    /**
     * Channel key sent with every presenter.loadNewsHome request.
     */
    private int key = 0;
    /**
     * Lets onResume request data only on the first resume; later loads come from pull-to-refresh,
     * load-more or reloadNews.
     */
    private boolean needsLoad = true;

    /**
     * Maps an item id to the time it was first clicked; loaded from Cache in onViewCreated and
     * passed both to the NewsAdapter constructor and to updateReadState.
     */
    private Map<Integer, Long> readNewsIdMap;

    /**
     * Set back to false in onPause; reloadNews does nothing while it is false.
     */
    public boolean resumed = false; // 是否已经调用了onResume

    /**
     * Values travel in the argument Bundle so a fragment recreated by the system gets them back;
     * onCreate reads them under the same three keys.
     */
    public static NewsFragment newInstance(int key, boolean isShowHeaderViewBg, String typeName) {
        Bundle args = new Bundle();
        args.putInt("key", key);
        args.putBoolean("isShowHeaderViewBg", isShowHeaderViewBg);
        args.putString("typeName", typeName);
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the fragment has to be created through
        // newInstance.
        key = getArguments().getInt("key");
        typeName = getArguments().getString("typeName");
        showHeaderViewBg = getArguments().getBoolean("isShowHeaderViewBg", false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, null);
        return view;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner's automatic paging while the fragment is paused; onResume starts it
        // again.
        resumed = false;

        if (newsAdapter != null) {
            Banner banner = newsAdapter.getBanner();
            if (banner != null) {
                banner.stop();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        if (needsLoad) {
            // The result comes back through showNewsHome, and bindData treats it as a first page
            // only when pageNum is 1.
            presenter.loadNewsHome(pageNum, pageSize, key);
            // Cleared right after the request is sent, so a failed first request is not repeated
            // on the next resume; pull-to-refresh requests it again.
            needsLoad = false;
        }

        if (newsAdapter != null) {
            Banner banner = newsAdapter.getBanner();
            if (banner != null) {
                banner.start();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefresh(refreshLayout);
        flRefreshLayout.setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.transparent));

        // Replaces the default header so its accent colour matches the title text colour.
        ClassicsHeader classicsHeader = new ClassicsHeader(CommonUtils.getAppContext());
        classicsHeader.setAccentColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
        refreshLayout.setRefreshHeader(classicsHeader);

        readNewsIdMap = Cache.getCache().getReadNewsIDMap();
        // Must come after readNewsIdMap is loaded, because the adapter receives the map here.
        newsAdapter = new NewsAdapter(newsList, getContext(), readNewsIdMap, showHeaderViewBg);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(newsAdapter);
        // Whole-row clicks, where position i indexes newsList.
        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                NewsItemEntity newsItemEntity = newsList.get(i);
                // Rows of types 100, 1, 2, 4, 6 and 8 do nothing here; 1, 2 and 8 are the banner,
                // notice and headline container rows that bindData builds.
                if (newsItemEntity.getItemType() != 100
                        && newsItemEntity.getItemType() != 1
                        && newsItemEntity.getItemType() != 2
                        && newsItemEntity.getItemType() != 4
                        && newsItemEntity.getItemType() != 6
                        && newsItemEntity.getItemType() != 8) {
                    // Only the first read time is kept; a repeated click leaves the stored
                    // timestamp alone but still saves the map and refreshes the row.
                    if (!readNewsIdMap.containsKey(newsItemEntity.getId())) {
                        long currentTime = System.currentTimeMillis();
                        readNewsIdMap.put(newsItemEntity.getId(), currentTime); // 使用新闻ID和时间戳作为键值对
                    }
                    Cache.getCache().saveReadNewsID(readNewsIdMap);
                    // The entity is still taken from newsList at index i. Only the position given
                    // to updateReadState moves to i + 1 when hasHeaderLayout() is true.
                    if (newsAdapter.hasHeaderLayout()) {
                        // For example, with a header at adapter position 0, clicking newsList item
                        // 3 refreshes adapter row 4.
                        newsAdapter.updateReadState(i + 1, readNewsIdMap);
                    } else {
                        newsAdapter.updateReadState(i, readNewsIdMap);
                    }
                    handleItemClick(newsItemEntity);
                }
            }
        });
        // Callbacks raised from inside rows, such as single banner or notice entries and module
        // tiles; unlike the row listener above, none of them records the item as read.
        newsAdapter.setClickListener(new NewsAdapter.OnNewsItemClickListener() {
            @Override
            public void onItemClick(NewsItemEntity newsItemEntity) {
                handleItemClick(newsItemEntity);
            }

            @Override
            public void onModuleClick(NewsFunctionalModules module) {
                if (ClickThrottle.isTooSoon()) return;
                NewsNavigator.openFunctionalModule(getContext(), module);
            }

            @Override
            public void onBannerClick(NewsItemEntity entity) {
                handleItemClick(entity);
            }

            @Override
            public void onNoticeClick(NewsItemEntity entity) {
                handleItemClick(entity);
            }
        });
        newsAdapter.setLifecycleOwner(this);
        // Posts event code 10 with true when dragging starts and false once scrolling is idle;
        // SCROLL_STATE_SETTLING posts nothing, so a fling ends with just the idle event.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滑动停止，发送事件
                    EventMessage.post(10, false);
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //滑动开始，发送事件
                    EventMessage.post(10, true);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    @Override
    public void showNewsHome(List<NewsItemEntity> newsList, List<NewsItemEntity> bannerList,
                             List<NewsItemEntity> noticeList, List<NewsFunctionalModules> functionalModulesList, List<NewsItemEntity> PoliticsList) {
        // Used for first-page and later-page responses alike; bindData tells them apart by
        // pageNum.
        dismissLoading();
        finishRefresh(refreshLayout);
        bindData(newsList, bannerList, noticeList, functionalModulesList, PoliticsList);
    }

    @Override
    public void showError(String error) {
        // Only the refresh animation is ended and the message shown; pageNum and newsList stay
        // unchanged, so the next load asks for the same page.
        finishRefresh(refreshLayout);
        onText(error);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Requests the page that pageNum points at; bindData raises pageNum only after a non-empty
        // result, so an empty or failed page is asked for again next time.
        presenter.loadNewsHome(pageNum, pageSize, key);
    }

    /**
     * Pull-to-refresh is pinned to page 1, so bindData takes the rebuild branch: the list is cleared,
     * rebuilt and scrolled back to the top.
     */
    @Override
    public void refreshData() {
        super.refreshData();
        pageNum = 1; // 恒定加载index=1的数据
        presenter.loadNewsHome(pageNum, pageSize, key);
    }

    private void bindData(List<NewsItemEntity> datalist, List<NewsItemEntity> banner,
                          List<NewsItemEntity> noticeView, List<NewsFunctionalModules> mList, List<NewsItemEntity> PoliticsList) {
        // The rebuild sets the top of the list in this order: headline row (only when
        // showHeaderViewBg is true), banner row, politics items, module row, notice row, then the
        // regular items. For example, with three items of types 5, 5 and another type and the flag
        // set, the result is one type-8 row holding both type-5 items, followed by the other item.
        if (pageNum == 1) {
            newsList.clear();
            List<NewsItemEntity> headLs = new ArrayList<>();
            for (NewsItemEntity i : datalist) {
                // Type-5 items are collected even when showHeaderViewBg is false; they are moved
                // out of datalist only when the flag is true.
                if (i.getItemType() == 5) {
                    headLs.add(i);
                }
            }
            if (this.showHeaderViewBg) {
                if (!headLs.isEmpty()) {
                    NewsItemEntity headline = new NewsItemEntity();
                    headline.setItemType(8);
                    headline.setHeadTextList(headLs);
                    newsList.add(headline);
                }
                // Removes the headline items from the caller's list, so they are neither added
                // again as regular rows nor cached by cacheUpdateNewsIds.
                datalist.removeAll(headLs);
            }
            if (banner != null && !banner.isEmpty()) {
                NewsItemEntity bannerBean = new NewsItemEntity();
                //设置item样式布局
                bannerBean.setItemType(1);
                bannerBean.setBannerList(banner);
                newsList.add(bannerBean);
                bannerList.addAll(banner);
            }
            if (PoliticsList != null && !PoliticsList.isEmpty()) {
                newsList.addAll(PoliticsList);
            }
            GetAllSetEntity appAllSet = Cache.getCache().getAPPAllSet();
            if (appAllSet != null) {
                // The module row needs cached settings that are non-null with
                // getShowFunctionModule() equal to 0; null settings leave it out.
                if (appAllSet.getShowFunctionModule() == 0) {
                    if (mList != null && !mList.isEmpty()) {
                        NewsItemEntity moduleBean = new NewsItemEntity();
                        moduleBean.setFunctionalModulesList(mList);
                        moduleBean.setItemType(3);
                        newsList.add(moduleBean);
                    }
                }
            }
            if (noticeView != null && !noticeView.isEmpty()) {
                NewsItemEntity bannerBean = new NewsItemEntity();
                bannerBean.setItemType(2);
                bannerBean.setNoticeList(noticeView);
                newsList.add(bannerBean);
            }
            newsList.addAll(datalist);
            // Empty only when no row of any kind was built; pageNum is not advanced then, so the
            // next load asks for page 1 again.
            if (newsList.isEmpty()) {
                //没有数据
                onText("暂无数据");
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                // Container rows exist but there are no regular items, so the user is told there
                // is nothing more, while pageNum still advances.
                if (datalist.isEmpty()) {
                    showToast("没有更多数据");
                } else {
                    // Only first-page regular items are stored as this channel's update ids; later
                    // pages never reach the cache.
                    cacheUpdateNewsIds(typeName, datalist);
                }
                pageNum++; // 只有在加载数据成功时才递增pageNum
            }
            // A full notify is needed because the whole list was replaced, and scrolling to 0
            // makes a refresh start at the top.
            newsAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        } else {
            if (datalist.isEmpty()) {
                //没有数据
                showToast("没有更多数据");
            } else {
                // page is the insertion start; for example, with 12 rows and 10 new items,
                // positions 12 to 21 are reported as inserted.
                int page = newsList.size();
                newsList.addAll(datalist);
                newsAdapter.notifyItemRangeInserted(page, datalist.size());
                pageNum++;
            }
        }
    }

    /**
     * 处理不同类型item点击事件
     *
     * @param entity item实体类数据
     */
    private void handleItemClick(NewsItemEntity entity) {
        // 根据类型决定跳转
        if (entity.getItemType() == 7) {
            // Type-7 items open PoliticalSituationDetailsActivity with the id and the leader
            // fields as extras; every other type goes to NewsNavigator.openNewsInFragment.
            Intent intent = new Intent(getContext(), PoliticalSituationDetailsActivity.class);
            intent.putExtra("id", entity.getId());
            intent.putExtra("leaderName", entity.getLeaderName());
            intent.putExtra("leaderPosition", entity.getLeaderPosition());
            intent.putExtra("leaderHeadPortrait", entity.getLeaderHeadPortrait());
            startActivity(intent);
            return;
        }
        NewsNavigator.openNewsInFragment(this, entity);
    }

    @SuppressLint("ResourceAsColor")
    private void cacheUpdateNewsIds(String channelName, List<NewsItemEntity> newsItemEntities) {
        // 获取更新列表并缓存
        List<Integer> ids = new ArrayList<>();
        // Ids are copied in list order, duplicates included, into an ArrayList, so the cast to the
        // map's value type holds. The map read from Cache is then edited and saved whole,
        // replacing the channel's previous list instead of merging with it.
        for (NewsItemEntity item : newsItemEntities) {
            ids.add(item.getId());
        }
        // 获取当前的频道ID映射
        Map<String, ArrayList<Integer>> cachedUpdateNewsIDs = Cache.getCache().getUpdateNewsID();
        // 将结果放入映射中
        cachedUpdateNewsIDs.put(channelName, (ArrayList<Integer>) ids);
        // 保存新的频道更新映射
        Cache.getCache().saveUpdateNewsIDs(cachedUpdateNewsIDs);
    }

    /**
     * Reloads the channel from page 1 only while resumed, so calls on a paused instance, or one
     * not yet shown, are dropped. autoRefreshAnimationOnly plays the header animation without
     * firing the refresh listener, which is why the request is sent here directly.
     */
    public void reloadNews() {
        if (resumed) {
            refreshLayout.autoRefreshAnimationOnly();
            pageNum = 1;
            presenter.loadNewsHome(pageNum, pageSize, key);
        }
    }
}
