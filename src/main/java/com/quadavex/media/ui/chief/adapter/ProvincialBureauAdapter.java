/*
 * Shows provincial bureaus as a plain list of names, one text view per row.
 */
package com.quadavex.media.ui.chief.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.wz.ProvincialBureauEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ProvincialBureauAdapter extends BaseQuickAdapter<ProvincialBureauEntity, BaseViewHolder> {
    public ProvincialBureauAdapter(@Nullable List<ProvincialBureauEntity> data) {
        // Uses the same child-row layout as the urban/county list, so bureau rows look like county
        // child rows.
        super(R.layout.adapter_urban_county_child, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ProvincialBureauEntity item) {
        helper.setText(R.id.tv_child_name, item.getName());
    }
}
