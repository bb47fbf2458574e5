/*
 * Shows a grid of images from a list of image address strings, one image per cell. A logo
 * placeholder shows while each image loads.
 */
package com.quadavex.media.ui.chief.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;

import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class QuestionDetailImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public QuestionDetailImageAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_news_item_grid_image, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.adapter_news_image);
        // The placeholder fills the cell until the image is ready, so the grid keeps its layout
        // while images load.
        ImageLoader.loadWithPlaceholder(iv, item, R.mipmap.logo_grid);
    }
}
