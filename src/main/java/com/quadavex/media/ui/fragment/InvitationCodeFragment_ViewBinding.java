/*
 * Connects InvitationCodeFragment to its inflated view: it fills editCode and btnSubmit and sends
 * debounced clicks on the submit button to the fragment's onClick. unbind clears both fields and
 * removes that click listener.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

public class InvitationCodeFragment_ViewBinding implements Unbinder {
    private InvitationCodeFragment target;
    private View viewSubmit;

    @UiThread
    public InvitationCodeFragment_ViewBinding(final InvitationCodeFragment target, View source) {
        this.target = target;

        View view;
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
        // The submit view is kept in viewSubmit as well as assigned to btnSubmit, so unbind can
        // remove the click listener after the fragment's field has been nulled.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationCodeFragment target = this.target;
        // Bindings can be cleared only once; a second unbind throws because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editCode = null;
        target.btnSubmit = null;

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
