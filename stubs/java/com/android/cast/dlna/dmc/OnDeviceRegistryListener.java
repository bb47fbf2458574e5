/* Stand-in for DLNA-Cast (com.android.cast.dlna.dmc), which can't be had here: own code written from the app's calls. */
package com.android.cast.dlna.dmc;

import androidx.annotation.NonNull;

import org.fourthline.cling.model.meta.Device;

/**
 * Told when a renderer becomes known or goes away.
 */
public interface OnDeviceRegistryListener {
    void onDeviceAdded(@NonNull Device<?, ?, ?> device);

    void onDeviceRemoved(@NonNull Device<?, ?, ?> device);
}
