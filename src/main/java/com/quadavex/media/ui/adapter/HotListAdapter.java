/*
 * Shows a ranked hot list in a RecyclerView, with a header image at position 0, a footer at the
 * last position and ranked rows in between. getItemViewType decides each position's role from the
 * list size, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills header
 * and item rows. The footer is never bound. Item rows read the list at the same index as their
 * adapter position, and clicks go to an optional HotListItemClickListener.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.entity.NewsItemEntity;

import app.util2.CommonUtils;
import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HotListAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType and checked again in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_FOOT = 1;
    private static final int TYPE_ITEM = 2;

    private List<NewsItemEntity> items;
    private Context context;

    private HotListItemClickListener listener;

    public HotListAdapter(Context context, List<NewsItemEntity> data) {
        this.context = context;
        this.items = data;
    }

    public interface HotListItemClickListener {
        void onItemClick(NewsItemEntity itemId);
    }

    public void setOnItemClickListener(HotListItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // One extra slot is added for the footer. For example, 5 items give 6 positions, and a
        // null list still gives 1 position so the footer can show.
        return (items != null ? items.size() + 1 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // When the list has items, position 0 is the header and the last position is the footer.
        // With 5 items, 0 is the header, 5 is the footer and positions 1 to 4 are item rows. An
        // empty or null list maps its single position to the footer.
        if (items != null && items.size() > 0) {
            if (position == 0) {
                return TYPE_HEAD;
            } else if (position == getItemCount() - 1) {
                return TYPE_FOOT;
            } else {
                return TYPE_ITEM;
            }
        } else {
            return TYPE_FOOT;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        int viewType = getItemViewType(position);

        if (viewType == TYPE_ITEM) {

            final HotListItemViewHolder holder = (HotListItemViewHolder) viewHolder;

            // The rank label is the adapter position itself, so the first item row reads NO.1.
            holder.rankingView.setText("NO." + position);

            // Ranks 1 to 3 each get their own colour, and every other rank uses the grey colour.
            switch (position) {
                case 1:
                    holder.rankingView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_EF3C28));
                    break;
                case 2:
                    holder.rankingView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_FE7903));
                    break;
                case 3:
                    holder.rankingView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_F6C334));
                    break;
                default:
                    holder.rankingView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_888));
                    break;
            }

            // Only the top-ranked row gets the special first-item background. The other rows reset
            // to the standard background, which matters for reused holders.
            if (position == 1) {
                holder.layout.setBackground(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.bg_hot_list_fist_item));
            } else {
                holder.layout.setBackground(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.color.color_item_view_bg));
            }

            //设置点击事件
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click handler captures the position from bind time and looks up the item
                    // at that index when the tap happens.
                    if (listener != null) listener.onItemClick(items.get(position));
                }
            });


            // Title, source and date come from the element at the row's adapter position, as
            // described above.
            holder.titleView.setText(items.get(position).getArticleTitle());
            holder.sourceView.setText(items.get(position).getArticleSource());
            holder.dateView.setText(items.get(position).getDiffDateTime());

            // A cover is shown when the picture list has at least one entry, and only its first
            // picture is loaded. The list itself must be non-null.
            if (items.get(position).getArticleCoverPictureList().size() > 0) {
                holder.headImage.setVisibility(View.VISIBLE);
                //加载封面图片
                ImageLoader.loadCirclePlaceholder(holder.headImage, items.get(position).getArticleCoverPictureList().get(0), R.mipmap.logo_default);

                // Content model ids 4 and 15 show the play overlay on the cover.
                if (items.get(position).getContentModelId() == 4 || items.get(position).getContentModelId() == 15) {
                    holder.playIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.playIcon.setVisibility(View.GONE);
                }
            } else {
                holder.headImage.setVisibility(View.GONE);
            }


        } else if (viewType == TYPE_HEAD) {
            final HotListHeadViewHolder holder = (HotListHeadViewHolder) viewHolder;

            // The header loads the top image of the first list element as a GIF, with the hot-list
            // background as the placeholder.
            ImageLoader.loadGifPlaceholder(holder.headImage, items.get(position).getTopImage(), R.mipmap.hot_list_bg);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Any view type that is neither header nor footer is inflated as an item row.
        if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_list_head, parent, false);
            holder = new HotListHeadViewHolder(view);
        } else if (viewType == TYPE_FOOT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_list_foot, parent, false);
            holder = new HotListFootViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hot_list, parent, false);
            holder = new HotListItemViewHolder(view);
        }

        return holder;
    }

    public class HotListHeadViewHolder extends RecyclerView.ViewHolder {

        public ImageView headImage;

        public HotListHeadViewHolder(@NotNull View view) {
            super(view);

            headImage = view.findViewById(R.id.hot_list_head_image);
        }
    }


    /**
     * The footer holds no references, because its layout is never bound with data.
     */
    public class HotListFootViewHolder extends RecyclerView.ViewHolder {
        public HotListFootViewHolder(@NotNull View view) {
            super(view);
        }
    }

    public class HotListItemViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout layout;
        public TextView rankingView;
        public TextView titleView;
        public TextView sourceView;
        public TextView dateView;
        public ImageView headImage;
        public ImageView playIcon;

        public HotListItemViewHolder(@NotNull View view) {
            super(view);

            layout = view.findViewById(R.id.item_hot_list_layout);
            rankingView = view.findViewById(R.id.tv_ranking);
            titleView = view.findViewById(R.id.title);
            headImage = view.findViewById(R.id.head);
            playIcon = view.findViewById(R.id.image_icon_play);
            sourceView = view.findViewById(R.id.articleSource);
            dateView = view.findViewById(R.id.articleDate);
        }
    }


}
