/*
 * Binds poster-style news cards with a title, a relative date and, when the item has a cover
 * scale, a cover image. The cover is sized to half the screen width, and its height is taken from
 * that scale.
 */
package com.quadavex.media.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.NewsItemEntity;

import app.util2.CommonUtils;
import app.util2.ScreenUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class PostersAdapter extends BaseQuickAdapter<NewsItemEntity, BaseViewHolder> {

    public PostersAdapter( @Nullable List<NewsItemEntity> data) {
        super(R.layout.adapter_news_item_posters, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemEntity item) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(item.getArticleTitle());
        holder.setText(R.id.tv_time,TextUtils.isEmpty(item.getDiffDateTime())?"": item.getDiffDateTime());

        ImageView imageView = holder.getView(R.id.img_cover);

        String picRate = item.getCoverPictureScaleFirst();
        // An empty scale or exactly "0" hides the cover; any other value must parse as a number.
        if (TextUtils.isEmpty(picRate) || picRate.equals("0")){ //不显示封面
            imageView.setVisibility( View.GONE);
        }else {//显示封面
            imageView.setVisibility(View.VISIBLE);
            // The width is half of the screen minus 28dp: on a 1080px-wide screen at density 3,
            // 28dp is 84px, so (1080 - 84) / 2 = 498px.
            int width = (int)Math.round((ScreenUtils2.getScreenWidth(getContext()) - CommonUtils.dpToPx(28))*1.0/2);//图text 固定宽度 屏幕一半
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = width;
            // The scale is width over height, so a scale of 0.75 gives 498 / 0.75 = 664px.
            layoutParams.height = (int)Math.round(width /Double.parseDouble(picRate));
            imageView.setLayoutParams(layoutParams);

            // Loads the first cover picture at exactly the computed size, center-cropped with 5dp
            // rounded corners, so a visible cover needs a non-empty picture list.
            Glide.with(imageView).load(item.getArticleCoverPictureList().get(0)).override(layoutParams.width,layoutParams.height).centerCrop()
                    .apply(new RequestOptions().transform( new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners(CommonUtils.dpToPx(5))))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    ).into(imageView);

        }

    }
}
