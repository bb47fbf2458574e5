/*
 * Shows each string of the list in tv_name of the fixed adapter_user_select row layout.
 */
package com.quadavex.media.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ListAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_user_select, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, String string) {
        baseViewHolder.setText(R.id.tv_name, string);
    }

}
