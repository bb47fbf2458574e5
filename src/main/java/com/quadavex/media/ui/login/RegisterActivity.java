/*
 * Runs the register / bind-phone screen. initData reads the optional third-party data, sets the
 * labels from it, and starts two presenter requests whose answers arrive through showRsaKey and
 * showToken. The token must be present before an SMS code can be requested, and the key before a
 * non-empty password can be sent. submit validates the form, encrypts the password with
 * LoginActivity.encrypt, and calls register or bindRegisterUser depending on thirdData.
 * onRegisterSuccess then stores the login and closes the screen.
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
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.SerializableHashMap;
import com.quadavex.media.model.Cache;

import app.account.presenter.LoginContract;
import app.account.presenter.RegisterPresenter;
import app.mvp.MvpView;
import app.util3.AppInfoHelper;

/**
 * Registers an account with phone, password and SMS code. Opened with a third-party login's data
 * in EXTRA_THIRD_DATA it binds that account to the phone instead (the password may then be left
 * empty). Either way the user ends up signed in: the reply is stored and the screen closes with
 * RESULT_OK.
 */
public class RegisterActivity extends AppMVPActivity<RegisterPresenter> implements LoginContract.RegisterView {

    /** A SerializableHashMap of what LoginUtils returned for the third-party account to bind. */
    public static final String EXTRA_THIRD_DATA = "thirdData";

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
     * Non-null only when opened for binding. This one field decides the labels, the password rule
     * and which presenter call submit makes.
     */
    private SerializableHashMap thirdData;
    /**
     * Null until showRsaKey runs; LoginActivity.encrypt returns null for a missing key, which
     * submit turns into a refetch.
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
        return R.layout.activity_register;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        thirdData = (SerializableHashMap) getIntent().getSerializableExtra(EXTRA_THIRD_DATA);
        tvTitle.setText(thirdData == null ? "注册" : "绑定手机号");
        btnSubmit.setText(thirdData == null ? "注册" : "绑定");
        presenter.fetchRsaKey();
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
                // The token has not arrived yet, so it is requested again and the user can retry,
                // rather than sending a code request without it.
                if (token == null) {
                    showToast("网络异常，请稍后重试");
                    presenter.registerToken(AppInfoHelper.getDeviceId(this));
                    return;
                }
                // code type "1" is the one used for registering
                presenter.sendCode(phone, AppInfoHelper.getDeviceId(this), token, "1");
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // The password may be empty only when binding. Example: with thirdData set and an empty
        // password, this check passes and submit goes on to the code.
        if (TextUtils.isEmpty(password) && thirdData == null) {
            showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // An empty password, possible only when binding, is sent as an empty string without
        // encryption and so skips the key check. A non-empty one with no usable key yields null.
        String encrypted = password.isEmpty() ? "" : LoginActivity.encrypt(password, rsaKey);
        if (encrypted == null) {
            showToast("网络异常，请稍后重试");
            presenter.fetchRsaKey();
            return;
        }
        // Both calls get the same phone, ciphertext and code; binding also passes the third-party
        // map.
        if (thirdData == null) {
            presenter.register(phone, encrypted, code);
        } else {
            presenter.bindRegisterUser(phone, encrypted, code, thirdData);
        }
    }

    @Override
    public void showToken(String token) {
        this.token = token;
    }

    @Override
    public void onRegisterSuccess(LoginEntity loginEntity) {
        Cache.getCache().saveLogin(loginEntity);
        // Stored first, then RESULT_OK, which LoginActivity's launcher turns into closing the
        // login screen too.
        showToast(thirdData == null ? "注册成功" : "绑定成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showCode(String code) {
        showToast(code);
    }

    @Override
    public void showRsaKey(String key) {
        rsaKey = key;
    }
}
