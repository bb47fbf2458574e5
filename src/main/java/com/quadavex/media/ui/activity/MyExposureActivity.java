/*
 * Shows the user's own submissions split across four pager tabs: pending review, approved,
 * rejected and adopted. initListener builds the pager adapter from the tab titles and restyles
 * tabs as they are selected. A TabLayoutMediator then creates one custom tab view per page with
 * the matching title. initData only sets the screen title, and the news view callbacks have empty
 * bodies.
 */
package com.quadavex.media.ui.activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.NewsExItemEntity;
import com.quadavex.media.ui.adapter.MyExposurePagerAdapter;

import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.presenter.contract.ExposureContract;
import app.presenter.ExposurePresenter2;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的投稿
 */
public class MyExposureActivity extends AppMVPActivity<ExposurePresenter2> implements ExposureContract.NewsExView {

    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.activity_subject_tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.activity_subject_viewPager2)
    public ViewPager2 viewPager2;

    private MyExposurePagerAdapter pagerAdapter;
    private TabLayoutMediator tabLayoutMediator;

    @Override
    public void initListener() {

        // The order here fixes both page order and tab text, since the adapter and onConfigureTab
        // both index this list by position.
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("待审");
        tabTitles.add("审核通过");
        tabTitles.add("拒绝");
        tabTitles.add("已采用");
        pagerAdapter = new MyExposurePagerAdapter(this, tabTitles);
        // The default limit leaves offscreen page retention to ViewPager2 rather than keeping
        // neighbouring pages alive.
        viewPager2.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        viewPager2.setAdapter(pagerAdapter);
        // Registered before the mediator attaches, so the tab selected while attach() fills the
        // tabs also gets the selected style.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast needs the root of R.layout.tab_layout, which onConfigureTab installs as
                // the custom view, to be a TextView.
                TextView customView = (TextView) tab.getCustomView();
                customView.getPaint().setFakeBoldText(true);
                // Sizes come from dimension resources already in pixels, hence COMPLEX_UNIT_PX.
                // onTabUnselected reverses all three changes: bold, size and color.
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
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Each tab inflates its own view, and the title is looked up inside it by
                // tv_tab_title.
                View inflate = View.inflate(getSafeContext(), R.layout.tab_layout, null);
                TextView tvTitle = inflate.findViewById(R.id.tv_tab_title);
                tvTitle.setText(tabTitles.get(position));
                tab.setCustomView(inflate);
            }
        });
        // attach() must follow setAdapter; it builds one tab per adapter page and keeps tab and
        // page selection in sync from then on.
        tabLayoutMediator.attach();
    }

    @Override
    public void initData() {
        title.setText("我的投稿");
    }

    @Override
    public void showNewsEx(List<NewsExItemEntity> newsEntities) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_exposure;
    }

    @Override
    public MvpView createView() {
        return this;
    }


    @OnClick(R.id.close)
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            MyExposureActivity.this.finish();
        }
    }
}
