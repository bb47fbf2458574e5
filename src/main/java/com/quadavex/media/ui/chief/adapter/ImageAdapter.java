/*
 * Shows picked images in a grid with two kinds of items: type 1 is an image, type 0 is an add
 * button. Taps on the delete icon and on the item container are sent to the library's child-click
 * listener. A single showDelete flag shows or hides the delete icon on every image.
 */
package com.quadavex.media.ui.chief.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.wz.ImageEntity;

import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ImageAdapter extends BaseMultiItemQuickAdapter<ImageEntity, BaseViewHolder> {

    private boolean showDelete = true;

    public ImageAdapter(@Nullable List<ImageEntity> data) {
        super(data);
        // 1: 图片, 0: 添加按钮
        addItemType(1, R.layout.adapter_image_item_image);
        addItemType(0, R.layout.item_image_add);
        addChildClickViewIds(R.id.image_delete);
        addChildClickViewIds(R.id.item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ImageEntity item) {
        // Type 0, the add button, needs no data, so only image items are bound.
        if (helper.getItemViewType() == 1) {
            if (showDelete) {
                helper.setVisible(R.id.image_delete, true);
            } else {
                helper.setGone(R.id.image_delete, true);
            }
            // A local Uri takes priority over the remote url. The url is loaded cropped to a
            // circle.
            if (item.getUri() != null) {
                ImageLoader.loadUri((ImageView) helper.getView(R.id.iv_image), item.getUri());
            } else {
                ImageLoader.loadCircle((ImageView) helper.getView(R.id.iv_image), item.getUrl());
            }
        }
    }


    /**
     * Does not refresh the list; rows bound before this call keep their old icon state.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
