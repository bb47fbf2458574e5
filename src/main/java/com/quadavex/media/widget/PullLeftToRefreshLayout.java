/*
 * Lets the single content child be dragged left past its end to reveal a load-more label and a
 * right-aligned AnimView, then springs back and may fire OnRefreshListener. After inflation, a
 * posted task records the child, adds the two internal views and builds the animators, so these
 * exist only once that task has run. dispatchTouchEvent controls parent interception.
 * onInterceptTouchEvent starts a left drag when the child is at its right end, and onTouchEvent
 * applies damped translation and handles release. The refreshing flag, set on release while the
 * release text shows, blocks new drags until the spring-back ends and triggers the callback.
 */
package com.quadavex.media.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.quadavex.media.R;

import app.util2.CommonUtils;

public class PullLeftToRefreshLayout extends FrameLayout {

    /**
     * Static, so all instances share it and each init rewrites it; it is compared with half the
     * pull offset in updateLoadMoreState.
     */
    private static float arrowFlipDistance;
    /**
     * 100 dp in pixels; the damped drag translation never exceeds it.
     */
    private float maxPullDistance;
    private static final int FLIP_DURATION = 200;
    private static final long BEZIER_BACK_DURATION = 100;
    private static final long RELEASE_ANIM_DURATION = 500;
    private static final int FLIP_ANGLE = 180;

    /**
     * Static label texts; the text currently shown doubles as state for isShowingReleaseText and
     * setLoadMoreText.
     */
    private static String releaseMoreText;
    private static String scanMoreText;

    //上次触摸坐标，用于判断滑动方向
    private int lastTouchX = 0;
    private int lastTouchY = 0;

    /**
     * X of the down event, and afterwards of the latest move handled by onTouchEvent;
     * onInterceptTouchEvent measures its 10 px threshold from it.
     */
    private float lastX;
    private int loadMoreMargin;
    private float downX;
    /**
     * 20 dp: the minimum translation at release for the AnimView's releaseDrag call, and the span
     * of the spring-back over which its width changes.
     */
    private float triggerDistance;
    /**
     * True from a release that showed the release text until the spring-back ends; while set, all
     * touches are intercepted and nothing is dragged.
     */
    private boolean refreshing = false;
    private boolean scrollState = false;
    private View childView;

    private OnRefreshListener refreshListener;
    private OnScrollStateListener scrollListener;
    private ValueAnimator releaseAnimator;
    private RotateAnimation flipUpAnimation;
    private RotateAnimation flipDownAnimation;
    private ImageView refreshArrow;
    private TextView loadMoreText;
    private View loadMoreView;
    private AnimView bezierBackView;
    private int offsetPx;

    private DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(10);

    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();


    public PullLeftToRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public PullLeftToRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullLeftToRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttrs(context, attrs);
    }

    private void addInternalView(@NonNull View view) {
        super.addView(view);
    }

    private void initBezierBackView() {
        // Starts zero wide and anchored right, so its width follows the pull and fills the gap the
        // translated child leaves.
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.RIGHT;
        bezierBackView = new AnimView(getContext());
        bezierBackView.setLayoutParams(layoutParams);
        bezierBackView.setBgColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_btn_bg_f8));
        bezierBackView.setBezierBackDur(BEZIER_BACK_DURATION);
        addInternalView(bezierBackView);
    }

    private void initLoadMoreView() {
        int loadMoreOffsetX = 0;
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

        // The right margin is negative dp_26, shifting the view that far past the right edge until
        // it is translated in.
        layoutParams.setMargins(loadMoreOffsetX, 0, loadMoreMargin, 0);
        loadMoreView = LayoutInflater.from(getContext()).inflate(R.layout.item_load_more, this, false);
        loadMoreView.setLayoutParams(layoutParams);
        loadMoreText = loadMoreView.findViewById(R.id.tvMoreText);
        refreshArrow = loadMoreView.findViewById(R.id.ivRefreshArrow);
        addInternalView(loadMoreView);
    }

    private void setScrollState(boolean scrolled) {
        if (scrollState == scrolled) {
            return;
        }
        scrollState = scrolled;
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(scrolled);
        }
    }

    private boolean canChildScrollHorizontally() {
        if (childView == null) return false;
        // Direction 1 asks whether the child can still scroll toward its right end; a pull starts
        // only when it cannot.
        return ViewCompat.canScrollHorizontally(childView, 1);
    }

    /**
     * 初始化尺寸与文案，并在布局后创建内部视图
     */
    private void initFromAttrs(Context context, AttributeSet attrs) {
        maxPullDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, context.getResources().getDisplayMetrics());
        arrowFlipDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        triggerDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        loadMoreMargin = -getResources().getDimensionPixelSize(R.dimen.dp_26);
        scanMoreText = getResources().getString(R.string.scan_more);
        releaseMoreText = getResources().getString(R.string.release_scan_more);
        post(new Runnable() {
            @Override
            public void run() {
                // The child must be captured before the internal views are added, since they
                // become children 1 and 2. Without a child, no release animator is built.
                childView = getChildAt(0);
                initBezierBackView();
                initLoadMoreView();
                setupReleaseAnimator();
                setupFlipAnimations();
            }
        });
    }

    /**
     * 初始化松手回弹动画
     */
    private void setupReleaseAnimator() {
        if (childView == null) {
            return;
        }
        // The start value is replaced by the actual pull on each release through setFloatValues.
        releaseAnimator = ValueAnimator.ofFloat(maxPullDistance, 0);
        releaseAnimator.addListener(new RefreshAnimatorListener());
        releaseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Only the last 20 dp of the spring-back resize the AnimView, damped by the
                // decelerate curve. Example: with trigger 60 px and value 3 px, t is 0.05 and 1 -
                // 0.95^20 ≈ 0.64. Width and child translation therefore become about 1.9 px.
                if (value <= triggerDistance) {
                    value *= decelerateInterpolator.getInterpolation(value / triggerDistance);

                    bezierBackView.getLayoutParams().width = (int) value;
                    bezierBackView.requestLayout();
                }
                if (childView != null) {
                    childView.setTranslationX(-value);
                }
                // Marked as released, so the label is never switched back to the scan text on the
                // way back; that reset happens in RefreshAnimatorListener.
                updateLoadMoreState(value, true);
            }

        });
        releaseAnimator.setDuration(RELEASE_ANIM_DURATION);
    }


    /**
     * 初始化箭头动画
     */
    private void setupFlipAnimations() {

        flipUpAnimation = new RotateAnimation(0, FLIP_ANGLE, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(LINEAR_INTERPOLATOR);
        flipUpAnimation.setDuration(FLIP_DURATION);
        flipUpAnimation.setFillAfter(true);
        flipDownAnimation = new RotateAnimation(FLIP_ANGLE, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(LINEAR_INTERPOLATOR);
        flipDownAnimation.setDuration(FLIP_DURATION);
        flipDownAnimation.setFillAfter(true);
    }

    /**
     * 更新加载更多内容
     */
    private void updateLoadMoreState(float offsetX, boolean isReleased) {
        // The label moves at half the pull, so a 40 dp pull slides it 20 dp. Beyond 60 dp of pull
        // it stops sliding and shows the release text.
        offsetX = offsetX / 2;
        if (offsetX <= arrowFlipDistance) {
            loadMoreView.setTranslationX(-offsetX);
            if (!isReleased) {
                // Only a change of text restarts the flip, so repeated moves do not replay the
                // animation.
                if (setLoadMoreText(scanMoreText)) {
                    refreshArrow.clearAnimation();
                    refreshArrow.startAnimation(flipDownAnimation);
                }
            }
        } else {
            if (setLoadMoreText(releaseMoreText)) {
                refreshArrow.clearAnimation();
                refreshArrow.startAnimation(flipUpAnimation);
            }
        }
    }

    private boolean isShowingReleaseText() {
        return releaseMoreText.equals(loadMoreText.getText().toString());
    }

    private boolean setLoadMoreText(String text) {
        if (text.equals(loadMoreText.getText().toString())) {
            return false;
        }
        loadMoreText.setText(text);
        return true;

    }

    @Override
    public void addView(View child) {
        // Internal views go through addInternalView, so once they exist any further call to this
        // overload throws.
        if (getChildCount() >= 1) {
            throw new RuntimeException("you can only attach one child");
        }
        childView = child;
        super.addView(child);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            //禁止父控件拦截
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = x - lastTouchX;
                int dy = y - lastTouchY;
                // Compares with the previous event's point, not the down point; equal deltas count
                // as horizontal.
                if (Math.abs(dx) >= Math.abs(dy)) {
                    //Horizontal scroll is maybe triggered, don't intercept
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    //Vertical scroll is maybe triggered, handing over the event to parent
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                lastTouchY = y;
                lastTouchX = x;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing) {
            //刷新过程必须拦截，确保滚动完不会被拉动
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Both start at the down point. lastX is not updated on moves here, so the
                // threshold below is measured from the down point until onTouchEvent runs.
                lastX = downX = ev.getX();
                setScrollState(false);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - lastX;
                // Example: down at 300 px and a move to 285 px give dx -15. A left drag beyond 10
                // px is therefore taken over when the child is already at its right end.
                if (dx < -10 && !canChildScrollHorizontally()) {
                    setScrollState(true);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                lastX = event.getX();
                float dx = downX - lastX;
                // Clamped to 0 through 2 × maxPullDistance; halving then keeps the translation at
                // most maxPullDistance.
                dx = Math.max(0, Math.min(maxPullDistance * 2, dx));
                if (childView == null || dx <= 0) {
                    return true;
                }
                dx /= 2;
                // Damps short pulls. With maxPullDistance 300 px, a 6 px drag halves to 3, t is
                // 0.01 and 1 - 0.99^20 ≈ 0.18, so the child moves about 0.5 px. Near the maximum
                // the factor approaches 1.
                dx *= decelerateInterpolator.getInterpolation(dx / maxPullDistance);
                childView.setTranslationX(-dx);
                bezierBackView.getLayoutParams().width = (int) dx;
                bezierBackView.requestLayout();
                updateLoadMoreState(dx, false);
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (childView == null) {
                    return true;
                }
                float pullDistance = Math.abs(childView.getTranslationX());
                if (pullDistance >= triggerDistance) {
                    releaseAnimator.setFloatValues(pullDistance, 0);
                    releaseAnimator.start();
                    bezierBackView.releaseDrag();
                    // A refresh needs the release text, meaning more than 60 dp of translation,
                    // while releaseDrag needs only 20 dp.
                    if (isShowingReleaseText()) {
                        refreshing = true;
                    }
                } else {
                    releaseAnimator.setFloatValues(pullDistance, 0);
                    releaseAnimator.start();
                }
                setScrollState(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setScrollListener(OnScrollStateListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnScrollStateListener {
        void onScrollStateChanged(boolean isScrolled);
    }

    public class RefreshAnimatorListener implements Animator.AnimatorListener {

        private RefreshAnimatorListener() {
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The callback comes only after the spring-back ends and only for a release that set
            // refreshing; clearing the flag afterwards re-enables dragging.
            if (refreshListener != null && refreshing) {
                refreshListener.onRefresh();
            }
            loadMoreText.setText(scanMoreText);
            // Clearing the animation drops the fillAfter rotation, returning the arrow to its
            // resting angle.
            refreshArrow.clearAnimation();
            refreshing = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
