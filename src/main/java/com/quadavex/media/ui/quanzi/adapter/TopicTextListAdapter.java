/*
 * Lists TopicEntity rows as text only, numbering each row from its position in the adapter data.
 */
package com.quadavex.media.ui.quanzi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.qz.TopicEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TopicTextListAdapter extends BaseQuickAdapter<TopicEntity, BaseViewHolder> {

    public TopicTextListAdapter(@Nullable List<TopicEntity> data) {
        super(R.layout.adapter_topic_text_list, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, TopicEntity topicEntity) {
        baseViewHolder.setText(R.id.tv_topic_name, topicEntity.getTopicName());
        baseViewHolder.setText(R.id.tv_topic_content, topicEntity.getTopicSummary());
        // getItemPosition is zero-based, so adding 1 makes the first row show 1 and the fifth show
        // 5.
        baseViewHolder.setText(R.id.tv_index, String.valueOf(getItemPosition(topicEntity)+1));

    }
}
