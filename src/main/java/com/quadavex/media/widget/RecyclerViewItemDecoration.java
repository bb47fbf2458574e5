/*
 * Computes per-row offsets for a RecyclerView from a fixed pixel gap; RecyclerView calls
 * getItemOffsets for each child during layout.
 */
package com.quadavex.media.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list spacing: a gap below every row, and with includeEdge also above the first row.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeEdge;

    public RecyclerViewItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // NO_POSITION is returned for a view whose adapter position is not known, such as one
        // being removed; it then gets no offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // With spacing 16 and includeEdge, row 0 gets top 16 and bottom 16, and every later row
        // only bottom 16, so the gap between rows stays 16 rather than 32.
        if (includeEdge && position == 0) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
