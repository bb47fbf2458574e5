/*
 * Holds text label style values in pixels. The constructor fills defaults: 30dp height, 8dp
 * padding, 14sp text, opaque black text and light grey background. The dimension setters take dp
 * or sp and convert them using the stored context; the colour setters store ARGB ints as given.
 * Setters return this so calls can be chained.
 */
package app.widget.text;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

public class StyleBuilder {
    public int height;
    public int backgroundColor;
    public int padding;
    public int textColor;
    public int textSize;
    /**
     * Kept so that the setters can convert units later; it must have resources when the builder is
     * constructed.
     */
    public Context context;

    public StyleBuilder(Context context) {
        this.context = context;

        //默认高度为30dp
        height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        //默认padding 8dp
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        //默认文字14sp
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        textColor = Color.parseColor("#FF000000");
        backgroundColor = Color.parseColor("#FFDFDFDF");
    }

    public StyleBuilder setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public StyleBuilder setHeight(int height) {
        // The cast truncates; for example, 30dp at density 2.75 is 82.5 px, stored as 82.
        this.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, context.getResources().getDisplayMetrics());
        return this;
    }

    public StyleBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public StyleBuilder setPadding(int padding) {
        this.padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, context.getResources().getDisplayMetrics());
        return this;
    }

    public StyleBuilder setTextSize(int textSize) {
        // SP conversion includes the user's font scale, so the stored pixel size varies with
        // system text settings.
        this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics());
        return this;
    }
}
