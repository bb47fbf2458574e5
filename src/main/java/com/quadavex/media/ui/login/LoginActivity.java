/*
 * Drives the login screen. initData asks the presenter for the RSA key, the single onClick
 * dispatches every button by view id, and the presenter answers through the LoginView callbacks
 * (showRsaKey, showCode, onLoginSuccess, onVerificationNeeded). Two pieces of state tie these
 * calls together: rsaKey must have arrived before a password login can be sent, and thirdData is
 * set by the third-party callback and read later when the server wants a phone bound. Registration
 * and binding both run through accountLauncher, and an OK result from either also closes this
 * screen with OK.
 */
package com.quadavex.media.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.SerializableHashMap;
import com.quadavex.media.model.Cache;

import app.account.presenter.LoginContract;
import app.account.presenter.LoginPresenter;
import app.mvp.MvpView;
import app.share.login.LoginCallback;
import app.share.login.LoginUtils;
import app.util3.AppInfoHelper;
import app.util3.RsaUtils;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

/**
 * The login screen the screens that need a signed-in user open. Logs in by phone + password (the
 * password encrypted with the server's RSA key), by phone + SMS code, with the carrier's one-click
 * token, or through WeChat / QQ / Weibo; a third-party account the server asks to bind (code
 * 10001) goes on to RegisterActivity with its data. The login is stored with Cache.saveLogin and
 * the screen closes with RESULT_OK, back to the screen that sent the user.
 */
public class LoginActivity extends AppMVPActivity<LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.ll_code)
    public LinearLayout llCode;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_switch_mode)
    public TextView tvSwitchMode;

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, which is why
     * this is set up once in initListener and not inside a click handler.
     */
    private ActivityResultLauncher<Intent> accountLauncher;
    /**
     * Null until showRsaKey runs. encrypt treats null and empty alike, so a password login tried
     * before the key arrives falls into the retry branch in login.
     */
    private String rsaKey;
    /** True while logging in by SMS code instead of password. */
    private boolean codeMode;
    /** What the last third-party authorisation returned, kept for the phone binding. */
    private HashMap<String, String> thirdData;

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initListener() {
        // A registration or binding that ends signed in closes this screen too.
        accountLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onAccountResult(result));
    }

    @Override
    public void initData() {
        tvTitle.setText("登录");
        // Fetched up front so the key is usually ready by the time the user taps login; login asks
        // again if it is not.
        presenter.fetchRsaKey();
    }

    @OnClick({R.id.close, R.id.btn_login, R.id.tv_send_code, R.id.tv_switch_mode, R.id.tv_register, R.id.tv_forget,
            R.id.btn_one_click, R.id.iv_wechat, R.id.iv_qq, R.id.iv_weibo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_send_code:
                // Requesting a code needs only the phone and the device id. codeMode is not
                // checked, so a code can be requested in either mode.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                presenter.sendCode(phone, AppInfoHelper.getDeviceId(this));
                break;
            case R.id.tv_switch_mode:
                // Only visibility changes: text typed into the hidden field stays there, and login
                // reads just the field that matches codeMode.
                codeMode = !codeMode;
                etPassword.setVisibility(codeMode ? View.GONE : View.VISIBLE);
                llCode.setVisibility(codeMode ? View.VISIBLE : View.GONE);
                tvSwitchMode.setText(codeMode ? "密码登录" : "验证码登录");
                break;
            case R.id.tv_register:
                // Launched for a result, so a registration that ends in RESULT_OK closes this
                // screen as well, through onAccountResult.
                accountLauncher.launch(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget:
                // Opened without a result, so finishing a password reset leaves this screen open
                // for a normal login.
                openActivity(ForgetPasswordActivity.class);
                break;
            case R.id.btn_one_click:
                // take returns null when there is nothing to log in with. Otherwise its first two
                // entries go to loginByPhone in that order.
                String[] auth = CarrierAuth.take();
                if (auth == null) {
                    showToast("无法获取本机号码，请使用其他方式登录");
                    return;
                }
                presenter.loginByPhone(auth[0], auth[1]);
                break;
            case R.id.iv_wechat:
                thirdLogin(Wechat.NAME);
                break;
            case R.id.iv_qq:
                thirdLogin(QQ.NAME);
                break;
            case R.id.iv_weibo:
                thirdLogin(SinaWeibo.NAME);
                break;
        }
    }

    private void login() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // Example: with codeMode true, a filled phone and an empty code, the code toast shows and
        // nothing is sent; the password field is ignored.
        if (codeMode) {
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            }
            presenter.loginByPhoneAndVerifyCode(phone, code);
            return;
        }
        // Not trimmed, unlike phone and code, so leading or trailing spaces become part of the
        // password that gets encrypted.
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        String encrypted = encrypt(password, rsaKey);
        if (encrypted == null) {
            // The key fetch failed (showRsaKey got ""): ask again rather than send the password.
            showToast("网络异常，请稍后重试");
            presenter.fetchRsaKey();
            return;
        }
        // Only the ciphertext is handed on; the plain password goes no further than this method.
        presenter.signUp(phone, encrypted);
    }

    private void thirdLogin(String platform) {
        LoginUtils.login(platform, new LoginCallback() {
            @Override
            public void onSuccess(HashMap<String, String> sendData) {
                // Stored before the presenter call because onVerificationNeeded reads it once
                // quickLogin answers.
                thirdData = sendData;
                presenter.quickLogin(sendData);
            }

            @Override
            public void onError(String errorMsg) {
                showToast("授权失败");
            }
        });
    }

    private void onAccountResult(ActivityResult result) {
        // Any other result, such as backing out of register, leaves the user here to try again.
        if (result.getResultCode() == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * text encrypted with the Base64 public key rsaKey, or null when there is no usable key.
     */
    static String encrypt(String text, String rsaKey) {
        // Covers both null (key not yet received) and empty, so callers get null instead of an
        // exception.
        if (TextUtils.isEmpty(rsaKey)) {
            return null;
        }
        try {
            return RsaUtils.encryptWithPublicKey(text, rsaKey);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onLoginSuccess(LoginEntity loginEntity) {
        // Saved before RESULT_OK is set and the screen closes, so the stored login is in place by
        // the time the caller sees the result.
        Cache.getCache().saveLogin(loginEntity);
        showToast("登录成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The third-party account has no phone yet: bind one on the register screen, which sends the
     * authorisation data along with the phone.
     */
    @Override
    public void onVerificationNeeded() {
        SerializableHashMap map = new SerializableHashMap();
        // Copied into a SerializableHashMap, the type RegisterActivity casts EXTRA_THIRD_DATA back
        // to.
        map.getMap().putAll(thirdData);
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra(RegisterActivity.EXTRA_THIRD_DATA, map);
        // Launched through accountLauncher, so a successful binding also closes this screen with
        // RESULT_OK.
        accountLauncher.launch(intent);
    }

    @Override
    public void showRsaKey(String key) {
        rsaKey = key;
    }

    @Override
    public void showCode(String code) {
        // Whatever text the presenter passes is shown as-is in a toast.
        showToast(code);
    }
}
