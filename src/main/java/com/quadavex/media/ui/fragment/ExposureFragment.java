/*
 * Shows exposure categories as tabs over a ViewPager2, with one NewsExFragment page per category.
 * In onResume, on its first call only, the fragment asks the presenter for the category list. The
 * presenter answers through showTypeList or showError, which switch between the content and retry
 * layouts. showTypeList refills exposureTypes and rebuilds fragments, and these two lists share
 * index order: fragments backs the pager adapter, and exposureTypes supplies the tab labels. The
 * load starts in onResume, which runs after onViewCreated has created pagerAdapter, so
 * rebuildPages can notify it.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quadavex.media.entity.ExposureTypeEntity;
import com.quadavex.media.ui.activity.AddExposureActivity;
import com.quadavex.media.ui.activity.MyExposureActivity;
import com.quadavex.media.ui.login.LoginActivity;

import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.presenter.contract.ExposureContract;
import app.presenter.ExposureListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ExposureFragment extends AppFragment<ExposureListPresenter> implements ExposureContract.ExposureTypeListView {
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;
    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R.id.tv_exposure)
    public TextView tvExposure;
    @BindView(R.id.iv_add_exposure)
    public ImageView ivAddExposure;
    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;
    /**
     * This same list instance is handed to ViewPager2Adapter in onViewCreated; rebuildPages clears
     * and refills it in place, then notifies that adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index i here matches page i in fragments and tab i, which onConfigureTab labels through
     * exposureTypes.get(position).
     */
    private List<ExposureTypeEntity> exposureTypes = new ArrayList<>();

    private ViewPager2Adapter pagerAdapter;
    @BindView(R.id.title_bar_tv_title)
    public TextView tvTitle;

    @Override
    public void showError(String msg) {
        // On failure the tabs and pager are hidden and the retry layout is shown instead.
        contentLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTypeList(List<ExposureTypeEntity> newsEntities) {
        // Clearing first makes a repeated load replace the categories rather than append to them;
        // an empty result leaves no pages and no tabs.
        exposureTypes.clear();
        exposureTypes.addAll(newsEntities);


        contentLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);

        rebuildPages();
    }

    private void rebuildPages() {
        fragments.clear();
        // Builds one page per category in list order, passing the category id under "key". For
        // example, categories with ids 3 and 7 give two pages, and page 0 receives key 3.
        for (ExposureTypeEntity entity : exposureTypes) {
            Bundle bundle = new Bundle();
            bundle.putInt("key", entity.getId());

            NewsExFragment fragment = new NewsExFragment();
            fragment.setArguments(bundle);

            fragments.add(fragment);
        }
        // The adapter change also makes the attached TabLayoutMediator rebuild its tabs, so the
        // labels follow the new list.
        pagerAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout is not attached here; the fragment manager
        // attaches the returned view.
        return inflater.inflate(R.layout.fragment_exposure, null);
    }

    // the exposure types are requested only on the first resume
    private boolean firstLoad = true;

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, unlike the one-time load below.
        applyImmBarStyle(5);
        // Later resumes, such as returning from AddExposureActivity, do not reload the categories.
        if (firstLoad) {
            presenter.loadTypeList();
            firstLoad = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects the arguments set by newInstance; a fragment created without them has null
        // arguments, and this line throws.
        String title = getArguments().getString("title");
        tvTitle.setText(title);
        tvTitle.getPaint().setFakeBoldText(true);
        tvExposure.setVisibility(View.VISIBLE);
        // ViewPager2's first child is its internal RecyclerView, so this turns off the overscroll
        // glow on the pages.
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        ivAddExposure.setOnClickListener(this::openAddExposure);
        tvExposure.setOnClickListener(this::openMyExposure);

        // The adapter must be set before TabLayoutMediator.attach(), which throws if the pager has
        // no adapter.
        pagerAdapter = new ViewPager2Adapter(this, fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selected tab gets bold text, the tab_select size and the title colour;
                // onTabUnselected reverses all three.
                TextView customView = (TextView) tab.getCustomView();
                customView.getPaint().setFakeBoldText(true);
                customView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tab_select));
                customView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                customView.getPaint().setFakeBoldText(false);
                customView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tab_unSelect));
                customView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_content));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                View view1 = View.inflate(getContext(), R.layout.tab_layout, null);
                TextView tvTabTitle = view1.findViewById(R.id.tv_tab_title);
                // The position indexes exposureTypes, in the same order in which rebuildPages
                // created the pages.
                tvTabTitle.setText(exposureTypes.get(position).getBrokeNewsType());

                tab.setCustomView(view1);
            }
        }).attach();
    }

    private void openAddExposure(View view) {
        // A user who is not logged in is sent to LoginActivity instead of the exposure screen.
        if (!isLogin()) {
            openActivity(LoginActivity.class);
        } else {
            openActivity(AddExposureActivity.class);
        }
    }

    private void openMyExposure(View view) {
        if (!isLogin()) {
            openActivity(LoginActivity.class);
        } else {
            openActivity(MyExposureActivity.class);
        }
    }

    @Override
    public MvpView createView() {
        return this;
    }

    public static ExposureFragment newInstance(String title) {
        Bundle args = new Bundle();
        // The title is stored under "title", which onViewCreated reads into the title bar.
        args.putString("title", title);

        ExposureFragment fragment = new ExposureFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
