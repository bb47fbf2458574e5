/*
 * Ties the Banner's start and stop calls to window visibility changes; nothing else of the Banner
 * is changed.
 */
package com.quadavex.media.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

/**
 * Banner whose auto loop pauses while its window is hidden (another screen on top) and resumes
 * when it is shown again.
 */
public class MyBanner<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends Banner<T, BA> {

    public MyBanner(Context context) {
        super(context);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // The super call runs first so the View updates its own state; then any value other than
        // VISIBLE, meaning INVISIBLE or GONE, counts as hidden and calls stop().
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            start();
        } else {
            stop();
        }
    }
}
