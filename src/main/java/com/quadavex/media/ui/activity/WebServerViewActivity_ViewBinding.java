/*
 * Binds WebServerViewActivity's title, WebView and WebProgress fields by id, and sends taps on the
 * close view to onClick(View), which finishes the screen. The close view is kept only in closeView
 * so unbind() can remove its listener. unbind() nulls the three activity fields. Each binding
 * covers one activity instance, and after unbind() it holds no reference to it.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.quadavex.media.widget.WebProgress;

/**
 * Binds the title, page, progress bar and close button of WebServerViewActivity.
 */
public class WebServerViewActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(), which reads the null as a sign that the
     * bindings were already cleared.
     */
    private WebServerViewActivity target;
    private View closeView;

    @UiThread
    public WebServerViewActivity_ViewBinding(WebServerViewActivity target) {
        // Binds against the window's decor view so views anywhere in the layout resolve.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // The second call finds target null and throws, so unbind must run exactly once.
        WebServerViewActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.tvTitle = null;
            target.mWebView = null;
            target.progress = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public WebServerViewActivity_ViewBinding(final WebServerViewActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", WebProgress.class);
        // The description names only the method, because the close view is not stored in an
        // activity field.
        View findRequiredView = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        this.closeView = findRequiredView;
        // The debouncing listener drops rapid repeat taps on close.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
}
