/*
 * Binds a StatementActivity's web view, title and confirm button to its fields, and sends clicks
 * on the confirm and close views to the activity's onClick. The two-argument constructor looks up
 * each view under the given root, and ButterKnife's required-view lookups throw when an id is
 * absent. It also keeps the two clicked views so unbind can remove their listeners. unbind clears
 * everything it set, and a second call throws.
 */
package com.quadavex.media.ui.chief.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.quadavex.media.widget.DisableSlidingWebView;

public class StatementActivity_ViewBinding implements Unbinder {
    private StatementActivity target;

    private View btnConfirmView;

    private View closeView;

    @UiThread
    public StatementActivity_ViewBinding(StatementActivity target) {
        // The single-argument form uses the window's decor view as the root, so every lookup
        // searches the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatementActivity_ViewBinding(final StatementActivity target, View source) {
        this.target = target;

        View view;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", DisableSlidingWebView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
        target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        // The view is kept here as well as on the activity, so unbind can still reach it after
        // target.btn_confirm has been set to null.
        btnConfirmView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The close view has no field on the activity; only its click is wired, so this class
        // holds the view for unbind.
        closeView = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        StatementActivity target = this.target;
        // Because target is set to null just below, a second unbind stops here instead of touching
        // views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.title = null;
        target.btn_confirm = null;

        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
