/* Stand-in for XPopup (com.lxj.xpopup), which can't be had here: own code written from the app's calls. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A popup placed next to PopupInfo.atView: below it, or above it when there is no room below,
 * left-aligned with it and kept on screen. PopupInfo.popupWidth fixes its width. Without an
 * atView it is centred.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int contentWidthSpec(int parentWidth) {
        if (popupInfo.popupWidth > 0) {
            return View.MeasureSpec.makeMeasureSpec(Math.min(popupInfo.popupWidth, parentWidth), View.MeasureSpec.EXACTLY);
        }
        return super.contentWidthSpec(parentWidth);
    }

    @Override
    void placeContent(int parentWidth, int parentHeight, int width, int height, int[] out) {
        View anchor = popupInfo.atView;
        if (anchor == null || !anchor.isAttachedToWindow()) {
            super.placeContent(parentWidth, parentHeight, width, height, out);
            return;
        }
        int[] anchorAt = new int[2];
        int[] selfAt = new int[2];
        anchor.getLocationOnScreen(anchorAt);
        getLocationOnScreen(selfAt);
        int anchorLeft = anchorAt[0] - selfAt[0];
        int anchorTop = anchorAt[1] - selfAt[1] - getPaddingTop();
        int below = anchorTop + anchor.getHeight();
        out[0] = Math.max(0, Math.min(anchorLeft, parentWidth - width));
        out[1] = below + height <= parentHeight || anchorTop < height ? below : anchorTop - height;
    }
}
