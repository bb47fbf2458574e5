/* Stand-in for XPopup (com.lxj.xpopup), which can't be had here: own code written from the app's calls. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Centred dialog with a title, a message and cancel/confirm buttons. With a bindLayoutId it uses
 * that layout and looks up the views named tv_title, tv_content, tv_cancel and tv_confirm in it;
 * with 0 it builds a plain layout whose buttons carry those ids when the app defines them. Cancel
 * calls the OnCancelListener and closes; confirm calls the OnConfirmListener and closes.
 */
public class ConfirmPopupView extends CenterPopupView implements View.OnClickListener {

    private final int bindLayoutId;
    public boolean isHideCancel;
    protected OnCancelListener cancelListener;
    protected OnConfirmListener confirmListener;
    private CharSequence title;
    private CharSequence content;
    private CharSequence cancelText;
    private CharSequence confirmText;
    protected TextView tv_title;
    protected TextView tv_content;
    protected TextView tv_cancel;
    protected TextView tv_confirm;

    public ConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        return this;
    }

    /** hint belongs to the input variant of this dialog and is not shown here. */
    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId == 0) {
            buildDefaultLayout();
        } else {
            tv_title = findViewById(idNamed("tv_title"));
            tv_content = findViewById(idNamed("tv_content"));
            tv_cancel = findViewById(idNamed("tv_cancel"));
            tv_confirm = findViewById(idNamed("tv_confirm"));
        }
        if (tv_title != null) {
            tv_title.setText(title);
            tv_title.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        if (tv_content != null) {
            tv_content.setText(content);
            tv_content.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        }
        if (tv_cancel != null) {
            if (!TextUtils.isEmpty(cancelText)) {
                tv_cancel.setText(cancelText);
            }
            tv_cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
            tv_cancel.setOnClickListener(this);
        }
        if (tv_confirm != null) {
            if (!TextUtils.isEmpty(confirmText)) {
                tv_confirm.setText(confirmText);
            }
            tv_confirm.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tv_cancel) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        } else if (v == tv_confirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            // This stub always closes after confirm, unlike XPopup, which only closes here when
            // the popup's autoDismiss setting is on.
            dismiss();
        }
    }

    private int idNamed(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.NO_ID;
    }

    private void buildDefaultLayout() {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        box.setBackground(background);

        tv_title = new TextView(context);
        tv_title.setId(viewId("tv_title"));
        tv_title.setTextSize(18);
        tv_title.setTextColor(0xFF333333);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_title.setGravity(Gravity.CENTER);
        box.addView(tv_title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tv_content = new TextView(context);
        tv_content.setId(viewId("tv_content"));
        tv_content.setTextSize(15);
        tv_content.setTextColor(0xFF666666);
        tv_content.setPadding(0, pad / 2, 0, pad / 2);
        box.addView(tv_content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        tv_cancel = button(context, "tv_cancel", "取消", 0xFF999999, pad);
        tv_confirm = button(context, "tv_confirm", "确定", 0xFF1E88E5, pad);
        buttons.addView(tv_cancel);
        buttons.addView(tv_confirm);
        box.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        getPopupContentView().addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView button(Context context, String idName, String text, int color, int pad) {
        TextView button = new TextView(context);
        button.setId(viewId(idName));
        button.setText(text);
        button.setTextSize(15);
        button.setTextColor(color);
        button.setPadding(pad, pad / 2, pad / 2, pad / 2);
        return button;
    }

    private int viewId(String name) {
        int id = idNamed(name);
        return id != View.NO_ID ? id : View.generateViewId();
    }
}
