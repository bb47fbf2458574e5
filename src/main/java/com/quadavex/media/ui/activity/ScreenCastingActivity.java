/*
 * Discovers DLNA renderers, connects to the one tapped and, once connected, asks it to play the
 * url extra with the title extra. One ArrayList is shared by three users. The adapter updates it
 * as a device listener, the click handler indexes into it, and the empty-note observer checks its
 * size. Each connection reports its progress in tvStatus. The stop button ends playback and
 * disconnects, and onDestroy unregisters the adapter from discovery.
 */
package com.quadavex.media.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.cast.dlna.dmc.DLNACastManager;
import com.android.cast.dlna.dmc.control.ServiceActionCallback;
import com.quadavex.media.R;
import com.quadavex.media.base.AppActivity;
import com.quadavex.media.ui.adapter.ScreenCastingAdapter;

import org.fourthline.cling.model.meta.Device;

import app.listener.CastConnectListener;
import app.util3.ClickThrottle;
import app.util3.ScreenCastManager;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * 投屏: lists the TVs (DLNA renderers) found on the network; tapping one connects to it and casts
 * the video given by the "url" and "title" extras. "停止投屏" stops the TV and disconnects.
 */
public class ScreenCastingActivity extends AppActivity {

    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;

    private String url;
    private String title;
    /**
     * Same instance as the adapter's data, so a click position indexes straight into it.
     */
    private List<Device> devices;
    private ScreenCastingAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_casting;
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("url");
            title = extras.getString("title");
        }
    }

    @Override
    public void initListener() {
        // Nothing can be cast without a video address.
        if (TextUtils.isEmpty(url)) {
            showToast("视频地址为空，无法投屏");
            finish();
            // Returning before the adapter is created leaves it null, which onDestroy checks.
            return;
        }
        devices = new ArrayList<>();
        adapter = new ScreenCastingAdapter(devices);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Shows the empty note while no renderer is known and hides it once one appears,
                // whenever the adapter reports a full data change.
                tvEmpty.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        adapter.setOnItemClickListener((a, view, position) -> {
            // Taps the throttle reports as too soon are dropped, so a double tap does not start
            // two connections.
            if (ClickThrottle.isTooSoon()) {
                return;
            }
            connect(devices.get(position));
        });
        // The adapter keeps the device list as renderers come and go.
        DLNACastManager.INSTANCE.registerDeviceListener(adapter);
    }

    private void connect(Device device) {
        // The name is captured once, so every later status line names the device that was tapped
        // even after the list changes.
        String name = device.getDetails().getFriendlyName();
        tvStatus.setText("正在连接 " + name);
        ScreenCastManager.getInstance().connect(device, new CastConnectListener() {
            @Override
            public void onConnected(Device<?, ?, ?> connected) {
                tvStatus.setText("已连接 " + name);
                // Casting starts only from onConnected, after the connection is up.
                ScreenCastManager.getInstance().castUrl(url, title, new ServiceActionCallback<Unit>() {
                    @Override
                    public void onSuccess(Unit result) {
                        tvStatus.setText("正在投屏到 " + name);
                        showToast("投屏成功");
                    }

                    @Override
                    public void onFailure(@NonNull String msg) {
                        tvStatus.setText("投屏失败");
                        showToast(msg);
                    }
                });
            }

            @Override
            public void onDisconnected(Device<?, ?, ?> disconnected) {
                tvStatus.setText("已断开 " + name);
            }
        });
    }

    @OnClick({R.id.rl_img_back, R.id.tv_stop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_img_back:
                finish();
                break;
            case R.id.tv_stop:
                // Playback is stopped before the disconnect, while the renderer is still
                // connected.
                ScreenCastManager.getInstance().stopCast();
                ScreenCastManager.getInstance().disconnect();
                tvStatus.setText("已停止投屏");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            // Unregistering before super.onDestroy stops discovery updates from reaching an
            // adapter whose screen is gone.
            DLNACastManager.INSTANCE.unregisterListener(adapter);
        }
        super.onDestroy();
    }
}
