/*
 * Wires AgreementActivity's title, web view and close button to its layout and detaches them in
 * unbind. The one-argument constructor binds against the window's decor view, and the close click
 * goes through a debouncing listener to the activity's onClick.
 */
package com.quadavex.media.ui.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

/**
 * Binds the title and the web view, and the close click. unbind may be called only once.
 */
public class AgreementActivity_ViewBinding implements Unbinder {
    private AgreementActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View viewClose;

    @UiThread
    public AgreementActivity_ViewBinding(AgreementActivity target) {
        // Uses the whole window as root, so it must run after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        viewClose = view;
        // The debouncing listener filters rapid repeat taps before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.webView = null;

        // Removing the listener drops its reference to the activity.
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
