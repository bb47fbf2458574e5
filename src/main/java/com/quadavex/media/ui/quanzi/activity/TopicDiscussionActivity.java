/*
 * Shows one topic's discussion screen: a collapsing header with the topic's name, optional summary
 * and cover image, above two tabbed pages of posts. initData reads the topic and type ids from the
 * intent, builds two TopicNewAndHotFragment pages, links them to the tab bar and wires the header
 * scroll listener. initListener then asks the presenter for the topic details, which come back
 * through showTopic. The titleBarShown flag is shared between the first status-bar setup and the
 * scroll listener. Because of that flag, the status-bar font is re-applied only when the header
 * crosses between fully expanded and scrolled.
 */
package com.quadavex.media.ui.quanzi.activity;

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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quadavex.common.widget.ExpandLayout;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.entity.qz.TopicEntity;
import com.quadavex.media.ui.quanzi.fragmet.TopicNewAndHotFragment;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.qz.view.QzViewContracts;
import app.media.presenter.TopicDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class TopicDiscussionActivity extends AppMVPActivity<TopicDetailPresenter> implements QzViewContracts.TopicView {


    @BindView(R.id.img_top_bg)
    public ImageView imgTopBg;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager2)
    public ViewPager2 mViewPager;
    @BindView(R.id.view_top)
    public View viewTop;
    @BindView(R.id.rl_top_layout)
    public RelativeLayout layoutTitleBar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_topic_name)
    public TextView tvTopicName;
    @BindView(R.id.tv_topic_content)
    public ExpandLayout tvTopicContent;
    private ViewPager2Adapter pagerAdapter;
    private List<Fragment> fragments;
    /**
     * Records whether the status bar currently uses dark font. It starts false, so the expanded
     * header begins with non-dark status-bar text. The scroll listener checks it so that
     * ImmersionBar is not re-run on every offset change.
     */
    private boolean titleBarShown = false;
    /**
     * Topic id read from the intent's "id" extra, or 0 when that extra is absent. It is passed to
     * the presenter, and as a string to both pages.
     */
    private long topicId;

    @Override
    public boolean isSkipStatusBar() {
        return true;
    }

    @Override
    public void showError(String error) {
        onText(error);
    }

    @Override
    public void initListener() {
        // Uses topicId, which initData has assigned.
        presenter.loadTopicDetail(topicId);
    }

    @Override
    public void initData() {

        // This runs before the scroll listener exists and uses titleBarShown's initial false
        // value, so the status bar matches the expanded header from the start.
        ImmersionBar.with(this)
                         .titleBar(R.id.rl_top_layout)
                         .statusBarDarkFont(titleBarShown)
                         .init();

        topicId = getIntent().getLongExtra("id", 0L);
        long typeId = getIntent().getLongExtra("typeId", 0);
        String createdByType = getIntent().getStringExtra("createdByType");
        fragments = new ArrayList<>();
        // Both pages get the same type, topic and creator-type values. They differ only in the
        // third argument: 0 for the first tab and 1 for the second.
        fragments.add(TopicNewAndHotFragment.newInstance(typeId, String.valueOf(topicId), 0, 0, createdByType));
        fragments.add(TopicNewAndHotFragment.newInstance(typeId, String.valueOf(topicId), 1, 0, createdByType));
        pagerAdapter = new ViewPager2Adapter(this, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With two pages, this limit keeps both fragments alive rather than recreating the one
        // that was swiped away.
        mViewPager.setOffscreenPageLimit(fragments.size());

        // This listener is registered before the mediator attaches, so it already receives the
        // selection the mediator makes when it fills the tabs. A selected tab gets bold text, the
        // tab_select size and the title colour; an unselected tab goes back to the plain style.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                customView.getPaint().setFakeBoldText(true);
                customView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                       getResources().getDimension(R.dimen.tab_select));
                customView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                customView.getPaint().setFakeBoldText(false);
                customView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                       getResources().getDimension(R.dimen.tab_unSelect));
                customView.setTextColor(
                        ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_content));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        new TabLayoutMediator(tabLayout, mViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Each tab gets a freshly inflated tab_layout view. Only positions 0 and 1 receive
                // a label, matching the two fragments.
                View view = View.inflate(getSafeContext(), R.layout.tab_layout, null);
                TextView tvTabTitle = view.findViewById(R.id.tv_tab_title);
                switch (position) {
                    case 0:
                        tvTabTitle.setText("最新");
                        break;
                    case 1:
                        tvTabTitle.setText("最热");
                        break;
                }
                tab.setCustomView(view);
            }
        }).attach();

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fade the title bar in as the header scrolls away
                int viewTopTop = viewTop.getTop();
                // This guards the division below, since viewTop's top is 0 before layout. Example:
                // with top 400, an offset of -20 gives 0.05, which is not above 0.1, so the bar
                // stays fully transparent. An offset of -200 gives alpha 0.5.
                if (viewTopTop != 0) {
                    float v = Math.abs(verticalOffset);
                    float alpha = v / viewTopTop;
                    if (alpha > 0.1) {
                        layoutTitleBar.setAlpha(alpha);
                    } else {
                        layoutTitleBar.setAlpha(0);
                    }
                }

                // Any negative offset counts as scrolled. The flag limits ImmersionBar re-init to
                // the transitions: going from 0 to -1 switches to dark font once, and returning to
                // 0 switches it back.
                if (verticalOffset < 0) {
                    if (!titleBarShown) {
                        titleBarShown = true;
                        ImmersionBar.with(TopicDiscussionActivity.this)
                                         .titleBar(R.id.rl_top_layout)
                                         .statusBarDarkFont(titleBarShown)
                                         .init();
                    }
                } else {
                    if (titleBarShown) {
                        titleBarShown = false;
                        ImmersionBar.with(TopicDiscussionActivity.this)
                                         .titleBar(R.id.rl_top_layout)
                                         .statusBarDarkFont(titleBarShown)
                                         .init();
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_discussion;
    }

    @OnClick({R.id.close, R.id.rl_img_back})
    public void onClick(View view) {
        int id = view.getId();
        // The close button and the back area both end the activity.
        if (id == R.id.close || id == R.id.rl_img_back) {
            finish();
        }
    }

    @Override
    public MvpView createView() {
        return this;
    }


    @Override
    public void showTopic(TopicEntity topic) {
        tvTitle.setText(topic.getTopicName());
        tvTopicName.setText(topic.getTopicName());
        // The summary view is only ever made visible here. When the summary is empty, the view
        // keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(topic.getTopicSummary())) {
            tvTopicContent.setVisibility(View.VISIBLE);
            tvTopicContent.setContent(topic.getTopicSummary());
        }
        // Loads the cover picture as a center-cropped drawable into the header background. Glide
        // loads asynchronously, so the image appears after this method returns.
        Glide.with(getSafeContext())
                           .asDrawable()
                           .centerCrop()
                           .load(topic.getTopicCoverPicture())
                           .into(imgTopBg);
    }

}
