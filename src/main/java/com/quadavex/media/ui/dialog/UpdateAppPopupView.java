package com.quadavex.media.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.quadavex.media.R;
import com.lxj.xpopup.impl.ConfirmPopupView;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Confirm popup that keeps its own cancel and confirm listeners. setListener stores them here and
 * does not pass them to super.
 */
public class UpdateAppPopupView extends ConfirmPopupView {

    private OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;

    public UpdateAppPopupView(@NonNull Context context, int bindLayoutId) {
        super(context, bindLayoutId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /** A forced update hides the cancel button. */
    public UpdateAppPopupView setForceUpdate(boolean forceUpdate) {
        isHideCancel = forceUpdate;
        return this;
    }

    @Override
    public UpdateAppPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Cancel notifies its listener and then dismisses. Confirm only notifies its listener and
        // does not dismiss here.
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        }
    }
}
