package com.quadavex.media.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.quadavex.media.R;
import com.lxj.xpopup.impl.ConfirmPopupView;

import d.m.b.g.a;
import d.m.b.g.c_2;

/**
 * Confirm popup that keeps its own cancel and confirm listeners. U stores them here and does not
 * pass them to super.
 */
public class UpdateAppPopupView extends ConfirmPopupView {

    private a cancelListener;
    private c_2 confirmListener;

    public UpdateAppPopupView(@NonNull Context context, int bindLayoutId) {
        super(context, bindLayoutId);
    }

    @Override
    public void F() {
        super.F();
    }

    public UpdateAppPopupView setHideCancel(boolean hideCancel) {
        C1 = hideCancel;
        return this;
    }

    @Override
    public UpdateAppPopupView U(c_2 confirmListener, a cancelListener) {
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Cancel notifies its listener and then calls p(). Confirm only notifies its listener and
        // does not call p() here.
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            p();
        } else if (id == R.id.tv_confirm) {
            if (confirmListener != null) {
                confirmListener.a();
            }
        }
    }
}
