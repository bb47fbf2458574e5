/*
 * Assigns SmartReplyActivity's title, chat list and question field from its layout. Debouncing
 * listeners pass close and send clicks to its onClick. unbind nulls the fields and removes both
 * listeners.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

/**
 * Binds SmartReplyActivity's title, chat list and question field, and its close and send clicks.
 * unbind may be called only once.
 */
public class SmartReplyActivity_ViewBinding implements Unbinder {
    private SmartReplyActivity target;

    private View viewClose;

    private View viewSend;

    @UiThread
    public SmartReplyActivity_ViewBinding(SmartReplyActivity target) {
        // Searches the window's decor view, which holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmartReplyActivity_ViewBinding(final SmartReplyActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at binding if the id is missing or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
        // close and tv_send get no field; they are kept only so unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        viewClose = view;
        // The debouncing listener filters rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
        viewSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SmartReplyActivity target = this.target;
        // Throws on a second call, once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.etQuestion = null;

        // Detaching the listeners removes their hold on the activity.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewSend.setOnClickListener(null);
        viewSend = null;
    }
}
