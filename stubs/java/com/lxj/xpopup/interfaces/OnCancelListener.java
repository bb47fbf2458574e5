/* Stand-in for XPopup (com.lxj.xpopup), which can't be had here: own code written from the app's calls. */
package com.lxj.xpopup.interfaces;

/**
 * Told when the cancel button of a confirm popup is pressed.
 */
public interface OnCancelListener {
    void onCancel();
}
