/* Stand-in for Cling (org.fourthline.cling, used through DLNA-Cast), which can't be had here: own code written from the app's calls. */
package org.fourthline.cling.support.model;

/**
 * State of a renderer's AVTransport.
 */
public enum TransportState {
    /**
     * Cling's TransportState also maps UPnP strings through valueOrCustomOf; this stub has bare
     * constants.
     */
    STOPPED,
    PLAYING,
    TRANSITIONING,
    PAUSED_PLAYBACK,
    PAUSED_RECORDING,
    RECORDING,
    NO_MEDIA_PRESENT,
    CUSTOM
}
