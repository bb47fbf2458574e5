/* Stand-in for DLNA-Cast (com.android.cast.dlna.dmc), which can't be had here: own code written from the app's calls. */
package com.android.cast.dlna.dmc;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.android.cast.dlna.dmc.control.DeviceControl;
import com.android.cast.dlna.dmc.control.OnDeviceControlListener;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The casting registry and connections (DLNACastManager.INSTANCE). This stand-in does no network
 * discovery, so it knows no renderer until one is added with addDevice (and forgets it with
 * removeDevice); registered listeners hear of each, and a newly registered listener first hears
 * of those already known. Listener calls happen on the main thread.
 */
public final class DLNACastManager {

    /**
     * Unlike DLNA-Cast, which finds renderers by searching the network once its cast service is
     * bound, this stub needs no binding or search call and learns of devices only through
     * addDevice.
     */
    public static final DLNACastManager INSTANCE = new DLNACastManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Device<?, ?, ?>> devices = new ArrayList<>();
    private final List<OnDeviceRegistryListener> registryListeners = new ArrayList<>();
    private final Map<Device<?, ?, ?>, CastDeviceControl> controls = new LinkedHashMap<>();

    private DLNACastManager() {
    }

    public synchronized void registerDeviceListener(@NonNull OnDeviceRegistryListener listener) {
        if (registryListeners.contains(listener)) {
            return;
        }
        registryListeners.add(listener);
        for (Device<?, ?, ?> device : new ArrayList<>(devices)) {
            main.post(() -> listener.onDeviceAdded(device));
        }
    }

    public synchronized void unregisterListener(@NonNull OnDeviceRegistryListener listener) {
        registryListeners.remove(listener);
    }

    /** Makes a renderer known, as discovery would. */
    public synchronized void addDevice(@NonNull Device<?, ?, ?> device) {
        if (devices.contains(device)) {
            return;
        }
        devices.add(device);
        for (OnDeviceRegistryListener listener : new ArrayList<>(registryListeners)) {
            main.post(() -> listener.onDeviceAdded(device));
        }
    }

    /** Forgets a renderer, as when it leaves the network; its connection is closed. */
    public synchronized void removeDevice(@NonNull Device<?, ?, ?> device) {
        if (!devices.remove(device)) {
            return;
        }
        disconnectDevice(device);
        for (OnDeviceRegistryListener listener : new ArrayList<>(registryListeners)) {
            main.post(() -> listener.onDeviceRemoved(device));
        }
    }

    /** Connects to device; the listener hears onConnected and the renderer's later events. */
    public synchronized DeviceControl connectDevice(@NonNull Device<?, ?, ?> device, OnDeviceControlListener listener) {
        disconnectDevice(device);
        CastDeviceControl control = new CastDeviceControl(device, listener);
        controls.put(device, control);
        control.connect();
        return control;
    }

    public synchronized void disconnectDevice(@NonNull Device<?, ?, ?> device) {
        CastDeviceControl control = controls.remove(device);
        if (control != null) {
            control.disconnect();
        }
    }
}
