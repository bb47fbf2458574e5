/*
 * Shows a titled screen of video categories as tabs over a ViewPager2, one child page per
 * category. On its first resume it asks the presenter for the category list, and showNews or
 * showError then switches between the content, empty and retry panels. Each category's list type
 * picks which page fragment it gets. The fragments list is shared with the pager adapter, and
 * newsList feeds the tab titles, so both lists must stay the same length and order. The retry
 * panel reloads through the presenter.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.entity.NewsEntity;
import com.quadavex.media.ui.video.fragment.ColumnFragment;
import com.quadavex.media.ui.video.fragment.LiveBroadcastFragment;
import com.quadavex.media.ui.video.fragment.MicrofilmsFragment;
import com.quadavex.media.ui.video.fragment.RadioCollectionsFragment;
import com.quadavex.media.ui.video.fragment.ShortVideoFragment;

import app.presenter.contract.NewsContract;
import app.presenter.VideoTagPresenter;
import app.mvp.MvpView;
import app.util2.CommonUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends AppFragment<VideoTagPresenter> implements NewsContract.NewsView {

    @BindView(R.id.title_bar_tv_title)
    public TextView tvTitle;
    @BindView(R.id.bar_view)
    public View barView;
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;
    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;
    @BindView(R.id.rootView)
    public LinearLayout rootView;

    private ViewPager2Adapter pagerAdapter;
    /**
     * Owned here but handed by reference to the pager adapter in onViewCreated, so it is filled in
     * place rather than replaced.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Indexed by tab position when titles are set, so entry i names the page at fragments index i.
     */
    private List<NewsEntity> newsList = new ArrayList<>();
    // Tabs are loaded only on the first resume.
    private boolean needsLoad = true;

    /**
     * Stores the title in the arguments, and onViewCreated copies it into the title bar.
     */
    public static VideoFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showNews(List<NewsEntity> list) {
        dismissLoading();
        // Replaced rather than appended, so a retry after a success does not double the tabs.
        newsList.clear();
        newsList.addAll(list);
        // Only a non-empty list builds pages; an empty one shows the empty panel and leaves any
        // old pages in place.
        if (!list.isEmpty()) {
            contentLayout.setVisibility(View.VISIBLE);
            retryLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            populateFragments();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            retryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one page per category in list order, so with three categories the pager gets three
     * pages and the offscreen limit becomes 3.
     */
    private void populateFragments() {
        fragments.clear();
        for (NewsEntity news : newsList) {
            String listType = news.getVideoListType();
            // Expects every category to carry a non-null list type, since equals is called on it
            // directly.
            if (listType.equals("videoCompilation")) {
                fragments.add(ColumnFragment.newInstance(news.getId()));
            } else if (listType.equals("audioCompilation")) {
                fragments.add(RadioCollectionsFragment.newInstance(news.getId()));
            } else if (listType.equals("live")) {
                fragments.add(LiveBroadcastFragment.newInstance(news.getId(),news.getVideoTypeName(),false));
            } else if (listType.equals("big")) {
                fragments.add(MicrofilmsFragment.newInstance(news.getId()));
            } else if (listType.equals("vertical")) {
                fragments.add(ShortVideoFragment.newInstance(news.getId()));
            } else {
                // Any other list type falls back to the microfilm list.
                fragments.add(MicrofilmsFragment.newInstance(news.getId()));
            }
        }
        // The value -1 is ViewPager2's default limit; otherwise every page is kept alive, so
        // switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(fragments.isEmpty() ? -1 : fragments.size());
        pagerAdapter.notifyDataSetChanged();
        // With a single category the tab strip is hidden, since there is nothing to switch
        // between.
        if (fragments.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume because the status and navigation bar styling is per screen
        // and another screen may have changed it.
        ImmersionBar.with(this)
                .statusBarView(barView)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // Guarded so that returning to this screen keeps the tabs already loaded instead of
        // fetching them again.
        if (needsLoad) {
            presenter.loadNews();
            needsLoad = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first child of a ViewPager2 is its inner RecyclerView, which is where the edge glow
        // is turned off.
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        retryLayout.setOnClickListener(this::onRetryClick);
        Bundle args = getArguments();
        if (args != null) {
            tvTitle.setText(args.getString("title"));
        }
        // Created before any data arrives, with the still-empty shared list; populateFragments
        // later fills that list and notifies this adapter.
        pagerAdapter = new ViewPager2Adapter(this, fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is the one set in onConfigureTab below, so the cast holds for
                // every tab made by the mediator.
                TextView textView = (TextView) tab.getCustomView();
                textView.getPaint().setFakeBoldText(true);
                textView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.getPaint().setFakeBoldText(false);
                textView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_content));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The mediator creates one tab per adapter page, and onConfigureTab reads the title from
        // newsList at the same position.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                View view = View.inflate(getContext(), R.layout.tab_layout, null);
                ((TextView) view.findViewById(R.id.tv_tab_title)).setText(newsList.get(position).getVideoTypeName());
                tab.setCustomView(view);
            }
        }).attach();
    }

    /**
     * Shows the loading state, then the presenter answers through showNews or showError as on the
     * first load.
     */
    private void onRetryClick(View v) {
        showLoading();
        presenter.loadNews();
    }

    @Override
    public void showError(String message) {
        dismissLoading();
        showToast(message);
        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public MvpView createView() {
        return this;
    }
}
