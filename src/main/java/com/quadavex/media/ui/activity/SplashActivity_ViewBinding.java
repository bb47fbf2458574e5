/*
 * Wires SplashActivity's ad image and skip text from the layout into the activity's fields, and
 * sends debounced clicks on the skip view to target.onClick(). The one-argument constructor
 * searches the window's decor view, so it must run after the content view is set, because a
 * missing id makes the lookup throw. unbind() clears the fields and the click listener, and it may
 * run only once per binding.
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
 * Binds the start-ad image and the skip button; the skip button is both a field and the click
 * target.
 */
public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View skipView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        // The skip view is looked up once and used both for the tvSkip field and for the listener.
        // The same View is kept in skipView so unbind() can detach the listener.
        View view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
        target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAd = null;
        target.tvSkip = null;

        skipView.setOnClickListener(null);
        skipView = null;
    }
}
