/*
 * Lists search history strings in a layout chosen by the caller, and routes taps on each row's
 * close view to the adapter's child-click listener.
 */
package com.quadavex.media.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SearchHisAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHisAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        // Registering this id sends taps on the close view to the child-click listener instead of
        // the row click.
        addChildClickViewIds(R.id.close);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, String item) {
        helper.setText(R.id.title, item);
    }
}
