/*
 * Binds comment entries into a day-by-day list. The day label shows only on entries flagged as the
 * first of their group, and the content is always shown.
 */
package com.quadavex.media.ui.quanzi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.qz.TopicCommentsEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DynamicallyAdapter extends BaseQuickAdapter<TopicCommentsEntity, BaseViewHolder> {
    public DynamicallyAdapter(@Nullable List<TopicCommentsEntity> data) {
        super(R.layout.adapter_dynamiclly, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, TopicCommentsEntity entity) {
        // setVisible hides by making the view invisible, so rows without a label keep their date
        // column aligned.
        baseViewHolder.setVisible(R.id.tv_date, entity.isFirstNum());
        // Takes the two characters at indexes 8 and 9 of the comment time and adds 日. A time
        // shorter than 10 characters throws.
        baseViewHolder.setText(R.id.tv_date, entity.getCommentsTime().substring(8, 10) + "日");
        baseViewHolder.setText(R.id.tv_content, entity.getCommentsContent());
    }
}
