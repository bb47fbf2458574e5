package com.quadavex.media.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * The curved backdrop that PullLeftToRefreshLayout shows at its right edge while a list is pulled
 * left: a filled quadratic bezier from the top-right to the bottom-right corner whose middle
 * reaches the view's left edge, so it bulges as the width grows with the pull. releaseDrag()
 * flattens the bulge back to the right edge over the bezier-back duration.
 */
public class AnimView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private long bezierBackDur;
    /** 1 while dragging (the curve reaches the left edge), 0 when flat against the right edge. */
    private float bulge = 1f;
    private ValueAnimator backAnimator;

    public AnimView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setBgColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setBezierBackDur(long duration) {
        bezierBackDur = duration;
    }

    /** The finger is up: the bulge springs back to the right edge. */
    public void releaseDrag() {
        if (backAnimator != null) {
            backAnimator.cancel();
        }
        backAnimator = ValueAnimator.ofFloat(bulge, 0f);
        backAnimator.setDuration(bezierBackDur);
        backAnimator.addUpdateListener(animation -> {
            bulge = (float) animation.getAnimatedValue();
            invalidate();
        });
        backAnimator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new pull (the width growing again) starts with the full bulge.
        if (w > oldw && (backAnimator == null || !backAnimator.isRunning())) {
            bulge = 1f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        // The curve's midpoint lies halfway between the corners' x and the control x, so a
        // control point at w - 2w*bulge puts the middle at w - w*bulge.
        path.reset();
        path.moveTo(w, 0);
        path.quadTo(w - 2 * w * bulge, h / 2, w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
