/*
 * Changes touch routing only: text editing is the stock AppCompatEditText, and every event still
 * reaches it through super.onTouchEvent.
 */
package com.quadavex.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Multi-line EditText for use inside a scrolling parent: while its own text can scroll, a drag
 * scrolls the text instead of the parent.
 */
public class PLEditText extends AppCompatEditText {

    public PLEditText(Context context) {
        super(context);
    }

    public PLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The parent is asked to hold off only when the text can scroll up or down; a box whose
        // text fits leaves drags to the parent, for example a ScrollView around a form.
        if (getParent() != null && (canScrollVertically(1) || canScrollVertically(-1))) {
            int action = event.getActionMasked();
            // Down and move events ask the parent not to intercept; UP or CANCEL lifts that
            // request, so the next gesture starts with normal interception.
            getParent().requestDisallowInterceptTouchEvent(
                    action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
