package app.util3;

import androidx.annotation.NonNull;

import app.listener.CastConnectListener;

import j.s2;

import o.b.a.l.w.c_2;
import o.b.a.o.e.b;
import o.b.a.o.g.f0;

/**
 * 单例管理投屏操作
 */
public class ScreenCastManager {
    private static final String TAG = "ScreenCastingManager2";

    /**
     * volatile is required for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile ScreenCastManager instance;

    private c_2 device;
    private d.a.a.a.b.h.n_2 castService;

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
    public void connect(c_2 device, CastConnectListener listener) {
        // Only one device at a time. Any previous device is released before the new one is stored.
        if (this.device != null) {
            disconnect();
        }
        this.device = device;
        this.castService = d.a.a.a.b.d_2.a.i(device, new d.a.a.a.b.h.q() {
            @Override
            public void a(@androidx.annotation.NonNull c_2<?, ?, ?> device) {
                // listener may be null. Connection events are then dropped silently.
                if (listener != null) {
                    listener.onConnected(device);
                }
            }

            @Override
            public void b(@androidx.annotation.NonNull c_2<?, ?, ?> device) {
                if (listener != null) {
                    listener.onDisconnected(device);
                }
            }

            // These callbacks are deliberately left empty. Only connect and disconnect reach the
            // listener.
            @Override
            public void c(int i) {

            }

            @Override
            public void d(@androidx.annotation.NonNull f0 tpInfo) {

            }

            @Override
            public void e(@NonNull b<?> event) {

            }

            @Override
            public void f(boolean tpInfo) {

            }
        });
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        // Does nothing when no device is connected. Clears both fields, so later castUrl and
        // stopCast calls become no-ops.
        if (this.device != null) {
            d.a.a.a.b.d_2.a.j(this.device);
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
    public void castUrl(String url, String title, d.a.a.a.b.h.s callback) {
        // Silently ignored before connect or after disconnect, and callback is never invoked then.
        if (this.castService != null) {
            this.castService.k(url, title == null ? "" : title, callback);
        }
    }

    /**
     * 停止投屏
     */
    public void stopCast() {
        if (this.castService != null) {
            // The result is discarded. Success and failure are both ignored.
            this.castService.d(new d.a.a.a.b.h.s<s2>() {
                @Override
                public void onSuccess(s2 data) {}

                @Override
                public void onFailure(@androidx.annotation.NonNull String msg) {}
            });
        }
    }

}
