/*
 * Binds SettingActivity's ten view fields from its layout and attaches debouncing click listeners
 * to eight rows and buttons. Each listener forwards to the activity's single onClick, which tells
 * them apart by view id. Two clickable views, the sign-out button and the ll_cancel_us row, are
 * also stored as fields; the other six are found only to attach a listener. Every clickable view
 * is kept in a private field so unbind can remove its listener. unbind first clears the target, so
 * it can run only once.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.quadavex.media.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the profile header, the settings rows and the sign-out button, plus eight click handlers.
 * unbind may be called only once.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Held only between binding and unbind; null afterwards.
     */
    private SettingActivity target;

    /**
     * This and the seven view holders below exist only so unbind can detach their listeners.
     */
    private View viewLlHead;

    private View viewLlNick;

    private View viewLlFontSize;

    private View viewLlClearCache;

    private View viewBtnSignOut;

    private View viewClose;

    private View viewLlAboutUs;

    private View viewLlCancelUs;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // The decor view is the root of the whole window, so every id of the layout can be
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted description if the id is missing, so a
        // layout change shows up at binding.
        target.ivHerd = Utils.findRequiredViewAsType(source, R.id.iv_herd, "field 'ivHerd'", CircleImageView.class);
        // etNick is bound as a TextView, so the activity's field must be declared as TextView or a
        // supertype.
        target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", TextView.class);
        // Found once, then cast into btnSignOut and also kept in viewBtnSignOut for its listener.
        view = Utils.findRequiredView(source, R.id.btn_sign_out, "field 'btnSignOut' and method 'onClick'");
        target.btnSignOut = Utils.castView(view, R.id.btn_sign_out, "field 'btnSignOut'", MaterialButton.class);
        viewBtnSignOut = view;
        // Every listener calls the same onClick with the clicked view, so the activity decides by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.settingLayout = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'settingLayout'", LinearLayout.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cancel_us, "field 'llCancelUs' and method 'onClick'");
        target.llCancelUs = Utils.castView(view, R.id.ll_cancel_us, "field 'llCancelUs'", LinearLayout.class);
        viewLlCancelUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The push switch and its row are bound without click handlers; any reaction to them is
        // set up in the activity.
        target.switchPush = Utils.findRequiredViewAsType(source, R.id.st_push, "field 'switchPush'", SwitchCompat.class);
        target.llPush = Utils.findRequiredViewAsType(source, R.id.ll_push, "field 'llPush'", LinearLayout.class);
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        target.tvTextSize = Utils.findRequiredViewAsType(source, R.id.tv_text_size, "field 'tvTextSize'", TextView.class);
        // ll_head has no field, and neither do nick, font size, clear cache, close and about us.
        view = Utils.findRequiredView(source, R.id.ll_head, "method 'onClick'");
        viewLlHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nick, "method 'onClick'");
        viewLlNick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_font_size, "method 'onClick'");
        viewLlFontSize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClick'");
        viewLlClearCache = view;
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
        view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClick'");
        viewLlAboutUs = view;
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
        SettingActivity target = this.target;
        // A second unbind throws rather than touching the nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled first; then each listener is removed and its holder cleared, in the
        // order the holders are declared.
        target.ivHerd = null;
        target.etNick = null;
        target.btnSignOut = null;
        target.settingLayout = null;
        target.titleName = null;
        target.llCancelUs = null;
        target.switchPush = null;
        target.llPush = null;
        target.tvCacheSize = null;
        target.tvTextSize = null;

        viewLlHead.setOnClickListener(null);
        viewLlHead = null;
        viewLlNick.setOnClickListener(null);
        viewLlNick = null;
        viewLlFontSize.setOnClickListener(null);
        viewLlFontSize = null;
        viewLlClearCache.setOnClickListener(null);
        viewLlClearCache = null;
        viewBtnSignOut.setOnClickListener(null);
        viewBtnSignOut = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewLlAboutUs.setOnClickListener(null);
        viewLlAboutUs = null;
        viewLlCancelUs.setOnClickListener(null);
        viewLlCancelUs = null;
    }
}
