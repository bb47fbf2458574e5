/*
 * Holds one clamped progress value and redraws from it: setProgress stores it and invalidates, and
 * onDraw fits the circle to the current size. The arc colour is read once in the constructor from
 * the color_view_primary resource.
 */
package com.quadavex.media.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quadavex.media.R;

/**
 * Round progress (0 to 100) drawn around the record button: a grey track and an arc in the
 * primary colour, clockwise from the top.
 */
public class RoundProgressBar extends View {

    private static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Track and arc share one density-scaled width, so the arc lies exactly over the track.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0xFFE0E0E0);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        // Round caps extend a little past the ends of the sweep, so even a small non-zero progress
        // shows as a dot.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(ContextCompat.getColor(context, R.color.color_view_primary));
    }

    public void setProgress(int progress) {
        // Values outside 0..100 are clamped; for example 120 becomes 100.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Subtracting the stroke keeps the ring inside the bounds; a view no wider or taller than
        // twice the stroke draws nothing.
        float radius = Math.min(getWidth(), getHeight()) / 2f - trackPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, trackPaint);
        // The sweep starts at -90 degrees (the top); at progress 50 it covers 180 degrees, down to
        // the bottom.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, arcPaint);
    }
}
