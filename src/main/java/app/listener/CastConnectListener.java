/*
 * Two callbacks, one for each connection change, each given the cling Device whose state changed.
 */
package app.listener;

import org.fourthline.cling.model.meta.Device;

/**
 * Told by app.util3.ScreenCastManager when the cast (DLNA renderer) device connects or
 * disconnects.
 */
public interface CastConnectListener {

    void onConnected(Device<?, ?, ?> device);

    void onDisconnected(Device<?, ?, ?> device);
}
