/*
 * Shared activity base: a template-method onCreate drives the subclass hooks in a fixed order, and
 * the rest hands toasts, the loading dialog, pull-to-refresh, login checks and intents to
 * ScreenHelper, mostly under several equivalent names. The only state kept per screen is the
 * binding, one loading dialog and the page counters.
 */
package com.quadavex.media.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.quadavex.media.entity.LoginEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventMessage;
import app.util2.StatusBarUtils;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every activity. onCreate sets the layout from getLayoutId(), binds the views with
 * ButterKnife, registers on EventBus when isEventBusEnabled(), sets the status bar in the
 * getImmBarStyle() style unless isSkipStatusBar(), then calls initData() and initListener(): the
 * screens read their extras and build their lists in initData, and initListener makes the first
 * requests with them.
 * onDestroy undoes the binding and the registration. Also offers the toast, loading, refresh,
 * login and navigation helpers the screens call.
 */
public abstract class AppActivity extends AppCompatActivity {

    /** This activity, for code that hands a Context on. */
    protected Context context;
    /** The page the next list request asks for; list screens start at 1. */
    protected int pageNum = 1;
    protected int pageSize = 10;

    /**
     * Set in onCreate and cleared after unbinding in onDestroy, so the views are never unbound
     * twice.
     */
    private Unbinder unbinder;
    /**
     * Null until the first showLoadingMessage; whatever ScreenHelper returns is stored back here.
     */
    private ProgressDialog loadingDialog;

    /**
     * Layout resource handed to setContentView before binding; the binding needs the views it
     * inflates.
     */
    public abstract int getLayoutId();

    public abstract void initListener();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        unbinder = ButterKnife.bind(this);
        // This hook runs before registration and initData, so a presenter already exists by the
        // time the screen loads its data.
        onViewsBound();
        if (isEventBusEnabled()) {
            // Registration needs at least one @Subscribe method; onEvent below provides it for
            // every subclass.
            EventBus.getDefault().register(this);
        }
        if (!isSkipStatusBar()) {
            ScreenHelper.applyBarStyle(this, getImmBarStyle());
        }
        // initData runs before initListener; swapping them would send the first requests before
        // the extras and lists exist.
        initData();
        initListener();
    }

    /**
     * Runs after the views are bound and before initData(); AppMVPActivity attaches its
     * presenter here.
     */
    protected void onViewsBound() {
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed first so it does not outlive the window it belongs to.
        ScreenHelper.dismissLoading(loadingDialog);
        // Checked directly rather than through isEventBusEnabled(), so unregistering still works
        // if that answer changed after onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /** True when the screen sets its status bar itself. */
    public boolean isSkipStatusBar() {
        return false;
    }

    /** True to receive EventMessage posts in onEvent while the screen exists. */
    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Status bar style: 1 black, 2 transparent, anything else (0 by default) white with dark
     * icons.
     */
    public int getImmBarStyle() {
        return 0;
    }

    /**
     * Sets the status bar to the color resource colorRes, for screens that skip the default one.
     */
    public void setStatusBar(int colorRes, boolean isDarkFont, boolean fitsSystemWindows) {
        StatusBarUtils.setBarColor(this, colorRes, isDarkFont, fitsSystemWindows);
    }

    /** Receives EventMessage posts when isEventBusEnabled(); screens override it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onEvent(EventMessage<T> message) {
    }

    /** Called on pull-up in a layout set up by initRefreshLayout: the next page. */
    public void loadMoreData() {
    }

    /** Called on pull-down in a layout set up by initRefreshLayout: page 1 again. */
    public void refreshData() {
    }

    /**
     * Both context getters return this activity itself, so they never return null.
     */
    public Context getSafeContext() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    // One short toast, under each of the names the screens call it by.

    public void onText(String msg) {
        ScreenHelper.toast(this, msg);
    }

    public void showToast(String msg) {
        ScreenHelper.toast(this, msg);
    }

    public void showMessage(String msg) {
        ScreenHelper.toast(this, msg);
    }

    public void showHint(String msg) {
        ScreenHelper.toast(this, msg);
    }

    public void showTip(String msg) {
        ScreenHelper.toast(this, msg);
    }

    public void showError(String msg) {
        ScreenHelper.toast(this, msg);
    }

    // The loading dialog: one per screen, shown until dismissLoading().

    public void showLoading() {
        showLoadingMessage("加载中...");
    }

    /** Shows the loading dialog with msg, or changes the text of the one already shown. */
    public void showLoadingMessage(String msg) {
        // A finishing activity gets no new dialog: the call returns, and loadingDialog keeps its
        // previous value.
        if (isFinishing()) {
            return;
        }
        // The returned dialog is stored so that dismissLoading and onDestroy close this same
        // instance.
        loadingDialog = ScreenHelper.showLoading(this, loadingDialog, msg);
    }

    public void dismissLoading() {
        // The reference is not cleared here, so it is handed back to ScreenHelper on the next
        // showLoadingMessage.
        ScreenHelper.dismissLoading(loadingDialog);
    }

    // Pull-to-refresh: the screens reload page 1 in refreshData() and ask for the next page in
    // loadMoreData(), so pull-down calls refreshData() and pull-up loadMoreData().

    public void initRefreshLayout(SmartRefreshLayout refreshLayout) {
        // The method references dispatch to this screen's overrides, so a subclass only overrides
        // refreshData and loadMoreData.
        ScreenHelper.setupRefresh(refreshLayout, this::refreshData, this::loadMoreData);
    }

    public void setupRefreshLayout(SmartRefreshLayout refreshLayout) {
        initRefreshLayout(refreshLayout);
    }

    public void finishRefresh(SmartRefreshLayout refreshLayout) {
        ScreenHelper.finishRefresh(refreshLayout);
    }

    public void finishRefreshLayout(SmartRefreshLayout refreshLayout) {
        ScreenHelper.finishRefresh(refreshLayout);
    }

    public void finishRefreshing(SmartRefreshLayout refreshLayout) {
        ScreenHelper.finishRefresh(refreshLayout);
    }

    // Login.

    public boolean isLogin() {
        // Login state is whatever ScreenHelper.loginEntity() returns at the moment; null means
        // signed out, and nothing is cached in the activity.
        return ScreenHelper.loginEntity() != null;
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /** True when signed in; otherwise opens the login screen and returns false. */
    public boolean checkLogin() {
        // Passes this activity so that the login screen can be started from it.
        return ScreenHelper.checkLogin(this);
    }

    /** Like, collect and comment need a signed-in user: same as checkLogin(). */
    public boolean canInteract() {
        return checkLogin();
    }

    /** The signed-in user, or null. */
    public LoginEntity getLoginEntity() {
        return ScreenHelper.loginEntity();
    }

    public LoginEntity getUserInfo() {
        return getLoginEntity();
    }

    public LoginEntity getLoginUser() {
        return getLoginEntity();
    }

    // Navigation.

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** Opens cls with bundle as its extras (none when bundle is null). */
    public void openActivity(Class<?> cls, Bundle bundle) {
        startActivity(ScreenHelper.intent(this, cls, bundle));
    }

    /** Opens cls and finishes this screen. */
    public void startActivityAndFinish(Class<?> cls) {
        startActivity(new Intent(this, cls));
        // finish follows startActivity, so the next screen is already requested when this one
        // closes, and going back from it will not return here.
        finish();
    }
}
