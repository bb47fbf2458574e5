/*
 * Hands over the row index together with that row's JzvdStd player.
 */
package app.base.media.listener;

import cn.jzvd.JzvdStd;

/**
 * Told that the player of a list row started, with the row position and its player.
 */
public interface OnItemStartPlayListener {

    void onItemStartPlay(int position, JzvdStd jzvd);
}
