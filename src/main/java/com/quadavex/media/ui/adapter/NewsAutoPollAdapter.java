/*
 * Feeds an endlessly scrolling RecyclerView of news items in one of two looks chosen at
 * construction: a video tile that shows only a cover image, or a news row with a cover and a
 * title. getItemCount reports Integer.MAX_VALUE, and onBindViewHolder wraps each position into the
 * article list with a modulo, so the same articles repeat as the list scrolls. Clicks report the
 * wrapped index to an optional listener set through setListener.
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

public class NewsAutoPollAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Must not be empty while rows are bound, because onBindViewHolder takes the position modulo
     * its size and a size of zero throws ArithmeticException.
     */
    private List<NewsItemEntity> articleList;
    private OnItemClickListener listener;
    /**
     * 0 picks the video layout and holder, and any other value picks the news layout;
     * onCreateViewHolder and onBindViewHolder must agree, since binding casts the holder by the
     * same test.
     */
    private int layoutType;

    public NewsAutoPollAdapter(Context context, List<NewsItemEntity> articleList, int layoutType) {
        this.context = context;
        this.articleList = articleList;
        this.layoutType = layoutType;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Example: with 5 articles, adapter position 12 maps to article 2. The wrapped index is
        // final so the click listeners below can capture it.
        final int finalPosition = position % articleList.size();
        if (layoutType == 0) {
            // 设置视频 布局 数据
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            List<String> pictureList = articleList.get(finalPosition).getArticleCoverPictureList();
            // Only the first cover picture is shown; a null or empty list falls back to the
            // default logo, which also replaces any image a recycled holder still shows.
            if (pictureList != null && !pictureList.isEmpty()) {
                ImageLoader.loadCirclePlaceholder(viewHolder.image, pictureList.get(0), R.mipmap.logo_default);
            } else {
                viewHolder.image.setImageResource(R.mipmap.logo_default);
            }
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after binding
                    // still receives clicks.
                    if (listener != null) {
                        listener.onItemClick(finalPosition);
                    }
                }
            });
        } else {
            // 设置新闻布局 数据
            ViewHolder viewHolder = (ViewHolder) holder;
            List<String> pictureList = articleList.get(finalPosition).getArticleCoverPictureList();
            if (pictureList != null && !pictureList.isEmpty()) {
                ImageLoader.loadCirclePlaceholder(viewHolder.image, pictureList.get(0), R.mipmap.logo_default);
            } else {
                viewHolder.image.setImageResource(R.mipmap.logo_default);
            }
            viewHolder.title.setText(articleList.get(finalPosition).getArticleTitle());

            // In the news look the whole row reacts to clicks, whereas the video look listens only
            // on its image.
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(finalPosition);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建布局视图对象
        if (layoutType == 0) {
            // 视频布局
            View v = LayoutInflater.from(context).inflate(R.layout.item_column_news_video_layout, parent, false);
            return new VideoViewHolder(v);
        } else {
            // 新闻布局
            View v = LayoutInflater.from(context).inflate(R.layout.item_column_news_layout, parent, false);
            return new ViewHolder(v);
        }
    }

    /**
     * Reporting the largest int means the list never reaches an end; the real number of articles
     * only enters through the modulo in onBindViewHolder.
     */
    @Override
    public int getItemCount() {
        // 无限项
        return Integer.MAX_VALUE;
    }

    // 图文项视图
    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layout;
        public ImageView image;
        public TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once when the holder is created, so binding does not repeat
            // findViewById.
            layout = itemView.findViewById(R.id.item_column_news_layout);
            image = itemView.findViewById(R.id.item_column_news_image);
            title = itemView.findViewById(R.id.item_column_news_tv_title);
        }
    }

    // 视频项视图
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

    /**
     * Receives the index into the article list after wrapping, not the raw adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }
}
