/* Stand-in for DLNA-Cast (com.android.cast.dlna.dmc), which can't be had here: own code written from the app's calls. */
package com.android.cast.dlna.dmc.control;

import androidx.annotation.NonNull;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.model.TransportState;

/**
 * Told about a connected renderer: connection, disconnection and the renderer's events.
 */
public interface OnDeviceControlListener {
    default void onConnected(@NonNull Device<?, ?, ?> device) {
    }

    default void onDisconnected(@NonNull Device<?, ?, ?> device) {
    }

    /**
     * CastDeviceControl never calls this, onEventChanged or onRendererVolumeMuteChanged, whereas
     * DLNA-Cast calls them on renderer events.
     */
    default void onRendererVolumeChanged(int volume) {
    }

    default void onAvTransportStateChanged(@NonNull TransportState state) {
    }

    default void onEventChanged(@NonNull EventedValue<?> event) {
    }

    default void onRendererVolumeMuteChanged(boolean mute) {
    }
}
