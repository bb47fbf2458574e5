/*
 * Shows submission categories as a tabbed pager, switching between content, empty and retry
 * layouts depending on what the presenter returns. initListener asks the presenter for the types.
 * showTypes builds a ViewPager2 adapter and joins it to the TabLayout through a TabLayoutMediator
 * that gives each tab a custom title view. showTypeError swaps in the retry layout, and tapping it
 * loads again. A page-change callback restyles the tab titles on every selection, and the two
 * account buttons open login instead when the user is not logged in.
 */
package com.quadavex.media.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.quadavex.media.entity.ExposureTypeEntity;
import com.quadavex.media.ui.adapter.BrokeNewsAdapter;
import com.quadavex.media.ui.login.LoginActivity;

import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.presenter.contract.ExposureContract;
import app.presenter.BrokeNewsTypePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 投稿
 */
public class SubmissionActivity extends AppMVPActivity<BrokeNewsTypePresenter> implements ExposureContract.ExposureTypeView {

    @BindView(R.id.fragment_broke_news_tabLayout)
    public TabLayout tabLayout;

    @BindView(R.id.fragment_broke_news_viewPager2)
    public ViewPager2 viewPager2;

    @BindView(R.id.title_bar_tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_exposure)
    public TextView tvExposure;

    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;

    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;

    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    private BrokeNewsAdapter newsAdapter;
    private TabLayoutMediator tabLayoutMediator;

    /**
     * Holds a copy of the last non-empty type list, cleared and refilled in showTypes; the adapter
     * and the tab titles read the types argument directly rather than this list.
     */
    private List<ExposureTypeEntity> exposureTypes = new ArrayList<>();
    private boolean firstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_broke_news;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initListener() {
        // Loading starts here, so the result comes back later through showTypes or showTypeError.
        presenter.loadTypes();
    }

    @Override
    public void showTypes(List<ExposureTypeEntity> types) {
        this.dismissLoading();
        // A non-empty list shows the content layout and builds the pager; an empty list only shows
        // the empty layout and leaves the pager and tabs as they were.
        if (types.size() > 0) {
            contentLayout.setVisibility(View.VISIBLE);
            retryLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            exposureTypes.clear();
            exposureTypes.addAll(types);
            // Each successful call builds a fresh adapter and mediator from the list it was given.
            newsAdapter = new BrokeNewsAdapter(this, types);
            viewPager2.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
            viewPager2.setAdapter(newsAdapter);
            viewPager2.registerOnPageChangeCallback(pageChangeCallback);
            // The mediator creates one tab per adapter page and calls onConfigureTab with that
            // page's position, so tab i always shows the title of types.get(i) and tab order
            // matches page order.
            tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                    View view = View.inflate(getSafeContext(), R.layout.tab_layout, null);
                    TextView tvTitle = view.findViewById(R.id.tv_tab_title);
                    tvTitle.setText(types.get(position).getBrokeNewsType());
                    tab.setCustomView(view);
                }
            });
            tabLayoutMediator.attach();
        } else {
            contentLayout.setVisibility(View.GONE);
            retryLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on every page selection and restyles all tabs, not just the old and new ones.
     * getCustomView is cast straight to TextView, so the root of tab_layout must be a TextView;
     * tabs with no custom view are skipped by the null check.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            int tabCount = tabLayout.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                TextView textView = (TextView) tabAt.getCustomView();
                if (textView != null) {
                    // With three tabs and position 1, tab 1 turns bold with the title color, while
                    // tabs 0 and 2 become regular with the content color.
                    if (tabAt.getPosition() == position) {
                        textView.getPaint().setFakeBoldText(true);
                        textView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
                    } else {
                        textView.getPaint().setFakeBoldText(false);
                        textView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_content));
                    }
                }
            }

        }
    };

    @Override
    public void initData() {
        // The launching intent must carry extras; a missing or empty "title" falls back to the
        // contribute string.
        String title = getIntent().getExtras().getString("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText(getString(R.string.contribute));
        }
        tvTitle.getPaint().setFakeBoldText(true);
        // The exposure text starts hidden in the layout and is made visible here; tapping it opens
        // the user's own submissions, or login first.
        tvExposure.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.fragment_broke_news_iv_add_exposure, R.id.tv_exposure, R.id.retryLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_broke_news_iv_add_exposure:
                // Both account actions need a login. This screen stays, so back returns here.
                if (!this.isLoggedIn()) {
                    openActivity(LoginActivity.class);
                } else {
                    openActivity(AddExposureActivity.class);
                }
                break;
            case R.id.tv_exposure:
                if (!this.isLoggedIn()) {
                    openActivity(LoginActivity.class);
                } else {
                    openActivity(MyExposureActivity.class);
                }
                break;
            // Retrying reloads the types, and the outcome again arrives in showTypes or
            // showTypeError.
            case R.id.retryLayout:
                presenter.loadTypes();
                break;
            default:
                break;
        }
    }

    @Override
    public void showTypeError(int ResultCode, String errorMsg) {
        // On error both the content and empty layouts are hidden, so only the retry layout and the
        // error message remain.
        this.dismissLoading();
        this.showError(errorMsg);
        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
    }
}
