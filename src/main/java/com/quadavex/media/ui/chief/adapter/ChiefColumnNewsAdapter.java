/*
 * Inflates item_column_news_layout once for each news entity; convert writes no data, so every row
 * shows the layout exactly as inflated.
 */
package com.quadavex.media.ui.chief.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.NewsItemEntity;

import java.util.List;

public class ChiefColumnNewsAdapter extends BaseQuickAdapter<NewsItemEntity, BaseViewHolder> {


    public ChiefColumnNewsAdapter(@Nullable List<NewsItemEntity> data) {
        super(R.layout.item_column_news_layout, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemEntity newsItemEntity) {
        // 暂未绑定数据
    }

}
