/*
 * Shows an official-account hub: a banner of news items above three tabbed fragments in a
 * ViewPager2, with a search button in the title bar. initListener asks the presenter for the
 * banner items, reads the index, type and title extras, builds the three fragments, links the tabs
 * through TabLayoutMediator and selects the requested tab. Banner results arrive in showNewsList,
 * which builds a new banner adapter or hides the banner when the list is empty. Tapping a banner
 * image opens a URL screen or a news detail screen for that item.
 */
package com.quadavex.media.ui.official.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.entity.OANewsEntity;
import com.quadavex.media.ui.official.fragment.OfficialClassifyFragment;
import com.quadavex.media.ui.official.fragment.OfficialListFragment;
import com.quadavex.media.ui.official.fragment.RecommendFragment;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import app.mvp.MvpView;
import app.util2.ImageLoader;
import app.oa.contract.OaContracts;
import app.oa.presenter.OaNewsPresenter;
import app.util3.ClickThrottle;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OfficialAccountSecondActivity extends
        AppMVPActivity<OaNewsPresenter> implements
        OaContracts.NewsListView {

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.menuIv)
    public ImageView menuIv;

    @BindView(R.id.banner)
    public Banner<OANewsEntity, BannerImageAdapter<OANewsEntity>> bannerView;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager2)
    public ViewPager2 mViewPager;

    /**
     * Both lists are created in the constructor, before any view callback can fill them.
     */
    private List<OANewsEntity> bannerList;
    private BannerImageAdapter<OANewsEntity> bannerAdapter;
    private List<Fragment> fragments;
    private ViewPager2Adapter pagerAdapter;
    private String typeId = "";

    public OfficialAccountSecondActivity() {
        super();
        fragments = new ArrayList<>();
        bannerList = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_official_account_second;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void showNewsList(List<OANewsEntity> banner) {
        // An empty result hides the banner instead of binding an empty adapter.
        if (banner.size() > 0) {
            bannerList.clear();
            bannerList.addAll(banner);
            // A new adapter is built for each non-empty result around the shared bannerList, which
            // was just cleared and refilled.
            bannerAdapter = new BannerImageAdapter<OANewsEntity>(bannerList) {
                @Override
                public void onBindView(BannerImageHolder holder, OANewsEntity data, int position, int size) {
                    // 加载缩略图
                    ImageLoader.loadCirclePlaceholder(holder.imageView, data.getThumbImage(), R.mipmap.logo_big);

                    // The listener is set on every bind, so a recycled holder opens the item it
                    // currently shows.
                    holder.imageView.setOnClickListener(view -> {
                        openBannerEntry(data, view);
                    });
                }
                private void openBannerEntry(OANewsEntity entity, View view) {
                    // 防止连续点击
                    if (ClickThrottle.isTooSoon()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", entity.getId());
                    bundle.putString("title", entity.getTitle());

                    // Content model 3 items open OADetailsUrlActivity with their article URL. All
                    // others open OANewsDetailsActivity, with the first cover picture as imgUrl
                    // only when the list has one. Both paths pass id and title.
                    if (entity.getContentModelId() == 3) {
                        bundle.putString("url", entity.getArticleUrl());
                        openActivity(OADetailsUrlActivity.class, bundle);
                    } else {
                        if (!entity.getArticleCoverPictureList().isEmpty()) {
                            bundle.putString("imgUrl", entity.getArticleCoverPictureList().get(0));
                        }
                        openActivity(OANewsDetailsActivity.class, bundle);
                    }
                }

            };
            // Binds the adapter, ties the banner to this activity's lifecycle and attaches a
            // circle indicator, all in one chained call.
            bannerView.setAdapter(bannerAdapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String error) {
        dismissLoading();
        onText(error);
    }

    @Override
    public void initListener() {
        // Loads the banner with the base class pageNum; the response lands in showNewsList, or in
        // showError on failure.
        presenter.loadNewsPage(pageNum);

        Bundle bundle = getIntent().getExtras();
        // index picks the tab selected at start: 0 for the classify fragment, 1 for the list and 2
        // for the recommend one, the order in which fragments are added below.
        int index = bundle.getInt("index", 0);
        String typeName = bundle.getString("typeName", "");
        // The title falls back to a string resource and is passed to the list and recommend
        // fragments, while the classify fragment gets typeName.
        String titleName = bundle.getString("titleName", getResources().getString(R.string.offic_a));
        tvTitle.setText(titleName);

        fragments.add(OfficialClassifyFragment.newInstance(typeName));
        fragments.add(OfficialListFragment.newInstance(titleName));
        fragments.add(RecommendFragment.newInstance(titleName));
        pagerAdapter = new ViewPager2Adapter(this, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // 该 TabLayoutMediator 类用于将 TabLayout 和 ViewPager2 进行联动，使得两者之间可以进行滑动、切换等操作
        new TabLayoutMediator(tabLayout, mViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Tab labels follow the fragment order; any position other than 0 or 1 gets the
                // third label.
                if (position == 0)
                    tab.setText("矩阵");
                else if (position == 1)
                    tab.setText("榜单");
                else
                    tab.setText("精选");
            }
        }).attach();

        // getTabAt returns null for an index outside 0 to 2, and requireNonNull then throws a
        // NullPointerException.
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        Objects.requireNonNull(tab).select();
    }

    @Override
    public void initData() {
        menuIv.setVisibility(View.VISIBLE);
        menuIv.setImageResource(R.drawable.ic_search_white);
    }

    @OnClick({
            R.id.close,
            R.id.menuIv
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menuIv:
                // Search opens with the current typeId under the key typeId.
                Bundle bundle = new Bundle();
                bundle.putString("typeId", typeId);
                openActivity(OASearchActivity.class, bundle);
                break;

            case R.id.close:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
