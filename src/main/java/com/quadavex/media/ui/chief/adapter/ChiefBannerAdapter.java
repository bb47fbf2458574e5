/*
 * Supplies the pages of a banner, each with an image, a title and a "current/total" counter.
 * onCreateHolder inflates one page layout and wraps it in a holder that caches its four views.
 * onBindView fills those views for each page, with the counter shown one-based. A click listener
 * can be stored through setOnItemClickListener.
 */
package com.quadavex.media.ui.chief.adapter;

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

/**
 * banner 适配器
 */
public class ChiefBannerAdapter extends BannerAdapter<IBannerData
        , ChiefBannerAdapter.BannerViewHolder> {


    /**
     * Looks up the page's views once at creation so each bind only sets their content.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public TextView currentNumView;
        public TextView totalNumView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image);
            titleView = (TextView) view.findViewById(R.id.bannerTitle);
            currentNumView = (TextView) view.findViewById(R.id.numIndicator);
            totalNumView = (TextView) view.findViewById(R.id.numIndicator_num_all);
        }
    }

    public ChiefBannerAdapter(List<IBannerData> mDatas) {
        super(mDatas);
    }

    /**
     * item click event
     */
    public interface OnBannerItemClickListener {
        void onItemClick(int position, String bannerTitle, View imageView);
    }

    private OnBannerItemClickListener listener;

    @Override
    public void onBindView(BannerViewHolder holder, IBannerData data, int position, int screenCount) {
        // No image is loaded when the URL is empty, so the image view keeps whatever it held
        // before.
        if (!TextUtils.isEmpty(data.getUrl())) {
            ImageLoader.loadCirclePlaceholder(holder.imageView, data.getUrl(), R.mipmap.logo_big);
        }
        holder.titleView.setText(data.getTitle());
        // The position is zero-based and shown one-based: position 0 with a count of 5 displays
        // "1" and "/5".
        holder.currentNumView.setText(position + 1 + "");
        holder.totalNumView.setText("/" + screenCount);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent without attaching, so the banner's own adapter machinery
        // adds the view.
        View view = inflater.inflate(R.layout.adapter_chief_item_banner, parent, false);
        return new BannerViewHolder(view);
    }

    public void setOnItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }
}
