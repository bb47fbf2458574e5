/*
 * Hosts a tabbed pager of service categories, with one ServeItemFragment page per category. Once
 * the view exists, the title and close button are set from the arguments. The first onResume shows
 * a loading state and asks the presenter for categories, which come back through showSquareList or
 * showSquareError. showSquareList builds the pages, the tab styling and the pager adapter. It also
 * sets up a mediator that labels each tab from the same category list. The close button finishes
 * the host activity.
 */
package com.quadavex.media.ui.qwy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.entity.SquareEntity;

import app.mvp.MvpView;
import app.media.contract.SquareContract;
import app.qwy.presenter.AppServicePresenter;
import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务分类页，每个分类一个标签页
 */

public class ServeFragment extends AppFragment<AppServicePresenter> implements SquareContract.SquareView {

    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewPager2)
    public ViewPager2 mViewPager2;

    private List<SquareEntity> squareEntities;
    private ViewPager2Adapter pagerAdapter;
    private List<Fragment> fragments;

    /**
     * Guards the category request so that only the first onResume of this instance triggers it,
     * and later resumes keep the tabs already built.
     */
    private boolean firstResume = true;
    private boolean showBackImg;


    /**
     * Packs the title and close-button flag into the arguments that applyArguments reads once the
     * view is created.
     */
    public static ServeFragment newInstance(String title, boolean showBackImg){
        ServeFragment fragment = new ServeFragment();
        Bundle args = new Bundle();
        args.putString("title",title);
        args.putBoolean("isShowBackImg",showBackImg);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        applyArguments();

    }

    /**
     * Must run after view binding, because it writes to close and tvTitle. With no arguments the
     * title falls back to the default string, and showBackImg stays false, which hides the close
     * button.
     */
    public void applyArguments() {
        Bundle arguments = getArguments();
        String title = "服务";
        if (arguments != null) {
            title = arguments.getString("title", "服务");
            showBackImg = arguments.getBoolean("isShowBackImg");
        }

        if (showBackImg) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }

        tvTitle.setText(title);
    }

    @Override
    public MvpView createView() {
        return this;
    }


    @Override
    public void showSquareError(String resp) {
        dismissLoading();
        onText(resp);
    }

    @Override
    public void showSquareList(List<SquareEntity> squareEntities) {
        dismissLoading();
        // Kept in a field because onConfigureTab reads category names by tab position after this
        // method has returned.
        this.squareEntities = squareEntities;
        fragments = new ArrayList<>();
        for (SquareEntity entity : squareEntities) {
            fragments.add(ServeItemFragment.newInstance(entity.getId(),
                    entity.getServiceTypeName(), entity.getServiceAttribute(), false));
        }
        // Keeps every category page alive; for example, five categories give a limit of five. An
        // empty list uses -1, the ViewPager2 default, because ViewPager2 rejects 0.
        mViewPager2.setOffscreenPageLimit(fragments.isEmpty() ? -1 : fragments.size());
        // A selected tab gets bold text and the title color; an unselected tab returns to normal
        // weight and the content color.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView();
                view.getPaint().setFakeBoldText(true);
                int color = ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title);
                view.setTextColor(color);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView();
                view.getPaint().setFakeBoldText(false);
                int color = ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_content);
                view.setTextColor(color);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        pagerAdapter = new ViewPager2Adapter(this, fragments);
        mViewPager2.setAdapter(pagerAdapter);
        // The mediator keeps tabs in step with pages and calls onConfigureTab for each position,
        // inflating a custom tab view labelled with that category's name.
        TabLayoutMediator mediator = new TabLayoutMediator(mTabLayout, mViewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                View view = View.inflate(getContext(), R.layout.tab_layout, null);
                TextView textView = view.findViewById(R.id.tv_tab_title);
                textView.setText(squareEntities.get(position).getServiceTypeName());
                tab.setCustomView(view);
            }
        });
        // attach() has to come after setAdapter, because the mediator creates one tab per adapter
        // item.
        mediator.attach();

        // A single category needs no tab strip, so the strip is hidden while the pager still shows
        // its one page.
        if (this.squareEntities.size() == 1) {
            mTabLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        applyImmBarStyle(5);

        if (firstResume) {
            showLoading();
            presenter.loadAppService();
            firstResume = false;
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_square, container, false);
    }

    @OnClick(R.id.close)
    public void onClick(View v) {
        // getActivity() returns null once the fragment is detached; the catch logs that failure
        // instead of letting the click crash.
        if (v.getId() == R.id.close) {
            try {
                getActivity().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
