/*
 * Connects LoginActivity to its inflated layout. The constructor fills the activity's six public
 * view fields and attaches a debouncing listener to each of ten clickable views. Every listener
 * forwards to the activity's single onClick(View), which branches on the view id. Each clicked
 * view is also kept in a field here, because the activity holds only tvSwitchMode among them and
 * unbind needs all ten to remove their listeners. Every lookup is required, so a layout missing
 * any of these ids fails at construction, with the field or method named in the message.
 */
package com.quadavex.media.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

/**
 * Binds the login form (title, phone, password, SMS code row, mode switch) and the clicks of its
 * buttons and third-party icons. unbind may be called only once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check there turns a second unbind into an
     * IllegalStateException.
     */
    private LoginActivity target;

    private View viewClose;

    private View viewBtnLogin;

    private View viewTvSendCode;

    private View viewTvSwitchMode;

    private View viewTvRegister;

    private View viewTvForget;

    private View viewBtnOneClick;

    private View viewIvWechat;

    private View viewIvQq;

    private View viewIvWeibo;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the decor view as the search root, so this overload works only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // tv_switch_mode is both a bound field and a click source, so it is looked up once untyped
        // and cast for the field, and the same View gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_switch_mode, "field 'tvSwitchMode' and method 'onClick'");
        target.tvSwitchMode = Utils.castView(view, R.id.tv_switch_mode, "field 'tvSwitchMode'", TextView.class);
        viewTvSwitchMode = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap on login or a third-party icon calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining nine views are click-only: they are not stored on the activity, only here
        // so unbind can reach them.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        viewBtnLogin = view;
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
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        viewTvRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
        viewTvForget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_one_click, "method 'onClick'");
        viewBtnOneClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three third-party icons also reach onClick; which platform is used is decided there
        // by id.
        view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onClick'");
        viewIvWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onClick'");
        viewIvQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_weibo, "method 'onClick'");
        viewIvWeibo = view;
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
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the guard above rejects every later call.
        this.target = null;

        // From here on the activity's view fields are null, so code in the activity must not use
        // these views once unbind has run.
        target.tvTitle = null;
        target.etPhone = null;
        target.etPassword = null;
        target.llCode = null;
        target.etCode = null;
        target.tvSwitchMode = null;

        // Each listener captured target, so removing it means these views no longer reference the
        // activity; the binding then drops its own references.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewTvSendCode.setOnClickListener(null);
        viewTvSendCode = null;
        viewTvSwitchMode.setOnClickListener(null);
        viewTvSwitchMode = null;
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
        viewTvForget.setOnClickListener(null);
        viewTvForget = null;
        viewBtnOneClick.setOnClickListener(null);
        viewBtnOneClick = null;
        viewIvWechat.setOnClickListener(null);
        viewIvWechat = null;
        viewIvQq.setOnClickListener(null);
        viewIvQq = null;
        viewIvWeibo.setOnClickListener(null);
        viewIvWeibo = null;
    }
}
