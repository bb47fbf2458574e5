/*
 * Caches the image view and the title view of one banner page so onBindView can set them without
 * looking them up again. The view ids are resolved once, when the holder is built.
 */
package com.quadavex.media.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;

public class ImageTitleHolder extends RecyclerView.ViewHolder {

    public ImageView bannerImage;
    public TextView bannerTitle;

    public ImageTitleHolder(@NonNull View itemView) {
        super(itemView);
        // findViewById returns null if the inflated layout lacks this id, so the holder depends on
        // the layout ImageTitleAdapter inflates.
        bannerImage = itemView.findViewById(R.id.image);
        bannerTitle = itemView.findViewById(R.id.bannerTitle);
    }
}
