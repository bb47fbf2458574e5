/*
 * Connects ChangeNickActivity's title, menu and nickname-input fields to its layout. Clicks on
 * menu, close and iv_clean are routed to the activity's onClick through DebouncingOnClickListener.
 * Required-view lookups go through Butter Knife's Utils, whose description strings name the field
 * or method when a view is missing or of the wrong type. unbind clears the three fields and
 * detaches all three listeners.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

public class ChangeNickActivity_ViewBinding implements Unbinder {
    private ChangeNickActivity target;

    private View viewMenu;

    private View viewClose;

    private View viewIvClean;

    @UiThread
    public ChangeNickActivity_ViewBinding(ChangeNickActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeNickActivity_ViewBinding(final ChangeNickActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        // The menu view is cast into tvRightTextView and also gets a click handler, so it is
        // stored in viewMenu for unbind.
        view = Utils.findRequiredView(source, R.id.menu, "field 'tvRightTextView' and method 'onClick'");
        target.tvRightTextView = Utils.castView(view, R.id.menu, "field 'tvRightTextView'", TextView.class);
        viewMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
        // close and iv_clean have no fields. The stored views are the only references used to
        // detach their listeners.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clean, "method 'onClick'");
        viewIvClean = view;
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
        ChangeNickActivity target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRightTextView = null;
        target.etNick = null;

        viewMenu.setOnClickListener(null);
        viewMenu = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewIvClean.setOnClickListener(null);
        viewIvClean = null;
    }
}
