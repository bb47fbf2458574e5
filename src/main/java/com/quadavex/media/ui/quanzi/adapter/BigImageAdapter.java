/*
 * Binds a list of image URLs into one image view per row and registers that view for child-click
 * events. Rows use one of two ImageLoader styles, chosen once per adapter.
 */
package com.quadavex.media.ui.quanzi.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;

import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BigImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean isCrop;

    public BigImageAdapter(int layoutResId, @Nullable List<String> data) {
        // Without the flag, the adapter uses the placeholder style (crop = true).
        this(layoutResId, data, true);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, String imgUrl) {
        // true loads with the logo_grid placeholder through loadCirclePlaceholder, and false uses
        // loadRoundedCircle.
        if (isCrop) {
            ImageLoader.loadCirclePlaceholder(holder.getView(R.id.adapter_news_image), imgUrl, R.mipmap.logo_grid);
        } else {
            ImageLoader.loadRoundedCircle(holder.getView(R.id.adapter_news_image), imgUrl);
        }
    }


    public BigImageAdapter(int layoutResId, @Nullable List<String> data, boolean crop) {
        super(layoutResId, data);
        isCrop = crop;
        // Registering the id makes taps on the image reach the adapter's child-click listener.
        addChildClickViewIds(R.id.adapter_news_image);
    }
}
