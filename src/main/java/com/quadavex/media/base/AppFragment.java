/*
 * Fragment counterpart of AppActivity, spread over the fragment lifecycle. Setup happens in
 * onViewCreated and is undone in onDestroyView, so it repeats each time the view is recreated, for
 * example when the fragment returns from the back stack. Two flags outlive the view: lazyLoaded
 * makes lazyLoadData run once per fragment instance, and resumedOnce keeps the first resume from
 * counting as a visibility change.
 */
package com.quadavex.media.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quadavex.media.entity.LoginEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventMessage;
import app.mvp.BasePresenter;
import app.mvp.MvpView;
import app.util2.LogUtils;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment. The fragment inflates its own view in onCreateView; onViewCreated here
 * binds it with ButterKnife, creates the presenter from the type argument P (none when the
 * fragment extends AppFragment raw) and attaches it to createView(), registers on EventBus when
 * isEventBusEnabled() and sets a white status bar unless isSkipImmBar(). lazyLoadData() runs on
 * the first resume, or right away when isLazyLoad() is false; onVisibleChanged reports each
 * resume after the first, each pause and show/hide. onDestroyView undoes the binding, the presenter and the
 * registration. Also offers the toast, loading, refresh, login and navigation helpers.
 */
public abstract class AppFragment<P extends BasePresenter> extends Fragment {

    /**
     * Created in onViewCreated only while null, so one presenter serves every view of this
     * fragment and is reattached to each new one.
     */
    protected P presenter;
    /** The page the next list request asks for; list screens start at 1. */
    protected int pageNum = 1;
    protected int pageSize = 10;
    /** Whether pull-down refresh is on, for fragments that set up their refresh layout. */
    protected boolean enableRefresh = true;
    /** Log tag. */
    protected String className = getClass().getSimpleName();

    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    /**
     * Set once lazyLoadData has run and never reset, not even in onDestroyView.
     */
    private boolean lazyLoaded;
    private boolean resumedOnce;

    /** The view handed to the presenter, normally the fragment itself. */
    public abstract MvpView createView();

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view comes from the subclass's onCreateView, so binding waits until it exists.
        unbinder = ButterKnife.bind(this, view);
        if (presenter == null) {
            presenter = ScreenHelper.createPresenter(this, AppFragment.class);
        }
        // Still null for a raw AppFragment subclass, which then runs without a presenter.
        if (presenter != null) {
            presenter.attachView(createView());
        }
        // The isRegistered check matters because onViewCreated runs again when the view is
        // rebuilt, and EventBus rejects a second registration of the same subscriber.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!isSkipImmBar()) {
            // Style 0 gives the default white bar; a fragment that wants another style calls
            // applyImmBarStyle.
            ScreenHelper.applyBarStyle(this, 0);
        }
        // With isLazyLoad false the load happens here, and the flag keeps onResume from loading a
        // second time.
        if (!isLazyLoad() && !lazyLoaded) {
            lazyLoaded = true;
            lazyLoadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            lazyLoadData();
        }
        // The first resume is the first show, which the fragment loads itself.
        if (resumedOnce) {
            // For example, the first resume loads data and skips this call; a resume after a pause
            // then reports true.
            onVisibleChanged(true);
        }
        resumedOnce = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports false on every pause, including the one that comes before the fragment is
        // destroyed.
        onVisibleChanged(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show/hide transactions call this apart from pause and resume, so a hidden fragment that
        // later pauses receives false twice.
        onVisibleChanged(!hidden);
    }

    @Override
    public void onDestroyView() {
        ScreenHelper.dismissLoading(loadingDialog);
        if (presenter != null) {
            // The presenter is detached but kept, so the next onViewCreated reattaches the same
            // instance.
            presenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            // unbind clears the ButterKnife fields; nulling unbinder prevents a second unbind.
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /** True when the fragment (or its host) sets the status bar itself. */
    public boolean isSkipImmBar() {
        return false;
    }

    /** True to receive EventMessage posts in onEvent while the view exists. */
    public boolean isEventBusEnabled() {
        return false;
    }

    /** False to run lazyLoadData() when the view is created instead of on the first resume. */
    public boolean isLazyLoad() {
        return true;
    }

    /** Runs once, the first time the fragment is shown (see isLazyLoad()). */
    public void lazyLoadData() {
    }

    /** Called with true on resume and when shown, with false on pause and when hidden. */
    public void onVisibleChanged(boolean isVisible) {
    }

    /** Receives EventMessage posts when isEventBusEnabled(); fragments override it. */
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
     * Status bar style for this page: 1 black, 2 transparent, anything else (5 for titled tab
     * pages) white with dark icons.
     */
    public void applyImmBarStyle(int style) {
        // Can be called at any time, unlike the automatic style-0 call in onViewCreated.
        ScreenHelper.applyBarStyle(this, style);
    }

    public void logDebug(String tag, String msg) {
        LogUtils.debug(tag, msg);
    }

    // One short toast, under each of the names the fragments call it by.

    public void onText(String msg) {
        // getContext() is null once the fragment is detached, for example when a late reply
        // arrives; the toast is then dropped.
        if (getContext() != null) {
            ScreenHelper.toast(getContext(), msg);
        }
    }

    public void showToast(String msg) {
        // Every toast name forwards to onText and so shares its null-context check.
        onText(msg);
    }

    public void showMessage(String msg) {
        onText(msg);
    }

    public void showHint(String msg) {
        onText(msg);
    }

    public void showTip(String msg) {
        onText(msg);
    }

    public void showError(String msg) {
        onText(msg);
    }

    // The loading dialog: one per fragment, shown until dismissLoading().

    public void showLoading() {
        // Same detached-fragment check; when it fails, loadingDialog is left as it was.
        if (getContext() != null) {
            loadingDialog = ScreenHelper.showLoading(getContext(), loadingDialog, "加载中...");
        }
    }

    public void dismissLoading() {
        ScreenHelper.dismissLoading(loadingDialog);
    }

    public void hideLoading() {
        dismissLoading();
    }

    // Pull-to-refresh: the screens reload page 1 in refreshData() and ask for the next page in
    // loadMoreData(), so pull-down calls refreshData() and pull-up loadMoreData().

    public void initRefreshLayout(SmartRefreshLayout refreshLayout) {
        ScreenHelper.setupRefresh(refreshLayout, this::refreshData, this::loadMoreData);
    }

    public void initRefresh(SmartRefreshLayout refreshLayout) {
        initRefreshLayout(refreshLayout);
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

    // Login.

    public boolean isLogin() {
        return ScreenHelper.loginEntity() != null;
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /** True when signed in; otherwise opens the login screen and returns false. */
    public boolean checkLogin() {
        // requireContext throws IllegalStateException when the fragment is not attached, unlike
        // the null checks used for toasts.
        return ScreenHelper.checkLogin(requireContext());
    }

    /** The signed-in user, or null. */
    public LoginEntity getLoginEntity() {
        return ScreenHelper.loginEntity();
    }

    // Navigation.

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(requireContext(), cls));
    }

    /** Opens cls with bundle as its extras (none when bundle is null). */
    public void openActivity(Class<?> cls, Bundle bundle) {
        startActivity(ScreenHelper.intent(requireContext(), cls, bundle));
    }

    /** Opens cls and finishes the activity holding this fragment. */
    public void startActivityAndFinish(Class<?> cls) {
        startActivity(new Intent(requireContext(), cls));
        // requireActivity finishes the host activity, which removes every fragment in it, not only
        // this one.
        requireActivity().finish();
    }
}
