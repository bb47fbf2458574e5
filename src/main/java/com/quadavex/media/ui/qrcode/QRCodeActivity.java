package com.quadavex.media.ui.qrcode;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.Data;

import app.login.presenter.QrLoginContract;
import app.login.presenter.QrLoginPresenter;
import app.mvp.MvpView;

/**
 * Logs a PC editor in with this app's account: the user scans the QR code the editor shows and
 * confirms. The camera is a device this build has no scanner for; the scanned text comes in the
 * EXTRA_CODE extra, as a scanner hands it over. A code of the feedback editor (its text names
 * "feedback") goes to feedBackQrCode, any other to the broke-news editor's loginByQrCode2.
 */
public class QRCodeActivity extends AppMVPActivity<QrLoginPresenter> implements QrLoginContract.QrLoginView {

    /** The text of the scanned QR code. */
    public static final String EXTRA_CODE = "qrCode";

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.tv_result)
    public TextView tvResult;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;

    private String code;

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        tvTitle.setText("扫码登录");
        code = getIntent().getStringExtra(EXTRA_CODE);
        if (TextUtils.isEmpty(code)) {
            tvResult.setText("未识别到二维码");
            btnConfirm.setVisibility(View.GONE);
        } else {
            tvResult.setText("确认登录电脑端编辑器？");
        }
    }

    @OnClick({R.id.close, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.btn_confirm:
                // The editor is signed in as this app's user, so one must be signed in here.
                if (!checkLogin()) {
                    return;
                }
                if (code.contains("feedback")) {
                    presenter.feedBackQrCode(code);
                } else {
                    presenter.loginByQrCode2(code);
                }
                break;
        }
    }

    @Override
    public void onLoginError(int code, String message) {
        tvResult.setText(message);
    }

    @Override
    public void onLoginSuccess(Data<Object> objectData) {
        showToast("登录成功");
        finish();
    }

    @Override
    public void onFeedBackError(int code, String message) {
        tvResult.setText(message);
    }

    @Override
    public void onFeedBackSuccess(Data<Object> objectData) {
        showToast("登录成功");
        finish();
    }
}
