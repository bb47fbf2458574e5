/* Stand-in for XPopup (com.lxj.xpopup), which can't be had here: own code written from the app's calls. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A popup whose content spans the screen width at the bottom of the screen, as high as its
 * layout (capped by getMaxHeight(), raised to getMinimumHeight()).
 */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int contentWidthSpec(int parentWidth) {
        return View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY);
    }

    @Override
    void placeContent(int parentWidth, int parentHeight, int width, int height, int[] out) {
        // The content has no drag handling, so it cannot be swiped down to close, unlike XPopup's
        // BottomPopupView.
        out[0] = 0;
        out[1] = parentHeight - height;
    }
}
