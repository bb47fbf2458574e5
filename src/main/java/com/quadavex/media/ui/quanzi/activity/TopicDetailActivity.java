/*
 * Shows one topic's header (name, optional summary and cover image) above two tabbed pages of
 * NewCircleFragment, and fades in a title bar as the header scrolls away. initData reads the
 * intent extras, builds both pages and sets up the tabs and the app-bar offset listener.
 * initListener then asks the presenter for the topic by topicId, so it depends on initData having
 * set that field. The presenter replies with showTopic or showError. isAppBarCollapsed is shared
 * between initData and the offset listener, and decides whether the status bar uses dark text.
 */
package com.quadavex.media.ui.quanzi.activity;

import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.entity.qz.TopicEntity;
import com.quadavex.media.ui.quanzi.fragmet.NewCircleFragment;

import com.gyf.immersionbar.ImmersionBar;
import app.mvp.MvpView;
import app.util2.ImageLoader;
import app.util2.CommonUtils;
import app.qz.view.QzViewContracts;
import app.media.presenter.TopicDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 圈子话题详情
 */
public class TopicDetailActivity extends AppMVPActivity<TopicDetailPresenter> implements QzViewContracts.TopicView {

    private static final String TAG = "TopicDetailActivity";

    @BindView(R.id.img_top_bg)
    public ImageView imgTopBg;
    @BindView(R.id.tv_topic_name)
    public TextView tvTopicName;
    @BindView(R.id.tv_topic_content)
    public ExpandableTextView tvTopicContent;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager2)
    public ViewPager2 mViewPager;
    @BindView(R.id.rl_top_layout)
    public RelativeLayout layoutTitleBar;
    @BindView(R.id.view_top)
    public View viewTop;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_all_topic)
    public TextView tvAllTopic;

    /**
     * The pages in tab order; the third argument to newInstance is their index, 0 or 1.
     */
    private List<Fragment> fragments;
    private ViewPager2Adapter pagerAdapter;

    /**
     * Set from the "id" extra, 0 when the extra is absent, and passed to loadTopicDetail.
     */
    private Long topicId;
    private String qzTopicId;
    /**
     * Holds the last state given to the ImmersionBar chain. The offset listener reruns the chain only when
     * this flips, not on every scroll callback.
     */
    private boolean isAppBarCollapsed = false;

    @Override
    public void showError(String msg) {
        onText(msg);
    }

    @Override
    public void initListener() {
        presenter.loadTopicDetail(topicId);
    }

    @Override
    public void initData() {
        // The first call uses the initial false state, so the status bar starts with light text
        // over the expanded header; titleBar leaves room for the status bar above rl_top_layout.
        ImmersionBar.with(this)
                .titleBar(R.id.rl_top_layout)
                .statusBarDarkFont(isAppBarCollapsed)
                .init();
        topicId = getIntent().getLongExtra("id", 0L);

        // typeId and qzTopicId go unchanged to both pages; qzTopicId is null when the extra is
        // missing.
        Long typeId = getIntent().getLongExtra("typeId", 0L);
        String qzTopicId = getIntent().getStringExtra("qzTopicId");
        fragments = new ArrayList<>();
        fragments.add(NewCircleFragment.newInstance(typeId, qzTopicId, 0));
        fragments.add(NewCircleFragment.newInstance(typeId, qzTopicId, 1));
        pagerAdapter = new ViewPager2Adapter(this, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count of 2, so both pages stay created and keep their state
        // when the user switches tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is the root inflated from tab_layout in onConfigureTab, so this
                // cast needs that root to be a TextView.
                TextView tabView = (TextView) tab.getCustomView();
                TextPaint paint = tabView.getPaint();
                paint.setFakeBoldText(true);
                // A selected tab is bold, uses the tab_select size in pixels and the title colour;
                // onTabUnselected restores the normal weight, size and colour.
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tab_select));
                tabView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabView = (TextView) tab.getCustomView();
                TextPaint paint = tabView.getPaint();
                paint.setFakeBoldText(false);
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tab_unSelect));
                tabView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_content));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // attach links the tabs to the pager and calls onConfigureTab once for each page position.
        new TabLayoutMediator(tabLayout, mViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Inflated without a parent, then set as the tab's custom view, which the
                // selection listener above styles.
                View inflate = View.inflate(getSafeContext(), R.layout.tab_layout, null);
                TextView tvTabTitle = inflate.findViewById(R.id.tv_tab_title);
                switch (position) {
                    case 0:
                        tvTabTitle.setText("\u6700\u65b0");
                        break;
                    case 1:
                        tvTabTitle.setText("\u6700\u70ed");
                        break;
                    case 2:
                        tvTabTitle.setText("\u6295\u7968");
                        break;
                }

                tab.setCustomView(inflate);
            }
        }).attach();

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // viewTop's top edge inside the app bar gives the scroll distance over which the
                // title bar fades; it is 0 before layout, and the early return also avoids
                // dividing by zero.
                int height = viewTop.getTop();
                if (height == 0) {
                    return;
                }
                // With a height of 400 and an offset of -200, alpha is 0.5; up to 40px of scroll
                // keeps percent at 0.1 or below, so the bar stays fully hidden.
                float percent = (float) Math.abs(verticalOffset) / (float) height;
                if (percent > 0.1) {
                    layoutTitleBar.setAlpha(percent);
                } else {
                    layoutTitleBar.setAlpha(0);
                }
                // Any upward scroll counts as collapsed and switches to dark status-bar text; an
                // offset of 0 switches back to light text.
                if (verticalOffset < 0) {
                    if (!isAppBarCollapsed) {
                        isAppBarCollapsed = true;
                        ImmersionBar.with(TopicDetailActivity.this)
                                .titleBar(R.id.rl_top_layout)
                                .statusBarDarkFont(isAppBarCollapsed)
                                .init();
                    }
                } else {
                    if (isAppBarCollapsed) {
                        isAppBarCollapsed = false;
                        ImmersionBar.with(TopicDetailActivity.this)
                                .titleBar(R.id.rl_top_layout)
                                .statusBarDarkFont(isAppBarCollapsed)
                                .init();
                    }
                }
            }
        });
    }

    @OnClick({R.id.close, R.id.rl_img_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
            case R.id.rl_img_back:
                finish();
                break;
        }
    }


    @Override
    public void showTopic(TopicEntity topicEntity) {
        // The name fills both the header and the title bar that fades in.
        tvTitle.setText(topicEntity.getTopicName());
        tvTopicName.setText(topicEntity.getTopicName());

        // The summary is shown only when it is non-empty; otherwise the view keeps the visibility
        // set in the layout.
        if (!TextUtils.isEmpty(topicEntity.getTopicSummary())) {
            tvTopicContent.setVisibility(View.VISIBLE);
            tvTopicContent.setContent(topicEntity.getTopicSummary());
        }
        // The cover picture is loaded into imgTopBg through ImageLoader.loadCircle.
        ImageLoader.loadCircle(imgTopBg, topicEntity.getTopicCoverPicture());
    }

    @Override
    public boolean isSkipStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    public MvpView createView() {
        return this;
    }
}
