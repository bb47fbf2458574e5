/*
 * Shows each image URL of a picture-group news item in a fixed layout, loading each one with the
 * large logo as the placeholder until the image arrives.
 */
package com.quadavex.media.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;

import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 图组新闻适配器
 */
public class PicNewsImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * This is the same list the base adapter receives; the count is taken from the base adapter.
     */
    private List<String> imageList;

    public PicNewsImageAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_pic_news_image, data);
        this.imageList = data;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, String url) {
        ImageView view = holder.getView(R.id.adapter_pic_news_image);
        ImageLoader.loadWithPlaceholder(view, url, R.mipmap.logo_big);
    }

    /**
     * Only defers to the base count, so the number of rows follows the list held by the base
     * adapter.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
