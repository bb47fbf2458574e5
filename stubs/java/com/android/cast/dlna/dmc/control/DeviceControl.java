/* Stand-in for DLNA-Cast (com.android.cast.dlna.dmc), which can't be had here: own code written from the app's calls. */
package com.android.cast.dlna.dmc.control;

import androidx.annotation.NonNull;

import kotlin.Unit;

/**
 * Control of one connected renderer, as returned by DLNACastManager.connectDevice.
 */
public interface DeviceControl {

    /** Gives the renderer the media at uri, titled title, and starts it. */
    void setAVTransportURI(@NonNull String uri, @NonNull String title, ServiceActionCallback<Unit> callback);

    /**
     * DLNA-Cast's play, pause, seek and volume actions are absent here.
     */
    void stop(ServiceActionCallback<Unit> callback);
}
