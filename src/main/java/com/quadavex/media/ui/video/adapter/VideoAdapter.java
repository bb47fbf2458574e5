/*
 * Binds video entries into cover-and-title cells of the adapter_video layout, taking each cover
 * URL and title from its VideoListEntity.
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

public class VideoAdapter extends BaseQuickAdapter<VideoListEntity, BaseViewHolder> {
    public VideoAdapter(@Nullable List<VideoListEntity> data) {
        super(R.layout.adapter_video, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, VideoListEntity videoListEntity) {

        ImageView imgCover = (ImageView) baseViewHolder.getView(R.id.img_cover);

        // Unlike the column cells, the placeholder here is the default logo rather than the large
        // one.
        ImageLoader.loadWithPlaceholder(imgCover, videoListEntity.getVideoCoverPicture(), R.mipmap.logo_default);
        baseViewHolder.setText(R.id.tv_title_name, videoListEntity.getVideoTitle());
    }
}
