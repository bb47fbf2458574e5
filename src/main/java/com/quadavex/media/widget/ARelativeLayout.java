package com.quadavex.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that, while intercept is on, takes every touch itself so its children (the
 * video player) do not react, e.g. to the second tap of a like double-tap.
 */
public class ARelativeLayout extends RelativeLayout {

    private boolean intercept;

    public ARelativeLayout(Context context) {
        super(context);
    }

    public ARelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return intercept || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return intercept || super.onTouchEvent(event);
    }
}
