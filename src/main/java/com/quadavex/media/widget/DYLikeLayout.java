package com.quadavex.media.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quadavex.media.R;

import java.util.Random;

/**
 * Douyin-style like area: a double tap reports a like at the tap point, a single tap reports a
 * plain click, and showLikeAnimation pops a heart there. Touches still reach the children.
 */
public class DYLikeLayout extends FrameLayout {

    /**
     * Like gesture callbacks. Callers override either onLikeClick/onNormalClick or their other
     * names onLike/onCancel; the first pair forwards to the second by default.
     */
    public interface LikeAnimationListener {

        default void onLikeClick(float x, float y) {
            onLike(x, y);
        }

        default void onNormalClick() {
            onCancel();
        }

        default void onLike(float x, float y) {
        }

        default void onCancel() {
        }
    }

    private final Random random = new Random();
    private GestureDetector detector;
    private LikeAnimationListener listener;

    public DYLikeLayout(Context context) {
        this(context, null);
    }

    public DYLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) {
                    listener.onLikeClick(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onNormalClick();
                }
                return true;
            }
        });
    }

    public void setLikeClickCallBack(LikeAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees the gesture first, so a like can switch interception on before the
        // children get the second tap.
        detector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return true;
    }

    /**
     * Pops a tilted heart centred on (x, y) that grows, rises and fades, then removes it.
     */
    public void showLikeAnimation(float x, float y) {
        ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.ic_praise_red);
        int size = (int) (90 * getResources().getDisplayMetrics().density);
        addView(heart, new LayoutParams(size, size));
        heart.setX(x - size / 2f);
        heart.setY(y - size);
        heart.setRotation(random.nextInt(41) - 20);
        heart.setScaleX(1.6f);
        heart.setScaleY(1.6f);
        heart.animate().scaleX(1f).scaleY(1f).setDuration(150).withEndAction(() ->
                heart.animate().translationYBy(-size).alpha(0f).scaleX(1.8f).scaleY(1.8f)
                        .setDuration(600).setStartDelay(200)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                removeView(heart);
                            }
                        }));
    }
}
