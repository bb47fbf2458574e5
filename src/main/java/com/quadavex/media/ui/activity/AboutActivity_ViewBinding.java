/*
 * The constructor looks up each required view in source, stores it in the activity's field, and
 * hooks the close view to onClick; unbind undoes all of this. A missing or wrongly typed view
 * makes the constructor throw at bind time instead of failing later when the field is used.
 * viewClose is kept only so that unbind can remove its listener.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

/**
 * Binds AboutActivity's title, logo, name, version and update views and its close click. unbind
 * may be called only once.
 */
public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    private View viewClose;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Binding to an activity searches its whole decor view, so any view in the window's
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        // close is bound for its click only; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        viewClose = view;
        // The debouncing listener ignores a tap that comes before the previous click has been
        // handled, so a quick double tap on close calls onClick once.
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
        AboutActivity target = this.target;
        // A second unbind fails loudly instead of clearing a target that has already been
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding counts as used even if a later line
        // throws.
        this.target = null;

        // Nulling the fields lets the views be collected while the activity object is still
        // referenced.
        target.tvTitle = null;
        target.ivLogo = null;
        target.tvAppName = null;
        target.tvVersion = null;
        target.tvUpdate = null;

        // Removing the listener drops the anonymous class that still references the activity.
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
