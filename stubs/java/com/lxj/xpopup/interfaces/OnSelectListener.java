/* Stand-in for XPopup (com.lxj.xpopup), which can't be had here: own code written from the app's calls. */
package com.lxj.xpopup.interfaces;

/**
 * Told which entry of a list popup was chosen: its index and its text.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
