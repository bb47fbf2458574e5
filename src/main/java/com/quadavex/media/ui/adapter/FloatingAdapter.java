/*
 * Banner adapter in which each page shows one module's alert icon, inflated from adapter_floating.
 * The banner library calls onCreateHolder and then onBindView for each page.
 */
package com.quadavex.media.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.entity.MyModuleEntity;
import com.youth.banner.adapter.BannerAdapter;

import app.util2.ImageLoader;

import java.util.List;

public class FloatingAdapter extends BannerAdapter<MyModuleEntity, FloatingAdapter.BannerHolder> {
    public FloatingAdapter(List<MyModuleEntity> datas) {
        super(datas);
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_floating, parent, false);
        return new BannerHolder(view);
    }

    @Override
    public void onBindView(BannerHolder holder, MyModuleEntity data, int position, int size) {
        // An empty icon URL skips the load, so a reused holder keeps whatever image it last
        // showed.
        if (!TextUtils.isEmpty(data.getModuleIconIndexAlert())) {
            ImageLoader.loadBitmap(holder.image, data.getModuleIconIndexAlert(), R.mipmap.logo_grid);
        }
    }

    /**
     * Holds the single image view of a banner page.
     */
    public class BannerHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.image);

        }

    }
}
