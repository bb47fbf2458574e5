/*
 * Shows each TopicEntity as one row of a single layout: a circle-cropped cover image, the topic
 * name and the summary text.
 */
package com.quadavex.media.ui.quanzi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.qz.TopicEntity;

import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SelectTopicAdapter extends BaseQuickAdapter<TopicEntity, BaseViewHolder> {


    public SelectTopicAdapter(@Nullable List<TopicEntity> data) {
        super(R.layout.adapter_select_topic, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, TopicEntity topicEntity) {
        // The cover is loaded with only the view and URL, with no extra resource passed, unlike
        // TopicListAdapter.
        ImageLoader.loadCircle(baseViewHolder.getView(R.id.img_thumbnail), topicEntity.getTopicCoverPicture());
        baseViewHolder.setText(R.id.tv_name, topicEntity.getTopicName());
        // The summary goes into the tv_number view, so that view shows summary text rather than a
        // count.
        baseViewHolder.setText(R.id.tv_number, topicEntity.getTopicSummary());
    }
}
