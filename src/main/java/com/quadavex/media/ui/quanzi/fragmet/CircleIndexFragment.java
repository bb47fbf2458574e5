/*
 * Builds the circle tab bar when the tab is first shown. lazyLoadData asks the presenter for the
 * types, and showQzTypeList turns the answer into one page per type, wires the pager and labels
 * each tab from the same list. fragments and the type list share their order, so tab position n
 * shows type n's name over type n's page. styleTab changes a tab's weight, size and colour as it
 * is selected or left.
 */
package com.quadavex.media.ui.quanzi.fragmet;

import android.os.Bundle;
import android.util.TypedValue;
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
import com.quadavex.media.entity.qz.QzTypeEntity;

import app.media.presenter.QzTypeListPresenter;
import app.mvp.MvpView;
import app.qz.view.QzViewContracts;

import java.util.ArrayList;
import java.util.List;

/**
 * The circle home as a tab page of the main screen: the circle types of the "index" list become
 * tabs, "shaiwenzi" a topics page, "tuijian" the recommended feed and every other type its own
 * circle feed (the same pages CircleActivity shows). The back arrow shows only when asked.
 */
public class CircleIndexFragment extends AppFragment<QzTypeListPresenter> implements QzViewContracts.QzTypeListView {

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager2 mViewPager;
    @BindView(R.id.close)
    public ImageView imgClose;

    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * The fragment must be made here. onViewCreated reads isShowBackImg from the arguments and
     * would fail on a fragment built without them.
     */
    public static CircleIndexFragment newInstance(boolean isShowBackImg) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowBackImg", isShowBackImg);
        CircleIndexFragment fragment = new CircleIndexFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circle_index, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imgClose.setVisibility(getArguments().getBoolean("isShowBackImg") ? View.VISIBLE : View.GONE);
    }

    /** The types are asked for once, the first time the tab is shown. */
    @Override
    public void lazyLoadData() {
        showLoading();
        presenter.loadQzTypes("index");
    }

    @OnClick(R.id.close)
    public void onClick() {
        // getActivity is null once the fragment is detached, so a late tap does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void showError(String msg) {
        // An error only hides the loading view and shows the message; any existing tabs stay.
        dismissLoading();
        onText(msg);
    }

    @Override
    public void showQzTypeList(List<QzTypeEntity> qzTypes) {
        dismissLoading();
        // A null or empty answer leaves any earlier tabs and pages in place.
        if (qzTypes == null || qzTypes.isEmpty()) {
            onText("返回数据为空");
            return;
        }
        // Cleared first so that a second answer rebuilds the pages rather than adding to them.
        fragments.clear();
        for (QzTypeEntity qzType : qzTypes) {
            if ("shaiwenzi".equals(qzType.getTypeCode())) {
                fragments.add(TopicFragment.newInstance(qzType));
            } else if ("tuijian".equals(qzType.getTypeCode())) {
                fragments.add(TjListFragment.newInstance());
            } else {
                fragments.add(CircleFragment.newInstance(qzType));
            }
        }
        mViewPager.setAdapter(new ViewPager2Adapter(this, fragments));
        // The limit equals the page count, so every page is kept created and switching tabs never
        // rebuilds one.
        mViewPager.setOffscreenPageLimit(fragments.size());

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Runs once per position as the mediator builds the tabs. position indexes qzTypes, which
        // lines up with fragments. attach must follow setAdapter, because the mediator reads the
        // pager's adapter.
        new TabLayoutMediator(tabLayout, mViewPager, (tab, position) -> {
            View customView = View.inflate(getContext(), R.layout.tab_layout, null);
            TextView tabTitleView = customView.findViewById(R.id.tv_tab_title);
            tabTitleView.setText(qzTypes.get(position).getTypeName());
            tab.setCustomView(customView);
        }).attach();
    }

    private void styleTab(TabLayout.Tab tab, boolean selected) {
        // Only a custom view whose root is itself a TextView is restyled; any other tab keeps its
        // inflated look.
        if (!(tab.getCustomView() instanceof TextView)) {
            return;
        }
        TextView title = (TextView) tab.getCustomView();
        title.getPaint().setFakeBoldText(selected);
        // getDimension already returns pixels, so the size is set in px to avoid scaling it twice.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(selected ? R.dimen.tab_select : R.dimen.tab_unSelect));
        title.setTextColor(ContextCompat.getColor(requireContext(),
                selected ? R.color.color_text_title : R.color.color_text_content));
    }
}
