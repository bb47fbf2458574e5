/*
 * Lists the user's own comments in one of two layouts: type 2 adds a cover and a play icon, and
 * type 1 has no image. Both show the entry's title, a labelled date and the comment text in an
 * ExpandLayout.
 */
package com.quadavex.media.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.common.widget.ExpandLayout;
import com.quadavex.media.R;
import com.quadavex.media.entity.CommentEntity;

import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CommentAdapter extends BaseMultiItemQuickAdapter<CommentEntity, BaseViewHolder>
{
    public CommentAdapter(@Nullable List<CommentEntity> data)
    {
        super(data);
        addItemType(1, R.layout.adapter_me_comment_no_img);
        addItemType(2, R.layout.adapter_me_comment);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, CommentEntity commentEntity)
    {
        // Only the type-2 layout has a cover and a play icon. The play icon shows for content
        // models 4 and 15 and is removed from layout for all others.
        if (baseViewHolder.getItemViewType() == 2) {
            ImageLoader.loadCirclePlaceholder(baseViewHolder.getView(R.id.head), commentEntity.getArticleCoverPicture(), R.mipmap.logo_default);
            if (commentEntity.getContentModelId() == 4 ||
                    commentEntity.getContentModelId() == 15) {
                baseViewHolder.setVisible(R.id.img_play, true);
            }
            else {
                baseViewHolder.setGone(R.id.img_play, true);
            }
        }
        baseViewHolder.setText(R.id.title, commentEntity.getCommentRecordTitle());
        // The date is shown after a fixed label in the app's own language.
        baseViewHolder.setText(R.id.time, "发布时间: " + commentEntity.getCommentRecordDateTimeStr());
        ExpandLayout myCommentContent = baseViewHolder.getView(R.id.myCommentContent);
        myCommentContent.setContent(commentEntity.getCommentContent());
    }
}
