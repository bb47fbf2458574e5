/*
 * Shows circle categories as swipeable tabs. initListener shows a loading indicator and asks the
 * presenter for types under the "index" key. The answer arrives in showQzTypeList or showError,
 * and both dismiss the indicator. showQzTypeList turns each type into a page fragment, installs
 * the pages in the ViewPager2 and attaches a TabLayoutMediator that takes each tab title from the
 * same type list by position, so pages and titles line up index for index.
 */
package com.quadavex.media.ui.quanzi.activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.entity.qz.QzTypeEntity;
import com.quadavex.media.ui.quanzi.fragmet.CircleFragment;
import com.quadavex.media.ui.quanzi.fragmet.TjListFragment;
import com.quadavex.media.ui.quanzi.fragmet.TopicFragment;

import app.mvp.MvpView;
import app.util2.CommonUtils;
import app.media.presenter.QzTypeListPresenter;
import app.qz.view.QzViewContracts;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子列表
 */
public class CircleActivity extends AppMVPActivity<QzTypeListPresenter> implements QzViewContracts.QzTypeListView {

  @BindView(R.id.tab_layout)
  public TabLayout tabLayout;

  @BindView(R.id.viewPager)
  public ViewPager2 mViewPager;


  private ViewPager2Adapter pagerAdapter;
  /**
   * Pages in tab order; position i is built from qzTypes.get(i), which also supplies the title of
   * tab i.
   */
  private List<Fragment> fragments = new ArrayList<>();


  @Override
  public int getLayoutId() {
    return R.layout.activity_circle;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initListener() {
    showLoading();
    presenter.loadQzTypes("index");
  }


  @OnClick(R.id.close)
  public void onClick() {
    finish();
  }

  @Override
  public MvpView createView() {
    return this;
  }

  @Override
  public void showError(String msg) {
    dismissLoading();
    onText(msg);
  }

  @Override
  public void showQzTypeList(List<QzTypeEntity> qzTypes) {
    dismissLoading();
    // An empty result only reports the message and returns, so no adapter or tabs are set up.
    if (qzTypes.isEmpty()) {
      onText("返回数据为空");
      return;
    }

    for (QzTypeEntity qzType : qzTypes) {
      // Calls equals on the type code, so every entity needs a non-null code; codes other than the
      // two checked here fall through to CircleFragment.
      if (qzType.getTypeCode().equals("shaiwenzi")) {
        // 判断为话题
        fragments.add(TopicFragment.newInstance(qzType));
      } else if (qzType.getTypeCode().equals("tuijian")) {
        // 判断为推荐
        fragments.add(TjListFragment.newInstance());
      } else {
        fragments.add(CircleFragment.newInstance(qzType));
      }
    }


        pagerAdapter = new ViewPager2Adapter(this, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Using the page count as the limit keeps all pages created and retained beside the
        // visible one; for example, three types give a limit of three.
        mViewPager.setOffscreenPageLimit(fragments.size());

    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        TextView title = (TextView) tab.getCustomView();
        title.getPaint().setFakeBoldText(true);
        // getDimension already returns pixels, hence COMPLEX_UNIT_PX.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tab_select));
        title.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(),R.color.color_text_title));
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        TextView title = (TextView) tab.getCustomView();
        title.getPaint().setFakeBoldText(false);

        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tab_unSelect));
        title.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(),R.color.color_text_content));
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });

    // attach() fills the tabs and keeps them in sync with the pager; onConfigureTab runs once per
    // adapter position.
    new TabLayoutMediator(tabLayout, mViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
      @Override
      public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        View customView = View.inflate(getSafeContext(), R.layout.tab_layout, null);
        TextView tabTitleView = customView.findViewById(R.id.tv_tab_title);
        tabTitleView.setText(qzTypes.get(position).getTypeName());
        tab.setCustomView(customView);
      }
    }).attach();
  }
}
