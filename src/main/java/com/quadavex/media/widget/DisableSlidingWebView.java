package com.quadavex.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView whose page does not slide sideways: the horizontal scroll stays at 0, so only vertical
 * scrolling moves the content.
 */
public class DisableSlidingWebView extends WebView {

    public DisableSlidingWebView(Context context) {
        this(context, null);
    }

    public DisableSlidingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, y);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(0, scrollY, clampedX, clampedY);
    }
}
