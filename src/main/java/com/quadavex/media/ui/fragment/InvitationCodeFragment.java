/*
 * Lets the user enter an invitation code, sends it to the presenter, and records a successful
 * binding in KeyValueStore under "isBindInvitationCode". A TextWatcher, re-installed on each
 * resume, enables and recolours the submit button as the text changes. A code passed in the
 * "cliData" argument is prefilled in onViewCreated with the button already enabled. Presenter
 * results come back through showCodeSuccess and showCodeError, and each shows its message as a
 * toast.
 */
package com.quadavex.media.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;

import app.mvp.MvpView;
import app.presenter.InvitationPresenter;
import app.presenter.contract.InviteContract;
import app.storage.KeyValueStore;
import app.util2.CommonUtils;

public class InvitationCodeFragment extends AppFragment<InvitationPresenter> implements InviteContract.InviteCodeView {
    @BindView(R.id.edit_code)
    public EditText editCode;
    @BindView(R.id.btn_submit)
    public TextView btnSubmit;
    private TextWatcher textWatcher;

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void showCodeSuccess(String message) {
        // The bound flag is stored before the toast is shown, so the stored state does not depend
        // on the toast.
        KeyValueStore.put("isBindInvitationCode", true);
        showToast(message);
    }

    @Override
    public void showCodeError(String msg) {
        // An error message containing "邀请过了" also marks the code as bound. msg must not be null,
        // because contains is called on it.
        if (msg.contains("邀请过了")) {
            KeyValueStore.put("isBindInvitationCode", true);
        }
        showToast(msg);
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // The text is trimmed before both the check and the request, so whitespace-only input
        // shows the empty-input toast, while " AB12 " is sent as "AB12".
        if (TextUtils.isEmpty(editCode.getText().toString().trim())) {
            showToast("请输入邀请码");
        } else {
            presenter.loadInviteCode(editCode.getText().toString().trim());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invitation_code, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard on every pause, using editCode's window token.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editCode.getWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dropping the previous watcher first keeps exactly one watcher attached; otherwise every
        // resume would add one more listener and each keystroke would run updateSubmitState
        // several times.
        if (null != textWatcher) {
            editCode.removeTextChangedListener(textWatcher);
        }
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables the button, including spaces only; onClick trims
                // again, so "   " enables the button but still gets the empty-input toast.
                if (!TextUtils.isEmpty(s)) {
                    updateSubmitState(true,
                            ContextCompat.getColor(CommonUtils.getAppContext(), R.color.white),
                            ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_primary));
                } else {
                    updateSubmitState(false,
                            ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_999),
                            ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_EEE));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        editCode.addTextChangedListener(textWatcher);
    }

    /**
     * The first colour is the text colour and the second is the background, so callers pass them
     * in that order.
     */
    private void updateSubmitState(boolean enabled, int color, int colorBg) {
        btnSubmit.setEnabled(enabled);
        btnSubmit.setBackgroundColor(colorBg);
        btnSubmit.setTextColor(color);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // A missing "cliData" key returns null, which isEmpty treats as empty. If the fragment
            // has no arguments at all, the resulting NullPointerException is caught below and
            // printed.
            String cliData = getArguments().getString("cliData");
            if (!TextUtils.isEmpty(cliData)) {
                editCode.setText(cliData);
                // 将焦点放在EditText末尾
                editCode.setSelection(cliData.length());

                // The watcher is only attached in onResume, which runs after this method, so
                // setText above does not trigger it; the enabled state has to be set here
                // directly.
                updateSubmitState(true,
                        ContextCompat.getColor(CommonUtils.getAppContext(), R.color.white),
                        ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_primary));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isSkipImmBar() {
        return true;
    }
}
