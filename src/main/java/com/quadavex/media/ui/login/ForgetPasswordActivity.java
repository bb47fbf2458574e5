/*
 * Resets a phone account's password. It reuses the registration layout with new labels, requests
 * an RSA key and a token on start, sends an SMS code, and submits the encrypted new password
 * together with that code. The key and token arrive later through showRsaKey and showToken and are
 * kept in fields; each action checks that the one it needs is present and requests it again if
 * not. onResetPassword ends the screen.
 */
package com.quadavex.media.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;

import app.account.presenter.ForgetPasswordPresenter;
import app.account.presenter.LoginContract;
import app.mvp.MvpView;
import app.util3.AppInfoHelper;

/**
 * Sets a new password for a registered phone, confirmed with an SMS code; the password is sent
 * encrypted with the server's RSA key. Closes back to the login screen once reset.
 */
public class ForgetPasswordActivity extends AppMVPActivity<ForgetPasswordPresenter> implements LoginContract.ResetPasswordView {

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;

    /**
     * Null until showRsaKey runs.
     */
    private String rsaKey;
    /** The token from registerToken, which the SMS code request must carry. */
    private String token;

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        // Layout shared with registration; initData relabels the title, the password hint and the
        // button.
        return R.layout.activity_register;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        tvTitle.setText("重置密码");
        etPassword.setHint("请输入新密码");
        btnSubmit.setText("重置密码");
        presenter.fetchRsaKey();
        // Both requests go out together and may answer in either order.
        presenter.registerToken(AppInfoHelper.getDeviceId(this));
    }

    @OnClick({R.id.close, R.id.tv_send_code, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.tv_send_code:
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                // Without a token no code can be sent, so another token is requested and the user
                // must tap again once it arrives.
                if (token == null) {
                    showToast("网络异常，请稍后重试");
                    presenter.registerToken(AppInfoHelper.getDeviceId(this));
                    return;
                }
                presenter.sendCode(phone, AppInfoHelper.getDeviceId(this), token);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String phone = etPhone.getText().toString().trim();
        // Unlike phone and code, the password is not trimmed, so leading or trailing spaces are
        // kept.
        String password = etPassword.getText().toString();
        String code = etCode.getText().toString().trim();
        // Checked in this order, so only the first missing field is reported.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        String encrypted = LoginActivity.encrypt(password, rsaKey);
        // A null result is taken to mean there is no usable key yet, so the key is fetched again
        // and the user has to resubmit.
        if (encrypted == null) {
            showToast("网络异常，请稍后重试");
            presenter.fetchRsaKey();
            return;
        }
        presenter.resetPassword(phone, encrypted, code);
    }

    @Override
    public void showToken(String token) {
        this.token = token;
    }

    @Override
    public void showCode(String code) {
        showToast(code);
    }

    @Override
    public void onResetPassword(Object object) {
        showToast("密码已重置，请重新登录");
        finish();
    }

    @Override
    public void showRsaKey(String key) {
        rsaKey = key;
    }
}
