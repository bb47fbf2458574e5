/*
 * ButterKnife binder that assigns QRCodeActivity's bound views from the layout and sends taps on
 * the close and confirm views to its onClick. It must be built after the content view is set,
 * because each lookup fails with its description when the id is missing. unbind clears the fields
 * and the listeners and throws if called a second time.
 */
package com.quadavex.media.ui.qrcode;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

/**
 * Binds the title, the scan result, the confirm button and the camera preview, and the close and confirm clicks.
 * unbind may be called only once.
 */
public class QRCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind; null afterwards marks the bindings as cleared.
     */
    private QRCodeActivity target;

    private View viewClose;

    private View viewBtnConfirm;

    @UiThread
    public QRCodeActivity_ViewBinding(QRCodeActivity target) {
        // An activity binds against its window's decor view, which holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        // btn_confirm is looked up once and serves as both the field and the click source.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", SurfaceView.class);
        viewBtnConfirm = view;
        // DebouncingOnClickListener collapses rapid repeat taps, so a burst of taps confirms once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        viewClose = view;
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
        QRCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvResult = null;
        target.btnConfirm = null;
        target.preview = null;

        // Removing the listeners drops the anonymous classes that hold the activity.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
