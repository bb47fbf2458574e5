/*
 * Binds each video to a grid cell whose cover height comes from the screen width and one
 * height-per-width factor, parsed once in the constructor. parseRatio accepts two positive numbers
 * separated by ':', '*', 'x', 'X' or '/'. It falls back to 16/9 for null, malformed, zero or
 * negative input.
 */
package com.quadavex.media.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.VideoListEntity;

import app.util2.ImageLoader;
import app.util2.ScreenUtils2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Two-column grid of videos: cover, title and play count. The cover is as wide as a column and
 * as high as the video ratio ("width:height", e.g. "9:16") makes it; without a valid ratio it is
 * portrait 9:16.
 */
public class VideoVerticalAdapter extends BaseQuickAdapter<VideoListEntity, BaseViewHolder> {

    private static final int COLUMNS = 2;

    private final float heightPerWidth;

    public VideoVerticalAdapter(int layoutResId, @Nullable List<VideoListEntity> data, String videoRatio) {
        super(layoutResId, data);
        this.heightPerWidth = parseRatio(videoRatio);
    }

    private static float parseRatio(String ratio) {
        if (ratio != null) {
            String[] parts = ratio.trim().split("[:*xX/]");
            try {
                if (parts.length == 2) {
                    float width = Float.parseFloat(parts[0].trim());
                    float height = Float.parseFloat(parts[1].trim());
                    if (width > 0 && height > 0) {
                        // Example: "9:16" gives 16 / 9 ≈ 1.78 and "16x9" gives 9 / 16 = 0.5625.
                        return height / width;
                    }
                }
            } catch (NumberFormatException ignored) {
                // falls back to portrait below
            }
        }
        return 16f / 9f;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, VideoListEntity video) {
        ImageView cover = holder.getView(R.id.img_cover);
        ViewGroup.LayoutParams params = cover.getLayoutParams();
        // Example: on a 1080 px wide screen a column is 540 px, so a 16/9 factor makes the cover
        // round(540 × 1.778) = 960 px high. The full screen width is divided, so grid margins are
        // not taken off.
        params.height = Math.round(ScreenUtils2.getScreenWidth(getContext()) / (float) COLUMNS * heightPerWidth);
        cover.setLayoutParams(params);
        ImageLoader.loadWithPlaceholder(cover, video.getVideoCoverPicture(), R.mipmap.logo_video);
        holder.setText(R.id.tv_title, video.getVideoTitle());
        holder.setText(R.id.tv_click, (video.getClickStr() == null ? "0" : video.getClickStr()) + "次播放");
    }
}
