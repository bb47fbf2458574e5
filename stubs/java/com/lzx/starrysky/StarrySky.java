/* Stand-in for StarrySky (com.lzx.starrysky), which can't be had here: own code written from the app's calls. */
package com.lzx.starrysky;

import com.lzx.starrysky.control.PlayerControl;

/**
 * Entry point: StarrySky.with() is the one player of the app.
 */
public class StarrySky {

    private static PlayerControl player;

    private StarrySky() {
    }

    public static synchronized PlayerControl with() {
        if (player == null) {
            player = new PlayerControl();
        }
        return player;
    }
}
