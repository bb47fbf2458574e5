/* Stand-in for DLNA-Cast (com.android.cast.dlna.dmc), which can't be had here: own code written from the app's calls. */
package com.android.cast.dlna.dmc;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.android.cast.dlna.dmc.control.DeviceControl;
import com.android.cast.dlna.dmc.control.OnDeviceControlListener;
import com.android.cast.dlna.dmc.control.ServiceActionCallback;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.model.TransportState;

import kotlin.Unit;

/**
 * DeviceControl of one connected renderer. There is no network renderer behind this stand-in: the
 * control keeps the media it was given and its transport state, and reports each action as done
 * (to the action's callback) and each state change (to the connection's listener), on the main
 * thread. Once the renderer is disconnected, actions fail.
 */
final class CastDeviceControl implements DeviceControl {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Device<?, ?, ?> device;
    private final OnDeviceControlListener listener;
    private boolean connected = true;
    private String uri;
    private String title;
    private TransportState state = TransportState.NO_MEDIA_PRESENT;

    CastDeviceControl(Device<?, ?, ?> device, OnDeviceControlListener listener) {
        this.device = device;
        this.listener = listener;
    }

    @Override
    public void setAVTransportURI(@NonNull String uri, @NonNull String title, ServiceActionCallback<Unit> callback) {
        main.post(() -> {
            if (!connected) {
                fail(callback);
                return;
            }
            this.uri = uri;
            this.title = title;
            changeState(TransportState.PLAYING);
            if (callback != null) {
                callback.onSuccess(Unit.INSTANCE);
            }
        });
    }

    @Override
    public void stop(ServiceActionCallback<Unit> callback) {
        main.post(() -> {
            if (!connected) {
                fail(callback);
                return;
            }
            changeState(TransportState.STOPPED);
            if (callback != null) {
                callback.onSuccess(Unit.INSTANCE);
            }
        });
    }

    void connect() {
        main.post(() -> {
            if (connected && listener != null) {
                listener.onConnected(device);
            }
        });
    }

    void disconnect() {
        main.post(() -> {
            if (!connected) {
                return;
            }
            connected = false;
            if (listener != null) {
                listener.onDisconnected(device);
            }
        });
    }

    private void changeState(TransportState newState) {
        if (state != newState) {
            state = newState;
            if (listener != null) {
                listener.onAvTransportStateChanged(newState);
            }
        }
    }

    private void fail(ServiceActionCallback<Unit> callback) {
        if (callback != null) {
            callback.onFailure("device " + device.getDetails().getFriendlyName() + " is not connected");
        }
    }
}
