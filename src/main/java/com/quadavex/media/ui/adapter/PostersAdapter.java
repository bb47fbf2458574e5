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

import d.b.a.b;
import d.b.a.r.h_2;
import d.b.a.r.p.j_2;
import d.b.a.r.r.d.e0;
import d.b.a.r.r.d.l_2;
import d.b.a.v.i_2;

import java.util.List;

import o.f.a.f_2;

public class PostersAdapter extends BaseQuickAdapter<NewsItemEntity, BaseViewHolder> {

    public PostersAdapter( @f_2 List<NewsItemEntity> data) {
        super(R.layout.adapter_news_item_posters, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemEntity item) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(item.getArticleTitle());
        holder.setText(R.id.tv_time,TextUtils.isEmpty(item.getDiffDateTime())?"": item.getDiffDateTime());

        ImageView imageView = holder.getView(R.id.img_cover);

        // The ratio string is width divided by height. An empty value or "0" hides the cover,
        // which also keeps the height calculation below from dividing by zero.
        String picRate = item.getCoverPictureScaleFirst();
        if (TextUtils.isEmpty(picRate) || picRate.equals("0")){ //不显示封面
            imageView.setVisibility( View.GONE);
        }else {//显示封面
            imageView.setVisibility(View.VISIBLE);
            // The width is half of the screen width minus 28dp. For example, a 1080px screen at 3x
            // density gives (1080 - 84) / 2 = 498px.
            int width = (int)Math.round((ScreenUtils2.getScreenWidth(getContext()) - CommonUtils.dpToPx(28))*1.0/2);//图text 固定宽度 屏幕一半
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = width;
            // Height is width divided by ratio, for example 498 / 1.5 = 332px. A non-numeric ratio
            // throws NumberFormatException.
            layoutParams.height = (int)Math.round(width /Double.parseDouble(picRate));
            imageView.setLayoutParams(layoutParams);

            // Whenever a ratio is set, the cover list must have at least one entry, because its
            // first URL is loaded at the computed size.
            b.G(imageView).r(item.getArticleCoverPictureList().get(0)).l1(layoutParams.width,layoutParams.height).i()
                    .g(new i_2().B1( new h_2<>(
                            new l_2(),
                            new e0(CommonUtils.dpToPx(5))))
                            .t(j_2.b)
                    ).f2(imageView);

        }

    }
}
