/*
 * A plain RecyclerView adapter whose layout is fixed by a display mode given at construction. Mode
 * 0 inflates a video layout that shows only a cover. Any other mode inflates a layout with a cover
 * and a title. Each bind attaches a click handler that forwards the row position to an optional
 * ItemClickListener.
 */
package com.quadavex.media.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.entity.NewsItemEntity;

import app.util2.ImageLoader;

import java.util.List;

/**
 * The raw Adapter type means onBindViewHolder must cast the holder to the class that
 * onCreateViewHolder built for the current mode.
 */
public class ColumnNewsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<NewsItemEntity> articleList;
    private ItemClickListener listener;
    /**
     * Read by both onCreateViewHolder and onBindViewHolder. It has no setter, so the holder class
     * and the cast stay in step, since getItemViewType is not overridden and every row has the
     * same view type.
     */
    private int displayMode;

    /**
     * Static accessor for the adapter's listener, which is null until setListener is called.
     */
    public static ColumnNewsAdapter.ItemClickListener getListener(ColumnNewsAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(ColumnNewsAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position that was current when the tapped row was last bound.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public ColumnNewsAdapter(Context context, List<NewsItemEntity> articleList, int displayMode) {
        this.context = context;
        this.articleList = articleList;
        this.displayMode = displayMode;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with a null list.
        return articleList == null ? 0 : articleList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (displayMode == 0) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // The first cover is used when the list is non-empty; otherwise the video placeholder
            // is set directly, so a recycled view never keeps the last row's image.
            if (articleList.get(position).getArticleCoverPictureList() != null && articleList.get(position).getArticleCoverPictureList().size() > 0) {
                ImageLoader.loadCirclePlaceholder(videoViewHolder.image,
                        articleList.get(position).getArticleCoverPictureList().get(0),
                        R.mipmap.logo_video);
            } else {
                videoViewHolder.image.setImageResource(R.mipmap.logo_video);
            }
            // In video mode only the image takes clicks; in the other mode the whole row layout
            // does.
            videoViewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so it can be set or replaced
                    // after the rows are bound.
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (articleList.get(position).getArticleCoverPictureList() != null && articleList.get(position).getArticleCoverPictureList().size() > 0) {
                ImageLoader.loadCirclePlaceholder(viewHolder.image,
                        articleList.get(position).getArticleCoverPictureList().get(0),
                        R.mipmap.logo_default);
            } else {
                viewHolder.image.setImageResource(R.mipmap.logo_default);
            }
            viewHolder.title.setText(articleList.get(position).getArticleTitle());
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must choose the same holder class that onBindViewHolder casts to for the same
        // displayMode, or the cast fails.
        if (displayMode == 0) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_column_news_video_layout, parent, false);
            return new VideoViewHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_column_news_layout, parent, false);
            return new ViewHolder(inflate);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public ImageView image;
        public TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.item_column_news_layout);
            image = itemView.findViewById(R.id.item_column_news_image);
            title = itemView.findViewById(R.id.item_column_news_tv_title);
        }
    }

    /**
     * Holds the views of the video layout; binding uses only the image.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public ImageView image;
        public ImageView icon;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.item_column_news_layout);
            image = itemView.findViewById(R.id.item_column_news_image);
            icon = itemView.findViewById(R.id.item_column_news_icon);
        }
    }

}
