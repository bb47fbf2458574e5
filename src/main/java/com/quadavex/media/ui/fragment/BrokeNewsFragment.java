/*
 * Hosts a titled page of tabs, one per exposure type, loaded by the presenter's loadTypes on the
 * first onResume and again from the retry view. showTypes builds a ViewPager2 adapter over the
 * returned types and links it to the TabLayout with a TabLayoutMediator. showTypeError shows a
 * message and the retry view instead. Each result leaves exactly one of contentLayout, emptyLayout
 * and retryLayout visible. The two header actions open the user's own entries or the add form, and
 * send a user who is not logged in to the login screen first.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.ExposureTypeEntity;
import com.quadavex.media.ui.activity.AddExposureActivity;
import com.quadavex.media.ui.activity.MyExposureActivity;
import com.quadavex.media.ui.adapter.BrokeNewsAdapter;
import com.quadavex.media.ui.login.LoginActivity;

import app.mvp.MvpView;
import app.presenter.BrokeNewsTypePresenter;
import app.presenter.contract.ExposureContract;
import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 爆料
 */
public class BrokeNewsFragment extends AppFragment<BrokeNewsTypePresenter> implements ExposureContract.ExposureTypeView {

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

    private List<ExposureTypeEntity> exposureTypes = new ArrayList<>();
    private BrokeNewsAdapter pagerAdapter;
    private TabLayoutMediator tabMediator;

    /**
     * 创建带有标题参数的实例
     */
    public static BrokeNewsFragment newInstance(String title) {
        // onViewCreated reads this title back and shows it in the title bar. Without arguments,
        // the title stays as the layout sets it.
        Bundle args = new Bundle();
        args.putString("title", title);

        BrokeNewsFragment fragment = new BrokeNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.tv_exposure, R.id.retryLayout, R.id.fragment_broke_news_iv_add_exposure})
    public void onClick(View view) {
        // Both header actions check isLogin first, so a logged-out user reaches LoginActivity
        // instead of the requested screen.
        switch (view.getId()) {
            case R.id.tv_exposure:
                if (!isLogin()) openActivity(LoginActivity.class);
                else openActivity(MyExposureActivity.class);
                break;
            case R.id.fragment_broke_news_iv_add_exposure:
                if (!isLogin()) openActivity(LoginActivity.class);
                else openActivity(AddExposureActivity.class);
                break;
            case R.id.retryLayout:
                // Retrying repeats the same request, and its result comes back through showTypes
                // or showTypeError, as on the first load.
                presenter.loadTypes();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the inflater does not apply the layout parameters on the layout's
        // root element.
        return inflater.inflate(R.layout.fragment_broke_news, null);
    }

    private boolean isFirstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        applyImmBarStyle(5);

        // Types load only on this instance's first resume, so returning to the fragment does not
        // rebuild the tabs.
        if (isFirstResume) {
            presenter.loadTypes();
            isFirstResume = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundles = getArguments();
        if (bundles != null) tvTitle.setText(bundles.getString("title"));
        tvExposure.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTypes(List<ExposureTypeEntity> types) {
        dismissLoading();
        // Example: 4 types give 4 pages and 4 tabs with the content shown. An empty list shows
        // only the empty layout and leaves the pager untouched.
        if (types.size() > 0) {
            contentLayout.setVisibility(View.VISIBLE);
            retryLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);

            exposureTypes.clear();
            // exposureTypes keeps a copy of the list, while the adapter and the tab titles below
            // read types directly.
            exposureTypes.addAll(types);
            // 创建适配器
            pagerAdapter = new BrokeNewsAdapter(this, types);
            viewPager2.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
            viewPager2.setAdapter(pagerAdapter);

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast needs the tab's custom view, inflated from tab_layout in
                    // onConfigureTab, to be a TextView at its root. A selected tab gets fake bold,
                    // the tab_select size in pixels and the title colour.
                    TextView tabSelect = (TextView) tab.getCustomView();
                    tabSelect.getPaint().setFakeBoldText(true);
                    tabSelect.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tab_select));
                    tabSelect.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(),
                            R.color.color_text_title));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tabUnSelect = (TextView) tab.getCustomView();
                    tabUnSelect.getPaint().setFakeBoldText(false);
                    // An unselected tab goes back to normal weight, the tab_unSelect size and the
                    // content colour.
                    tabUnSelect.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tab_unSelect));
                    tabUnSelect.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(),
                            R.color.color_text_content));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // 创建中介者，传入TabView和ViewPager以及实现了TabConfigurationStrategy接口
            // 的适配器，对两个进行关联
            tabMediator = new TabLayoutMediator(tabLayout, viewPager2,
                    new TabLayoutMediator.TabConfigurationStrategy() {
                        @Override
                        public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                            // Each tab inflates its own view and takes its title from the type at
                            // the same position the adapter uses for that page, so tab i and page
                            // i match.
                            View tabView = View.inflate(getContext(), R.layout.tab_layout, null);
                            TextView tvTabTitle = (TextView) tabView.findViewById(R.id.tv_tab_title);
                            tvTabTitle.setText(types.get(position).getBrokeNewsType());
                            tab.setCustomView(tabView);
                        }
                    });

            // attach creates the tabs from the pager's adapter. Until it runs, the TabLayout has
            // no tabs linked to the pages.
            tabMediator.attach();
        } else {
            contentLayout.setVisibility(View.GONE);
            retryLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTypeError(int code, String msg) {
        dismissLoading();
        // The message is shown as a toast, and the retry view replaces the content so the user can
        // request the types again.
        onText(msg);

        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public MvpView createView() {
        return this;
    }
}
