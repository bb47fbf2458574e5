/*
 * Lists message entries in two layouts: type 1 has a cover image and type 4 has none, chosen by
 * each entry's type code. Both bind paths fill the title, status and date through
 * bindCommonFields. The image path then loads the first cover, or falls back to the default logo.
 */
package com.quadavex.media.ui.chief.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.wz.ChiefItemEntity;

import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChiefMessageAdapter extends BaseMultiItemQuickAdapter<ChiefItemEntity, BaseViewHolder> {

    public ChiefMessageAdapter(@Nullable List<ChiefItemEntity> data) {
        super(data);
        // 有封面的默认
        addItemType(1, R.layout.adapter_chief_item_default);
        // 无图
        addItemType(4, R.layout.adapter_chief_item_no_image);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ChiefItemEntity chiefItemEntity) {
        // The view type is the code registered in the constructor, so only 1 and 4 reach a bind
        // method.
        int viewType = baseViewHolder.getItemViewType();
        switch (viewType) {
            // 有封面的默认
            case 1:
                bindImageItem(baseViewHolder, chiefItemEntity);
                break;
            case 4:
                bindNoImageItem(baseViewHolder, chiefItemEntity);
                break;
        }
    }

    /**
     * 有封面的默认
     */
    private void bindImageItem(BaseViewHolder baseViewHolder, ChiefItemEntity chiefItemEntity) {
        bindCommonFields(baseViewHolder, chiefItemEntity);
        // With no cover, the default logo is set explicitly so a recycled holder does not keep the
        // previous entry's image.
        if (chiefItemEntity.getArticleCoverPictureList() != null && chiefItemEntity.getArticleCoverPictureList().size() >= 1) {
            ImageLoader.loadCirclePlaceholder((ImageView) baseViewHolder.getView(R.id.img_head)
                    , chiefItemEntity.getArticleCoverPictureList().get(0), R.mipmap.logo_default);
        } else {
            baseViewHolder.setImageResource(R.id.img_head, R.mipmap.logo_default);
        }

    }

    /**
     * 无图
     */
    private void bindNoImageItem(BaseViewHolder baseViewHolder, ChiefItemEntity chiefItemEntity) {
        bindCommonFields(baseViewHolder, chiefItemEntity);
    }

    private void bindCommonFields(BaseViewHolder baseViewHolder, ChiefItemEntity chiefItemEntity) {
        baseViewHolder.setText(R.id.tv_title, chiefItemEntity.getTitle());
        // The status line is shown only when the status text is not empty; otherwise it is hidden
        // and takes no space.
        if (!TextUtils.isEmpty(chiefItemEntity.getLeaveMessageStatusStr())) {
            baseViewHolder.setVisible(R.id.tv_articleSource, true);
            baseViewHolder.setText(R.id.tv_articleSource, chiefItemEntity.getLeaveMessageStatusStr());
        } else {
            baseViewHolder.setGone(R.id.tv_articleSource, true);
        }
        // The date string is written as it is, with no empty-string fallback.
        baseViewHolder.setText(R.id.tv_articleDate, chiefItemEntity.getLeaveMessageDateStr());
    }

}
