/*
 * Connects GdQWYLoginActivity's layout to its public fields and sends clicks on six views to the
 * activity's single onClick(View), which must tell them apart by view id. The constructor finds
 * each required view in source and casts the ones that also have a field. It stores every
 * clickable view in its own field and attaches a debouncing listener. unbind clears the activity's
 * fields, detaches each listener and drops the stored views. Adding a click target means adding a
 * stored view here and matching lines in unbind.
 */
package com.quadavex.media.ui.qwy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

/**
 * Binds the login fields and the six click targets of GdQWYLoginActivity, all to onClick. unbind
 * may be called only once.
 */
public class GdQWYLoginActivity_ViewBinding implements Unbinder {
    private GdQWYLoginActivity target;

    private View viewBtnSign;
    private View viewTvChangeLogin;
    private View viewTvSendCode;
    private View viewClose;
    private View viewIvDelete;
    private View viewTvQwyRegister;

    @UiThread
    public GdQWYLoginActivity_ViewBinding(GdQWYLoginActivity target) {
        // With no explicit root, the whole window's decor view is searched, so every id must lie
        // inside the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GdQWYLoginActivity_ViewBinding(final GdQWYLoginActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view in turn.
        View view;
        // The description names both the field and the method, so the error for a missing view
        // says what needed it.
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onClick'");
        target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
        // Stored so unbind can remove this listener later.
        viewBtnSign = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so two quick taps on sign-in reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The text fields only need a lookup; they have no handlers.
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.etUserPassword = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'etUserPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_change_login, "field 'tvChangeLogin' and method 'onClick'");
        target.tvChangeLogin = Utils.castView(view, R.id.tv_change_login, "field 'tvChangeLogin'", TextView.class);
        viewTvChangeLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        viewTvSendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // close, iv_delete and tv_qwy_register have no activity field; only the listener and the
        // stored view exist for them.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
        viewIvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qwy_register, "method 'onClick'");
        viewTvQwyRegister = view;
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
        GdQWYLoginActivity target = this.target;
        // The null check makes a second unbind throw rather than fail on the already cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSign = null;
        target.etUserName = null;
        target.etUserPassword = null;
        target.tvChangeLogin = null;
        target.tvSendCode = null;

        // Listeners are removed through the stored views because the activity keeps no field for
        // three of them.
        viewBtnSign.setOnClickListener(null);
        viewBtnSign = null;
        viewTvChangeLogin.setOnClickListener(null);
        viewTvChangeLogin = null;
        viewTvSendCode.setOnClickListener(null);
        viewTvSendCode = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewIvDelete.setOnClickListener(null);
        viewIvDelete = null;
        viewTvQwyRegister.setOnClickListener(null);
        viewTvQwyRegister = null;
    }
}
