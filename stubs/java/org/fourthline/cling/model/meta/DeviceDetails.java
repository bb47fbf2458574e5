/* Stand-in for Cling (org.fourthline.cling, used through DLNA-Cast), which can't be had here: own code written from the app's calls. */
package org.fourthline.cling.model.meta;

/**
 * What a UPnP device says about itself; here, its friendly name.
 */
public class DeviceDetails {
    private final String friendlyName;

    public DeviceDetails(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
