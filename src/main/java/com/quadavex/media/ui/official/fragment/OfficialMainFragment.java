/*
 * Shows the official-accounts home screen as one RecyclerView whose rows are built from the
 * presenter's home response, and routes taps on those rows to detail and list screens. onResume
 * asks the presenter to load the home data, and the presenter answers through showHome on success
 * or showError on failure. showHome rebuilds newsList, which the adapter shares, and the retry
 * layout and refresh layout swap visibility between the two outcomes. Taps arrive through the
 * adapter's listener and item click callback, while the bound menu, close and retry views land in
 * onClick. classifyList keeps the latest type list so the menu screen can be opened with it.
 */
package com.quadavex.media.ui.official.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.entity.OANewsEntity;
import com.quadavex.media.entity.OANewsTitleEntity;
import com.quadavex.media.ui.official.activity.MyStarActivity;
import com.quadavex.media.ui.official.activity.OADetailsUrlActivity;
import com.quadavex.media.ui.official.activity.OANewsDetailsActivity;
import com.quadavex.media.ui.official.activity.OfficialAccountDetailActivity;
import com.quadavex.media.ui.official.activity.OfficialAccountSecondActivity;
import com.quadavex.media.ui.official.activity.OfficialRequestActivity;
import com.quadavex.media.ui.official.adapter.OANewsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.MvpView;
import app.oa.contract.OaContracts;
import app.oa.presenter.OaHomePresenter;
import app.util3.ClickThrottle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OfficialMainFragment extends AppFragment<OaHomePresenter> implements OaContracts.OaHomeView {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;
    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.menu)
    public TextView tvMenu;
    @BindView(R.id.close)
    public ImageView imgClose;

    /**
     * Backing list owned by newsAdapter; showHome clears and refills it in place, so the adapter
     * must be notified after each change rather than given a new list.
     */
    private List<OANewsEntity> newsList = new ArrayList<>();
    private OANewsAdapter newsAdapter;
    /**
     * Copy of the latest type list from showHome, passed to the request screen when the menu is
     * tapped; it stays empty until the first successful load.
     */
    private List<OAEntity> classifyList = new ArrayList<>();
    private String title;
    /**
     * Static accessor the anonymous listener in onViewCreated uses to read title; it returns null
     * until onViewCreated has read the arguments.
     */
    public static String getTitle(OfficialMainFragment o){
        return o.title;
    }
    private boolean showBackImg;
    /**
     * True only until the first onResume, which always triggers a load; later resumes load only
     * when the login state differs from showEnterMenu.
     */
    private boolean firstResume = true;
    /**
     * Records the login state seen at the last load, so comparing it with isLoggedIn on resume
     * detects a login or logout in between.
     */
    private boolean showEnterMenu = false;

    /**
     * onViewCreated reads the arguments back under the keys "title" and "isShowBackImg"; a
     * fragment built without arguments shows no title and hides the close image.
     */
    public static OfficialMainFragment newInstance(String title, boolean showBackImg) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean("isShowBackImg", showBackImg);
        OfficialMainFragment fragment = new OfficialMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_official_main, container, false);
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        applyImmBarStyle(5);
        if (firstResume) {
            firstResume = false;
            // Example: a user not logged in at first resume leaves showEnterMenu false; after
            // logging in elsewhere and returning, isLoggedIn is true, the values differ, and the
            // home data is reloaded for the new state.
            showEnterMenu = isLoggedIn();
            presenter.loadHome(pageNum);
        } else {
            // reload when the login state changed since the last visit
            if (showEnterMenu != isLoggedIn()) {
                showEnterMenu = isLoggedIn();
                presenter.loadHome(pageNum);
            }
        }

        // Runs on every resume after the state update above, so a login detected on this resume
        // shows the entry menu at once.
        if (showEnterMenu) {
            tvMenu.setVisibility(View.VISIBLE);
            tvMenu.setText("入驻+");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable @NotNull Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            showBackImg = bundle.getBoolean("isShowBackImg");
            tvTitle.setText(title);
        }

        if (showBackImg) {
            imgClose.setVisibility(View.VISIBLE);
        } else {
            imgClose.setVisibility(View.GONE);
        }

        initRefreshLayout(refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter wraps newsList itself, so it displays whatever showHome writes into that
        // list.
        newsAdapter = new OANewsAdapter(newsList);
        recyclerView.setAdapter(newsAdapter);
        newsAdapter.setListener(new OANewsAdapter.OnNewsItemListener() {
            @Override
            public void onEntryViewClick(View view) {
                int id = view.getId();
                // Each of the three entry images needs a login before navigating; the list and
                // recommend images open the same second-level screen with index 1 or 2, and the
                // subscriptions image opens the starred list.
                if (id == R.id.img_list) {
                    if (!checkLogin())
                        return;
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 1);
                    bundle.putString("titleName", getTitle(OfficialMainFragment.this));
                    openActivity(OfficialAccountSecondActivity.class, bundle);
                } else if (id == R.id.img_recommend) {
                    if (!checkLogin())
                        return;
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 2);
                    bundle.putString("titleName", getTitle(OfficialMainFragment.this));
                    openActivity(OfficialAccountSecondActivity.class, bundle);
                } else if (id == R.id.img_subscriptions) {
                    if (!checkLogin())
                        return;
                    openActivity(MyStarActivity.class);
                }
            }

            @Override
            public void onBannerItemClick(OANewsEntity entity) {
                if (ClickThrottle.isTooSoon()) return;
                Bundle bundle = new Bundle();
                bundle.putInt("id", entity.getId());
                bundle.putString("title", entity.getTitle());
                // Articles with contentModelId 3 open as a web page from articleUrl; any other
                // model opens the native detail screen, which receives the first cover picture
                // when the list has one.
                if (entity.getContentModelId() == 3) {
                    bundle.putString("url", entity.getArticleUrl());
                    openActivity(OADetailsUrlActivity.class, bundle);
                } else {
                    if (!entity.getArticleCoverPictureList().isEmpty())
                        bundle.putString("imgUrl", entity.getArticleCoverPictureList().get(0));
                    openActivity(OANewsDetailsActivity.class, bundle);
                }
            }

            @Override
            public void onClassifyClick(OAEntity oaEntity) {
                // This path opens the second-level screen with index 0 and the tapped type's name,
                // with no login check or click throttle before it.
                Bundle bundle = new Bundle();
                bundle.putInt("index", 0);
                bundle.putString("typeName", oaEntity.getTypeName());
                bundle.putString("titleName", getTitle(OfficialMainFragment.this));

                openActivity(OfficialAccountSecondActivity.class, bundle);
            }
        });
        // Row taps come through this callback, separate from the banner, classify and entry
        // callbacks the adapter delivers through the listener above.
        newsAdapter.setOnItemClickListener((adapter, view1, position) -> onItemClick(adapter, view1, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Example: after a load with a banner, types and news, positions 0 to 2 hold the header
        // rows and position 3 holds the first news item.
        OANewsEntity newsEntity = newsList.get(position);
        // types 1-3 are the banner, classify and title header rows
        if (newsEntity.getItemType() == 1 || newsEntity.getItemType() == 2 || newsEntity.getItemType() == 3) return;
        // For type 4 rows a zero officialAccountsId is ignored; any other id opens the account
        // detail screen with the fragment's title.
        if (newsEntity.getItemType() == 4) {
            if (newsEntity.getOfficialAccountsId() == 0)
                return;
            Bundle bundle = new Bundle();
            bundle.putInt("officialAccountsId", newsEntity.getOfficialAccountsId());
            bundle.putString("titleName", title);
            openActivity(OfficialAccountDetailActivity.class, bundle);
        } else {
            // Every other row follows the same URL-or-native rule as a banner tap.
            Bundle bundle = new Bundle();
            bundle.putInt("id", newsEntity.getId());
            bundle.putString("title", newsEntity.getTitle());
            if (newsEntity.getContentModelId() == 3) {
                bundle.putString("url", newsEntity.getArticleUrl());
                openActivity(OADetailsUrlActivity.class, bundle);
            } else {
                if (!newsEntity.getArticleCoverPictureList().isEmpty())
                    bundle.putString("imgUrl", newsEntity.getArticleCoverPictureList().get(0));
                openActivity(OANewsDetailsActivity.class, bundle);
            }
        }
    }

    /**
     * Rebuilds newsList from scratch on every load, so refreshes replace rows rather than append
     * them. Row order is a banner row (type 1) if bannerList has entries, a classify row (type 2)
     * if typeList has entries, a title row (type 3) always, then the news items. Example: an empty
     * banner list, three types and four news items give six rows: classify, title, then the four
     * news items.
     */
    @Override
    public void showHome(List<OAEntity> typeList, List<OANewsTitleEntity> columnList, List<OAEntity> selectedList, List<OANewsEntity> newsList, List<OANewsEntity> bannerList) {
        hideLoading();
        finishRefresh(refreshLayout);
        // this.newsList is the field; the parameter of the same name holds the incoming items
        // appended at the end.
        this.newsList.clear();
        classifyList.clear();
        retryLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        if (bannerList != null && !bannerList.isEmpty()) {
            OANewsEntity entity = new OANewsEntity();
            entity.setItemType(1);
            entity.setBannerList(bannerList);
            this.newsList.add(entity);
        }
        if (typeList != null && !typeList.isEmpty()) {
            OANewsEntity entity = new OANewsEntity();
            entity.setItemType(2);
            entity.setClassifyList(typeList);
            this.newsList.add(entity);
            // classifyList receives typeList's items as well, so the menu screen gets the same
            // types the classify row shows.
            classifyList.addAll(typeList);
        }

        OANewsEntity entity = new OANewsEntity();
        entity.setItemType(3);
        this.newsList.add(entity);

        this.newsList.addAll(newsList);
        newsAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.retryLayout, R.id.menu, R.id.close})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.retryLayout) {
            // Retry resets pageNum to 1 before reloading, so the request starts from the first
            // page.
            pageNum = 1;
            presenter.loadHome(pageNum);
        } else if (id == R.id.menu) {
            Bundle bundle = new Bundle();
            // The cast holds because classifyList is an ArrayList, which implements Serializable;
            // the menu screen reads it under "hotClassifyList".
            bundle.putSerializable("hotClassifyList", (Serializable) classifyList);
            openActivity(OfficialRequestActivity.class, bundle);
        } else if (id == R.id.close) {
            // getActivity returns null once the fragment is detached, and the check stops a late
            // click from calling finish on null.
            if (getActivity() == null) return;
            getActivity().finish();
        }
    }

    /**
     * On failure the list is hidden and the retry layout shown; tapping retryLayout reloads
     * through onClick.
     */
    @Override
    public void showError(String error) {
        hideLoading();
        showToast(error);
        finishRefresh(refreshLayout);
        refreshLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Load-more only ends the refresh animation here and does not request new data.
        finishRefresh(refreshLayout);
    }

    @Override
    public void refreshData() {
        // Pull to refresh reloads with the current pageNum, and showHome then replaces every row.
        super.refreshData();
        presenter.loadHome(pageNum);
    }
}
