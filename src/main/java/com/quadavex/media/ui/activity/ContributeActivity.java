/*
 * Submits a contribution. initData labels the header and shows the submit button. onClick checks
 * the two fields, builds a RequestContributeEntity and hands it to ContributePresenter. The
 * presenter answers with showSubmitSuccess, which closes the screen, or with showSubmitError,
 * which keeps the typed text so the user can send it again.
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
import com.quadavex.media.entity.RequestContributeEntity;

import app.mvp.MvpView;
import app.presenter.ContributePresenter;
import app.presenter.contract.ContributeContract;

/**
 * 投稿: sends a contribution (a title and its text, with the signed-in user's phone) through
 * ContributePresenter and closes once the server takes it.
 */
public class ContributeActivity extends AppMVPActivity<ContributePresenter> implements ContributeContract.ContributeView {

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.menu)
    public TextView tvSubmit;
    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.et_content)
    public EditText etContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contribute;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.contribute);
        tvSubmit.setText(R.string.exposure_submit);
        tvSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * Both the close button and the submit (menu) button land here; any id other than close is
     * treated as submit.
     */
    @OnClick({R.id.close, R.id.menu})
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            finish();
            return;
        }
        // Both fields are trimmed first, so input of only spaces counts as empty and is rejected
        // below. The title is checked before the content, so only one toast shows at a time.
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast("请输入内容");
            return;
        }
        RequestContributeEntity request = new RequestContributeEntity();
        request.setTitle(title);
        request.setPublicationContent(content);
        LoginEntity login = getLoginEntity();
        // Without a stored login, the request goes out with no phone set.
        if (login != null) {
            request.setPublicationUserPhone(login.getUserPhone());
        }
        // Whichever result callback arrives closes this loading dialog.
        showLoading();
        presenter.submitContribute(request);
    }

    @Override
    public void showSubmitSuccess(String message) {
        dismissLoading();
        onText(message);
        finish();
    }

    @Override
    public void showSubmitError(String message) {
        dismissLoading();
        onText(message);
    }
}
