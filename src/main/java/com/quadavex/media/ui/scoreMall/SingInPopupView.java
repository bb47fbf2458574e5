/*
 * A centred XPopup dialog built with its two numbers up front. onCreate fills the texts once the
 * layout from getImplLayoutId has been inflated, and the OK button dismisses the dialog.
 */
package com.quadavex.media.ui.scoreMall;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.quadavex.media.R;

/**
 * Sign-in result popup of the task centre: the points the sign-in earned and the number of days
 * signed in in a row; the button closes it.
 */
public class SingInPopupView extends CenterPopupView {

    /**
     * Fixed at construction; showing other numbers needs a new popup.
     */
    private final int integral;
    private final int days;

    public SingInPopupView(@NonNull Context context, int integral, int days) {
        super(context);
        this.integral = integral;
        this.days = days;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_sign_in;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvIntegral = findViewById(R.id.tv_sign_in_integral);
        TextView tvDays = findViewById(R.id.tv_sign_in_days);
        // With integral 5 and days 3, the texts read "+5积分" and "已连续签到3天".
        tvIntegral.setText("+" + integral + "积分");
        tvDays.setText("已连续签到" + days + "天");
        findViewById(R.id.btn_sign_in_ok).setOnClickListener(v -> dismiss());
    }
}
