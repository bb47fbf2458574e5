/*
 * Binds each OANewsTitleEntity into an rv_oa_search_item row, showing a rounded cover and the name
 * and hiding the star view.
 */
package com.quadavex.media.ui.official.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.OANewsTitleEntity;

import app.util2.CommonUtils;
import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OAMyAdapter extends BaseQuickAdapter<OANewsTitleEntity, BaseViewHolder> {

    private Context context;

    public OAMyAdapter(@Nullable List<OANewsTitleEntity> data) {
        super(R.layout.rv_oa_search_item, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, OANewsTitleEntity oaTitleEntity) {
        // The pixel radius is converted with the adapter's getContext(), not with the context
        // field, which is never assigned here.
        ImageLoader.loadRoundCorner(baseViewHolder.getView(R.id.img_icon), oaTitleEntity.getCover(), R.mipmap.icon_herd_select, CommonUtils.dpToPxWithContext(getContext(),20.0F));
        baseViewHolder.setText(R.id.tv_name, oaTitleEntity.getName());
        // tv_star is hidden on every row, so a recycled holder never shows it.
        baseViewHolder.setGone(R.id.tv_star, true);
    }
}
