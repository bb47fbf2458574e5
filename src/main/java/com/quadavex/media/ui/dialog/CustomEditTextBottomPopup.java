/*
 * Bottom popup holding a single comment field; its finish button dismisses the popup and, if a
 * listener is set, passes it the field's current text, which may be empty.
 */
package com.quadavex.media.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.quadavex.media.R;
import com.lxj.xpopup.core.BottomPopupView;

import app.lib.biz.listener.CommentConfirmListener;

public class CustomEditTextBottomPopup extends BottomPopupView {

    private CommentConfirmListener confirmClick;

    public CustomEditTextBottomPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_edittext_bottom_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The popup is dismissed before the listener runs.
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (confirmClick != null) {
                    confirmClick.onConfirm(getComment());
                }
            }
        });
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    /**
     * Looks the field up by id on each call and returns the text as typed, untrimmed.
     */
    public String getComment() {
        EditText editText = findViewById(R.id.et_comment);
        return editText.getText().toString();
    }

    /**
     * Optional; without a listener the finish button only dismisses the popup.
     */
    public void setConfirmClick(CommentConfirmListener confirmClick) {
        this.confirmClick = confirmClick;
    }
}
