package com.quadavex.media.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;

import d.a.a.a.b.f_2;
import o.b.a.l.w.c_2;

import java.util.List;

/**
 * Lists c_2 entries by the text from item.r().e(); b and d change the same list object that was
 * passed to the constructor.
 */
public class ScreenCastingAdapter extends BaseQuickAdapter<c_2, BaseViewHolder> implements f_2 {

    private List<c_2> devices;

    public ScreenCastingAdapter(@Nullable List<c_2> data) {
        super(R.layout.adapter_screen_casting, data);
        devices = data;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, c_2 item) {
        helper.setText(R.id.tv_name, item.r().e());
    }

    @Override
    public void b(@NonNull c_2<?, ?, ?> dlnaDevice) {
        if (devices.contains(dlnaDevice)) {
            devices.remove(dlnaDevice);
            notifyDataSetChanged();
        }
    }

    @Override
    public void d(@NonNull c_2<?, ?, ?> dlnaDevice) {
        if (!devices.contains(dlnaDevice)) {
            devices.add(dlnaDevice);
            notifyDataSetChanged();
        }
    }
}
