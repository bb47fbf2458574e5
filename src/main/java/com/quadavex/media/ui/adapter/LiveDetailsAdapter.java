/*
 * Binds live-detail news items into three layouts by item type: text (10), image (11) and video
 * (12). convert uses the first cover picture as the image for image and video rows, the title for
 * text rows, and then the optional source and the relative time for every row.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.NewsItemEntity;

import app.util2.CommonUtils;
import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LiveDetailsAdapter extends BaseMultiItemQuickAdapter<NewsItemEntity, BaseViewHolder> {


    public LiveDetailsAdapter(@Nullable List<NewsItemEntity> data, Context context) {
        super(data);
        this.context = context;
        // Each NewsItemEntity must report item type 10, 11 or 12. Other types have no layout.
        addItemType(10, R.layout.rv_live_details_text_item);
        addItemType(11, R.layout.rv_live_details_img_item);
        addItemType(12, R.layout.rv_live_details_video_item);
    }

    private Context context;

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, NewsItemEntity newsItemEntity) {
        int itemType = baseViewHolder.getItemViewType();

        // Only the first picture of a non-empty list is used. With a null or empty list, no image
        // is loaded on this bind.
        if (newsItemEntity.getArticleCoverPictureList() != null && newsItemEntity.getArticleCoverPictureList().size() > 0) {
            String url = newsItemEntity.getArticleCoverPictureList().get(0);
            // Image and video layouts keep their picture under different view ids, img_live_icon
            // and image, so the id is chosen by type.
            if (itemType == 11) {
                ImageView imageView = baseViewHolder.getView(R.id.img_live_icon);
                ImageLoader.loadWithPlaceholder(imageView, url, R.mipmap.logo_default);
            } else if (itemType == 12) {
                ImageView imageView = baseViewHolder.getView(R.id.image);
                ImageLoader.loadWithPlaceholder(imageView, url, R.mipmap.logo_default);
            }
        }

        // Only the text layout shows the article title.
        if (itemType == 10) {
            baseViewHolder.setText(R.id.tv_live_text, newsItemEntity.getArticleTitle());
        }
        // An empty source hides the view. Otherwise it is made visible again, because a recycled
        // row may have been hidden earlier.
        if(CommonUtils.isEmpty(newsItemEntity.getArticleSource())){
            baseViewHolder.setGone(R.id.tv_live_source, true);
        }else{
            baseViewHolder.setVisible(R.id.tv_live_source, true);
            baseViewHolder.setText(R.id.tv_live_source, newsItemEntity.getArticleSource());
        }

        baseViewHolder.setText(R.id.tv_live_time,  newsItemEntity.getDiffDateTime());
    }

}
