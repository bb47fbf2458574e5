/*
 * Signs the user in with phone and password or with phone and SMS code, then returns the resulting
 * user token to the caller. The screen starts in code mode; the switch link flips passwordLogin
 * and refreshLoginMode relabels the second field. A code login needs a prior sendVerifyCode, whose
 * reply through showCodeSent stores the verifyId that smsLogin sends. Both login paths send the
 * cached access token and a fresh random UUID. A successful reply reaches showOidcToken, which
 * caches the token, reads the user from the ID token and returns qwyToken as the activity result.
 */
package com.quadavex.media.ui.qwy.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvelor.sdk.model.OidcToken;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.GdUserEntity;
import com.quadavex.media.model.Cache;

import app.util2.VerifyCodeTimer;
import app.media.contract.AccountContract;
import app.qwy.presenter.LoginPresenter;
import app.util3.RsaUtils;
import app.mvp.MvpView;

import java.util.UUID;

public class GdQWYLoginActivity extends AppMVPActivity<LoginPresenter> implements AccountContract.OidcLoginView {

    @BindView(R.id.btn_sign)
    public Button btnSign;
    @BindView(R.id.et_user_name)
    public EditText etUserName;
    @BindView(R.id.et_user_password)
    public EditText etUserPassword;
    /**
     * False at start, so the first refreshLoginMode call shows code login.
     */
    private boolean passwordLogin;
    @BindView(R.id.tv_change_login)
    public TextView tvChangeLogin;
    @BindView(R.id.tv_send_code)
    public TextView tvSendCode;
    /**
     * Not cleared on mode switches, so one code request still serves a later code login attempt.
     */
    private String verifyId;

    private void refreshLoginMode() {
        if (this.passwordLogin) {
            this.tvChangeLogin.setText("手机验证码登录");
            this.etUserPassword.setHint("输入密码");
            this.tvSendCode.setVisibility(View.GONE);
            this.etUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            this.tvChangeLogin.setText("账号密码登录");
            this.etUserPassword.setHint("输入验证码");
            this.etUserPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
            this.tvSendCode.setVisibility(View.VISIBLE);
        }
        // Clearing the field also fires its text watcher, which disables the sign button until the
        // field is filled again.
        this.etUserPassword.setText("");
    }

    private void loginWithPassword() {
        String phone = this.etUserName.getText().toString().trim();
        // Only a minimum length is checked: 10 characters are rejected, while any text of 11 or
        // more characters passes.
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            String password = this.etUserPassword.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
                return;
            }
            OidcToken qWYToken = Cache.getCache().getQWYInfo();
            // With no cached token an empty access token is sent rather than the login being
            // stopped.
            String access_token = qWYToken != null ? qWYToken.getAccess_token() : "";
            showLoading();
            String encodedPassword = RsaUtils.base64Encode(password);
            RsaUtils.base64Decode(encodedPassword);

            // The password is sent as RsaUtils.base64Encode output, and each attempt gets a new
            // random UUID.
            this.presenter.login(access_token, UUID.randomUUID().toString(), phone, RsaUtils.base64Encode(password));
            return;
        }
        showToast("请输入正确的手机号");
    }

    private void sendVerifyCode() {
        String phone = this.etUserName.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            // The 60000 ms countdown, ticking every 1000 ms, starts before the request is made, so
            // it runs even if the code request fails.
            new VerifyCodeTimer(this.tvSendCode, 60000L, 1000L).start();
            this.presenter.fetchTid(phone, "login");
            return;
        }
        showToast("请输入手机号");
    }

    private void loginWithCode() {
        String phone = this.etUserName.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            String smsCode = this.etUserPassword.getText().toString().trim();
            // verifyId is only set by showCodeSent after fetchTid, so a code must be requested
            // first.
            if (TextUtils.isEmpty(smsCode) || TextUtils.isEmpty(this.verifyId)) {
                showToast("请输入正确的验证码");
                return;
            }
            OidcToken qWYToken = Cache.getCache().getQWYInfo();
            String access_token = qWYToken != null ? qWYToken.getAccess_token() : "";
            showLoading();
            // As on the password path, this sends the cached access token, or an empty one, and a
            // new UUID.
            this.presenter.smsLogin(access_token, UUID.randomUUID().toString(), phone, this.verifyId, smsCode);
            return;
        }
        showToast("请输入正确的手机号");
    }

    @Override
    public void showOidcToken(OidcToken oidcToken) {
        dismissLoading();
        // The token is cached before parsing, so it stays saved even when no user can be read from
        // it.
        Cache.getCache().saveQWYInfo(oidcToken);
        GdUserEntity parseJwtUser = RsaUtils.parseJwtUser(oidcToken.getId_token(), oidcToken.getJwkPublicKey());
        // If parsing yields null no result is set, and the caller receives the default
        // RESULT_CANCELED when the activity finishes.
        if (parseJwtUser != null) {
            Intent intent = new Intent();
            intent.putExtra("qwyToken", parseJwtUser.getQwyToken());
            setResult(RESULT_OK, intent);
        }
        finish();

    }

    @Override
    public void initListener() {
        refreshLoginMode();
    }

    @Override
    public void initData() {
        // The sign button starts disabled. Each watcher enables it only when the edited field is
        // non-empty and the other field is non-empty after trimming. Example: a user name of one
        // space plus a filled password still enables it.
        btnSign.setEnabled(false);
        this.etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String password = GdQWYLoginActivity.this.etUserPassword.getText().toString().trim();
                if (TextUtils.isEmpty(editable.toString()) || TextUtils.isEmpty(password)) {
                    GdQWYLoginActivity.this.btnSign.setEnabled(false);
                } else {
                    GdQWYLoginActivity.this.btnSign.setEnabled(true);
                }
            }
        });
        this.etUserPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = GdQWYLoginActivity.this.etUserName.getText().toString().trim();
                if (TextUtils.isEmpty(editable.toString()) || TextUtils.isEmpty(phone)) {
                    GdQWYLoginActivity.this.btnSign.setEnabled(false);
                } else {
                    GdQWYLoginActivity.this.btnSign.setEnabled(true);
                }
            }
        });
    }

    @OnClick({R.id.close, R.id.iv_delete, R.id.tv_qwy_register, R.id.btn_sign, R.id.tv_send_code, R.id.tv_change_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                return;
            case R.id.iv_delete:
                this.etUserName.setText("");
                return;
            case R.id.tv_send_code:
                sendVerifyCode();
                return;
            case R.id.tv_change_login:
                // Flipping the mode also clears the second field through refreshLoginMode.
                this.passwordLogin = !this.passwordLogin;
                refreshLoginMode();
                return;
            case R.id.btn_sign:
                if (this.passwordLogin) {
                    loginWithPassword();
                    return;
                } else {
                    loginWithCode();
                    return;
                }
            case R.id.tv_qwy_register:
                // Leaves for registration and closes this screen, so no login result is returned
                // to the caller.
                startActivityAndFinish(GdQWYRegisterCodeActivity.class);
                return;
            default:
                return;
        }
    }

    @Override
    public void showCodeSent(String tid) {
        // Stores the id that the code login must carry; a later code request replaces it.
        this.verifyId = tid;
        onText("验证码发送成功");
    }

    @Override
    public void showLoginError(String code, String msg) {
        // Closes the loading dialog opened by either login path and shows the message from the
        // failed reply.
        dismissLoading();
        onText(msg);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_qwy_login;
    }

    @Override
    public MvpView createView() {
        return this;
    }
}
