/*
 * Process-wide holder of one DLNA cast connection. connect first drops any current device, then
 * stores the new device and the DeviceControl returned by DLNACastManager. castUrl and stopCast
 * act only while that control is set. disconnect clears both fields, so a later castUrl or
 * stopCast quietly does nothing until the next connect.
 */
package app.util3;

import androidx.annotation.NonNull;

import app.listener.CastConnectListener;

import kotlin.Unit;

import com.android.cast.dlna.dmc.DLNACastManager;
import com.android.cast.dlna.dmc.control.DeviceControl;
import com.android.cast.dlna.dmc.control.OnDeviceControlListener;
import com.android.cast.dlna.dmc.control.ServiceActionCallback;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.model.TransportState;

/**
 * 单例管理投屏操作
 */
public class ScreenCastManager {
    private static final String TAG = "ScreenCastingManager2";

    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ScreenCastManager instance;

    private Device device;
    /**
     * Set only by connect and cleared by disconnect; null means there is no active connection.
     */
    private DeviceControl castService;

    private ScreenCastManager() {
    }

    public static ScreenCastManager getInstance() {
        if (instance == null) {
            synchronized (ScreenCastManager.class) {
                if (instance == null) {
                    instance = new ScreenCastManager();
                }
            }
        }
        return instance;
    }

    /**
     * 连接设备
     * @param device 设备实体
     */
    public void connect(Device device, CastConnectListener listener) {
        if (this.device != null) {
            // Keeps at most one device connected; the previous device is released before its
            // fields are replaced.
            disconnect();
        }
        this.device = device;
        // Only connect and disconnect events reach the listener; volume, mute, transport-state and
        // evented-value changes are ignored.
        this.castService = DLNACastManager.INSTANCE.connectDevice(device, new OnDeviceControlListener() {
            @Override
            public void onConnected(@androidx.annotation.NonNull Device<?, ?, ?> device) {
                if (listener != null) {
                    listener.onConnected(device);
                }
            }

            @Override
            public void onDisconnected(@androidx.annotation.NonNull Device<?, ?, ?> device) {
                if (listener != null) {
                    listener.onDisconnected(device);
                }
            }

            @Override
            public void onRendererVolumeChanged(int i) {

            }

            @Override
            public void onAvTransportStateChanged(@androidx.annotation.NonNull TransportState tpInfo) {

            }

            @Override
            public void onEventChanged(@NonNull EventedValue<?> event) {

            }

            @Override
            public void onRendererVolumeMuteChanged(boolean tpInfo) {

            }
        });
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        if (this.device != null) {
            DLNACastManager.INSTANCE.disconnectDevice(this.device);
            this.device = null;
            this.castService = null;
        }
    }

    /**
     * 开始投屏
     * @param url 视频文件链接
     * @param title 视频名称(可以为空)
     * @param callback 异步结果回调
     */
    public void castUrl(String url, String title, ServiceActionCallback<Unit> callback) {
        // With no connection, nothing is sent and callback is never invoked, so callers cannot
        // wait on it to learn of that case.
        if (this.castService != null) {
            this.castService.setAVTransportURI(url, title == null ? "" : title, callback);
        }
    }

    /**
     * 停止投屏
     */
    public void stopCast() {
        if (this.castService != null) {
            // The stop result is discarded; success and failure look the same to the caller.
            this.castService.stop(new ServiceActionCallback<Unit>() {
                @Override
                public void onSuccess(Unit data) {}

                @Override
                public void onFailure(@androidx.annotation.NonNull String msg) {}
            });
        }
    }

}
