/*
 * Renders each TopicEntity as a list row of one layout: a circular cover thumbnail, the topic name
 * and its summary. No child click ids are registered.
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

public class TopicListAdapter extends BaseQuickAdapter<TopicEntity, BaseViewHolder> {

    public TopicListAdapter(@Nullable List<TopicEntity> data) {
        super(R.layout.adapter_topic_list, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, TopicEntity topicEntity) {
        // Unlike SelectTopicAdapter, this load also hands R.mipmap.logo_default to the loader
        // together with the cover URL.
        ImageLoader.loadCirclePlaceholder(baseViewHolder.getView(R.id.img_thumbnail),topicEntity.getTopicCoverPicture(),R.mipmap.logo_default);
        baseViewHolder.setText(R.id.tv_topic_name, topicEntity.getTopicName());
        baseViewHolder.setText(R.id.tv_topic_content, topicEntity.getTopicSummary());
    }
}
