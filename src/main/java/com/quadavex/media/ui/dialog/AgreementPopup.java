/*
 * Centered popup showing the app's agreement notice, in which the two bracketed agreement titles
 * are clickable spans that open AgreementActivity. The agree and cancel buttons call the listener
 * passed in for each and then dismiss the popup.
 */
package com.quadavex.media.ui.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quadavex.media.R;
import com.quadavex.media.ui.login.AgreementActivity;
import com.lxj.xpopup.core.CenterPopupView;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

public class AgreementPopup extends CenterPopupView implements View.OnClickListener {

    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    /**
     * Both listeners must be non-null, because onClick calls them without a check.
     */
    public AgreementPopup(@NonNull Context context, OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        super(context);
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_agreement;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_agree).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        TextView tvContext = (TextView) findViewById(R.id.tv_context);
        // Prefix of the notice; both span offsets below are measured from its length.
        String message = "感谢您信任并使用" + getResources().getString(R.string.app_name) +
                "!\n在此特别提醒您（用户）在注册成为用户之前，请认真阅读本";
        SpannableString spannableString = new SpannableString(message
                + "《用户协议》与《隐私协议》，确保您充分理解本协议中各条款。请您审慎阅读并选择接受或不接受本协议。\n为提供基本服务，需要联网，如果您不同意，将导致本应用无法正常运行，您可以选择暂不使用。");
        // If the prefix has length L, the first title spans L to L + 6 (six characters including
        // the brackets), and the second, after the one-character "与", spans L + 7 to L + 13.
        spannableString.setSpan(new AgreementSpan("《用户协议》"), message.length(), (message + "《用户协议》").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AgreementSpan("《隐私协议》"), (message + "《用户协议》与").length(), (message + "《用户协议》与《隐私协议》").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvContext.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvContext.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getMaxHeight() {
        // This returns 0 when popupInfo is absent. A maxHeight of 0 falls back to 85% of the
        // screen height, e.g. 2000 gives 1700.
        if (popupInfo == null) {
            return 0;
        } else if (popupInfo.maxHeight == 0) {
            return (int) (XPopupUtils.getScreenHeight(getContext()) * .85f);
        }
        return popupInfo.maxHeight;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_agree == id) {
            confirmListener.onConfirm();
            dismiss();
        } else if (R.id.tv_cancel == id) {

            cancelListener.onCancel();
            dismiss();
        }
    }

    /**
     * Clickable span whose text chooses which agreement page opens.
     */
    public static class AgreementSpan extends ClickableSpan {

        private String text;

        public AgreementSpan(String text) {
            this.text = text;
        }

        @Override
        public void onClick(@NonNull View view) {
            // The string must exactly match one of the two titles; any other text makes the tap do
            // nothing.
            switch (text) {
                case "《用户协议》":
                    AgreementActivity.start(view.getContext(), "用户协议");
                    break;
                case "《隐私协议》":
                    AgreementActivity.start(view.getContext(), "隐私协议");
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
        }
    }
}
