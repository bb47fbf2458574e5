/*
 * Shows one cover image per news item, using the first entry of its cover list. Taps on the image
 * reach the adapter's item-child-click listener rather than a listener set on the row.
 */
package com.quadavex.media.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.NewsItemEntity;

import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ColumnNews2Adapter extends BaseQuickAdapter<NewsItemEntity, BaseViewHolder> {
    public ColumnNews2Adapter(int layoutResId, @Nullable List<NewsItemEntity> data) {
        super(layoutResId, data);
        // Registering the image as a child-click view is what lets a listener on this adapter
        // receive taps on it.
        addChildClickViewIds(R.id.item_column_news_image);

    }

    /**
     * Shows only the first cover. With a null or empty list the image view is cleared.
     */
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, NewsItemEntity newsItemEntity) {
        if (newsItemEntity.getArticleCoverPictureList() != null && newsItemEntity.getArticleCoverPictureList().size() > 0) {
            ImageLoader.loadCirclePlaceholder(baseViewHolder.getView(R.id.item_column_news_image), newsItemEntity.getArticleCoverPictureList().get(0), R.mipmap.logo_default);
        } else {
            ImageView imageView = baseViewHolder.getView(R.id.item_column_news_image);
            imageView.setImageDrawable(null);
        }
    }
}
