/*
 * Shows a two-level list of urban and county names, where type 0 items are parents and type 1
 * items are children. Each type has its own layout, and the item type decides which text view gets
 * the name.
 */
package com.quadavex.media.ui.chief.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.wz.UrbanCountyEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UrbanCountyAdapter extends BaseMultiItemQuickAdapter<UrbanCountyEntity, BaseViewHolder> {
    public UrbanCountyAdapter(@Nullable List<UrbanCountyEntity> data) {
        super(data);
        // 0: 父级, 1: 子级
        addItemType(0, R.layout.adapter_urban_county_parent);
        addItemType(1, R.layout.adapter_urban_county_child);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, UrbanCountyEntity item) {
        // Any type other than 0 takes the child layout's text view, so only types 0 and 1 have a
        // matching layout.
        if (helper.getItemViewType() == 0) {
            helper.setText(R.id.tv_parent_name, item.getName());
        } else {
            helper.setText(R.id.tv_child_name, item.getName());
        }
    }
}
