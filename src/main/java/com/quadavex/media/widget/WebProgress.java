/*
 * Draws a horizontal bar whose filled width is progress percent of the view width, painted with a
 * gradient that is rebuilt whenever the colours or the width change. show and hide drive progress
 * through one ValueAnimator at a time, and cancelAnimation stops both that animator and any
 * pending fade before a new run, so the two may be called in any order. Detaching from the window
 * also cancels.
 */
package com.quadavex.media.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Thin page-load bar over a WebView. show() runs it towards 90% while the page loads; hide()
 * finishes it to 100% and fades it out. setColor gives the start and end colours of its
 * gradient.
 */
public class WebProgress extends View {

    /**
     * Height used when the layout does not give an exact one.
     */
    private static final int DEFAULT_HEIGHT_DP = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both ends start equal, so the bar is one flat colour until setColor is called.
     */
    private int startColor = 0xFF3F7FD7;
    private int endColor = 0xFF3F7FD7;
    /**
     * Current fill in percent, 0 to 100, written by the animator's updates and read by onDraw.
     */
    private float progress;
    private ValueAnimator animator;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        // Rebuilt now because the shader holds the colours; before layout the width is 0, only the
        // plain colour is set, and onSizeChanged builds the gradient later.
        updateShader(getWidth());
        invalidate();
    }

    public void show() {
        cancelAnimation();
        setAlpha(1f);
        setVisibility(VISIBLE);
        // Each show restarts from 0; the DecelerateInterpolator over 8 seconds moves fast at first
        // and slows near 90, leaving the last stretch to hide.
        progress = 0;
        animateTo(90, 8000, null);
    }

    public void hide() {
        if (getVisibility() != VISIBLE) {
            return;
        }
        // The running animator is cancelled with its listeners removed, and the new run starts
        // from the current progress, for example from 62 to 100 in 300ms.
        cancelAnimation();
        animateTo(100, 300, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After reaching 100 the view fades over 300ms and then becomes GONE; a later show
                // cancels this fade through animate().cancel() and resets alpha to 1.
                animate().alpha(0f).setDuration(300).withEndAction(() -> setVisibility(GONE));
            }
        });
    }

    private void animateTo(float target, long duration, Animator.AnimatorListener endListener) {
        // Starts from the current progress, so the bar never jumps back.
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        if (endListener != null) {
            animator.addListener(endListener);
        }
        animator.start();
    }

    private void cancelAnimation() {
        animate().cancel();
        if (animator != null) {
            // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
            // would otherwise start hide's fade during a new show.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    private void updateShader(int width) {
        // A zero width cannot form a gradient, so the shader is cleared and the paint falls back
        // to startColor.
        paint.setShader(width > 0
                ? new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP)
                : null);
        paint.setColor(startColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // EXACTLY heights, such as a fixed dp value, are kept; other modes get 3dp, for example
        // 9px at density 3. The width always takes the spec's size.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader(w);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At progress 45 on a 1080px wide view the rect is 486px wide.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
