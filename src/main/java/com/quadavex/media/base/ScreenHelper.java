/*
 * Static helpers with no state of their own: the caller keeps anything that must last between
 * calls, such as the ProgressDialog that showLoading returns and that later showLoading and
 * dismissLoading calls must get back. Both applyBarStyle overloads map the same numbers to the
 * same StatusBarUtils calls, so a style constant means the same on an activity or a fragment.
 * Login state is read from Cache on every call and never held here.
 */
package com.quadavex.media.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.login.LoginActivity;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.util2.StatusBarUtils;
import app.util2.ToastUtils;

/**
 * The work AppActivity and AppFragment share: toasts, the loading dialog, pull-to-refresh
 * layouts, status bar styles, the login checks and creating a screen's presenter from its type
 * argument.
 */
final class ScreenHelper {

    /** Status bar style: black bar, light icons (video screens). */
    static final int BAR_BLACK = 1;
    /** Status bar style: transparent bar, the content runs under it (full-screen video). */
    static final int BAR_TRANSPARENT = 2;
    // Any other style (0 by default, 5 for titled tab pages) is a white bar with dark icons.

    private ScreenHelper() {
    }

    static void toast(Context context, String msg) {
        ToastUtils.showShort(context, msg);
    }

    /**
     * Shows dialog with message, creating it on first use; an open dialog only changes its
     * message, so progress texts can be shown one after another. Returns the dialog to keep.
     */
    static ProgressDialog showLoading(Context context, ProgressDialog dialog, String message) {
        // The dialog is built only once. Passing back the one returned earlier keeps a single
        // window, so a second call while it is showing changes the text instead of stacking a new
        // dialog.
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            // Touches outside do not close it, so the screen stays blocked until dismissLoading.
            // Only the outside-touch case is turned off here.
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(message);
        // show is skipped when the dialog is already up. For example, showLoading(ctx, d, "A")
        // then showLoading(ctx, d, "B") leaves one dialog that reads B.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * A dialog that was never created, or is already closed, is left alone, so this may be called
     * from every completion path.
     */
    static void dismissLoading(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Pull-down runs onRefresh, pull-up runs onLoadMore.
     */
    static void setupRefresh(SmartRefreshLayout layout, Runnable onRefresh, Runnable onLoadMore) {
        // Sets a ClassicsHeader on every call, replacing any header set earlier. No load-more
        // footer is set here.
        layout.setRefreshHeader(new ClassicsHeader(layout.getContext()));
        // The listeners ignore the layout argument and only run the callbacks. The indicator keeps
        // running until finishRefresh is called.
        layout.setOnRefreshListener(refreshLayout -> onRefresh.run());
        layout.setOnLoadMoreListener(refreshLayout -> onLoadMore.run());
    }

    /**
     * Stops both the refresh and the load-more indicator, whichever is running.
     */
    static void finishRefresh(SmartRefreshLayout layout) {
        // Both are stopped, so callers need not track which gesture started the load.
        layout.finishRefresh();
        layout.finishLoadMore();
    }

    /**
     * Same mapping as the Fragment overload below; keep the two in step when a style is added.
     */
    static void applyBarStyle(Activity activity, int style) {
        if (style == BAR_BLACK) {
            StatusBarUtils.setBlackBar(activity);
        } else if (style == BAR_TRANSPARENT) {
            StatusBarUtils.setTransparentBar(activity);
        } else {
            StatusBarUtils.setWhiteBar(activity);
        }
    }

    static void applyBarStyle(Fragment fragment, int style) {
        if (style == BAR_BLACK) {
            StatusBarUtils.setBlackBar(fragment);
        } else if (style == BAR_TRANSPARENT) {
            StatusBarUtils.setTransparentBar(fragment);
        } else {
            StatusBarUtils.setWhiteBar(fragment);
        }
    }

    /**
     * The signed-in user saved by Cache.saveLogin, or null when nobody is signed in.
     */
    static LoginEntity loginEntity() {
        // Read fresh each time, so a login or logout saved elsewhere shows up at the next check.
        return Cache.getCache().getLogin();
    }

    /**
     * True when someone is signed in; otherwise opens LoginActivity and returns false.
     */
    static boolean checkLogin(Context context) {
        if (loginEntity() != null) {
            return true;
        }
        // Nothing here resumes the caller's action after login. The false result tells the caller
        // to stop, and the user must start the action again.
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }

    /**
     * A null bundle gives an Intent with no extras instead of failing, so callers can pass null
     * when they have nothing to send.
     */
    static Intent intent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * Creates the presenter named by the type argument the screen gives base (for example
     * FooPresenter in {@code FooActivity extends AppMVPActivity<FooPresenter>}) through its no-arg
     * constructor. A screen that extends base raw has no presenter: null.
     */
    @SuppressWarnings("unchecked")
    static <P> P createPresenter(Object screen, Class<?> base) {
        // Starts from the runtime class, which may sit several levels below the class that names
        // the presenter.
        Class<?> cls = screen.getClass();
        // Walks up until the parent is base itself, so cls ends as the class that extends base
        // directly. For example, for BarActivity extends FooActivity extends
        // AppMVPActivity<FooPresenter>, cls stops at FooActivity.
        while (cls.getSuperclass() != base) {
            cls = cls.getSuperclass();
        }
        Type type = cls.getGenericSuperclass();
        // A raw extension gives a plain Class here, not a ParameterizedType, so the result is
        // null.
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        // Only the first type argument is read, so the presenter must be base's first type
        // parameter.
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        // A generic presenter such as FooPresenter<Bar> is reduced to its raw class FooPresenter
        // so that it can be instantiated.
        if (arg instanceof ParameterizedType) {
            arg = ((ParameterizedType) arg).getRawType();
        }
        // A type variable, as in class X<P> extends AppMVPActivity<P>, names no concrete class, so
        // the result is null.
        if (!(arg instanceof Class)) {
            return null;
        }
        try {
            // Needs a usable no-arg constructor. A constructor with parameters, an abstract class,
            // or a constructor that throws all end in the catch.
            return (P) ((Class<?>) arg).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // The failure becomes an unchecked error that names both classes, so the screen fails
            // when it is created instead of running with no presenter.
            throw new IllegalStateException("Cannot create presenter " + arg + " for " + screen.getClass(), e);
        }
    }
}
