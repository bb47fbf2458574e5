/*
 * Feeds the home banner carousel. Each page is inflated from the banner layout and shows the
 * item's image, loaded as a circle with the logo placeholder, and its title. The holder caches
 * both views once, when the page is created.
 */
package com.quadavex.media.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.entity.IBannerData;
import com.youth.banner.adapter.BannerAdapter;

import app.util2.ImageLoader;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<IBannerData, HomeBannerAdapter.BannerViewHolder> {

    private BannerItemClickListener listener;

    public HomeBannerAdapter(List<IBannerData> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, IBannerData data, int position, int size) {

        // Loading is skipped when the URL is null or empty, so the image view keeps whatever it
        // showed before. The title is set in either case.
        if (!TextUtils.isEmpty(data.getUrl())) {
            ImageLoader.loadCirclePlaceholder(holder.imageView, data.getUrl(), R.mipmap.logo_big);
        }
        holder.titleView.setText(data.getTitle());
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page is inflated with attachToRoot false because the banner's RecyclerView attaches
        // it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_banner_home, parent, false);
        return new BannerViewHolder(view);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            this.imageView = view.findViewById(R.id.image);
            this.titleView = view.findViewById(R.id.bannerTitle);
        }
    }

    public interface BannerItemClickListener {
        void onItemClick(int itemId, String type, View view);
    }

    public void setOnItemClickListener(BannerItemClickListener mOnItemClickLitener) {
        this.listener = mOnItemClickLitener;
    }

}
