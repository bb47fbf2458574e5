/*
 * Binds image URLs into cover tiles that load with the logo_grid placeholder. One adapter-wide
 * flag hides or shows the play icon on every tile, and cover taps go to the child-click listener.
 */
package com.quadavex.media.ui.quanzi.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;

import app.util2.ImageLoader;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean isGonePlay;

    public ImageAdapter(@Nullable List<String> data, boolean isGonePlay) {
        super(R.layout.adapter_imge, data);
        this.isGonePlay = isGonePlay;
        addChildClickViewIds(R.id.img_cover);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String image) {
        // true removes the play icon from layout on every row, and false shows it.
        baseViewHolder.setGone(R.id.image_icon_play, isGonePlay);
        ImageLoader.loadCirclePlaceholder(baseViewHolder.getView(R.id.img_cover), image, R.mipmap.logo_grid);
    }
}
