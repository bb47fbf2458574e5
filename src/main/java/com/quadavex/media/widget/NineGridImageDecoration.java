/*
 * Gives every RecyclerView item a left and top inset equal to spacing, except that items at layout
 * positions 0 to 2 get no top inset.
 */
package com.quadavex.media.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NineGridImageDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public NineGridImageDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = outRect.left = spacing;
        if (parent.getChildLayoutPosition(view) < 3) {
            outRect.top = 0;
        }

    }
}
