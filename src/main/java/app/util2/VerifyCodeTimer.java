/*
 * Counts down on a TextView used as a retry button for a verification code. Each tick disables the
 * view and shows the remaining seconds, with the first two characters in red. Finishing restores
 * the retry text, the text_code color and clickability. The caller begins the countdown with
 * CountDownTimer.start().
 */
package app.util2;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quadavex.common.R;

public class VerifyCodeTimer extends CountDownTimer {
    private TextView textView;

    public VerifyCodeTimer(TextView textView,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取验证码");
        textView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(),R.color.text_code));
        textView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates, so 59500 ms remaining shows as 59.
        textView.setText(millisUntilFinished / 1000 + " 秒后重新尝试");
        textView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(),R.color.black_2));

        // The span covers indices 0 to 2: for 59 that is both digits, and for 9 it is the digit
        // and the following space. The fixed suffix keeps the text longer than 2 characters, so
        // the end index always stays in range. The red span overrides the black_2 color set above
        // for those characters only.
        SpannableString spannableText = new SpannableString(textView.getText().toString());    //获取按钮上的文字
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        /**
         * public void setSpan(Object what, int start, int end, int flags) {
         * 主要是此方法
         * what:所要设置的对象
         * start:开始位置
         * end：结束位置
         * flags：表示在字符串中的行为，比如等于Spanned.SPAN_INCLUSIVE_EXCLUSIVE为包括起始位置，但不包括结束位置
         */
        spannableText.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableText);
    }
}
