/*
 * Binds video entries into cover-and-title cells that use the same adapter_clumn layout as the
 * audio list, with each cover URL and title taken from its VideoListEntity.
 */
package com.quadavex.media.ui.video.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.VideoListEntity;

import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ColumnAdapter extends BaseQuickAdapter<VideoListEntity, BaseViewHolder> {
    public ColumnAdapter(@Nullable List<VideoListEntity> data) {
        super(R.layout.adapter_clumn, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, VideoListEntity videoListEntity) {

        ImageView imgCover = (ImageView) baseViewHolder.getView(R.id.img_cover);

        // The cover loads with the large logo as placeholder, matching the audio column cells.
        ImageLoader.loadWithPlaceholder(imgCover, videoListEntity.getVideoCoverPicture(), R.mipmap.logo_big);
        baseViewHolder.setText(R.id.tv_title_name, videoListEntity.getVideoTitle());
    }
}
