/*
 * Hosts three child pages in a swipeable pager under a search bar and a cover image, and sends the
 * user to the login screen when they pick the third tab while logged out. onViewCreated reads the
 * isShowBackImg argument to show or hide the close icon. It then calls initTabs, which builds the
 * pages, links the tabs to the pager and registers the login launcher. onResume asks the presenter
 * for the cover once, and the reply arrives in showChiefInfo. The tab listener records the last
 * selected and unselected positions, so a cancelled login can put back the tab the user came from.
 */
package com.quadavex.media.ui.chief.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.base.adapter.ViewPager2Adapter;
import com.quadavex.media.entity.wz.ChiefInfoEntity;
import com.quadavex.media.ui.chief.activity.SearchChiefActivity;
import com.quadavex.media.ui.chief.activity.StatementActivity;
import com.quadavex.media.ui.login.LoginActivity;

import app.mvp.MvpView;
import app.util2.ImageLoader;
import app.util2.StatusBarUtils;
import app.gallavik.contract.ReportContract;
import app.consult.presenter.ChiefInfoPresenter;
import app.util3.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

public class ChiefIndexFragment extends AppFragment<ChiefInfoPresenter> implements ReportContract.ChiefInfoView {

    @BindView(R.id.search_bar_layout)
    public LinearLayout searchBarLayout;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewPager2)
    public ViewPager2 mViewPager2;
    @BindView(R.id.close)
    public ImageView imgClose;
    @BindView(R.id.img_top_bg)
    public ImageView imgTopBg;

    /**
     * Page order fixes the tab index: position 2 is the page the tab listener guards with login,
     * and the one the title switch labels third.
     */
    private List<Fragment> fragments;
    private ViewPager2Adapter pagerAdapter;
    /**
     * Position of the most recently selected tab, written on every selection.
     */
    private int selectedTab;
    /**
     * Position of the tab most recently left. onLoginResult selects it again when login is
     * cancelled: moving from tab 0 to tab 2 stores 0 here, so a cancelled login returns to tab 0.
     */
    private int unselectedTab;

    private ActivityResultLauncher loginLauncher;

    private void initTabs() {
        // Registered here, before the tab listener below is added, so the launcher exists by the
        // time a selection can launch it.
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onLoginResult(result));
        fragments = new ArrayList<>();
        fragments.add(ChiefNewsFragment.newInstance());
        fragments.add(ChiefMessageFragment.newInstance(0, 0, ""));
        fragments.add(MyChiefFragment.newInstance());

        pagerAdapter = new ViewPager2Adapter(this, fragments);
        // A limit equal to the page count keeps each page in place once it is created, instead of
        // rebuilding it when the user swipes away.
        mViewPager2.setOffscreenPageLimit(fragments.size());
        mViewPager2.setAdapter(pagerAdapter);

        //设置TabLayout和ViewPager2的联动关系
        new TabLayoutMediator(mTabLayout, mViewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Titles are chosen by position; a position outside 0 to 2 would keep an empty
                // label.
                switch (position) {
                    case 0:
                        tab.setText("问政新闻");
                        break;
                    case 1:
                        tab.setText("问政留言");
                        break;
                    case 2:
                        tab.setText("我的问政");
                        break;
                }
            }
        }).attach();

        //切换到“我的问政”且未登录时，跳转登录页
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = tab.getPosition();
                // Only the third tab needs login. The check runs on every selection, so picking
                // the tab again after a cancelled login prompts again.
                if (selectedTab == 2) {
                    if (!isLoggedIn()) {
                        loginLauncher.launch(new Intent(getContext(), LoginActivity.class));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                unselectedTab = tab.getPosition();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void onLoginResult(ActivityResult result) {
        //取消登录，需要手动修改选择的TabLayout
        if (result.getResultCode() != Activity.RESULT_OK) {
            // The reselection is posted to the tab layout's queue, so it runs after the result
            // callback returns rather than inside it.
            mTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    // Selecting the saved tab runs onTabSelected again, which updates selectedTab
                    // to that position.
                    mTabLayout.getTabAt(unselectedTab).select();
                }
            });
        }
    }

    /**
     * Guards the cover request in onResume, so it runs only on the first resume of this instance.
     */
    private boolean firstLoad = true;

    /**
     * The flag is read in onViewCreated through getArguments without a null check, so the fragment
     * must be built with this factory.
     */
    public static ChiefIndexFragment newInstance(boolean isShowBackImg) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowBackImg", isShowBackImg);
        ChiefIndexFragment fragment = new ChiefIndexFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void showChiefInfo(ChiefInfoEntity entity) {
        // The bundled top background is shown as the placeholder while the entity's cover picture
        // loads.
        ImageLoader.loadWithPlaceholder(imgTopBg,
                entity.getWzTopCoverPicture(),
                R.mipmap.chief_top_bg);
    }

    @Override
    public void showChiefInfoError(String error) {

    }

    @OnClick({R.id.close, R.id.img_chief, R.id.ll_search_view})
    public void onClick(View view) {
        // ClickThrottle drops taps that come too soon after the previous one. This is on top of
        // the debouncing listener set up by the binding class.
        if (ClickThrottle.isTooSoon()) {
            return;
        }
        switch (view.getId()) {
            case R.id.close:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.img_chief:
                // The statement screen needs login through checkLogin; search opens without it.
                if (checkLogin()) {
                    openActivity(StatementActivity.class);
                }
                break;
            case R.id.ll_search_view:
                openActivity(SearchChiefActivity.class);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chief_index, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status bar setup runs on every resume, unlike the one-time cover load below.
        StatusBarUtils.setBarWithView(this, searchBarLayout, false);
        if (firstLoad) {
            firstLoad = false;

            presenter.loadChiefInfo();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean boo = getArguments().getBoolean("isShowBackImg");
        if (boo) {
            imgClose.setVisibility(View.VISIBLE);
        } else {
            imgClose.setVisibility(View.GONE);
        }
        initTabs();
    }
}
