/*
 * Runs two presenters side by side: the inherited RegisterPresenter, reached through createView,
 * and a TidPresenter that this class attaches in initListener and detaches in onDestroy. tid links
 * them: sendVerifyCode asks TidPresenter for one, showCodeSent stores it, and register refuses to
 * go on until it is set. A code must therefore have been requested on this screen before
 * registering. register checks its fields in a fixed order, shows the loading view and hands
 * everything to RegisterPresenter, whose two callbacks both end the loading.
 */
package com.quadavex.media.ui.qwy.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvelor.sdk.model.OidcToken;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.model.Cache;

import app.media.contract.AccountContract;
import app.mvp.MvpView;
import app.qwy.presenter.RegisterPresenter;
import app.qwy.presenter.TidPresenter;
import app.util2.VerifyCodeTimer;
import app.util3.RsaUtils;

import java.util.UUID;

/**
 * Registers a government-service (QWY) account with an SMS code: the phone number gets a code
 * (TidPresenter, whose tid ties the code to the request), then the code, a password and the
 * holder's name and ID card go to RegisterPresenter. Opened from GdQWYLoginActivity's register
 * link in place of it; after registering, the login screen opens again.
 */
public class GdQWYRegisterCodeActivity extends AppMVPActivity<RegisterPresenter>
        implements AccountContract.PhoneBindView, AccountContract.CodeLoginView {

    /** Certificate type sent for the mainland resident ID card. */
    private static final String CERT_TYPE_ID_CARD = "111";

    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_send_code)
    public TextView tvSendCode;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_cert_no)
    public EditText etCertNo;
    @BindView(R.id.et_cert_eff_date)
    public EditText etCertEffDate;
    @BindView(R.id.et_cert_exp_date)
    public EditText etCertExpDate;
    @BindView(R.id.btn_register)
    public Button btnRegister;

    /**
     * This is not the base class's presenter, so it is attached and detached by hand here.
     */
    private final TidPresenter tidPresenter = new TidPresenter();
    /** Set when a code has been sent; registering needs it. */
    private String tid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qwy_register_code;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initListener() {
        // Attached here so that showCodeSent and showCodeSendError reach this activity.
        tidPresenter.attachView(this);
    }

    @Override
    public void initData() {
    }

    private void sendVerifyCode() {
        String phone = etPhone.getText().toString().trim();
        // The same check as the login screen's.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            showToast("请输入手机号");
            return;
        }
        // The countdown starts before the request is made, so it keeps running even when fetching
        // the tid then fails.
        new VerifyCodeTimer(tvSendCode, 60000L, 1000L).start();
        // The answer arrives in showCodeSent or showCodeSendError.
        tidPresenter.fetchTid(phone, "register");
    }

    /**
     * Checks stop at the first failure, each with its own toast: phone, then code together with
     * tid, then password, then name and ID number. For example, with a valid phone and a typed
     * code but no code ever sent, tid is null and the code message shows. The two certificate
     * dates are not checked and are sent as typed, empty included.
     */
    private void register() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String certNo = etCertNo.getText().toString().trim();
        // This is only a lower bound: "1381234" (7 characters) is rejected, while anything of 11
        // or more characters passes.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(tid)) {
            showToast("请输入正确的验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(certNo)) {
            showToast("请输入姓名和身份证号");
            return;
        }
        // Without a cached QWY token, the request goes out with an empty access token.
        OidcToken qwyToken = Cache.getCache().getQWYInfo();
        String accessToken = qwyToken != null ? qwyToken.getAccess_token() : "";
        // Both register callbacks dismiss this loading view; each attempt also sends a fresh
        // random UUID with the data.
        showLoading();
        // The password is encoded the way GdQWYLoginActivity sends it at login.
        presenter.register(accessToken, UUID.randomUUID().toString(), phone, tid, code,
                RsaUtils.base64Encode(password), CERT_TYPE_ID_CARD, certNo, name,
                etCertEffDate.getText().toString().trim(), etCertExpDate.getText().toString().trim());
    }

    @OnClick({R.id.close, R.id.tv_send_code, R.id.btn_register})
    public void onClick(View view) {
        // Ids other than the three bound ones fall through and do nothing.
        switch (view.getId()) {
            case R.id.close:
                finish();
                return;
            case R.id.tv_send_code:
                sendVerifyCode();
                return;
            case R.id.btn_register:
                register();
                return;
            default:
        }
    }

    /** TidPresenter hands the tid of the code just sent here. */
    @Override
    public void showCodeSent(String tid) {
        // A later send replaces the tid, so register always uses the code requested last.
        this.tid = tid;
        onText("验证码发送成功");
    }

    /** TidPresenter's failure: the account centre's message. */
    @Override
    public void showCodeSendError(String code, String msg) {
        onText(msg);
    }

    /** RegisterPresenter calls this when the account was registered, with its message. */
    @Override
    public void showRegisterSuccess(String msg) {
        dismissLoading();
        onText(msg);
        // Opens the login screen and closes this one.
        startActivityAndFinish(GdQWYLoginActivity.class);
    }

    /** RegisterPresenter calls this when registering failed, with the account centre's message. */
    @Override
    public void showRegisterError(String msg) {
        dismissLoading();
        onText(msg);
    }

    @Override
    protected void onDestroy() {
        // Paired with the attach in initListener.
        tidPresenter.detachView();
        super.onDestroy();
    }
}
