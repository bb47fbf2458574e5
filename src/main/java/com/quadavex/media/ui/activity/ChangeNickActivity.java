/*
 * Edits the signed-in user's nickname. initListener fills the input from getLoginEntity. The menu
 * button, labelled in initData, trims the input and sends it to presenter.login. On success,
 * showLoginSuccess writes the returned nickname into the held login, saves it to Cache and posts
 * it as event 100. It then shows a confirm dialog whose button closes the screen. Failures only
 * show a toast.
 */
package com.quadavex.media.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.model.Cache;

import app.event.EventMessage;
import app.mvp.MvpView;
import app.presenter.contract.LoginContract;
import app.presenter.NickNamePresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ChangeNickActivity extends AppMVPActivity<NickNamePresenter> implements
        LoginContract.LoginView {

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.menu)
    public TextView tvRightTextView;
    @BindView(R.id.et_nick)
    public EditText etNick;
    /**
     * Login record loaded in initListener. When it is null, success replies are ignored: nothing
     * is saved and no dialog appears.
     */
    private LoginEntity currentLogin;

    @Override
    public void showLoginSuccess(LoginEntity msg) {
        if (currentLogin != null) {
            // Only the nickname is copied from the reply. The rest of the held login is kept and
            // then saved.
            currentLogin.setNickName(msg.getNickName());
            Cache.getCache().saveLogin(currentLogin);
            EventMessage.post(100, currentLogin);
            // Touching outside does not close the dialog; its confirm handler finishes the
            // activity.
            new XPopup.Builder(getSafeContext())
                    .dismissOnTouchOutside(false)
                    .asConfirm("温馨提示",
                            "昵称修改成功",
                            "",
                            "确认",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    ChangeNickActivity.this.finish();
                                }
                            },
                            null,
                            true)
                    .show();
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void initListener() {
        currentLogin = getLoginEntity();
        if (currentLogin != null) {
            etNick.setText(currentLogin.getNickName());
        }
    }

    @Override
    public void initData() {
        tvTitle.setText("修改昵称");
        tvRightTextView.setText("完成");
        tvRightTextView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.close, R.id.iv_clean, R.id.menu})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.iv_clean) {
            // Clearing is local only. Nothing is sent until the menu button is pressed.
            etNick.setText("");
        } else if (id == R.id.menu) {
            String nickname = etNick.getText().toString().trim();
            // Trimming first means input made only of spaces is rejected like empty input.
            if (TextUtils.isEmpty(nickname)) {
                showToast("请输入昵称");
                return;
            }
            presenter.login(nickname);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_nick;
    }

    @Override
    public MvpView createView() {
        return this;
    }
}
