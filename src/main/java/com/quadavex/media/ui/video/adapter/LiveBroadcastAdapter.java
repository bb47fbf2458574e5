/*
 * Builds a mixed live-broadcast list in which type 0 entries become section title rows and type 1
 * entries become content cards. The multi-item base adapter picks the layout from each entity's
 * type, and convert branches on the holder's view type to fill either the heading text or the
 * card's cover, title, viewer count, date and live-status badge. Taps on the tv_more view are
 * reported through the library's child-click callback.
 */
package com.quadavex.media.ui.video.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.LiveBroadcastEntity;
import com.quadavex.media.widget.RoundLinearLayout;

import app.util2.ImageLoader;

import com.bumptech.glide.Glide;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LiveBroadcastAdapter extends BaseMultiItemQuickAdapter<LiveBroadcastEntity, BaseViewHolder> {

    public LiveBroadcastAdapter(List<LiveBroadcastEntity> data) {
        super(data);
        // Entities must carry one of these two types; 0 and 1 are the only ones mapped to layouts.
        addItemType(0, R.layout.adapter_live_broadcast_title);
        addItemType(1, R.layout.adapter_live_broadcast_content);
        addChildClickViewIds(R.id.tv_more);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, LiveBroadcastEntity videoListEntity) {
        // Every view type other than 0 falls into the content branch.
        if (baseViewHolder.getItemViewType() == 0) {
            baseViewHolder.setText(R.id.tv_type, videoListEntity.getTitle());
        } else {
            ImageView imgCover = (ImageView) baseViewHolder.getView(R.id.img_cover);
            ImageView imgStatus = (ImageView) baseViewHolder.getView(R.id.img_status);
            RoundLinearLayout llStatus = (RoundLinearLayout) baseViewHolder.getView(R.id.ll_status);
            ImageLoader.load(imgCover, videoListEntity.getArticleCoverPicture1());
            baseViewHolder.setText(R.id.tv_title, videoListEntity.getTitle());
            // The click string gets a fixed "people watching" suffix, so a value of 120 shows as
            // 120人观看.
            baseViewHolder.setText(R.id.tv_click, videoListEntity.getClickStr() + "人观看");
            baseViewHolder.setText(R.id.tv_time, videoListEntity.getPublishDate());
            // Status 2 and 3 both show as live with an animated GIF icon; 1 shows as a preview
            // with an alarm icon; any other value, including 0, is treated as a replay.
            if (videoListEntity.getLiveStatus() == 2 || videoListEntity.getLiveStatus() == 3) {
                baseViewHolder.setText(R.id.tv_status, "直播");
                Glide
                        .with(imgStatus)
                        .asGif()
                        .load(R.drawable.audio_white)
                        .into(imgStatus);
                // Every status branch sets the label, the icon and the badge colours, because a
                // recycled holder would otherwise keep the previous row's status look.
                llStatus.setColors(ContextCompat.getColor(getContext(), R.color.color_view_primary), ContextCompat.getColor(getContext(), R.color.color_view_primary));
            } else if (videoListEntity.getLiveStatus() == 1) {
                baseViewHolder.setText(R.id.tv_status, "预告");
                Glide
                        .with(imgStatus)
                        .load(R.drawable.baseline_alarm_24)
                        .into(imgStatus);
                llStatus.setColors(ContextCompat.getColor(getContext(), R.color.color_view_primary), ContextCompat.getColor(getContext(), R.color.color_view_primary));
            } else {
                baseViewHolder.setText(R.id.tv_status, "回看");
                ImageLoader.load(imgStatus, videoListEntity.getArticleCoverPicture1());
                Glide
                        .with(imgStatus)
                        .load(R.drawable.ic_live_replay)
                        .into(imgStatus);
                // Replay badges use a fixed parsed colour with a transparent second colour instead
                // of the primary colour pair used by the live and preview badges.
                llStatus.setColors(Color.parseColor("#70000000"), ContextCompat.getColor(getContext(), R.color.transparent));
            }
        }
    }
}
