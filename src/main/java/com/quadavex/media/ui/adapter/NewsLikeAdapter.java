package com.quadavex.media.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;

import java.util.List;

import o.f.a.e_2;
import o.f.a.f_2;

/**
 * Each row shows one plain name string in the nickName view, inside the layout the caller passes
 * in.
 */
public class NewsLikeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public NewsLikeAdapter(int layoutResId, @f_2 List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@e_2 BaseViewHolder baseViewHolder, String name) {
      baseViewHolder.setText(R.id.nickName,name);
    }
}
