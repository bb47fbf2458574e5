/*
 * Fills each points row with a name, the current points value and the total points value, each
 * taken straight from the entity with no formatting.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.MyIntegralEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 积分总览和，奖品
 */

public class MyIntegralAdapter extends BaseQuickAdapter<MyIntegralEntity, BaseViewHolder> {
    private Context context;

    /**
     * The layout comes from the caller and must hold the tv_name, tv_inte_num and tv_inte_all_num
     * views that convert fills.
     */
    public MyIntegralAdapter(int layoutResId, @Nullable List<MyIntegralEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, MyIntegralEntity goodsEntity) {
        baseViewHolder.setText(R.id.tv_name, goodsEntity.getName());
        baseViewHolder.setText(R.id.tv_inte_num, goodsEntity.getIntegral());
        baseViewHolder.setText(R.id.tv_inte_all_num, goodsEntity.getIntegralAll());
    }
}
