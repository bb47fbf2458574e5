/*
 * Shows Toasts built from the custom R.layout.toast_layout, whose tv_toast text view receives the
 * message. showToast and showCenterToast place the toast at the bottom or the centre through
 * showToastAt. The Long and Short helpers fix the duration and read resource text from the given
 * Context.
 */
package app.util2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quadavex.common.R;

public class ToastUtils {

    /**
     * Inflates with the caller's context and loads R.drawable.ic_integral into img_icon through
     * ImageLoader.loadResource. The toast always shows for LENGTH_LONG, and gravity is applied
     * with zero offsets.
     */
    public static void showIconToast(Context context, String str, int gravity) {
        View view = View.inflate(context,R.layout.toast_layout, null);
        TextView tvToast = view.findViewById(R.id.tv_toast);
        ImageView imgIcon = view.findViewById(R.id.img_icon);
        ImageLoader.loadResource(imgIcon,R.drawable.ic_integral);
        tvToast.setText(str);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.setGravity(gravity,0, 0);//设置toast位置
        toast.show();
    }

    /**
     *  自定义样式toast  默认显示在底部
     */
    public static void showToast(Context context, CharSequence text, int duration) {
        // setGravity offsets are in pixels, so the 200 px gap from the bottom shrinks in dp on
        // denser screens, for example to about 67 dp at 3x density.
        showToastAt(context, text, duration, Gravity.BOTTOM, 0, 200);
    }

    /**
     * 自定义显示样式toast
     *
     * @param text toast显示的文本内容
     * @param gravity 当前toast在屏幕上显示的位置
     * @param xOffset 相对于gravity的x轴偏移量
     * @param yOffset 相对于gravity的y轴偏移量
     */
    public static void showToastAt(Context context, CharSequence text, int duration , int gravity, int xOffset, int yOffset) {
        // Both the view and the Toast are built from the application context returned by
        // CommonUtils.getAppContext.
        View view = View.inflate(CommonUtils.getAppContext(), R.layout.toast_layout, null);
        TextView tvToast = view.findViewById(R.id.tv_toast);
        tvToast.setText(text);
        Toast toast = new Toast(CommonUtils.getAppContext());
        toast.setDuration(duration);
        toast.setView(view);
        toast.setGravity(gravity, xOffset, yOffset);//设置toast位置
        toast.show();

    }

    /**
     * toast 显示在屏幕中间
     */
    public static void showCenterToast(Context context, CharSequence text, int duration) {
        showToastAt(context, text, duration, Gravity.CENTER, 0, 0);
    }


    /**
     * 显示toast 时长 Toast.LENGTH_LONG
     *
     * @param resId   文本
     */
    public static void showLongRes(Context context, int resId) {
        // context must be non-null, since getText is called on it. getText keeps any styling in
        // the string resource, and an unknown id throws Resources.NotFoundException.
        showToast(context, context.getText(resId), Toast.LENGTH_LONG);
    }

    /**
     * 显示toast 时长 Toast.LENGTH_LONG
     *
     * @param str    文本
     */
    public static void showLong(Context context, String str) {
        showToast(context, str, Toast.LENGTH_LONG);
    }

    /**
     * 显示toast 时长 Toast.LENGTH_SHORT
     *
     * @param resId   文本
     */
    public static void showShortRes(Context context, int resId) {
        showToast(context, context.getText(resId), Toast.LENGTH_SHORT);
    }

    /**
     * 显示toast 时长 Toast.LENGTH_SHORT
     *
     * @param str    文本
     */
    public static void showShort(Context context, String str) {
        showToast(context, str, Toast.LENGTH_SHORT);
    }


}
