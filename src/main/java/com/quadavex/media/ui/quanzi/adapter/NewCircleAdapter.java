/*
 * Binds article cards for the circle feed: title, topic, author, avatar, comment and like counts,
 * and a like icon for the current user's state. When the article has a usable first cover ratio,
 * the cover is sized to half the screen width minus 28dp. Its height is width divided by the
 * ratio, and it is loaded with crop and 5dp corners. Without a ratio the cover is removed. Avatar,
 * name, time, like, comment and topic views are all sent to the child-click listener.
 */
package com.quadavex.media.ui.quanzi.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.qz.QzArticleEntity;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import app.util2.CommonUtils;
import app.util2.ImageLoader;
import app.util2.ScreenUtils2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 新圏子列表
 */
public class NewCircleAdapter extends BaseQuickAdapter<QzArticleEntity, BaseViewHolder> {
    private static final String TAG = "CircleRecommendAdapter";

    public NewCircleAdapter(@Nullable List<QzArticleEntity> data) {
        super(R.layout.adapter_new_circle, data);
        addChildClickViewIds(R.id.img_head_shot);
        addChildClickViewIds(R.id.tv_user_name);
        addChildClickViewIds(R.id.tv_time);
        addChildClickViewIds(R.id.ll_like);
        addChildClickViewIds(R.id.ll_comments);
        addChildClickViewIds(R.id.tv_topic_name);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, QzArticleEntity topicEntity) {
        ImageView imageView = baseViewHolder.getView(R.id.img_thumbnail);
        ImageView imageHead = baseViewHolder.getView(R.id.img_head);
        baseViewHolder.setText(R.id.tv_title_name, topicEntity.getTitle());
        baseViewHolder.setText(R.id.tv_topic_name, topicEntity.getQzTopicName());
        baseViewHolder.setText(R.id.tv_created, topicEntity.getCreatedByStr());
        baseViewHolder.setText(R.id.tv_comments, topicEntity.getCommentCountStr());
        baseViewHolder.setText(R.id.tv_like, topicEntity.getVirtualPraiseCountStr());
        ImageLoader.loadCircle(imageHead, topicEntity.getCreationUserImg());

        String imagesSize = topicEntity.getCoverPictureScaleFirst();
        // Only a non-empty ratio other than "0" shows a cover, so zero never reaches the division.
        // Text that is not a number makes parseDouble throw.
        if (!TextUtils.isEmpty(imagesSize) && !imagesSize.equals("0")) {
            imageView.setVisibility(View.VISIBLE);
            // For example, a 1080px screen at density 3 gives (1080 − 84) / 2 = 498px wide. A
            // ratio of 1.5 then gives round(498 / 1.5) = 332px high.
            double columnWidth = (1.0 * (ScreenUtils2.getScreenWidth(getContext()) - CommonUtils.dpToPx(28.0F))) / 2;
            int w = (int) Math.round(columnWidth);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = (int) Math.round(w / Double.parseDouble(imagesSize));
            imageView.setLayoutParams(layoutParams);

            Glide.with(imageView).load(topicEntity.getCoverPictureFirst()).override(layoutParams.width, layoutParams.height).centerCrop()
                    .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(CommonUtils.dpToPx(5.0F)))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(imageView);

        } else {
            // GONE also removes the space, so cards without a cover are shorter.
            imageView.setVisibility(View.GONE);
        }


        ImageView imageLike = baseViewHolder.getView(R.id.img_like);
        // praiseType 0 shows the red (liked) icon, and any other value shows the normal one.
        imageLike.setImageResource(topicEntity.getPraiseType() == 0 ? R.drawable.ic_praise_red : R.drawable.ic_praise_normal);
    }
}
