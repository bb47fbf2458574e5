/*
 * Arbitrates touch gestures between the first child and the nearest ViewPager2 ancestor. It does
 * this from onInterceptTouchEvent by asking the ancestors to allow or block interception. The host
 * only acts when the child can scroll along the pager's axis. A down event blocks interception,
 * and each later move, measured from the down point and checked against the touch slop, either
 * keeps the block or lifts it. A lazily created map caches findViewById results.
 */
package com.quadavex.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import java.util.HashMap;

public class NestedScrollableHost extends FrameLayout {

    private int touchSlop;
    /**
     * Down coordinates; every move delta is measured from here, not from the previous move.
     */
    private float downX;
    private float downY;

    public NestedScrollableHost(Context context) {
        super(context);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public NestedScrollableHost(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Turns a finger delta into a scroll direction by negating its sign. For example, a finger
     * moving right (delta 12) asks whether the child can scroll toward its start (direction -1).
     * Returns false with no child or an orientation that is neither pager value.
     */
    private boolean canChildScroll(int orientation, float delta) {
        int direction = -(int) Math.signum(delta);
        switch (orientation) {
            case ViewPager2.ORIENTATION_HORIZONTAL:
                View childHot = getChild();
                return childHot == null ? false : childHot.canScrollHorizontally(direction);
            case ViewPager2.ORIENTATION_VERTICAL:
                View childCol = getChild();
                return childCol == null ? false : childCol.canScrollVertically(direction);
            default:
                return false;
        }
    }

    private final View getChild() {
        return this.getChildCount() > 0 ? this.getChildAt(0) : null;
    }

    /**
     * Climbs the parents until it meets a ViewPager2, or returns null once a parent is not a View.
     * Runs on every intercepted event.
     */
    private final ViewPager2 getParentViewPager() {
        ViewParent parent = this.getParent();
        if (!(parent instanceof View)) {
            parent = null;
        }

        View view;
        for (view = (View) parent; view != null && !(view instanceof ViewPager2); view = (View) parent) {
            parent = view.getParent();
            if (!(parent instanceof View)) {
                parent = null;
            }
        }

        return (ViewPager2) (view instanceof ViewPager2 ? view : null);
    }

    private final void resolveParentIntercept(MotionEvent e) {
        ViewPager2 parentViewPager = getParentViewPager();
        if (parentViewPager != null) {
            boolean horizontal = true;
            int orientation = parentViewPager.getOrientation();
            // If the child cannot scroll either way along the pager's axis, nothing is requested
            // and the pager intercepts as usual.
            if (this.canChildScroll(orientation, -1f) || this.canChildScroll(orientation, 1f)) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    this.downX = e.getX();
                    this.downY = e.getY();
                    // Blocks interception from the first event so the pager cannot claim the
                    // gesture before a move is judged. The request is passed on up the ancestor
                    // ViewGroups.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    float dx;
                    float dy;
                    handleMove:
                    {
                        if (e.getAction() == MotionEvent.ACTION_MOVE) {
                            dx = e.getX() - this.downX;
                            dy = e.getY() - this.downY;
                            if (orientation != ViewPager2.ORIENTATION_HORIZONTAL) {
                                horizontal = false;
                            }
                            // movement along the pager's own axis counts half
                            float absDxFactor = Math.abs(dx) * (float) (horizontal ? 0.5 : 1.0);
                            float absDyFactor = Math.abs(dy) * (float) (horizontal ? 1.0 : 0.5);
                            // Example on a horizontal pager: dx 40 and dy 6 give weights 20 and 6.
                            // With a slop above 20 this move is ignored, and the next one is
                            // judged again from the same down point.
                            if (absDxFactor <= this.touchSlop && absDyFactor <= this.touchSlop) {
                                return;
                            }

                            // True when the weighted drag runs mostly across the pager's axis, so
                            // interception is allowed.
                            if (horizontal == absDyFactor > absDxFactor) {
                                this.getParent().requestDisallowInterceptTouchEvent(false);
                            } else {
                                // Along the axis, for example a horizontal pager with dx -40, the
                                // direction becomes 1. If the child cannot scroll that way,
                                // control jumps to the release below; otherwise the block stays.
                                if (!this.canChildScroll(orientation, horizontal ? dx : dy)) {
                                    break handleMove;
                                }

                                this.getParent().requestDisallowInterceptTouchEvent(true);
                            }

                            return;
                        }

                        return;
                    }

                    // Reached only through the break above: the child is at its end for this drag,
                    // so the pager may take over.
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                }

            }

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        this.resolveParentIntercept(e);
        return super.onInterceptTouchEvent(e);
    }


    private HashMap viewCache;

    public void clearCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A missing entry and a cached null look alike, so ids without a view are searched again
        // on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
