/*
 * Hosts the home screen: a search bar with an optional cover image, and a row of tabs over a
 * ViewPager2 whose pages come from the article columns the presenter delivers. onViewCreated
 * styles the top bar from the cover argument, registers two result launchers and asks the
 * presenter for columns. showNews2Items copies the columns into newsEntities and calls setupTabs,
 * which wires the adapter, the tab mediator and a page callback that all index that one list by
 * position. A column marked "systemModule" with code "dianshang" opens the shopping page, and
 * returning reselects the previous tab. A column whose lbsMark is "0" asks for location
 * permission, takes one fix, reverse-geocodes it and reloads articles for that place when the area
 * text changed.
 */
package com.quadavex.media.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.News2Entity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.activity.EmptyActivity;
import com.quadavex.media.ui.activity.HomeTagEditActivity;
import com.quadavex.media.ui.activity.SearchActivity;
import com.quadavex.media.ui.adapter.HomeNewsAdapter;
import com.quadavex.media.ui.qrcode.QRCodeActivity;
import com.quadavex.media.ui.shopping.ShoppingIndexActivity;
import com.bumptech.glide.Glide;

import app.storage.KeyValueStore;
import app.util2.ImageLoader;
import app.util2.JsonUtils;
import app.util2.CommonUtils;
import app.mvp.MvpView;
import app.presenter.contract.News2ListContract;
import app.presenter.HomePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the presenter's view and as the LocationListener for the one-shot location request
 * made in requestSingleLocation.
 */
public class HomeFragment extends AppFragment<HomePresenter> implements News2ListContract.News2ListView, LocationListener {

    private static final String TAG = "HomeFragment";

    /**
     * These fields are filled by HomeFragment_ViewBinding and set back to null by its unbind, so
     * they are usable only between those two calls.
     */
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;

    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;

    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;

    @BindView(R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    @BindView(R.id.editTag)
    public ImageView editTag;

    @BindView(R.id.searchView)
    public LinearLayout searchView;

    @BindView(R.id.img_scan)
    public ImageView imgScan;

    @BindView(R.id.search_bar_img_search)
    public ImageView imgSearch;

    @BindView(R.id.img_title_logo)
    public ImageView imgTitleLogo;

    @BindView(R.id.search_bar_tv_name)
    public TextView tvSearchName;

    /**
     * Bound to img_hot_list; it is shown only when the cached settings report
     * getShowAppServiceLibrary() as 0, and its click opens EmptyActivity with module code "fuwu".
     */
    @BindView(R.id.img_hot_list)
    public ImageView imgRight;

    @BindView(R.id.search_bar_layout)
    public LinearLayout searchBarLayout;

    @BindView(R.id.fragment_home_ll_level_column_view)
    public LinearLayout levelColumnView;

    /**
     * Displays the cover picture when one is passed in; it is hidden otherwise.
     */
    @BindView(R.id.top_drifting_red)
    public ImageView topDriftingRedView;

    @BindView(R.id.layout_empty_bar)
    public View layoutEmptyBar;

    /**
     * Set in onTabSelected and onPageSelected (TabLayout tells the pager's listener first, so a tapped
     * tab's page is selected before onTabSelected runs). onPageSelected reads it to decide whether
     * the shopping page must open.
     */
    private int selectedPosition;//选中的下标

    /**
     * Written in onTabUnselected with the tab that is losing selection. shoppingLauncher reselects
     * it on return. Example: on tab 1, picking the shopping tab 3 stores 1, so coming back shows
     * tab 1 again instead of tab 3.
     */
    private int lastTabPosition;//上一个选中的下标

    private String coverPicture;//顶部封面图

    private TabLayoutMediator tabLayoutMediator;

    private HomeNewsAdapter newsAdapter;

    /**
     * The single list that the adapter is built from and that onConfigureTab and onPageSelected
     * index by position, so its order must match the tabs.
     */
    private List<News2Entity> newsEntities = new ArrayList<>();

    private ActivityResultLauncher tagEditLauncher;

    private ActivityResultLauncher shoppingLauncher;

    private boolean isFirstResume = true;

    /**
     * Puts the cover URL into the arguments under "coverPicture", where onViewCreated reads it
     * back; a null or empty value selects the plain top-bar style.
     */
    public static HomeFragment newInstance(String coverPicture) {
        Bundle bundle = new Bundle();
        bundle.putString("coverPicture", coverPicture);
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    /**
     * Returns this fragment as the MvpView; it implements News2ListView, whose showNews2Items and
     * showNews2Error receive load results.
     */
    @Override
    public MvpView createView() {
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * The mediator is null when setupTabs never ran, for example after an empty list or a load
     * error.
     */
    @Override
    public void onDestroy() {
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes arguments exist, as they do when the fragment is made through newInstance.
        coverPicture = getArguments().getString("coverPicture");
        // With a cover, the image and spacer bar are shown over a transparent search bar. The
        // chosen style is recorded in KeyValueStore under "isTopFlushedRed".
        if (!TextUtils.isEmpty(coverPicture)) {
            topDriftingRedView.setVisibility(View.VISIBLE);
            layoutEmptyBar.setVisibility(View.VISIBLE);
            searchBarLayout.setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.transparent));
            KeyValueStore.put("isTopFlushedRed", Boolean.TRUE);
            // A URL ending in "gif", such as "banner.gif", is loaded with asGif so it animates;
            // any other URL loads as a still image.
            if (coverPicture.endsWith("gif")) {
                Glide.with(this).asGif()
                        .load(coverPicture)
                        .into(topDriftingRedView);
            } else {
                Glide.with(this).load(coverPicture)
                        .into(topDriftingRedView);
            }
        } else {
            topDriftingRedView.setVisibility(View.GONE);
            layoutEmptyBar.setVisibility(View.GONE);
            searchBarLayout.setBackground(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.bg_top));
            KeyValueStore.put("isTopFlushedRed", Boolean.FALSE);
        }
        // Both launchers are registered here, before the fragment is started, as the Activity
        // Result API requires.
        tagEditLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    try {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                //记录不能和集合一起变化
                                int lastPosition = tabLayout.getSelectedTabPosition();
                                // No tab is selected (-1), so the returned list is treated as a
                                // fresh full load, which rebuilds the tabs.
                                if (lastPosition < 0) {
                                    showNews2Items(JsonUtils.parseList(data.getStringExtra("key"), News2Entity.class), null, false);
                                    return;
                                }
                                // The selected column is captured before the list is cleared,
                                // because afterwards the old index would point into the new order.
                                News2Entity homeTabEntity = newsEntities.get(lastPosition);
                                List<News2Entity> entities = JsonUtils.parseList(data.getStringExtra("key"), News2Entity.class);
                                newsEntities.clear();
                                // Defaults to the first tab when the previously selected column's
                                // id is not in the new list. Example: old [A,B,C] with B selected,
                                // new [C,A,B] gives position 2.
                                int position = 0;
                                for (int j = 0; j < entities.size(); j++) {
                                    newsEntities.add(entities.get(j));
                                    if (entities.get(j).getId() == homeTabEntity.getId()) {
                                        position = j;
                                    }
                                }
                                newsAdapter.notifyDataSetChanged();
                                final int finalPosition = position;
                                // Waits 200 ms on the main thread so that the tabs rebuilt by the
                                // mediator after notifyDataSetChanged exist before one is
                                // selected.
                                Flowable.timer(200L, TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(aLong -> {
                                            TabLayout.Tab tab = tabLayout.getTabAt(finalPosition);
                                            tab.select();
                                        });
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while parsing or rebuilding is rethrown unchecked rather
                        // than handled here.
                        throw new RuntimeException(e);
                    }
                }
        );
        // Runs whatever the result code is. It reselects the tab held before the shopping column
        // so the pager leaves that column. The selection is posted so it happens on a later
        // main-thread pass.
        shoppingLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    tabLayout.post(() -> {
                        TabLayout.Tab tab = tabLayout.getTabAt(lastTabPosition);
                        tab.select();
                    });
                });
        // When no settings are cached, the logo and the service icon keep their layout defaults.
        GetAllSetEntity getAllSetEntity = Cache.getCache().getAPPAllSet();
        if (getAllSetEntity != null) {
            if (!TextUtils.isEmpty(getAllSetEntity.getAppIndexTopLeftLogo())) {
                ImageLoader.loadWithPlaceholder(imgTitleLogo, getAllSetEntity.getAppIndexTopLeftLogo(), R.mipmap.title_logo);
            }
            if (getAllSetEntity.getShowAppServiceLibrary() == 0) {
                imgRight.setVisibility(View.VISIBLE);
            } else {
                imgRight.setVisibility(View.GONE);
            }
        }
        // The first load; its outcome arrives in showNews2Items or showNews2Error.
        presenter.loadHomeArticles();
    }

    /**
     * Works in two modes. The location mode updates a single page and leaves the field list and
     * the tabs as they are. The full mode replaces the column list and rebuilds the tabs.
     */
    @Override
    @SuppressLint("CheckResult")
    public void showNews2Items(List<News2Entity> newsEntities, News2Entity newsEntity, boolean isLocationTab) {
        dismissLoading();
        if (isLocationTab) {
            // Stops at the first column whose lbsMark is "0"; if none matches, nothing changes.
            for (News2Entity entity : newsEntities) {
                if (entity.getLbsMark().equals("0")) {
                    int position = newsEntities.indexOf(entity);
                    // Casts whatever the adapter returns for that position to NewsFrameFragment
                    // and passes it the new column data.
                    NewsFrameFragment newsFrameFragment = (NewsFrameFragment) newsAdapter.createFragment(position);
                    newsFrameFragment.updateData(newsEntities.get(position));
                    return;
                }
            }
        } else {
            editTag.setVisibility(View.VISIBLE);
            this.newsEntities.clear();
            // Copies into the field list, which the parameter of the same name shadows.
            this.newsEntities.addAll(newsEntities);
            if (!newsEntities.isEmpty()) {
                contentLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                retryLayout.setVisibility(View.GONE);
                // Runs only for a non-empty list, so setupTabs always has at least one column.
                setupTabs();
            } else {
                contentLayout.setVisibility(View.GONE);
                retryLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the content and offers retry; the empty layout is left as it was.
     */
    @Override
    public void showNews2Error(String error, boolean isLocationTab) {
        dismissLoading();
        onText(error);
        contentLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.editTag, R.id.searchView, R.id.img_scan, R.id.retryLayout, R.id.img_title_logo, R.id.img_hot_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.retryLayout:
                // The retry layout is hidden again by showNews2Items or showNews2Error once the
                // presenter answers.
                showLoading();
                presenter.loadHomeArticles();
                break;
            case R.id.editTag:
                // The edited column list comes back through tagEditLauncher.
                tagEditLauncher.launch(new Intent(getContext(), HomeTagEditActivity.class));
                break;
            case R.id.searchView:
                openActivity(SearchActivity.class);
                break;
            case R.id.img_scan:
                // Camera permission flow: the library explains the reason first through
                // showCameraRationale, offers a settings dialog when the request cannot be shown
                // again, and passes the outcome to openQrCodeScanner.
                PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason((permissionRequest, allNeedPermissions, isAlwaysDenied) -> showCameraRationale(permissionRequest, allNeedPermissions, isAlwaysDenied))
                        .onForwardToSettings((permissionRequest, allNeedPermissions) -> permissionRequest.showForwardToSettingsDialog(
                                allNeedPermissions,
                                "您需要在“设置”中手动允许必要的权限",
                                "确定",
                                "取消"))
                        .request((granted, fullPermissionGroups, deniedList) -> openQrCodeScanner(granted, fullPermissionGroups, deniedList));
                break;
            case R.id.img_hot_list:
                // Opens the generic page with title and module code passed as extras.
                Bundle bundle = new Bundle();
                bundle.putString("title", "服务");
                bundle.putString("moduleCode", "fuwu");
                openActivity(EmptyActivity.class, bundle);
                break;
        }
    }

    /**
     * Order matters: the listener is added first, then the adapter is set, then the mediator
     * attaches and builds one tab per column, then the page callback is registered. This runs on
     * each non-empty full load.
     */
    private void setupTabs() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Records the index and styles the tab bold, black and 18 sp; the text size is in
                // sp by default.
                selectedPosition = tab.getPosition();
                TextView textView = (tab.getCustomView().findViewById(R.id.tv_tab_title));
                textView.getPaint().setFakeBoldText(true);
                textView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_black));
                textView.setTextSize(18);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the 16 sp title colour and stores this tab as the one to return to
                // after the shopping page.
                TextView textView = (tab.getCustomView().findViewById(R.id.tv_tab_title));
                textView.getPaint().setFakeBoldText(false);
                textView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
                textView.setTextSize(16);
                lastTabPosition = tab.getPosition();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView textView = (tab.getCustomView().findViewById(R.id.tv_tab_title));
                int position = tab.getPosition();
                // Reselecting the current tab reloads it only when the adapter returns a
                // NewsFragment; other page types ignore it.
                Fragment fragment = newsAdapter.createFragment(position);
                if (fragment instanceof NewsFragment) {
                    ((NewsFragment) fragment).reloadNews();
                }
            }
        });
        newsAdapter = new HomeNewsAdapter(this, newsEntities);
        viewPager.setAdapter(newsAdapter);
        // Keeps every page once created; with 8 columns the limit is 8. The value is at least 1,
        // which ViewPager2 requires.
        viewPager.setOffscreenPageLimit(newsEntities.size());
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Each tab gets a custom view whose tv_tab_title the selection listener restyles
                // later; the icon stays hidden and the text is the column's type name.
                View customView = View.inflate(getContext(), R.layout.tab_layout_image, null);
                TextView textView = customView.findViewById(R.id.tv_tab_title);
                ImageView imageView = customView.findViewById(R.id.img_tab_icon);
                textView.setText(newsEntities.get(position).getArticleTypeName());
                textView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
                textView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                tab.setCustomView(customView);
            }
        });
        // Attaching creates the tabs and links tab and page selection in both directions.
        tabLayoutMediator.attach();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Also covers swipes, which do not pass through a tab tap.
                selectedPosition = position;
                String systemModuleCode = newsEntities.get(selectedPosition).getSystemModuleCode();
                // Among system-module columns, only code "dianshang" acts: it launches the
                // shopping page with the column's link and link title. Any other code does
                // nothing.
                if (newsEntities.get(selectedPosition).getVideoListType().equals("systemModule")) {
                    switch (systemModuleCode) {
                        case "dianshang":
                            Intent intent = new Intent(getActivity(), ShoppingIndexActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", newsEntities.get(selectedPosition).getCategoryLink());
                            bundle.putString("title", newsEntities.get(selectedPosition).getLinkTitle());
                            intent.putExtras(bundle);
                            shoppingLauncher.launch(intent);
                            break;
                        default:
                            break;
                    }
                } else {
                    //当前栏目为本地时，请求定位权限
                    if (newsEntities.get(position).getLbsMark().equals("0")) {
                        // Runs on every selection of such a column, so permission is checked again
                        // each time.
                        requestLocationPermission();
                    }
                }
            }
        });
    }

    /**
     * 定位权限
     */
    private void requestLocationPermission() {
        // Asks for both fine and coarse location, explains the reason first through
        // showLocationRationale, and sends the result to onLocationPermissionResult.
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((permissionRequest, allNeedPermissions, isAlwaysDenied) -> showLocationRationale(permissionRequest, allNeedPermissions, isAlwaysDenied))
                // 完全被拒绝回调
                .onForwardToSettings((permissionRequest, allNeedPermissions) -> permissionRequest.showForwardToSettingsDialog(
                        allNeedPermissions,
                        "您需要在“设置”中手动允许必要的权限",
                        "确定",
                        "取消"))
                // 申请权限结果回调
                .request((granted, fullPermissionGroups, deniedList) -> onLocationPermissionResult(granted, fullPermissionGroups, deniedList));
    }

    /**
     * Reached only from onLocationPermissionResult after permission is granted. It asks the best
     * enabled provider for one fix, delivered to onLocationChanged on the calling thread's looper
     * because the looper argument is null.
     */
    @SuppressLint("MissingPermission")
    private void requestSingleLocation() {
        locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        String provider = locationManager.getBestProvider(new Criteria(), true);
        // If no provider is enabled, it returns silently and no fix or reload follows.
        if (provider == null) {
            return;
        }
        locationManager.requestSingleUpdate(provider, this, null);
    }

    private void showLocationRationale(ExplainScope permissionRequest, List<String> allNeedPermissions, boolean isAlwaysDenied) {
        // When the library passes true, it shows a dialog listing the permissions; otherwise it
        // shows only a short message.
        if (isAlwaysDenied) {
            permissionRequest.showRequestReasonDialog(allNeedPermissions, "当前栏目需要以下权限", "知道啦");
        } else {
            onText("您拒绝了位置权限");
        }
    }

    private void onLocationPermissionResult(boolean granted, List<String> fullPermissionGroups, List<String> deniedList) {
        // A denial ends the flow here, with no fix taken.
        if (granted) {
            requestSingleLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume: the search bar is padded as a title bar below the status bar,
        // with light status icons and a white navigation bar.
        ImmersionBar.with(this)
                .titleBar(R.id.search_bar_layout)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
        if (isFirstResume) {
            isFirstResume = false;
        }
    }

    /**
     * Set in requestSingleLocation and used by onLocationChanged to stop updates; it stays null
     * until the first request.
     */
    private LocationManager locationManager;

    @Override
    public void onLocationChanged(@NonNull Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // Stops updates right after the first fix.
        locationManager.removeUpdates(this);
        //解析经纬度
        Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
        try {
            List<Address> locationList = geocoder.getFromLocation(latitude, longitude, 1);
            if (locationList == null || locationList.isEmpty()) {
                return;
            }
            Address address = locationList.get(0);//得到Address实例
            StringBuilder stringBuilder = new StringBuilder();
            //省
            stringBuilder.append(address.getAdminArea())
                    .append(",")
                    //市
                    .append(address.getLocality())
                    .append(",")
                    //县
                    .append(address.getSubLocality());
            String cache = KeyValueStore.getString("locationInfo");
            // Coordinates are saved only after geocoding returns an address; an empty result or an
            // IOException saves nothing and loads nothing.
            KeyValueStore.put("location_latitude", latitude);
            KeyValueStore.put("location_longitude", longitude);
            // The same area string as the cached one skips the reload. For example, moving within
            // one district keeps the text "P,C,D" and does not refresh, while entering another
            // district stores the new text and reloads.
            if (cache != null && cache.equals(stringBuilder.toString())) {
            } else {
                KeyValueStore.put("locationInfo", stringBuilder.toString());
                showLoading();
                // Takes longitude before latitude.
                presenter.loadHomeArticlesAt(longitude, latitude);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 扫描二维码权限
     */
    private void showCameraRationale(ExplainScope permissionRequest, List<String> allNeedPermissions, boolean isAlwaysDenied) {
        // Same pattern as showLocationRationale, but for the camera permission.
        if (isAlwaysDenied) {
            permissionRequest.showRequestReasonDialog(allNeedPermissions, "扫描二维码获取相关信息\n需要以下权限", "知道啦");
        } else {
            onText("您拒绝了相机权限");
        }
    }

    /**
     * Opens the scanner only when the camera permission was granted.
     */
    private void openQrCodeScanner(boolean granted, List<String> fullPermissionGroups, List<String> deniedList) {
        if (granted) {
            startActivity(new Intent(getActivity(), QRCodeActivity.class));
        } else {
            onText("您拒绝了相机权限");
        }
    }
}
