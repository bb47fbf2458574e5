/*
 * Binds each TopicEntity to a text-only tile, with its topic name as the title and its summary
 * beneath. No image or click handling is set up here, so the owning screen wires clicks itself, as
 * CircleFragment does for its top grid.
 */
package com.quadavex.media.ui.quanzi.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.qz.TopicEntity;

import java.util.List;

public class TopCircleAdapter extends BaseQuickAdapter<TopicEntity, BaseViewHolder> {

    public TopCircleAdapter(@Nullable List<TopicEntity> data) {
        super(R.layout.adapter_top_circle, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, TopicEntity topicEntity) {
        baseViewHolder.setText(R.id.tv_title, topicEntity.getTopicName());
        baseViewHolder.setText(R.id.tv_summary, topicEntity.getTopicSummary());


    }
}
