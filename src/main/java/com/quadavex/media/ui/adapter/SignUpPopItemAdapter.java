/*
 * A plain RecyclerView adapter for a list of option check boxes, each row also holding an edit
 * field. Binding copies each option's checked flag and text onto its check box. A tap writes the
 * new check state back into the option and passes the position, view, state and whole list to the
 * click listener. The click handler is attached only if a listener was set before the row bound.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.entity.FieldOptionsEntity;

import java.util.ArrayList;
import java.util.List;

public class SignUpPopItemAdapter extends RecyclerView.Adapter<SignUpPopItemAdapter.MyHolder> {
    /**
     * Public and replaced as a reference by the constructor and setItems, so outside code holding
     * the old list no longer sees the adapter's rows.
     */
    public List<FieldOptionsEntity> items = new ArrayList<>();
    private Context context;

    public SignUpPopItemAdapter(Context context, List<FieldOptionsEntity> items) {
        this.context = context;
        this.items = items;
    }

    // 定义接口
    public interface OnItemClickListener {
        void onItemClick(int position, View view, boolean isChecked, List<FieldOptionsEntity> items);
    }

    private OnItemClickListener onItemClickListener;

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id; this only takes effect if the caller enables stable
        // ids.
        return position;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_survey_item_single_item, parent, false);
        return new MyHolder(view);
    }

    /**
     * Appends in place, so the list the caller passed in earlier grows as well, since items is
     * that same object.
     */
    public void addItems(List<FieldOptionsEntity> life) {
        if (life != null) {
            items.addAll(life);
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the given reference without copying; a null list is kept as null, and getItemCount
     * then reports zero.
     */
    public void setItems(List<FieldOptionsEntity> life) {
        if (life != null) {
            items = life;
        } else {
            items = null;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        // The state is restored on every bind because holders are recycled. setChecked does not
        // fire the click listener, so restoring it reports nothing.
        holder.checkBox.setChecked(items.get(position).isChecked());

        holder.checkBox.setText(items.get(position).getOptionContent());

        if (onItemClickListener != null) {
            // A new listener is set per bind, replacing the one from the row this holder showed
            // before. The position it uses is the one captured at bind time.
            holder.checkBox.setOnClickListener(new View.OnClickListener() { // 设置item的点击事件
                @Override
                public void onClick(View v) {
                    // Focus moves to this row's edit field on every tap, whether the box was
                    // checked or unchecked.
                    holder.editText.setFocusable(true);
                    holder.editText.setFocusableInTouchMode(true);
                    holder.editText.requestFocus();
                    items.get(position).setChecked(holder.checkBox.isChecked());
                    onItemClickListener.onItemClick(position, v, holder.checkBox.isChecked(), items);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (items == null) {
            return 0;
        }
        return items.size();

    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;

        private EditText editText;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.ck_select);
            editText = itemView.findViewById(R.id.tv_edit_fo);

        }
    }
}
