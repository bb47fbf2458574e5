/*
 * Binds each cell of the four-column category grid that OANewsAdapter builds for its category row,
 * showing the category name and its cover loaded as a circle. Click handling is attached by that
 * caller, not here.
 */
package com.quadavex.media.ui.official.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.OAEntity;

import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 平台分类
 */
public class OfficialAccountHostAdapter extends BaseQuickAdapter<OAEntity, BaseViewHolder> {

    private Context mContext;


    private int selectedIndex;

    public OfficialAccountHostAdapter(@Nullable List<OAEntity> data) {
        // Every cell uses the rv_oa_hot_item layout.
        super(R.layout.rv_oa_hot_item, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, OAEntity baseData) {
        baseViewHolder.setText(R.id.tv_name, baseData.getTypeName());
        ImageLoader.loadCircle((ImageView) baseViewHolder.getView(R.id.img_icon), baseData.getTypeCover());
    }
}
