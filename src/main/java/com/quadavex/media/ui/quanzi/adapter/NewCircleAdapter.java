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

/**
 * 新圏子列表
 */
public class NewCircleAdapter extends BaseQuickAdapter<QzArticleEntity, BaseViewHolder> {
    private static final String TAG = "CircleRecommendAdapter";

    public NewCircleAdapter(@Nullable List<QzArticleEntity> data) {
        super(R.layout.adapter_new_circle, data);
        g(R.id.img_head_shot);
        g(R.id.tv_user_name);
        g(R.id.tv_time);
        g(R.id.ll_like);
        g(R.id.ll_comments);
        g(R.id.tv_topic_name);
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
        // Unlike CircleRecommendAdapter, an empty or "0" ratio hides the thumbnail instead of
        // falling back. This also keeps the division below from ever dividing by zero.
        if (!TextUtils.isEmpty(imagesSize) && !imagesSize.equals("0")) {
            imageView.setVisibility(View.VISIBLE);
            // The width is half of the screen width minus 28dp. For example, on a 1080px screen at
            // density 3, (1080 - 84) / 2 = 498.
            double x2 = (1.0 * (ScreenUtils2.getScreenWidth(K()) - CommonUtils.dpToPx(28.0F))) / 2;
            int w = (int) Math.round(x2);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = w;
            // Height is width divided by ratio, so 498 / 1.5 gives 332. A ratio that is not a
            // number throws NumberFormatException.
            layoutParams.height = (int) Math.round(w / Double.parseDouble(imagesSize));
            imageView.setLayoutParams(layoutParams);

            d.b.a.b.G(imageView).r(topicEntity.getCoverPictureFirst()).l1(layoutParams.width, layoutParams.height).i()
                    .g(new d.b.a.v.i_2().B1(new h_2<>(new l_2(), new e0(CommonUtils.dpToPx(5.0F)))).t(d.b.a.r.p.j_2.b))
                    .f2(imageView);

        } else {
            // Holders are recycled, so without GONE a row with no cover would keep the previous
            // row's thumbnail.
            imageView.setVisibility(View.GONE);
        }


        ImageView imageLike = baseViewHolder.getView(R.id.img_like);
        // praiseType 0 shows the red icon, and any other value shows the normal one.
        imageLike.setImageResource(topicEntity.getPraiseType() == 0 ? R.drawable.ic_praise_red : R.drawable.ic_praise_normal);
    }
}
