/*
 * Holds subject entities in a layout chosen by the caller but binds nothing per row, so every row
 * shows only the layout's own static content.
 */
package com.quadavex.media.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.entity.SubjectEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SubjectAdapter extends BaseQuickAdapter<SubjectEntity, BaseViewHolder> {

    public SubjectAdapter(int layoutResId, @Nullable List<SubjectEntity> data) {
        super(layoutResId, data);

    }

    /**
     * Nothing item-specific is set, so rows look the same whatever the item holds.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, SubjectEntity item) {
    }

}
