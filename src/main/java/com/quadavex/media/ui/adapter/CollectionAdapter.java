/*
 * Binds a list of saved entries to row layouts chosen by each entry's item type. convert sends
 * each row to a binder for its layout, and most binders size or load images and then call
 * bindCommonFields for the title, the img_zt marker, the source and the date. The two multi-image
 * layouts hold a nested RecyclerView whose adapter is rebuilt on every bind. Tapping one of its
 * images opens a full-screen viewer over that entry's cover list.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.CollectionEntity;
import com.quadavex.media.widget.MoreImageDecoration;
import com.quadavex.media.widget.NineGridImageDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.util2.ScreenUtils2;
import app.util2.CommonUtils;
import app.util2.ImageLoader;
import app.widget.BigLogoConfig;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CollectionAdapter extends BaseMultiItemQuickAdapter<CollectionEntity, BaseViewHolder>
{
    private Context context;

    /**
     * Maps item types 10 to 16 to layouts. Types 14 and 15 share one layout and differ only in the
     * layout manager set at bind time. Type 13 has its own layout but is bound by the default
     * branch of convert.
     */
    public CollectionAdapter(List<CollectionEntity> data, Context context)
    {
        super(data);
        this.context = context;
        addItemType(10, R.layout.adapter_news_item_default);
        addItemType(11, R.layout.adapter_news_item_three);
        addItemType(12, R.layout.adapter_news_item_big);
        addItemType(13, R.layout.adapter_news_item_no);
        addItemType(14, R.layout.adapter_news_item_more_image);
        addItemType(15, R.layout.adapter_news_item_more_image);
        addItemType(16, R.layout.adapter_news_item_long_image);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, CollectionEntity newsItemEntity)
    {
        // Type 13, and any other type without its own case, falls to bindTextOnly, which sets only
        // the shared fields.
        switch (baseViewHolder.getItemViewType()) {
            case 10:
                bindDefaultItem(baseViewHolder, newsItemEntity);
                break;
            case 11:
                bindThreeImages(baseViewHolder, newsItemEntity);
                break;
            case 12:
                bindCoverImage(baseViewHolder, newsItemEntity);
                break;
            case 14:
                bindMoreImageRow(baseViewHolder, newsItemEntity);
                break;
            case 15:
                bindMoreImageGrid(baseViewHolder, newsItemEntity);
                break;
            case 16:
                bindLongImage(baseViewHolder, newsItemEntity);
                break;
            default:
                bindTextOnly(baseViewHolder, newsItemEntity);
        }
    }

    private void bindDefaultItem(@NotNull BaseViewHolder baseViewHolder, CollectionEntity newsItemEntity)
    {
        ImageView head = baseViewHolder.getView(R.id.head);
        ViewGroup.LayoutParams layoutParams = head.getLayoutParams();
        // A third of the width left after the margins, at a 3:2 ratio
        int imgWidth = (int) Math.round((ScreenUtils2.getScreenWidth(getContext()) - CommonUtils.dpToPx(26) - CommonUtils.dpToPx(8)) * 1.0 / 3);
        // The height is two thirds of the width. At 1080 px wide and density 3, 26dp is 78 and 8dp
        // is 24, so the width is round(978 / 3) = 326 and the height is round(217.33) = 217.
        int imgHeight = (int) Math.round(imgWidth * 1.0 * 2 / 3);
        layoutParams.width = imgWidth;
        layoutParams.height = imgHeight;
        head.setLayoutParams(layoutParams);
        ImageLoader.loadCirclePlaceholder(head, newsItemEntity.getArticleCoverPicture1(), R.mipmap.logo_default);
        baseViewHolder.setText(R.id.title, newsItemEntity.getFavoriteRecordTitle());
        // The play icon shows only for content models 4, 13, 15 and 16 and is removed from layout
        // for all others. Both branches are needed because recycled holders keep the state of
        // their last row.
        if (newsItemEntity.getContentModelId() == 4 || newsItemEntity.getContentModelId() == 13 || newsItemEntity.getContentModelId() == 15 || newsItemEntity.getContentModelId() == 16) {
            baseViewHolder.setVisible(R.id.image_icon_play, true);
        } else {
            baseViewHolder.setGone(R.id.image_icon_play, true);
        }
        bindCommonFields(baseViewHolder, newsItemEntity);
    }

    /**
     * All three thumbnails get the same computed size, so the row holds three equal images. Each
     * loads its own cover field, with a placeholder if that field is missing.
     */
    private void bindThreeImages(@NotNull BaseViewHolder baseViewHolder, CollectionEntity newsItemEntity)
    {
        ImageView head = baseViewHolder.getView(R.id.head);
        ImageView head1 = baseViewHolder.getView(R.id.head1);
        ImageView head2 = baseViewHolder.getView(R.id.head2);
        ViewGroup.LayoutParams layoutParams = head.getLayoutParams();
        ViewGroup.LayoutParams layoutParams1 = head1.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 = head2.getLayoutParams();
        // A third of the width left after the margins, at a 3:2 ratio
        int imgWidth = (int) Math.round((ScreenUtils2.getScreenWidth(getContext()) - CommonUtils.dpToPx(26) - CommonUtils.dpToPx(8)) * 1.0 / 3);
        int imgHeight = (int) Math.round(imgWidth * 1.0 * 2 / 3);
        layoutParams.width = imgWidth;
        layoutParams.height = imgHeight;
        layoutParams1.width = imgWidth;
        layoutParams1.height = imgHeight;
        layoutParams2.width = imgWidth;
        layoutParams2.height = imgHeight;
        head.setLayoutParams(layoutParams);
        head1.setLayoutParams(layoutParams1);
        head2.setLayoutParams(layoutParams2);
        ImageLoader.loadCirclePlaceholder(head, newsItemEntity.getArticleCoverPicture1(), R.mipmap.logo_default);
        ImageLoader.loadCirclePlaceholder(head1, newsItemEntity.getArticleCoverPicture2(), R.mipmap.logo_default);
        ImageLoader.loadCirclePlaceholder(head2, newsItemEntity.getArticleCoverPicture3(), R.mipmap.logo_default);
        bindCommonFields(baseViewHolder, newsItemEntity);
    }

    /**
     * The cover keeps the size the layout gives it; only the image and the play icon change per
     * row.
     */
    private void bindCoverImage(@NotNull BaseViewHolder baseViewHolder, CollectionEntity newsItemEntity)
    {
        ImageLoader.loadCirclePlaceholder(baseViewHolder.getView(R.id.head), newsItemEntity.getArticleCoverPicture1(), R.mipmap.logo_default);
        if (newsItemEntity.getContentModelId() == 4 || newsItemEntity.getContentModelId() == 13 || newsItemEntity.getContentModelId() == 15 || newsItemEntity.getContentModelId() == 16) {
            baseViewHolder.setVisible(R.id.image_icon_play, true);
        } else {
            baseViewHolder.setGone(R.id.image_icon_play, true);
        }
        bindCommonFields(baseViewHolder, newsItemEntity);
    }

    private void bindTextOnly(@NotNull BaseViewHolder baseViewHolder, CollectionEntity newsItemEntity)
    {
        bindCommonFields(baseViewHolder, newsItemEntity);
    }

    /**
     * Lays the covers out in one horizontal line. The cover list must be non-null, because isEmpty
     * is called on it directly.
     */
    private void bindMoreImageRow(BaseViewHolder baseViewHolder, CollectionEntity newsItemEntity)
    {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.adapter_news_item_more_image_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Clearing the adapter first stops a recycled holder from showing the last entry's images
        // when this entry has none.
        recyclerView.setAdapter(null);
        if (!newsItemEntity.getArticleCoverPictureList().isEmpty()) {
            // The holder is reused across rows, so the spacing decoration is added only once;
            // otherwise the gaps would grow on each rebind.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new MoreImageDecoration(CommonUtils.dpToPx(4)));
            }
            recyclerView.setAdapter(createImageAdapter(newsItemEntity));
        }
        bindCommonFields(baseViewHolder, newsItemEntity);
    }

    /**
     * Lays the covers out in a three-column grid, with 9dp padding on the left and 13dp on the
     * right. The decoration is added once per reused holder, as in the row variant.
     */
    private void bindMoreImageGrid(BaseViewHolder baseViewHolder, CollectionEntity newsItemEntity)
    {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.adapter_news_item_more_image_recycler_view);
        recyclerView.setPadding(CommonUtils.dpToPx(9), 0, CommonUtils.dpToPx(13), 0);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new NineGridImageDecoration(CommonUtils.dpToPx(4)));
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(null);
        if (!newsItemEntity.getArticleCoverPictureList().isEmpty()) {
            recyclerView.setAdapter(createImageAdapter(newsItemEntity));
        }
        bindCommonFields(baseViewHolder, newsItemEntity);
    }


    /**
     * Builds the nested adapter for the multi-image layouts and wires image taps to a full-screen
     * viewer that opens at the tapped position.
     */
    @NonNull
    private NewsImageAdapter createImageAdapter(CollectionEntity newsItemEntity)
    {
        // A List<Object> copy of the covers is what the viewer receives; the nested adapter itself
        // is given the entity's own list.
        List<Object> images = new ArrayList<>();
        images.addAll(newsItemEntity.getArticleCoverPictureList());
        NewsImageAdapter newsImageAdapter = new NewsImageAdapter(newsItemEntity.getArticleCoverPictureList());
        newsImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position)
            {
                // This listener does nothing, so the viewer is not told of a new source view when
                // the user pages to another image.
                OnSrcViewUpdateListener imageViewerListener = new OnSrcViewUpdateListener() {
                    @Override
                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position)
                    {
                    }
                };

                new XPopup.Builder(getContext())
                        .asImageViewer((ImageView) view.findViewById(R.id.iv_image),
                                position, images, imageViewerListener, new BigLogoConfig()).show();
            }
        });
        return newsImageAdapter;
    }

    /**
     * Only the cover is bound here, with no title, source or date. When the single cover field is
     * empty the image view is left as it was.
     */
    private void bindLongImage(@NotNull BaseViewHolder baseViewHolder, CollectionEntity newsItemEntity)
    {
        if (!TextUtils.isEmpty(newsItemEntity.getArticleCoverPicture())) {
            ImageLoader.loadCirclePlaceholder(baseViewHolder.getView(R.id.head), newsItemEntity.getArticleCoverPicture(), R.mipmap.logo_default);
        }
    }

    /**
     * Sets the fields every layout shares. The img_zt marker shows only for content model 8. The
     * source view is removed from layout when the source is empty.
     */
    private void bindCommonFields(BaseViewHolder baseViewHolder, CollectionEntity newsItemEntity)
    {
        baseViewHolder.setText(R.id.title, newsItemEntity.getFavoriteRecordTitle());
        if (newsItemEntity.getContentModelId() == 8) {
            baseViewHolder.setVisible(R.id.img_zt, true);
        } else {
            baseViewHolder.setGone(R.id.img_zt, true);
        }
        if (TextUtils.isEmpty(newsItemEntity.getArticleSource())) {
            baseViewHolder.setGone(R.id.articleSource, true);
        } else {
            baseViewHolder.setVisible(R.id.articleSource, true);
            baseViewHolder.setText(R.id.articleSource, newsItemEntity.getArticleSource());
        }
        // Concatenating with an empty string turns the date into text; a null date would show as
        // "null".
        baseViewHolder.setText(R.id.articleDate, "" + newsItemEntity.getFavoriteRecordDateTimeStr());
    }
}
