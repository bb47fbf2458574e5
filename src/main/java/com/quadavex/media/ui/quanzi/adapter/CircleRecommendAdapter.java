package com.quadavex.media.ui.quanzi.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.qz.QzArticleEntity;

import d.b.a.r.h_2;
import d.b.a.r.r.d.e0;
import d.b.a.r.r.d.l_2;

import app.util2.CommonUtils;
import app.util2.ImageLoader;
import app.util2.ScreenUtils2;

import java.util.List;

import o.f.a.NotNull;
import o.f.a.Nullable;

public class CircleRecommendAdapter extends BaseQuickAdapter<QzArticleEntity, BaseViewHolder> {
    private static final String TAG = "CircleRecommendAdapter";

    public CircleRecommendAdapter(@Nullable List<QzArticleEntity> data) {
        super(R.layout.adapter_circle_recommend, data);
        g(R.id.tv_topic_name);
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
        // An empty or "0" ratio falls back to 0.75, so the thumbnail always shows and the division
        // below never divides by zero. A ratio that is not a number throws NumberFormatException.
        if ((TextUtils.isEmpty(imagesSize) || imagesSize.equals("0"))) {
            imagesSize = "0.75";
        }

        imageView.setVisibility(View.VISIBLE);
        // Each column is half of the screen width minus 28dp. For example, on a 1080px screen at
        // density 3, (1080 - 84) / 2 = 498.
        double x2 = (1.0 * (ScreenUtils2.getScreenWidth(K()) - CommonUtils.dpToPx(28.0F))) / 2;
        int w = (int) Math.round(x2);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = w;
        // The ratio is width over height. With the 0.75 fallback, a 498px cell gets round(498 /
        // 0.75) = 664px of height.
        layoutParams.height = (int) Math.round(w / Double.valueOf(imagesSize));
        imageView.setLayoutParams(layoutParams);

        d.b.a.b.G(imageView).r(topicEntity.getCoverPictureFirst()).l1(layoutParams.width, layoutParams.height).i()
                .g(new d.b.a.v.i_2().B1(new h_2<>(new l_2(), new e0(CommonUtils.dpToPx(5.0F)))).t(d.b.a.r.p.j_2.b))
                .f2(imageView);
    }
}
