/*
 * Converts between Android color ints and #AARRGGBB strings.
 */
package app.util2;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;

public class ColorUtils {

    /**
     * 将Color 转成十六进制颜色
     */
    public static String toHexString(@ColorInt int color) {
        String alpha16 = Integer.toHexString(Color.alpha(color));
        String red16 = Integer.toHexString(Color.red(color));
        String green16 = Integer.toHexString(Color.green(color));
        String blue16 = Integer.toHexString(Color.blue(color));
        // Integer.toHexString drops leading zeros, so any channel below 16 is padded. For example,
        // 0xFF0A0B0C yields ff, a, b and c, which becomes #ff0a0b0c in lowercase.
        if (alpha16.length() == 1) {
            alpha16 = "0" + alpha16;
        }
        if (red16.length() == 1) {
            red16 = "0" + red16;
        }
        if (green16.length() == 1) {
            green16 = "0" + green16;
        }
        if (blue16.length() == 1) {
            blue16 = "0" + blue16;
        }
        return "#" + alpha16 + red16 + green16 + blue16;
    }

    @ColorInt
    public static int parseColor(String AARRGGBB){
        // Null or empty input returns 0, which is fully transparent. Any other string goes to
        // Color.parseColor, which throws IllegalArgumentException for text it cannot parse.
        if (TextUtils.isEmpty(AARRGGBB)){
            return 0;
        }
       return Color.parseColor(AARRGGBB);
    }

}
