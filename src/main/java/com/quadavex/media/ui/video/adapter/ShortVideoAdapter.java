/*
 * Lays out short-video cards whose cover width is half the screen width minus spacing and whose
 * height comes from the video's cover scale. Glide then loads the cover centre-cropped with
 * rounded corners at exactly that pixel size. Title and play count are set as plain text.
 */
package com.quadavex.media.ui.video.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.VideoListEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import app.util2.CommonUtils;
import app.util2.ScreenUtils2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShortVideoAdapter extends BaseQuickAdapter<VideoListEntity, BaseViewHolder> {
    public ShortVideoAdapter(@Nullable List<VideoListEntity> data) {
        super(R.layout.adapter_short_video, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, VideoListEntity videoListEntity) {
        baseViewHolder.setText(R.id.tv_title, videoListEntity.getVideoTitle());
        baseViewHolder.setText(R.id.tv_play_number, videoListEntity.getClickStr());
        ImageView imgCover = (ImageView) baseViewHolder.getView(R.id.img_cover);
        String coverPictureScaleFirst = videoListEntity.getCoverPictureScaleFirst();
        // An empty or "0" scale uses the fixed 0.56 ratio instead, which also keeps a zero divisor
        // out of the height calculation.
        if (TextUtils.isEmpty(coverPictureScaleFirst) || coverPictureScaleFirst.equals("0")) {
            // Example on a 1080px screen where 28dp is 84px: width round(996 / 2) = 498, and the
            // fallback height is round(498 / 0.56) = 889.
            int itemWidth = (int) Math.round((ScreenUtils2.getScreenWidth(getContext()) - CommonUtils.dpToPx(28.0F)) * 1.0 / 2);
            int itemHeight = (int) Math.round(itemWidth * 1.0 / 0.56);
            ViewGroup.LayoutParams layoutParams = imgCover.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            imgCover.setLayoutParams(layoutParams);
            // Centre crop runs before the rounded corners, so the corners are cut on the cropped
            // bitmap.
            RequestOptions mRequestOptions = new RequestOptions().
                    transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners(CommonUtils.dpToPx(5.0F))));
            // override makes Glide decode at the card's pixel size rather than waiting for the
            // view to be measured.
            Glide.with(imgCover)
                    .load(videoListEntity.getVideoCoverPicture())
                    .override(layoutParams.width, layoutParams.height)
                    .centerCrop()
                    .apply(mRequestOptions
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(imgCover);
        } else {
            imgCover.setVisibility(View.VISIBLE);
            int itemWidth = (int) Math.round((ScreenUtils2.getScreenWidth(getContext()) - CommonUtils.dpToPx(28.0F)) * 1.0 / 2);
            // The scale is used as width divided by height: "0.75" gives 498 / 0.75 = 664. A
            // non-numeric string makes Double.valueOf throw NumberFormatException, which stops the
            // bind.
            int itemHeight = (int) Math.round(itemWidth * 1.0 / Double.valueOf(coverPictureScaleFirst));
            ViewGroup.LayoutParams layoutParams = imgCover.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            imgCover.setLayoutParams(layoutParams);
            RequestOptions mRequestOptions = new RequestOptions().
                    transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners(CommonUtils.dpToPx(5.0F))));
            Glide.with(imgCover)
                    .load(videoListEntity.getVideoCoverPicture())
                    .override(layoutParams.width, layoutParams.height)
                    .centerCrop()
                    .apply(mRequestOptions
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(imgCover);
        }
    }
}
