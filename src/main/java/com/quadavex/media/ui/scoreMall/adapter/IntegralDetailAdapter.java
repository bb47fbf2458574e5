/*
 * Shows a list of IntegralEntity rows in adapter_integral_detail, with a name, a time string and
 * an integral value in each row.
 */
package com.quadavex.media.ui.scoreMall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.IntegralEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IntegralDetailAdapter extends BaseQuickAdapter<IntegralEntity, BaseViewHolder> {

    public IntegralDetailAdapter(@Nullable List<IntegralEntity> data) {
        super(R.layout.adapter_integral_detail, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IntegralEntity item) {
        // Each bound row overwrites all three text views, so a recycled row keeps no text from the
        // item it showed before.
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_time, item.getTimeStr());
        helper.setText(R.id.tv_integral, item.getIntegral());
    }
}
