/*
 * Shows one exposure type, passed in the arguments under "brokeNews", as pages in a ViewPager2
 * with a linked TabLayout. onViewCreated reads the arguments and calls setupTabs. setupTabs builds
 * the page list from the type's child menu, or from the type alone when it has no children, and
 * hands that list to a BrokeNewsFrameAdapter. A TabLayoutMediator then gives each tab the title of
 * the entry at the same position.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.ExposureTypeEntity;
import com.quadavex.media.ui.adapter.BrokeNewsFrameAdapter;

import app.mvp.MvpView;
import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 爆料子分类页面
 */
public class BrokeNewsFrameFragment extends AppFragment {

    @BindView(R.id.tabLayout2)
    public TabLayout tabLayout2;
    @BindView(R.id.viewPager2)
    public ViewPager2 viewPager2;

    /**
     * The entries behind the pages. The adapter and the tab titles both read this list by
     * position.
     */
    private List<ExposureTypeEntity> tabList = new ArrayList<>();
    private TabLayoutMediator tabMediator;
    private BrokeNewsFrameAdapter pagerAdapter;
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            int tabCount = tabLayout2.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                TabLayout.Tab tab = tabLayout2.getTabAt(i);
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tvTabTitle = (TextView) customView.findViewById(R.id.tv_tab_title);
                    if (tab.getPosition() == position) {
                        tvTabTitle.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(),
                                R.color.white));
                        tvTabTitle.setBackgroundResource(R.drawable.bg_tab_text_red);
                    } else {
                        tvTabTitle.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(),
                                R.color.color_view_primary));
                        tvTabTitle.setBackgroundResource(R.drawable.bg_tab_text_light_red);
                    }
                }
            }
        }
    };
    private int newsId;
    private ExposureTypeEntity exposureType;

    /**
     * 初始化 Tab 导航视图
     */
    private void setupTabs() {
        // getChildMenu must return a non-null list, because its size is read straight away.
        List<ExposureTypeEntity> exposureTypes = exposureType.getChildMenu();
        // The list is cleared first, so a repeated call replaces the pages instead of adding to
        // them.
        tabList.clear();
        // Example: a type with 3 children gives 3 tabs and 3 pages. A type with none hides the tab
        // bar and becomes the single page itself.
        if (exposureTypes.size() > 0) {
            tabLayout2.setVisibility(View.VISIBLE);
            tabList.addAll(exposureTypes);
        } else {
            tabLayout2.setVisibility(View.GONE);
            tabList.add(exposureType);
        }

        // 创建适配器
        pagerAdapter = new BrokeNewsFrameAdapter(this, tabList);
        viewPager2.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        viewPager2.setAdapter(pagerAdapter);
        // 创建中介者，传入TabView和ViewPager以及实现了TabConfigurationStrategy接口
        // 的适配器，对两个进行关联
        tabMediator = new TabLayoutMediator(tabLayout2, viewPager2,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // Tabs here use plain text titles, so no custom tab view is inflated.
                        tab.setText(tabList.get(position).getBrokeNewsType());
                    }
                });

        tabMediator.attach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_broke_news_frame, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments must be non-null here. A missing "brokeNews" entry leaves exposureType
        // null, and setupTabs then fails on its first line.
        newsId = getArguments().getInt("id");
        exposureType = (ExposureTypeEntity) getArguments().getSerializable("brokeNews");
        setupTabs();
    }

    @Override
    public MvpView createView() {
        return null;
    }
}
