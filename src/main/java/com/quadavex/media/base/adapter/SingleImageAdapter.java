/*
 * The list items are the URLs themselves, so convert needs only the cell's image view.
 */
package com.quadavex.media.base.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;

import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Grid of pictures, one square cell per image URL.
 */
public class SingleImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SingleImageAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_single_image, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String url) {
        // Same loader and logo_grid placeholder as ImageAndVideoAdapter's URL branch, so both
        // grids look alike while loading. A null URL is passed to ImageLoader as it is.
        ImageLoader.loadCirclePlaceholder((ImageView) holder.getView(R.id.iv_image), url, R.mipmap.logo_grid);
    }
}
