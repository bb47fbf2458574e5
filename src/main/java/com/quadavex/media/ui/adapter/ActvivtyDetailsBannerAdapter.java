/*
 * Banner adapter for DataBean items. Each page shows a circular image, a bold title and a
 * "position/size" counter. onCreateHolder inflates banner_activity_num_item, and BannerViewHolder
 * keeps references to its four views. onBindView then fills those views for the page and total
 * count that the banner passes in. setOnItemClickListener stores a click callback in
 * itemClickListener.
 */
package com.quadavex.media.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.entity.DataBean;
import com.youth.banner.adapter.BannerAdapter;

import app.util2.ImageLoader;

import java.util.List;

public class ActvivtyDetailsBannerAdapter extends BannerAdapter<DataBean, ActvivtyDetailsBannerAdapter.BannerViewHolder> {
    private OnItemClickListener itemClickListener;

    public ActvivtyDetailsBannerAdapter(List<DataBean> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, DataBean data, int position, int size) {
        // Loads the image as a circle, with R.mipmap.logo_default as the placeholder.
        ImageLoader.loadCirclePlaceholder(holder.image,data.getImageUrl(),R.mipmap.logo_default);
        holder.title.setText(data.title);
        // Fake bold draws the text bold through the paint, without changing the typeface.
        holder.title.getPaint().setFakeBoldText(true);
        // position starts at 0, so it is shown as one higher. For example, the third of three
        // pages reads "3" here and "/3" in numIndicatorAll.
        holder.numIndicator.setText((position+1)+"");
        holder.numIndicatorAll.setText("/"+size);
    }

    @Override
    public BannerViewHolder onCreateHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_activity_num_item, parent, false);
        return new BannerViewHolder(view);
    }


    /**
     * Looks up each view by id once, so binding a page does not search the layout again.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title,numIndicator,numIndicatorAll;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title =  view.findViewById(R.id.bannerTitle);
            numIndicator =  view.findViewById(R.id.numIndicator);
            numIndicatorAll =  view.findViewById(R.id.numIndicator_num_all);
        }
    }

    public void setOnItemClickListener (OnItemClickListener mOnItemClickLitener) {
        this.itemClickListener = mOnItemClickLitener;
    }

    /**
     * Receives the page position, its title and the clicked view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String title, View view);
    }
}
