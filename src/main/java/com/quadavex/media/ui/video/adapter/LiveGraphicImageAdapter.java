/*
 * Sizes and loads one picture per cell for the nested picture lists of live posts, giving each
 * image a 16:9 height derived from the screen width and the layout type passed in.
 */
package com.quadavex.media.ui.video.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;

import app.util2.CommonUtils;
import app.util2.ImageLoader;
import app.util2.ScreenUtils2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LiveGraphicImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * 0 means the single-column layout; any other value means the two-column grid.
     */
    private final int imageType;

    public LiveGraphicImageAdapter(int type, @Nullable List<String> data) {
        super(R.layout.adapter_news_item_big_image, data);
        imageType = type;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, String imgUrl) {

        ImageView imgCover = (ImageView) holder.getView(R.id.adapter_news_image);
        int screenWidth = ScreenUtils2.getScreenWidth(getContext());
        int itemWidth;
        if (imageType == 0) {
            // Example on a 1080px screen where 20dp is 60px: width 1020, height round(1020 * 9 /
            // 16) = 574.
            itemWidth = screenWidth - CommonUtils.dpToPx(20.0F);
        } else {
            // Example on a 1080px screen where 24dp is 72px: (1080 - 72) / 2 = 504, height
            // round(504 * 9 / 16) = 284.
            itemWidth = (int) Math.round((screenWidth - CommonUtils.dpToPx(24.0F)) * 1.0 / 2);
        }
        int itemHeight = (int) Math.round(itemWidth * 1.0 * 9 / 16);

        ViewGroup.LayoutParams layoutParams = imgCover.getLayoutParams();
        // Width stays MATCH_PARENT; the computed width only drives the 16:9 height.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = itemHeight;
        imgCover.setLayoutParams(layoutParams);
        ImageLoader.loadWithPlaceholder(imgCover, imgUrl, R.mipmap.logo_grid);
    }
}
