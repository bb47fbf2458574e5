/*
 * Shows a list of plain strings, one row each, in a layout chosen by the caller.
 */
package com.quadavex.media.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NewsLikeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public NewsLikeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, String name) {
      // The layout passed to the constructor must contain a view with id nickName, because each
      // row writes its string there.
      baseViewHolder.setText(R.id.nickName,name);
    }
}
