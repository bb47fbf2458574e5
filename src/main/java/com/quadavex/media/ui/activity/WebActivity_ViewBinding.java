/*
 * Fills WebActivity's close, title, progress and webView fields from the layout and sends
 * debounced taps on close to onClick(View), passing the tapped view along. Close is both a field
 * and a click target, so it is found once as a plain View, cast for the field and kept in the
 * binding's own close field for unbind(). unbind() nulls the four fields and drops the listener,
 * and it throws if called twice.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

/**
 * Binds the views of WebActivity from its layout; close sends its clicks to target.onClick(View).
 */
public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    private View close;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
        // castView throws if the view with this id is not an ImageView, and its message names the
        // field.
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        close = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
        target.title = null;
        target.progress = null;
        target.webView = null;

        close.setOnClickListener(null);
        close = null;
    }
}
