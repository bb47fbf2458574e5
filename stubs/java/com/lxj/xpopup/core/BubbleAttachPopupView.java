/* Stand-in for XPopup (com.lxj.xpopup), which can't be had here: own code written from the app's calls. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;

/**
 * An attach popup whose content sits in a white rounded bubble.
 */
public class BubbleAttachPopupView extends AttachPopupView {

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // This gives a plain rounded white box with no arrow, unlike XPopup's bubble, whose arrow
        // points at the anchor view.
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(Color.WHITE);
        bubble.setCornerRadius(8 * density);
        contentView.setBackground(bubble);
        contentView.setElevation(4 * density);
    }
}
