/* Stand-in for XPopup (com.lxj.xpopup), which can't be had here: own code written from the app's calls. */
package com.lxj.xpopup.core;

import android.view.View;

/**
 * The settings a popup is shown with, filled by XPopup.Builder. A zero size means "use the
 * popup's own default".
 */
public class PopupInfo {
    public Boolean hasShadowBg = true;
    public Boolean dismissOnBackPressed = true;
    public Boolean dismissOnTouchOutside = true;
    public Boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public Boolean moveUpToKeyboard = true;
    public boolean isDarkTheme = false;
    public boolean isDestroyOnDismiss = false;
    /** The view an attach popup is placed next to. */
    public View atView;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
}
