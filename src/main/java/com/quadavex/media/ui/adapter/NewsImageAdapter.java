/*
 * Shows a list of image addresses as square grid cells, each sized to a third of the screen width
 * after fixed margins, with each image registered as a child click view.
 */
package com.quadavex.media.ui.adapter;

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

public class NewsImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public NewsImageAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_news_item_grid_image, data);
        addChildClickViewIds(R.id.adapter_news_image);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, String s) {
        // square cells, three per row
        ImageView head = baseViewHolder.getView(R.id.adapter_news_image);
        int screenWidth = ScreenUtils2.getScreenWidth(getContext());
        // The two margins are taken off first; if dpToPx(26) gives 78 and dpToPx(8) gives 24 on a
        // 1080 px screen, 978 remains and 978 / 3 rounds to 326 px per side.
        int size = (screenWidth - CommonUtils.dpToPx(26) - CommonUtils.dpToPx(8));
        double round = Math.round(size * 1.0d / 3);
        ViewGroup.LayoutParams layoutParams = head.getLayoutParams();
        layoutParams.width = (int) round;
        layoutParams.height = (int) round;
        head.setLayoutParams(layoutParams);
        // The grid placeholder logo shows until the image has loaded.
        ImageLoader.loadCirclePlaceholder(head, s, R.mipmap.logo_grid);
    }
}
