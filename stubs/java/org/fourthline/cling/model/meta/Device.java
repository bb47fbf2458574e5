/* Stand-in for Cling (org.fourthline.cling, used through DLNA-Cast), which can't be had here: own code written from the app's calls. */
package org.fourthline.cling.model.meta;

/**
 * A UPnP device (here: a media renderer that can be cast to), known by its details.
 *
 * @param <DI> identity type
 * @param <D>  device type
 * @param <S>  service type
 */
public class Device<DI, D, S> {
    /**
     * Cling's Device is abstract and also holds identity, type and services; here only details.
     */
    private final DeviceDetails details;

    public Device(DeviceDetails details) {
        this.details = details;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return "Device(" + details.getFriendlyName() + ")";
    }
}
