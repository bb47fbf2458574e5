/*
 * Shows news items in four layouts chosen by each entity's item type: one image, three images, one
 * big image, or no image. convert dispatches on the holder's view type to a bind method that loads
 * that layout's images. Every bind method ends in bindCommonFields, which sets the title, a
 * location line built from province, city and district, and the date.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.NewsExItemEntity;
import com.view.text.TagTextView;

import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NewsExAdapter extends BaseMultiItemQuickAdapter<NewsExItemEntity, BaseViewHolder> {
    private Context context;
    /**
     * These values must match the item type each entity reports, because BaseMultiItemQuickAdapter
     * picks the layout from it.
     */
    public static final int TYPE_DEFAULT = 10;
    public static final int TYPE_THREE = 11;
    public static final int TYPE_BIG = 12;
    public static final int TYPE_NO = 13;

    public NewsExAdapter(@Nullable List<NewsExItemEntity> data, Context context) {
        super(data);
        this.context = context;
        addItemType(TYPE_DEFAULT, R.layout.adapter_news_item_default);
        addItemType(TYPE_THREE, R.layout.adapter_news_item_three);
        addItemType(TYPE_BIG, R.layout.adapter_news_item_big);
        addItemType(TYPE_NO, R.layout.adapter_news_item_no);
    }

    private void bindDefaultLayout(BaseViewHolder holder, NewsExItemEntity entity) {
        // The default logo shows as a placeholder until the first image loads.
        ImageLoader.loadCirclePlaceholder((ImageView) holder.getView(R.id.head), entity.getBrokeImage1(), R.mipmap.logo_default);
        bindCommonFields(holder, entity);
    }

    private void bindThreeImagesLayout(BaseViewHolder holder, NewsExItemEntity entity) {
        ImageLoader.loadCirclePlaceholder((ImageView) holder.getView(R.id.head), entity.getBrokeImage1(), R.mipmap.logo_default);
        // The second and third images are read only by this layout.
        ImageLoader.loadCirclePlaceholder((ImageView) holder.getView(R.id.head1), entity.getBrokeImage2(), R.mipmap.logo_default);
        ImageLoader.loadCirclePlaceholder((ImageView) holder.getView(R.id.head2), entity.getBrokeImage3(), R.mipmap.logo_default);
        bindCommonFields(holder, entity);
    }

    private void bindBigLayout(BaseViewHolder holder, NewsExItemEntity entity) {
        ImageLoader.loadCirclePlaceholder((ImageView) holder.getView(R.id.head), entity.getBrokeImage1(), R.mipmap.logo_default);
        bindCommonFields(holder, entity);
    }

    private void bindNoImageLayout(BaseViewHolder holder, NewsExItemEntity entity) {
        bindCommonFields(holder, entity);
    }

    private void bindCommonFields(BaseViewHolder holder, NewsExItemEntity entity) {
        holder.setText(R.id.title, entity.getTitle());
        TagTextView titleView = holder.getView(R.id.title);
        titleView.setText(entity.getTitle());

        // Java string concatenation turns a null part into the text "null", so the empty check
        // below is true only when all three parts are empty strings.
        String articleSource = entity.getBrokeAddressProvince() +
                entity.getBrokeAddressCity() +
                entity.getBrokeAddressDistrict();
        if (TextUtils.isEmpty(articleSource)) {
            // Gone removes the view from the layout; the else branch makes it visible again
            // because a recycled row may have hidden it.
            holder.setGone(R.id.articleSource, true);
        } else {
            holder.setVisible(R.id.articleSource, true);
            holder.setText(R.id.articleSource, articleSource);
        }


        // A null or empty date is written as empty text, so a recycled row does not keep an old
        // date.
        holder.setText(R.id.articleDate,
                TextUtils.isEmpty(entity.getBrokeDateStr()) ? "" : entity.getBrokeDateStr());
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, NewsExItemEntity newsItemEntity) {
        switch (baseViewHolder.getItemViewType()) {
            case TYPE_THREE:
                bindThreeImagesLayout(baseViewHolder, newsItemEntity);
                break;
            case TYPE_BIG:
                bindBigLayout(baseViewHolder, newsItemEntity);
                break;
            case TYPE_NO:
                bindNoImageLayout(baseViewHolder, newsItemEntity);
                break;
            // TYPE_DEFAULT and any type not listed above both fall through to the one-image
            // binding.
            default:
                bindDefaultLayout(baseViewHolder, newsItemEntity);
        }
    }
}
