/*
 * Binds a list of share entries to grid cells. Each cell is inflated from the share_item layout
 * and shows its entry's title and icon. A tap is forwarded to the listener given at construction,
 * together with the cell's position and its ShareItem. The list is held by reference, so its size
 * and contents at bind time decide what is shown.
 */
package com.example.share;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.share.OnItemClickListener;
import com.quadavex.media.R;
import app.share.ShareItem;

import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ItemViewHolder> {


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.icon);

        }

    }

    private List<ShareItem> items;
    private Context context;
    public OnItemClickListener clickListener;

    public ShareAdapter(List<ShareItem> items, Context context, OnItemClickListener onItemClickListener) {
        this.items = items;
        this.context = context;
        this.clickListener = onItemClickListener;
    }

    /**
     * Passes the holder's root view rather than the view argument, together with pos and the item
     * at pos.
     */
    private void handleItemClick(ItemViewHolder itemViewHolder, int pos, View view) {
        clickListener.onItemClick(itemViewHolder.itemView, pos, items.get(pos));


    }


    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int pos) {
        itemViewHolder.title.setText(items.get(pos).title);
        itemViewHolder.icon.setImageResource(items.get(pos).iconRes);
        // The lambda captures pos when the cell is bound, so a tap reports the position from that
        // holder's most recent bind.
        itemViewHolder.itemView.setOnClickListener(view -> handleItemClick(itemViewHolder, pos, view));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflating with no parent ignores the root element's XML layout size attributes, so the
        // cell's size comes from the layout params RecyclerView supplies.
        ItemViewHolder view = new ItemViewHolder(View.inflate(context, R.layout.share_item, null));
        return view;
    }

}
