/* Stand-in for XPopup (com.lxj.xpopup), which can't be had here: own code written from the app's calls. */
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * A popup whose content sits in the middle of the screen, at most 80% of the app width wide
 * unless PopupInfo.maxWidth says otherwise.
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        if (popupInfo == null || popupInfo.maxWidth == 0) {
            return (int) (XPopupUtils.getAppWidth(getContext()) * .8f);
        }
        return popupInfo.maxWidth;
    }
}
