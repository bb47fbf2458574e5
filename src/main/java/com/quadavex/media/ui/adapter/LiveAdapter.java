/*
 * Binds live-stream entries into two row layouts, chosen by item type. Type 10 has an icon image
 * and type 11 is text only. convert sets the icon where there is one, then a state label and its
 * background from the stream status. A classification can then overwrite that label. Finally it
 * fills in the title, the optional source and the creation date.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.LiveEntity;

import app.util2.CommonUtils;
import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LiveAdapter extends BaseMultiItemQuickAdapter<LiveEntity, BaseViewHolder> {

    public LiveAdapter(@Nullable List<LiveEntity> data, Context context) {
        super(data);
        this.context = context;
        // Each LiveEntity must report item type 10 or 11. Any other type has no registered layout.
        addItemType(10, R.layout.rv_live_item);
        addItemType(11, R.layout.rv_live_text_item);
    }

    private Context context;

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, LiveEntity newsItemEntity) {
        // Only the type 10 layout has the head image, so text rows skip the image load.
        if (baseViewHolder.getItemViewType() == 10) {
            ImageView imageView = baseViewHolder.getView(R.id.head);
            ImageLoader.loadWithPlaceholder(imageView, newsItemEntity.getLiveIcon(), R.mipmap.logo_default);
        }
        // getLiveStatus must not be null, since equals is called on it. "1" gives the blue 未开始
        // label, "2" gives the gray 直播中 label, and every other value gives the gray 已结束 label.
        if (newsItemEntity.getLiveStatus().equals("1")) {
            baseViewHolder.setText(R.id.tv_live_state, "未开始");
            baseViewHolder.getView(R.id.view_state).setBackgroundResource(R.drawable.bg_round_blue);
        } else if (newsItemEntity.getLiveStatus().equals("2")) {
            baseViewHolder.setText(R.id.tv_live_state, "直播中");
            baseViewHolder.getView(R.id.view_state).setBackgroundResource(R.drawable.bg_round_gray);
        } else {
            baseViewHolder.setText(R.id.tv_live_state, "已结束");
            baseViewHolder.getView(R.id.view_state).setBackgroundResource(R.drawable.bg_round_gray);
        }
        // This check runs after the status mapping, so classification "1" overwrites the label
        // with 现场云 on a yellow background, whatever the status was. getLiveClassify must not be
        // null.
        if (newsItemEntity.getLiveClassify().equals("1")) {
            baseViewHolder.setText(R.id.tv_live_state, "现场云");
            baseViewHolder.getView(R.id.view_state).setBackgroundResource(R.drawable.bg_round_yellow);
        }

        baseViewHolder.setText(R.id.title, newsItemEntity.getLiveTitle());
        // An empty source hides the view. Otherwise the view is made visible again, which matters
        // because rows are recycled and may have been hidden earlier.
        if(CommonUtils.isEmpty(newsItemEntity.getLiveSource())){
            baseViewHolder.setGone(R.id.articleSource, true);
        }else{
            baseViewHolder.setVisible(R.id.articleSource, true);
            baseViewHolder.setText(R.id.articleSource, newsItemEntity.getLiveSource());
        }
        baseViewHolder.setText(R.id.article_time, newsItemEntity.getCreateDateStr() + "");
    }

}
