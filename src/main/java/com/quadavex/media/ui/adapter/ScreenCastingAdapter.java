/*
 * Shows discovered DLNA devices by name in a single-layout list and keeps that list current as
 * device registry callbacks arrive. After the base constructor runs, devices is taken from
 * getData, so the added and removed callbacks edit exactly the rows being displayed, and each real
 * change is followed by a full redraw.
 */
package com.quadavex.media.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;

import com.android.cast.dlna.dmc.OnDeviceRegistryListener;

import org.fourthline.cling.model.meta.Device;

import java.util.List;

/**
 * Lists devices by their friendly name; onDeviceRemoved and onDeviceAdded change the same list
 * object that was passed to the constructor.
 */
public class ScreenCastingAdapter extends BaseQuickAdapter<Device, BaseViewHolder> implements OnDeviceRegistryListener {

    private List<Device> devices;

    public ScreenCastingAdapter(@Nullable List<Device> data) {
        super(R.layout.adapter_screen_casting, data);
        // Read after super so it refers to the base adapter's own data list; editing it edits the
        // displayed rows directly.
        devices = getData();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Device item) {
        helper.setText(R.id.tv_name, item.getDetails().getFriendlyName());
    }

    @Override
    public void onDeviceRemoved(@NonNull Device<?, ?, ?> dlnaDevice) {
        // Removal uses the Device equals check, so an unknown device changes nothing and triggers
        // no redraw.
        if (devices.contains(dlnaDevice)) {
            devices.remove(dlnaDevice);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onDeviceAdded(@NonNull Device<?, ?, ?> dlnaDevice) {
        // A device announced again while already listed is ignored, so each device appears at most
        // once.
        if (!devices.contains(dlnaDevice)) {
            devices.add(dlnaDevice);
            notifyDataSetChanged();
        }
    }
}
