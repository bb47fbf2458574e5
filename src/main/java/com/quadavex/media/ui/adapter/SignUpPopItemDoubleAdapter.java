/*
 * Binds each option's text onto a row check box and reports every check change to one listener,
 * using the row's adapter position, while moving focus to that row's edit field. This adapter
 * neither restores check state from the item nor writes it back; the listener gets only the
 * position and the new state.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.FieldOptionsEntity;
import com.quadavex.media.entity.QuestionOptionsEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SignUpPopItemDoubleAdapter extends BaseQuickAdapter<FieldOptionsEntity, BaseViewHolder> {

    private Context context;
    private int position;

    private List<QuestionOptionsEntity> options;

    public interface OnItemCheckedListener {
        void onItemChecked(int position, boolean isChecked);
    }

    private SignUpPopItemDoubleAdapter.OnItemCheckedListener listener;

    public SignUpPopItemDoubleAdapter(int layoutResId, @Nullable List<FieldOptionsEntity> data) {
        super(layoutResId, data);

    }

    public void setListener(SignUpPopItemDoubleAdapter.OnItemCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FieldOptionsEntity item) {
        EditText editText = helper.getView(R.id.tv_edit_fo);
        CheckBox checkBox = helper.getView(R.id.ck_select);
        helper.setText(R.id.ck_select, item.getOptionContent());
        // The change listener is replaced on each bind, so a recycled holder reports only for the
        // row it currently shows.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                // The adapter position is read when the change happens, not captured at bind time,
                // so it reflects moves made since binding.
                listener.onItemChecked(helper.getAdapterPosition(), isChecked);
            }
        });
    }
}
