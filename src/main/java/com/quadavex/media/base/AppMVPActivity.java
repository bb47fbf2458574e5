/*
 * Adds a presenter to AppActivity through its onViewsBound hook, so the presenter exists before
 * initData runs.
 */
package com.quadavex.media.base;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

/**
 * Base of the activities that have a presenter. The presenter is created from the type argument
 * P (its no-arg constructor), attached to createView() before initData() and initListener() run,
 * and detached in onDestroy.
 */
public abstract class AppMVPActivity<P extends BasePresenter> extends AppActivity {

    protected P presenter;

    /** The view handed to the presenter, normally the activity itself. */
    public abstract MvpView createView();

    @SuppressWarnings("unchecked")
    @Override
    protected void onViewsBound() {
        presenter = ScreenHelper.createPresenter(this, AppMVPActivity.class);
        // When no presenter could be made, the screen runs without one.
        if (presenter != null) {
            presenter.attachView(createView());
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Detaching comes before super.onDestroy, so the presenter lets go of the view before the
        // base unbinds the views.
        super.onDestroy();
    }
}
