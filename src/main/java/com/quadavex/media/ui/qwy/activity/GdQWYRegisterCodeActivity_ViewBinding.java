/*
 * Maps GdQWYRegisterCodeActivity's layout ids onto its public fields and routes clicks on
 * send-code, register and close into its onClick(View), which switches on the view id. Plain
 * fields are looked up with findRequiredViewAsType, which checks the view's class. Clickable views
 * that have a field are found first and then cast, so one view serves both the field and the
 * listener. Each clickable view is also kept here so that unbind, which may run only once, can
 * remove its listener after clearing the activity's fields.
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
 * Binds the registration fields of GdQWYRegisterCodeActivity and its three click targets (send
 * code, register, close), all to onClick. unbind may be called only once.
 */
public class GdQWYRegisterCodeActivity_ViewBinding implements Unbinder {
    private GdQWYRegisterCodeActivity target;

    private View viewTvSendCode;
    private View viewBtnRegister;
    private View viewClose;

    @UiThread
    public GdQWYRegisterCodeActivity_ViewBinding(GdQWYRegisterCodeActivity target) {
        // The activity's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GdQWYRegisterCodeActivity_ViewBinding(final GdQWYRegisterCodeActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The description names both the field and the method, so a missing view reports both
        // uses.
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        // Kept so unbind can detach this listener.
        viewTvSendCode = view;
        // Debounced: a quick second tap reaches onClick once, so it does not start a second send.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The password, name and certificate fields are plain lookups with no handlers.
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etCertNo = Utils.findRequiredViewAsType(source, R.id.et_cert_no, "field 'etCertNo'", EditText.class);
        target.etCertEffDate = Utils.findRequiredViewAsType(source, R.id.et_cert_eff_date, "field 'etCertEffDate'", EditText.class);
        target.etCertExpDate = Utils.findRequiredViewAsType(source, R.id.et_cert_exp_date, "field 'etCertExpDate'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        viewBtnRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // close has no field in the activity; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        viewClose = view;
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
        GdQWYRegisterCodeActivity target = this.target;
        // target is nulled first, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.tvSendCode = null;
        target.etPassword = null;
        target.etName = null;
        target.etCertNo = null;
        target.etCertEffDate = null;
        target.etCertExpDate = null;
        target.btnRegister = null;

        // Listeners are detached through the views stored here, since close has no activity field
        // to reach it by.
        viewTvSendCode.setOnClickListener(null);
        viewTvSendCode = null;
        viewBtnRegister.setOnClickListener(null);
        viewBtnRegister = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
