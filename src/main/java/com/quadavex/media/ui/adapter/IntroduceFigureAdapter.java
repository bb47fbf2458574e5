/*
 * Banner adapter typed over plain string items. Its inner BannerViewHolder only hands its view to
 * RecyclerView.ViewHolder.
 */
package com.quadavex.media.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class IntroduceFigureAdapter extends BannerAdapter<String, IntroduceFigureAdapter.BannerViewHolder> {
    public IntroduceFigureAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public IntroduceFigureAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindView(IntroduceFigureAdapter.BannerViewHolder holder, String data, int position, int size) {
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its enclosing adapter
     * instance.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {

        public BannerViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
