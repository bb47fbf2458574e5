/*
 * Hosts a second level of news channels. The serialized News2Entity from the arguments supplies a
 * child menu; NewsFrameAdapter turns each child into a ViewPager2 page, and TabLayoutMediator
 * gives it a tab titled with its type name. The selected tab position is remembered and selected
 * again on later resumes. Reselecting a tab calls reloadNews on the NewsFragment that the
 * adapter's createFragment returns for that position. updateData swaps in a new child menu and
 * selects the first tab after a short delay.
 */
package com.quadavex.media.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.News2Entity;
import com.quadavex.media.ui.adapter.NewsFrameAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.mvp.MvpView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 新闻二级页面
 */
public class NewsFrameFragment extends AppFragment {

    private static final Logger LOG = LoggerFactory.getLogger(NewsFrameFragment.class);

    @BindView(R.id.tabLayout2)
    public TabLayout tabLayout2;
    @BindView(R.id.viewPager2)
    public ViewPager2 viewPager2;

    /**
     * Passed to NewsFrameAdapter in initTabs; updateData clears and refills this same list before
     * notifying the adapter.
     */
    private ArrayList<News2Entity> childMenu;
    private boolean showHeaderViewBg;
    private News2Entity news2Entity;
    private NewsFrameAdapter newsFrameAdapter;

    private TabLayoutMediator tabLayoutMediator;
    /**
     * Updated on every tab selection and restored in onResume; starts at 0.
     */
    private int currentTabPosition;

    public static NewsFrameFragment newInstance(int key, boolean isShowHeaderViewBg, News2Entity news2Entity) {
        Bundle args = new Bundle();
        args.putInt("key", key);
        args.putBoolean("isShowHeaderViewBg", isShowHeaderViewBg);
        args.putSerializable("News2Entity", news2Entity);
        NewsFrameFragment fragment = new NewsFrameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHeaderViewBg = getArguments().getBoolean("isShowHeaderViewBg", false);
        news2Entity = (News2Entity) getArguments().getSerializable("News2Entity");
    }

    /**
     * Skips the tab restore on the first resume, when the mediator has just set up the tabs.
     */
    private boolean firstResume = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frame_news, null);
        return view;
    }

    @Override
    public MvpView createView() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Detaching removes the mediator's listeners from the TabLayout and the ViewPager2.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception while restoring the tab is caught and ignored, so it never escapes
        // onResume.
        try {
            if (firstResume) {
                firstResume = false;
            } else {
                tabLayout2.selectTab(tabLayout2.getTabAt(currentTabPosition));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 获取 ViewPager2 的内部 RecyclerView
        viewPager2.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        initTabs();
    }

    private void initTabs() {
        tabLayout2.setVisibility(View.VISIBLE);
        // news2Entity and its child menu must be non-null here, or initTabs throws.
        childMenu = news2Entity.getChildMenu();
        // 设置 ViewPager2 适配器
        newsFrameAdapter = new NewsFrameAdapter(this, childMenu, showHeaderViewBg);
        // Keeping every page offscreen keeps each channel's loaded list when switching tabs.
        // ViewPager2 rejects a limit of 0, so an empty child menu keeps the default limit.
        viewPager2.setOffscreenPageLimit(childMenu.isEmpty() ? ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT : childMenu.size());
        viewPager2.setAdapter(newsFrameAdapter);

        // Titles are read from news2Entity at configure time, so after updateData the tabs show
        // the new entity's names.
        tabLayoutMediator = new TabLayoutMediator(tabLayout2, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(news2Entity.getChildMenu().get(position).getArticleTypeName());
            }

        });
        tabLayoutMediator.attach();

        tabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTabPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                Fragment fragment = newsFrameAdapter.createFragment(position);
                if (fragment instanceof NewsFragment) {
                    ((NewsFragment) fragment).reloadNews();
                }
            }
        });
    }

    /**
     * 更新数据
     *
     * @param news2Entity
     */
    @SuppressLint("CheckResult")
    public void updateData(News2Entity news2Entity) {
        // Must run after initTabs, which creates childMenu and newsFrameAdapter; if it runs
        // earlier, the exception is caught and ignored.
        try {
            this.news2Entity = news2Entity;
            childMenu.clear();
            childMenu.addAll(this.news2Entity.getChildMenu());
            newsFrameAdapter.notifyDataSetChanged();
            // The 100 ms timer runs on the io scheduler and delivers on the main thread, so tab 0
            // is selected after the pager has applied the new pages; the subscription is not kept,
            // hence the CheckResult suppression.
            Flowable.timer(100L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        selectFirstTab(aLong);
                    });
        } catch (Exception e) {
        }
    }

    private void selectFirstTab(Long aLong) throws Throwable {
        tabLayout2.selectTab(tabLayout2.getTabAt(0));
    }
}
