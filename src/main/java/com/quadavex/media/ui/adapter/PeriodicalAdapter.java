/*
 * Lists periodical categories in a popup as single-choice rows. The row at checkedPosition gets
 * the selected icon and every other row gets the unselected one. A tap stores that row's position
 * and reports it to the listener. The adapter does not refresh itself, so the marks change only
 * when the caller rebinds the rows.
 */
package com.quadavex.media.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.entity.News2Entity;

import java.util.List;

/**
 * 期刊弹框adapter
 */
public class PeriodicalAdapter extends RecyclerView.Adapter {

    private List<News2Entity> data;
    //已选的
    private int checkedPosition;

    private OnItemClickListener itemClickListener;

    public PeriodicalAdapter(List<News2Entity> data, int checkedPosition) {
        this.data = data;
        this.checkedPosition = checkedPosition;
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ImageTypeViewHolder.
        ImageTypeViewHolder viewHolder = (ImageTypeViewHolder) holder;

        viewHolder.textView.setText(data.get(position).getArticleTypeName());
        int res = checkedPosition == position ? R.mipmap.icon_green_select : R.mipmap.ck_single_off;
        viewHolder.checkView.setImageResource(res);

        viewHolder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the position given to this bind, not one looked up at click time.
                checkedPosition = position;
                if (itemClickListener!=null)itemClickListener.onItemClick(position);

            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout_ attributes on the item's root view in the XML
        // are not applied.
        View view = View.inflate(parent.getContext(), R.layout.item_periodical_popup, null);
        return new ImageTypeViewHolder(view);
    }

    public class ImageTypeViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout contentView;
        public TextView textView;
        public ImageView checkView;

        public ImageTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.content_view);
            textView = itemView.findViewById(R.id.tv_text);
            checkView = itemView.findViewById(R.id.check_view);
        }
    }

    /**
     * Receives the index of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int item);
    }


}
