/*
 * Shows one creator's profile with tabbed content. initListener reads the creator's id, name,
 * avatar and type from the Intent, fills the header, creates the fragment list and requests "user"
 * types. showQzTypes then builds one page per type carrying that creator's id and type, and names
 * the tabs by position. Separately, an AppBarLayout offset listener fades in the title bar as the
 * header scrolls away and switches the status bar font. It uses viewTopOffset, measured in
 * onWindowFocusChanged, and titleBarShown as the remembered font state.
 */
package com.quadavex.media.ui.quanzi.activity;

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
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.entity.qz.QzTypeEntity;
import com.quadavex.media.ui.quanzi.fragmet.NewCircleFragment;
import com.quadavex.media.ui.quanzi.fragmet.TopicNewAndHotFragment;

import com.gyf.immersionbar.ImmersionBar;
import app.mvp.MvpView;
import app.util2.ImageLoader;
import app.util2.CommonUtils;
import app.qz.view.QzViewContracts;
import app.media.presenter.QzTypeTabPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户详情
 */
public class PersonalDetailActivity extends AppMVPActivity<QzTypeTabPresenter> implements QzViewContracts.QzTypeTabView {

  @BindView(R.id.img_head_shot)
  public CircleImageView imgHeadShot;
  @BindView(R.id.img_head_shot_small)
  public CircleImageView imgHeadShotSmall;
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.tv_created)
  public TextView tvCreated;
  @BindView(R.id.tab_layout)
  public TabLayout tabLayout;
  @BindView(R.id.viewPager2)
  public ViewPager2 mViewPager;
  @BindView(R.id.view_top)
  public View viewTop;
  @BindView(R.id.app_bar_layout)
  public AppBarLayout appBarLayout;
  @BindView(R.id.rl_top_layout)
  public RelativeLayout layoutTitleBar;
  @BindView(R.id.img_top_bg)
  public ImageView imgTopBg;
  /**
   * Stays 0 until onWindowFocusChanged runs; the offset listener skips all work while it is 0,
   * which also keeps it from dividing by zero.
   */
  private int viewTopOffset;    // 获取顶部壁纸的高度，用于处理逻辑效果
  /**
   * Also passed as statusBarDarkFont, so false gives the expanded header non-dark status bar text
   * and true marks the collapsed state.
   */
  private boolean titleBarShown = false;        // 顶部是否可见

  private ViewPager2Adapter pagerAdapter;
  /**
   * Created in initListener before the presenter request, so it exists when showQzTypes appends to
   * it.
   */
  private List<Fragment> fragments;
  /**
   * Defaults to 0 when the Intent has no createdById extra.
   */
  private Long createdById;
  private String createdByType;


  /**
   * These static accessors take the activity explicitly and are what the anonymous offset listener
   * uses; setTitleBarShown returns the value it stored.
   */
  public static int getViewTopOffset(PersonalDetailActivity activity) {
    return activity.viewTopOffset;
  }

  public static boolean isTitleBarShown(PersonalDetailActivity activity) {
    return activity.titleBarShown;
  }

  public static boolean setTitleBarShown(PersonalDetailActivity activity, boolean shown) {
    activity.titleBarShown = shown;
    return shown;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_presonal_details;
  }

  /**
   * Sets up the status bar for the expanded state (titleBarShown is still false) and registers the
   * offset listener that later flips it.
   */
  @Override
  public void initData() {
    // 沉浸式状态栏
    ImmersionBar.with(this)
        .titleBar(R.id.rl_top_layout)
        .statusBarDarkFont(titleBarShown)
        .init();

    /*
     * 监听AppBarLayout的顶部偏移变化
     * 逻辑：
     *      根据界面壁纸的高度，计算偏移的比例，根据偏移的比例来控制标题的透明度变化值。
     *      通过verticalOffset < 0  来判断是否是完全展开，还是折叠状态。如果是展开状态，需要把黑色字体状态转换为白色字体的状态。
     *      如果是折叠状态，那么把白色字体状态转换为黑色字体的状态。
     */
    appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // 获取顶部区域的高度值
        if (getViewTopOffset(PersonalDetailActivity.this) != 0) {
          // 根据头部高度计算偏移比例
          float alpha = Math.abs(verticalOffset) / (float) getViewTopOffset(PersonalDetailActivity.this);
          // Ratio of scroll distance to viewTopOffset: with viewTopOffset 300, an offset of -150
          // gives 0.5, while -20 gives about 0.067, which is at or below 0.1 and snaps to fully
          // transparent.
          if (alpha > 0.1) {
            layoutTitleBar.setAlpha(alpha);
          } else {
            layoutTitleBar.setAlpha(0f);
          }
          // 根据偏移值判断标题栏是否可见
          if (verticalOffset < 0) {
            // verticalOffset is 0 when fully expanded and negative once scrolled; ImmersionBar is
            // re-initialised only when titleBarShown actually changes, not on every offset event.
            if (!isTitleBarShown(PersonalDetailActivity.this)) {
              setTitleBarShown(PersonalDetailActivity.this, true);

              ImmersionBar.with(PersonalDetailActivity.this)
                  .titleBar(R.id.rl_top_layout)
                  .statusBarDarkFont(isTitleBarShown(PersonalDetailActivity.this))
                  .init();
            }
          } else {
            if (isTitleBarShown(PersonalDetailActivity.this)) {
              setTitleBarShown(PersonalDetailActivity.this, false);

              ImmersionBar.with(PersonalDetailActivity.this)
                  .titleBar(R.id.rl_top_layout)
                  .statusBarDarkFont(isTitleBarShown(PersonalDetailActivity.this))
                  .init();

            }
          }
        }
      }
    });
  }

  @Override
  public void initListener() {
    // All four values come from Intent extras; the two strings are null when absent.
    createdById = getIntent().getLongExtra("createdById", 0L);
    String createdByStr = getIntent().getStringExtra("createdByStr");
    String creationUserImg = getIntent().getStringExtra("creationUserImg");
    createdByType = getIntent().getStringExtra("createdByType");


    ImageLoader.loadCirclePlaceholder(imgHeadShot, creationUserImg, R.mipmap.icon_herd_select);
    ImageLoader.loadCirclePlaceholder(imgHeadShotSmall, creationUserImg, R.mipmap.icon_herd_select);

    tvCreated.setText(createdByStr);
    tvTitle.setText(createdByStr);

    fragments = new ArrayList<>();

    // The pages depend on this request; its result arrives in showQzTypes or showError.
    presenter.loadQzTypes("user");

  }

  @OnClick({R.id.img_close, R.id.img_close_2})
  public void onClick(View view) {
    // Both close ids fall into the same case and finish the activity.
    switch (view.getId()) {
      case R.id.img_close:
      case R.id.img_close_2:
        finish();
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Measured here rather than in initData, after the view has been laid out; getTop is relative
    // to viewTop's parent, and the value is refreshed on every focus change, gained or lost.
    viewTopOffset = viewTop.getTop();
    // 根据焦点获取顶部headerView的高度值，提供后续判断
  }


  @Override
  public boolean isSkipStatusBar() {
    return true;        // 跳过系统栏沉浸处理
  }

  @Override
  public void showError(String msg) {
    onText(msg);
  }

  @Override
  public void showQzTypes(List<QzTypeEntity> qzTypes) {
    // An empty list reports the message and leaves the pager without an adapter.
    if (qzTypes.isEmpty()) {
      onText("返回数据为空");
      return;
    }

    for (QzTypeEntity qzType : qzTypes) {
      // Every page gets the type id, an empty string, 0 and the creator's id and type; "shaiwenzi"
      // types become TopicNewAndHotFragment, all others NewCircleFragment.
      if (qzType.getTypeCode().equals("shaiwenzi")) {
        // 判断为话题
        fragments.add(TopicNewAndHotFragment.newInstance(qzType.getId(), "",
            0, createdById, createdByType));
      } else {
        fragments.add(NewCircleFragment.newInstance(qzType.getId(), "",
            0, createdById, createdByType));
      }
    }

    pagerAdapter = new ViewPager2Adapter(this, fragments);
    mViewPager.setAdapter(pagerAdapter);
    // The page count as limit keeps all pages retained once created.
    mViewPager.setOffscreenPageLimit(fragments.size());

    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        TextView title = (TextView) tab.getCustomView();
        title.getPaint().setFakeBoldText(true);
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

    // Tab titles are read from qzTypes by position, relying on fragments having been appended in
    // the same order as that list.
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

  /**
   * Supplies this activity as the MvpView the presenter reports to.
   */
  @Override
  public MvpView createView() {
    return this;
  }
}
