/*
 * Binds article cards for a two-column feed, with title, topic name, author and avatar. It sizes
 * each cover to half the usable screen width, with a height taken from the article's first cover
 * scale ratio (width / height). The cover is then loaded with Glide, cropped and rounded. Unlike
 * NewCircleAdapter, a cover view is always shown and a missing ratio falls back to 0.75.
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

public class CircleRecommendAdapter extends BaseQuickAdapter<QzArticleEntity, BaseViewHolder> {
    private static final String TAG = "CircleRecommendAdapter";

    public CircleRecommendAdapter(@Nullable List<QzArticleEntity> data) {
        super(R.layout.adapter_circle_recommend, data);
        // Taps on the topic name go to the child-click listener, not the row click.
        addChildClickViewIds(R.id.tv_topic_name);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, QzArticleEntity topicEntity) {
        ImageView imageView = baseViewHolder.getView(R.id.img_thumbnail);
        ImageView imageHead = baseViewHolder.getView(R.id.img_head);
        baseViewHolder.setText(R.id.tv_title_name, topicEntity.getTitle());
        baseViewHolder.setText(R.id.tv_topic_name, topicEntity.getQzTopicName());
        baseViewHolder.setText(R.id.tv_created, topicEntity.getCreatedByStr());
        ImageLoader.loadCircle(imageHead, topicEntity.getCreationUserImg());
        String imagesSize = topicEntity.getCoverPictureScaleFirst();
        // An empty ratio or "0", which would divide by zero, becomes 0.75. That gives a cover one
        // third taller than wide. Any other text that is not a number makes Double.valueOf throw.
        if ((TextUtils.isEmpty(imagesSize) || imagesSize.equals("0"))) {
            imagesSize = "0.75";
        }

        imageView.setVisibility(View.VISIBLE);
        // This is half of the screen width minus 28dp. On a 1080px screen at density 3, 28dp is
        // 84px, so (1080 − 84) / 2 = 498px.
        double columnWidth = (1.0 * (ScreenUtils2.getScreenWidth(getContext()) - CommonUtils.dpToPx(28.0F))) / 2;
        int w = (int) Math.round(columnWidth);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = w;
        // Height is width divided by the ratio. For example, 498 / 0.75 gives 664px.
        layoutParams.height = (int) Math.round(w / Double.valueOf(imagesSize));
        imageView.setLayoutParams(layoutParams);

        // Decoding at the exact laid-out size, then center-cropping and rounding the corners by
        // 5dp, makes the bitmap match the box set above.
        Glide.with(imageView).load(topicEntity.getCoverPictureFirst()).override(layoutParams.width, layoutParams.height).centerCrop()
                .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(CommonUtils.dpToPx(5.0F)))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(imageView);
    }
}
