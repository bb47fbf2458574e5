/*
 * Binds comment rows on a post's detail page: nickname, text, time and a circular avatar. Avatar
 * taps go to the child-click listener.
 */
package com.quadavex.media.ui.quanzi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.NewsCommentEntity;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 圈子详情帖子评论列表
 */
public class PostDetailAdapter extends BaseQuickAdapter<NewsCommentEntity, BaseViewHolder> {
    public PostDetailAdapter(@Nullable List<NewsCommentEntity> data) {
        super(R.layout.adapter_post_detail, data);
        addChildClickViewIds(R.id.img_head_shot);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, NewsCommentEntity commentEntity) {
        baseViewHolder.setText(R.id.tv_user_name, commentEntity.getNickName());
        baseViewHolder.setText(R.id.tv_content, commentEntity.getCommentContent());
        baseViewHolder.setText(R.id.tv_time, commentEntity.getCommentTime());
        //加载头像
        CircleImageView circleImageView = baseViewHolder.getView(R.id.img_head_shot);
        // Glide crops the avatar to a circle and shows icon_herd_select if the load fails.
        Glide.with(circleImageView).asDrawable().circleCrop().error(R.mipmap.icon_herd_select).load(commentEntity.getUserImg())
                .into(circleImageView);
    }
}
