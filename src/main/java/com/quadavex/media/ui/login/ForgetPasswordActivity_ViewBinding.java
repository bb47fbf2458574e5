/*
 * Connects ForgetPasswordActivity to its inflated layout. The constructor looks up the title,
 * phone, password and code fields and the submit button, and stores them in the activity's public
 * fields. Clicks on submit, close and send-code all go to the activity's single onClick(View),
 * which tells them apart by view id. The three clicked views are also kept here, so unbind can
 * detach their listeners after it clears the activity's fields. Construct it only after the layout
 * is set, and call unbind once.
 */
package com.quadavex.media.ui.login;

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
 * Binds the reset-password form and its three clicks. unbind may be called only once.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what makes a second unbind throw.
     */
    private ForgetPasswordActivity target;

    private View viewClose;

    private View viewTvSendCode;

    private View viewBtnSubmit;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Searches the whole window, so the content view must already be set or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // btn_submit is both a field and a click source, so it is fetched untyped first and then
        // cast, and the same View gets the listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        // The anonymous listener holds target, which is why unbind has to remove it. Being
        // debouncing, it drops a second tap that arrives before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'onClick'");
        viewTvSendCode = view;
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
        ForgetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any repeated call fails at the check above rather than
        // reaching the views again.
        this.target = null;

        target.tvTitle = null;
        target.etPhone = null;
        target.etPassword = null;
        target.etCode = null;
        target.btnSubmit = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewTvSendCode.setOnClickListener(null);
        viewTvSendCode = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
