/*
 * BaseQuickAdapter inflates the cell layout and calls convert for each bound row. The adapter
 * keeps no state beyond the list passed in.
 */
package com.quadavex.media.base.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.wz.ImageEntity;

import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Grid of attachments, one square cell each: a picture, or a video shown by a frame of it under
 * a play icon. A local Uri is shown in preference to a URL.
 */
public class ImageAndVideoAdapter extends BaseQuickAdapter<ImageEntity, BaseViewHolder> {

    public ImageAndVideoAdapter(@Nullable List<ImageEntity> data) {
        super(R.layout.adapter_image_and_video, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ImageEntity item) {
        ImageView image = holder.getView(R.id.iv_image);
        // The Uri branch wins even when a URL is also set. The URL branch passes logo_grid as its
        // placeholder.
        if (item.getUri() != null) {
            ImageLoader.loadUri(image, item.getUri());
        } else {
            ImageLoader.loadCirclePlaceholder(image, item.getUrl(), R.mipmap.logo_grid);
        }
        // setGone(true) hides the icon, so it is hidden for pictures and shown for videos. It is
        // set on every bind because a recycled holder keeps its last state.
        holder.setGone(R.id.image_icon_play, !item.isVideo());
    }
}
