/*
 * Reserves and paints a title bar above each group's first row, and paints the current group's
 * title over the list so it stays pinned at the top. getItemOffsets and onDraw work as a pair:
 * getItemOffsets pushes every group-start row down by style.height, and onDraw fills that gap with
 * the bar. onDrawOver then paints the pinned copy above everything. All three go through
 * adapter(), so with any other adapter the decoration does nothing.
 */
package com.quadavex.media.widget.titleDecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.text.StyleBuilder;
import app.widget.text.TextMetrics;

/**
 * Draws a group title bar (height, colours, padding and text size from the StyleBuilder) above
 * the first row of each group of a DateTitleBaseAdapter, and keeps the current group's title
 * pinned at the top, pushed up by the next title as it arrives.
 */
public class DateTitleDecoration extends RecyclerView.ItemDecoration {

    private final StyleBuilder style;
    private final Paint backgroundPaint = new Paint();
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Colours and text size go into the paints once, here. Only height and padding are read from
     * the style on each pass.
     */
    public DateTitleDecoration(StyleBuilder style) {
        this.style = style;
        backgroundPaint.setColor(style.backgroundColor);
        textPaint.setColor(style.textColor);
        textPaint.setTextSize(style.textSize);
    }

    /**
     * Rows that start a group get a top gap of style.height. With height 40, that row sits 40px
     * lower and onDraw paints into the 40px band above it.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        DateTitleBaseAdapter<?> adapter = adapter(parent);
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers children that are being removed or animated out; they get no gap.
        if (adapter != null && position != RecyclerView.NO_POSITION && adapter.isGroupStart(position)) {
            outRect.top = style.height;
        }
    }

    /**
     * Runs before the children are drawn, so these bars lie under the rows. Only attached children
     * are visited, so off-screen groups cost nothing.
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        DateTitleBaseAdapter<?> adapter = adapter(parent);
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.isGroupStart(position)) {
                // child.getTop() - style.height is the top of the gap getItemOffsets reserved for
                // this child.
                drawTitle(c, parent, child.getTop() - style.height, adapter.getGroupName(position));
            }
        }
    }

    /**
     * Runs after the children are drawn, so the pinned bar covers whatever row is at the top. It
     * shows the group of the first attached child.
     */
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        DateTitleBaseAdapter<?> adapter = adapter(parent);
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // By default the pinned bar sits just inside the list's top padding.
        int top = parent.getPaddingTop();
        // The next group's title pushes the pinned one up once the first row scrolls past it.
        if (position + 1 < adapter.getItemCount() && adapter.isGroupStart(position + 1)
                && first.getBottom() < top + style.height) {
            // With height 40 and padding 0, if the first row ends at 25 and the next row starts a
            // group, top becomes -15. The bar then spans -15..25, ending exactly where the next
            // group's bar begins, because that bar sits at the next row's top (65) minus 40.
            top = first.getBottom() - style.height;
        }
        drawTitle(c, parent, top, adapter.getGroupName(position));
    }

    /**
     * The bar spans the padded width. The title is inset by style.padding, and its baseline is
     * centred on the bar's middle by TextMetrics. A null title still paints the bar with no text.
     */
    private void drawTitle(Canvas c, RecyclerView parent, int top, String title) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        c.drawRect(left, top, right, top + style.height, backgroundPaint);
        if (title != null) {
            float baseline = TextMetrics.getCenteredBaseline(top + style.height / 2f, textPaint);
            c.drawText(title, left + style.padding, baseline, textPaint);
        }
    }

    /**
     * Returns null for any other adapter type, which every caller treats as "draw nothing".
     */
    private static DateTitleBaseAdapter<?> adapter(RecyclerView parent) {
        return parent.getAdapter() instanceof DateTitleBaseAdapter
                ? (DateTitleBaseAdapter<?>) parent.getAdapter() : null;
    }
}
