/*
 * Shows live entries as banner pages, each with an icon and a title. The banner library calls
 * onCreateHolder to inflate banner_image_title into an ImageTitleHolder, then calls onBindView for
 * each item. refreshData swaps the items in place and asks the banner to redraw every page.
 */
package com.quadavex.media.ui.adapter;

import android.view.ViewGroup;

import com.quadavex.media.R;
import com.quadavex.media.entity.LiveEntity;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import app.util2.ImageLoader;

import java.util.List;

public class ImageTitleAdapter extends BannerAdapter<LiveEntity, ImageTitleHolder> {

    public ImageTitleAdapter(List<LiveEntity> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(ImageTitleHolder holder, LiveEntity data, int position, int size) {
        ImageLoader.load(holder.bannerImage, data.getLiveIcon());
        holder.bannerTitle.setText(data.getLiveTitle());
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.banner_image_title));
    }

    /**
     * The list is cleared first and then refilled, so datas must be a different list object from
     * mDatas. If both are the same object, the clear empties it before addAll runs, and the banner
     * ends up with no items.
     */
    public void refreshData(List<LiveEntity> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

}
