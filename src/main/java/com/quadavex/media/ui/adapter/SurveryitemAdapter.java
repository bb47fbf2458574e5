/*
 * Shows each option in the list as a check box whose state comes from the option's isChecked and
 * whose label is its content. A tap writes the box's new state back into that option, then calls
 * the listener with the position, the view, the new state and the same list. The adapter unchecks
 * no other option itself. Rows are redrawn only when the list is passed back through setData.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.entity.QuestionOptionsEntity;

import java.util.List;

/**
 * Options of one single-choice survey question, one check box each. A tap stores the box's new
 * state in the option and hands the caller's list to the click listener.
 */
public class SurveryitemAdapter extends RecyclerView.Adapter<SurveryitemAdapter.MyHolder> {
    /**
     * The caller's list itself is kept, so taps change the caller's option objects directly.
     */
    private List<QuestionOptionsEntity> items;
    private Context context;

    public SurveryitemAdapter(Context context, List<QuestionOptionsEntity> items) {
        this.context = context;
        this.items = items;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view, boolean isChecked, List<QuestionOptionsEntity> items);
    }

    private OnItemClickListener onItemClickListener;

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Shows the given options (the checked states may have changed) again. */
    public void setData(List<QuestionOptionsEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_survey_item_single_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // The state is set before the listener is attached. A recycled holder gets a new listener
        // on each bind, which replaces the one for its previous row.
        holder.checkBox.setChecked(items.get(position).isChecked());
        holder.checkBox.setText(items.get(position).getQuestionOptionContent());
        holder.checkBox.setOnClickListener(v -> {
            // The CheckBox toggles itself before its click listener runs, so isChecked() here
            // reads the new state.
            items.get(position).setChecked(holder.checkBox.isChecked());
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, v, holder.checkBox.isChecked(), items);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.ck_select);
        }
    }
}
