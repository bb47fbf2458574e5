/*
 * Keeps one GradientDrawable as its background and edits it in place: setColors changes the fill,
 * and onSizeChanged updates the corner radius whenever the size changes.
 */
package com.quadavex.media.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout on a pill-shaped background (corner radius half its height) filled with a
 * left-to-right gradient of the two colours given to setColors.
 */
public class RoundLinearLayout extends LinearLayout {

    private final GradientDrawable background = new GradientDrawable();

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        // Transparent until setColors is called, so by default the layout shows no fill.
        background.setColor(Color.TRANSPARENT);
        setBackground(background);
    }

    public void setColors(int startColor, int endColor) {
        background.setColors(new int[]{startColor, endColor});
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the height rounds the short ends fully; a 40px tall layout gets radius 20.
        background.setCornerRadius(h / 2f);
    }
}
