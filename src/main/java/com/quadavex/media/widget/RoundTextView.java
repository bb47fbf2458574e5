/*
 * Builds its pill background from a GradientDrawable it owns and updates: setSolidAndStrokeColor
 * changes fill and border, and onSizeChanged resets the corner radius to follow the height.
 */
package com.quadavex.media.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Centred TextView on a pill-shaped background (corner radius half its height) with a fill and
 * a 1dp border, both set by setSolidAndStrokeColor.
 */
public class RoundTextView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Transparent with no border until setSolidAndStrokeColor is called.
        background.setColor(Color.TRANSPARENT);
        setBackground(background);
    }

    public void setSolidAndStrokeColor(int solidColor, int strokeColor) {
        background.setColor(solidColor);
        // The border width is the density rounded to whole pixels, at least 1: density 2.75 gives
        // 3px, and density 0.75 gives 1px.
        background.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), strokeColor);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A 36px tall view gets radius 18, so its ends form semicircles.
        background.setCornerRadius(h / 2f);
    }
}
