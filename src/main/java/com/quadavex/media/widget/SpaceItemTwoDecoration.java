/*
 * Sets offsets for each item from its column and position; RecyclerView calls getItemOffsets while
 * laying out each child.
 */
package com.quadavex.media.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a two-column grid: the same gap at the outer edges and between the columns
 * (half on each side of the middle), and between rows.
 */
public class SpaceItemTwoDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public SpaceItemTwoDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Views without an adapter position, such as ones being removed, are left without offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Column: the span index a GridLayoutManager gave the item, else its position parity.
        int column = view.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                ? ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex()
                : position % 2;
        // With spacing 20, column 0 gets left 20 and right 10 and column 1 gets left 10 and right
        // 20, so both edges are 20 and the middle gap is 10+10 = 20.
        outRect.left = column == 0 ? spacing : spacing / 2;
        outRect.right = column == 0 ? spacing / 2 : spacing;
        // Positions 0 and 1 form the first row and get the top gap; every row gets a bottom gap,
        // which also spaces the rows apart.
        outRect.top = position < 2 ? spacing : 0;
        outRect.bottom = spacing;
    }
}
