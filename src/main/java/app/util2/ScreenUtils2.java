/*
 * Reads the screen size from a Context's display metrics, and shows or hides the soft keyboard
 * through InputMethodManager.
 */
package app.util2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 屏幕尺寸与软键盘工具类
 */
public class ScreenUtils2 {

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 隐藏 view 所在窗口的软键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hides the keyboard even when it was opened explicitly, not only when it was
            // opened implicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 让 view 获得焦点并弹出软键盘
     */
    public static void showKeyboard(View view) {
        // Focus comes first because the input method serves the focused view; SHOW_IMPLICIT marks
        // the request as not made directly by the user.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
