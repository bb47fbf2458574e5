/*
 * Runs the app's home screen: a ViewPager2 of tab fragments driven by a bottom TabLayout, plus an
 * auto-looping floating banner of modules. Nav bars and modules arrive in one of two ways: as JSON
 * intent extras read in initListener, or from the presenter through showNavigation after a retry
 * tap. Either way they fill navBars and moduleList and then call setupTabs, which builds one
 * fragment per recognised module type. On each resume the clipboard is checked for a
 * shared-article marker or an invite code. The presenter's about data drives the upgrade popup,
 * and event code 10 slides the floating banner away or back.
 */
package com.quadavex.media.ui.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jzvd.Jzvd;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.quadavex.common.AppSession;
import app.event.EventMessage;
import app.activity.ActivityStack;
import app.mvp.MvpView;
import app.storage.KeyValueStore;
import app.util2.CommonUtils;
import app.util2.ImageLoader;
import app.util2.JsonUtils;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.AboutEntity;
import com.quadavex.media.entity.CollectionEntity;
import com.quadavex.media.entity.MyModuleEntity;
import com.quadavex.media.entity.NavBarEntity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.SplashEntity;
import com.quadavex.media.model.Cache;
import app.presenter.contract.MainSettingsContract;
import app.presenter.HomePresenter2;
import com.quadavex.media.ui.adapter.FloatingAdapter;
import com.quadavex.media.ui.adapter.MainAdapter;
import com.quadavex.media.ui.chief.fragment.ChiefIndexFragment;
import com.quadavex.media.ui.dialog.UpdateAppPopupView;
import com.quadavex.media.ui.fragment.HomeFragment;
import com.quadavex.media.ui.fragment.MineFragment;
import com.quadavex.media.ui.fragment.PaperFragment;
import com.quadavex.media.ui.fragment.VideoFragment;
import com.quadavex.media.ui.official.fragment.OfficialMainFragment;
import com.quadavex.media.ui.quanzi.fragmet.CircleIndexFragment;
import com.quadavex.media.ui.qwy.fragment.ServeFragment;
import com.quadavex.media.ui.video.fragment.LiveBroadcastFragment;
import app.util3.AppInfoHelper;
import app.util3.ImageOverlay;
import app.util3.NewsNavigator;
import com.quadavex.media.utils.NotificationHelper;
import app.util3.PriceFormatter;
import app.util3.RsaUtils;
import com.quadavex.media.utils.VersionHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.youth.banner.Banner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppMVPActivity<HomePresenter2> implements MainSettingsContract.MainSettingsView {

    /**
     * 离开应用的标志
     */
    private boolean isExit = false;

    /**
     * Holds the invite-code dialog so initListener can dismiss it before restarting from
     * SplashActivity.
     */
    private ConfirmPopupView popupView;
    /**
     * viewPager适配器
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;

    @BindView(R.id.bottom_tab_layout)
    public TabLayout mTabLayout;

    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;

    @BindView(R.id.retryLayout)
    public LinearLayout retryLayout;

    @BindView(R.id.banner_bottom)
    public Banner mBannerBottom;

    @BindView(R.id.rl_bottom_floating)
    public RelativeLayout rlBottomFloating;
    /**
     * Read from the "coverPicture" extra and handed to HomeFragment when an "article" tab is
     * built.
     */
    private String coverPicture;
    /**
     * Indexed by tab position in setupNavTab and in the tab listener to pick titles and the normal
     * or selected icon.
     */
    private List<NavBarEntity> navBars = new ArrayList<>();

    private FloatingAdapter floatingAdapter;
    /**
     * Kept from showAbout so checkUpdate and its confirm callback can read the server version code
     * and APK URL.
     */
    private AboutEntity aboutEntity;

    /**
     * Backs the floating banner; banner click positions index into it, and an empty list keeps the
     * floating layout hidden on the first tab.
     */
    private List<MyModuleEntity> moduleList = new ArrayList<>();

    @Override
    public boolean isSkipStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isEventBusEnabled() {
        // Enables delivery to onEvent, where code 10 toggles the floating banner.
        return true;
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public MvpView createView() {
        // The activity itself is the MVP view the presenter calls back into.
        return this;
    }

    @Override
    public void showSplash(SplashEntity splashEntity) {
        ImageOverlay.getInstance().show(this, splashEntity.getGroupPicture());
    }

    @Override
    public void showAbout(AboutEntity msg) {
        this.aboutEntity = msg;
        // The icon is stored under "icon_logo" before any update check runs.
        KeyValueStore.put("icon_logo", msg.getIcon());
        // 0 为强制更新
        if (msg.getForceUpdate() == 0) {
            checkUpdate(true);
        } else {
            // A cancel and a confirm with a URL both write "isUpDate", so the optional reminder
            // appears only until the user answers it once; a confirm without a URL writes nothing
            // and the reminder returns.
            if (!KeyValueStore.contains("isUpDate")) {
                //提醒升级
                checkUpdate(false);
            }
        }
    }

    /**
     * Shows the popup only when the installed versionCode is below the server's, e.g. installed 12
     * against server 13; v goes to setForceUpdate, and back presses or outside touches never close
     * the popup in either case.
     */
    private void checkUpdate(boolean v) {
        // Returns quietly when showAbout has not stored any data yet.
        if (aboutEntity == null) {
            return;
        }
        int versionCode = VersionHelper.getVersionCode(this);
        if (versionCode < aboutEntity.getAppVersionCode()) {
            UpdateAppPopupView updateAppPopupView = new UpdateAppPopupView(this, 0);
            updateAppPopupView.setForceUpdate(v).setTitleContent("温馨提示", "当前有新版本，是否更新？", null).setCancelText("取消").setConfirmText("去更新").setListener(new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    if (!TextUtils.isEmpty(aboutEntity.getApkUrl())) {
                        // Storing false still counts as present for the contains check in
                        // showAbout.
                        KeyValueStore.put("isUpDate", false);
                        Intent v = new Intent();
                        v.setAction(Intent.ACTION_VIEW);
                        v.setData(Uri.parse(aboutEntity.getApkUrl()));
                        startActivity(v);
                    } else {
                        showToast("没有下载地址");
                    }
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    KeyValueStore.put("isUpDate", true);
                }
            });

            new XPopup.Builder(getSafeContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(updateAppPopupView).show();
        }
    }

    /**
     * Retry path after loadHomeNav: refills navBars in place, rebuilds the floating banner and the
     * tabs, then dismisses the loading that onClick showed after a fixed 1.5 second delay, not
     * when the fragments finish loading.
     */
    @SuppressLint("CheckResult")
    @Override
    public void showNavigation(List<NavBarEntity> navBarEntities, List<MyModuleEntity> modules) {
        navBars.clear();
        navBars.addAll(navBarEntities);

        contentLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        //悬浮球icon
        if (!modules.isEmpty()) {
            rlBottomFloating.setVisibility(View.VISIBLE);
            mBannerBottom.isAutoLoop(true);
            mBannerBottom.addBannerLifecycleObserver(this);
            moduleList.clear();
            moduleList.addAll(modules);
            floatingAdapter = new FloatingAdapter(moduleList);
            mBannerBottom.setAdapter(floatingAdapter);
            mBannerBottom.setOnBannerListener((data, position) -> onFloatingClick(data, position));
        } else {
            rlBottomFloating.setVisibility(View.GONE);
        }

        setupTabs();

        // The timer is observed on the main thread, so dismissLoading touches views there.
        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onDelayFinished(aLong));
    }

    private void onFloatingClick(Object data, int position) {
        // Banner positions map straight onto moduleList entries; the data argument is ignored.
        NewsNavigator.openMyModule(MainActivity.this, moduleList.get(position));
    }

    private void onDelayFinished(Long aLong) throws Throwable {
        dismissLoading();
    }

    @Override
    public void showError(String msg) {
        // The retry layout shown here sends a tap back to onClick, which calls loadHomeNav again.
        dismissLoading();
        showToast(msg);

        contentLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * AppSession state NOT_STARTED restarts from SplashActivity and skips all setup below. Extras carry nav
     * bars and modules as JSON; missing extras or an empty nav list show the retry layout.
     */
    @Override
    public void initListener() {
        if (AppSession.getInstance().getState() == AppSession.NOT_STARTED) {
            if (popupView != null) {
                popupView.dismiss();
            }
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            coverPicture = extras.getString("coverPicture");
            String homeNavBarList = extras.getString("homeNavBarList");
            String homeModuleList = extras.getString("homeModuleList");

            //底部导航栏数据
            if (!TextUtils.isEmpty(homeNavBarList)) {
                // Replaces navBars with a newly parsed list, unlike showNavigation, which refills
                // the same list.
                navBars = JsonUtils.parseList(homeNavBarList, NavBarEntity.class);
                contentLayout.setVisibility(View.VISIBLE);
                retryLayout.setVisibility(View.GONE);

                setupTabs();
            } else {
                contentLayout.setVisibility(View.GONE);
                retryLayout.setVisibility(View.VISIBLE);
            }

            //悬浮球icon
            if (!TextUtils.isEmpty(homeModuleList)) {
                // Likewise replaces moduleList; the banner adapter is built on this new list.
                moduleList = JsonUtils.parseList(homeModuleList, MyModuleEntity.class);
                rlBottomFloating.setVisibility(View.VISIBLE);
                mBannerBottom.isAutoLoop(true);
                mBannerBottom.addBannerLifecycleObserver(this);
                floatingAdapter = new FloatingAdapter(moduleList);
                mBannerBottom.setAdapter(floatingAdapter);
                mBannerBottom.setOnBannerListener((data, position) -> onBottomFloatingClick(data, position));
            } else {
                rlBottomFloating.setVisibility(View.GONE);
            }
            // 华为推送
            String pushType = extras.getString("PUSH_TYPE");
            if (!TextUtils.isEmpty(pushType)) {
                if (pushType.equals("HW")) {
                    // Push payload: "entity" holds the collection JSON and "title" the headline,
                    // both read straight from the intent.
                    String entity = getIntent().getStringExtra("entity");
                    String title = getIntent().getStringExtra("title");
                    openPushCollection(title, entity);
                }
            }
        } else {
            contentLayout.setVisibility(View.GONE);
            retryLayout.setVisibility(View.VISIBLE);
        }
        //检查是否打开通知权限
        checkNotifyPermission();
        // The about info (with the upgrade check) is requested on every start; the guide pictures
        // only once per higher installed versionCode, as storing the code stops repeats.
        presenter.loadAboutUs();
        int versionCode = VersionHelper.getVersionCode(this);
        if (versionCode > KeyValueStore.getInt("versionCode")) {
            presenter.loadGuideFigure();
            KeyValueStore.put("versionCode", versionCode);
        }
    }

    @Override
    public void initData() {
        // Status bar colour is set to white.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .init();
        //刷新阅读信息
        Cache.getCache().removeReadNewsID();

        // Swipes are disabled, so pages change only through the bottom tabs.
        viewPager.setUserInputEnabled(false);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Lets the Jzvd video player consume back first and returns when it reports the press
        // handled.
        if (Jzvd.backPress()) {
            return;
        }
        if (isExit) {
            // Second press within 3 seconds closes every activity held by ActivityStack.
            ActivityStack.finishAll();
        } else {
            this.isExit = true;
            showToast("再按一次返回键退出");

            // Resets the flag after 3 seconds so a later single press shows the toast again.
            Observable.timer(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            isExit = false;
                        }
                    });
        }
    }

    @OnClick({R.id.img_delete, R.id.retryLayout})
    public void onClick(View view) {
        // Both ids are routed here by the binding class.
        switch (view.getId()) {
            case R.id.img_delete:
                // Stops the looping banner and hides the floating layout until the tab at position
                // 0 is selected again with modules present.
                mBannerBottom.stop();
                rlBottomFloating.setVisibility(View.GONE);
                break;
            case R.id.retryLayout:
                // The loading stays up until showNavigation's delay ends or showError runs.
                showLoading();
                presenter.loadHomeNav();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The masked value is one of UI_MODE_NIGHT_YES, UI_MODE_NIGHT_NO or
        // UI_MODE_NIGHT_UNDEFINED.
        int currentNightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        int system_theme = KeyValueStore.getInt("system_theme");
        // E.g. stored NIGHT_NO and the system switches to dark: the new value is saved, and the
        // activity relaunches with its own intent, parsing the same extras again under the new
        // theme.
        if (currentNightMode != system_theme) {//切换
            KeyValueStore.put("system_theme", currentNightMode);
            startActivity(getIntent());
            finish();
        }
    }

    @Override
    public <T> void onEvent(EventMessage<T> eventMessage) {
        super.onEvent(eventMessage);
        try {
            if (eventMessage.code == 10) {
                // data must be a Boolean; any exception here, a failed cast included, is rethrown
                // as a RuntimeException.
                boolean showBottomNav = (Boolean) eventMessage.data;
                //显示或者隐藏Tab
                if (showBottomNav) {
                    mBannerBottom.stop();
                    // true hides: the banner stops and the floating layout slides from 0 to 120 px
                    // along X; false slides it back and restarts looping.
                    animateFloating(0, 120);
                } else {
                    animateFloating(120, 0);
                    mBannerBottom.start();
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (this.viewPager != null) {
            // A new intent to the running activity always returns to the first page.
            this.viewPager.setCurrentItem(0);
        }
    }


    @SuppressLint("CheckResult")
    @Override
    public void onResume() {
        super.onResume();
        //清除icon数据
        JPushInterface.setBadgeNumber(this, 0);
        //检测复制版文字信息
        Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> checkClipboard(aLong));
    }

    private void handleClipData(String cliData) throws Exception {
        // Drops everything from the last underscore, the "_endwnpoint" marker, e.g.
        // "XYZ_endwnpoint" gives "XYZ".
        String content = cliData.substring(0, cliData.lastIndexOf("_"));
        // The RSA private key from the cached app settings decrypts the rest into news item JSON.
        String privateKey = Cache.getCache().getAPPAllSet().getPrivateKey();
        NewsItemEntity newsitem = JsonUtils.fromJson(RsaUtils.decryptWithKeyString(content, privateKey), NewsItemEntity.class);
        NewsNavigator.openNewsInActivity(this, newsitem);
        // Clearing the clipboard stops the same share from opening again on the next resume.
        AppInfoHelper.clearClipboard(this.getSafeContext());
    }

    private void onBottomFloatingClick(Object data, int position) {
        // Same lookup as onFloatingClick; used by the banner set up in initListener.
        NewsNavigator.openMyModule(MainActivity.this, moduleList.get(position));
    }

    private void setupNavTab(TabLayout.Tab tab, int position) {
        // Inflated without a parent; the mediator calls this once per page to build that tab's
        // icon and title.
        View item_view = View.inflate(getSafeContext(), R.layout.nav_bar_item, null);
        ImageView nav_bar_icon = (ImageView) item_view.findViewById(R.id.nav_bar_icon);
        TextView nav_bar_title = (TextView) item_view.findViewById(R.id.nav_bar_title);
        ImageLoader.load(nav_bar_icon, navBars.get(position).getAppModuleIcon());
        String navBar = navBars.get(position).getModuleName();
        nav_bar_title.setText(navBar);
        tab.setCustomView(item_view);
    }

    /**
     * Runs 1 second after each resume. The order matters: empty text ends the check, and a share
     * marker wins over the invite path. An invite dialog needs a logged-in user with no bound
     * code, text of at most 10 characters, and PriceFormatter.isInvalidText false. Any exception
     * is caught and ignored, so resume carries on.
     */
    @SuppressLint("CheckResult")
    private void checkClipboard(Long aLong) throws Throwable {
        String cliData;
        try {
            cliData = AppInfoHelper.getClipboardText(CommonUtils.getAppContext());
            boolean isBindInvitationCode = KeyValueStore.getBoolean("isBindInvitationCode", false);
            if (TextUtils.isEmpty(cliData.trim())) {
                return;
            }
            // 新闻分享 "_endwnpoint" 是自定义的一个标识
            if (cliData.endsWith("_endwnpoint")) {
                handleClipData(cliData);
                return;
            }
            if (isLoggedIn()) {
                //没绑定邀请码
                if (!isBindInvitationCode) {
                    if (cliData.length() <= 10) {
                        if (!PriceFormatter.isInvalidText(cliData)) {
                            showInviteDialog(cliData);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * 配置viewPager
     */
    private void setupTabs() {
        // Old listeners are cleared first because setupTabs runs again from showNavigation;
        // otherwise each selection would fire several listeners.
        mTabLayout.clearOnTabSelectedListeners();
        mFragments = new ArrayList<>();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected tabs load the selected icon; onTabUnselected restores the normal one.
                ImageView nav_bar_icon = (ImageView) tab.getCustomView().findViewById(R.id.nav_bar_icon);
                ImageLoader.load(nav_bar_icon, navBars.get(tab.getPosition()).getAppModuleSelectIcon());

                //悬浮球是否显示
                if (tab.getPosition() == 0) {
                    if (!moduleList.isEmpty()) {
                        rlBottomFloating.setVisibility(View.VISIBLE);
                    } else {
                        rlBottomFloating.setVisibility(View.GONE);
                    }
                } else {
                    rlBottomFloating.setVisibility(View.GONE);
                }

                animateTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ImageView nav_bar_icon = (ImageView) tab.getCustomView().findViewById(R.id.nav_bar_icon);
                ImageLoader.load(nav_bar_icon, navBars.get(tab.getPosition()).getAppModuleIcon());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //在这里创建TabFragment
        for (NavBarEntity item : navBars) {
            // Each module type string selects one fragment; an unrecognised type adds no page.
            String appModuleType = item.getModuleDataType();
            switch (appModuleType) {
                case "article":
                    mFragments.add(HomeFragment.newInstance(coverPicture));
                    break;
                case "shipin":
                    mFragments.add(VideoFragment.newInstance(item.getModuleName()));
                    break;
                case "quanzi":
                    mFragments.add(CircleIndexFragment.newInstance(false));
                    break;
                case "shuzibao":
                    mFragments.add(PaperFragment.newInstance(item.getModuleName()));
                    break;
                case "gallavik":
                    mFragments.add(ChiefIndexFragment.newInstance(false));
                    break;
                case "fuwu":
                    mFragments.add(ServeFragment.newInstance(item.getModuleName(), false));
                    break;
                case "zhibo":
                    // LiveBroadcastFragment also receives the nav item's id.
                    mFragments.add(LiveBroadcastFragment.newInstance(item.getId(), item.getModuleName(), true));
                    break;
                case "zhengwuhao":
                    mFragments.add(OfficialMainFragment.newInstance(item.getModuleName(), false));
                    break;
                case "wode":
                    mFragments.add(MineFragment.newInstance(false));
                    break;
                default:
                    break;
            }
        }

        // With no recognised type, the retry layout is shown instead of an empty pager.
        if (mFragments.isEmpty()) {
            contentLayout.setVisibility(View.GONE);
            retryLayout.setVisibility(View.VISIBLE);
            return;
        }

        viewPager.setAdapter(new MainAdapter(this, mFragments));
        // The limit equals the page count, so all pages stay alive rather than being recreated
        // when tabs switch.
        viewPager.setOffscreenPageLimit(mFragments.size());

        // autoRefresh true rebuilds the tabs when the adapter changes; smoothScroll false jumps
        // straight to the page.
        new TabLayoutMediator(mTabLayout, viewPager, true, false, (tab, position) -> {
            //自定义底部Item
            setupNavTab(tab, position);
        }).attach();
    }

    /**
     * 检查是否打开通知权限
     */
    private void checkNotifyPermission() {
        boolean status = NotificationHelper.isNotificationEnabled(getApplicationContext());
        if (!status) {

            // Shown on every start while notifications are off; cancel does nothing.
            new XPopup.Builder(getSafeContext()).asConfirm("温馨提示",
                    "您没有打开通知权限，是否开启！", "取消", "确认", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            NotificationHelper.openNotificationSettings(MainActivity.this);
                        }
                    }, null, false, 0).show();
        }
    }

    private void openPushCollection(String title, String entity) {
        // A null result skips opening.
        CollectionEntity item = JsonUtils.fromJson(entity, CollectionEntity.class);
        if (item != null) {
            NewsItemEntity newsitem = new NewsItemEntity();
            List<String> cover = new ArrayList<>();
            if (!item.getCoverPicture().isEmpty()) {
                // The cover field is Base64 text of comma-separated picture URLs, e.g. decoded
                // "a.jpg,b.jpg" gives two covers; an empty field leaves the list empty.
                cover.addAll(Arrays.asList(PriceFormatter.base64Decode(item.getCoverPicture()).split(",")));
            }
            newsitem.setId(item.getArticleId());
            // The article URL is Base64-decoded too, while the title comes from the intent.
            newsitem.setArticleUrl(PriceFormatter.base64Decode(item.getArticleUrl()));
            newsitem.setArticleTitle(title);
            newsitem.setArticleCoverPictureList(cover);
            newsitem.setContentModelId(item.getContentModelId());
            newsitem.setOriginalContent(item.getOriginalContent());
            newsitem.setAllowShare(item.getAllowShare());
            NewsNavigator.openNewsInActivity(this, newsitem);
        }
    }

    /**
     * 填写邀请码
     *
     * @param content 剪贴板中的邀请码
     */
    private void showInviteDialog(final String content) {
        // Kept in popupView; touches outside cannot close it.
        popupView = new XPopup.Builder(getSafeContext()).dismissOnTouchOutside(false).
                asConfirm("温馨提示",
                        "是否去填写邀请码",
                        "取消", "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Bundle bundle = new Bundle();
                        bundle.putString("cliData", content);
                        // Passes the clipboard text on as "cliData"; confirm and cancel both clear
                        // the clipboard so the code is not offered again.
                        openActivity(InviteCodeActivity.class, bundle);
                        AppInfoHelper.clearClipboard(getSafeContext());
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        AppInfoHelper.clearClipboard(getSafeContext());
                    }
                }, false, R.layout.my_confim_popup);
        popupView.show();
    }

    private void animateTab(TabLayout.Tab tab) {
        // The tab view grows 10% vertically and back over 200 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(tab.getCustomView(), "scaleY", 1f, 1.1f, 1f);
        animator.setDuration(200);
        animator.start();
    }

    private void animateFloating(float... values) {
        // Skipped while the activity is finishing.
        if (!MainActivity.this.isFinishing()) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(rlBottomFloating, "translationX", values);
            animator.setDuration(500);
            animator.start();
        }
    }

}
