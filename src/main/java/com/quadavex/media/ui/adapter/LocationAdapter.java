/*
 * Shows article type names in two row layouts chosen by item type: a list entry layout for type 0
 * and a location layout for type 1. convert writes the same name into whichever text view the
 * chosen layout has.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.News2Entity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LocationAdapter extends BaseMultiItemQuickAdapter<News2Entity, BaseViewHolder> {

    public LocationAdapter(@Nullable List<News2Entity> data, Context context) {
        super(data);
        this.context = context;
        // Each News2Entity must report type 0 or 1 to get one of these layouts.
        addItemType(0, R.layout.adapter_lacation_item);
        addItemType(1, R.layout.layout_location);
    }

    private Context context;

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, News2Entity news2Entity) {
        // Every type other than 0 takes the else branch, so it relies on that row having
        // tv_location. Only type 1 has a registered layout.
        if (baseViewHolder.getItemViewType() == 0) {
            baseViewHolder.setText(R.id.adapter_location_item_tv_name, news2Entity.getArticleTypeName());
        } else {
            baseViewHolder.setText(R.id.tv_location, news2Entity.getArticleTypeName());
        }

    }

}
