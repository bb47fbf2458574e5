/*
 * Binds each comment into the adapter_news_item_comment row with a circular avatar, the nickname,
 * the comment text and its time. The avatar is registered as a child click view, so a tap on it
 * goes to the child click listener the host sets on BaseQuickAdapter.
 */
package com.quadavex.media.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.NewsCommentEntity;

import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NewsCommentAdapter extends BaseQuickAdapter<NewsCommentEntity, BaseViewHolder> {


    public NewsCommentAdapter(@Nullable List<NewsCommentEntity> data) {
        super(R.layout.adapter_news_item_comment, data);
        addChildClickViewIds(R.id.avatar);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, NewsCommentEntity newsCommentEntity) {
        ImageView head = baseViewHolder.getView(R.id.avatar);
        // The same user icon serves as both placeholder and error image, so a missing or failed
        // avatar shows the default icon.
        ImageLoader.loadCircleWithError(head, newsCommentEntity.getUserImg(), R.drawable.icon_user_avater, R.drawable.icon_user_avater);
        baseViewHolder.setText(R.id.userName, newsCommentEntity.getNickName());
        baseViewHolder.setText(R.id.content, newsCommentEntity.getCommentContent());
        baseViewHolder.setText(R.id.time, newsCommentEntity.getCommentTime());
    }
}
