/*
 * Shows a survey question's options as check boxes, each row paired with an edit field. A check
 * change moves focus to that row's field and reports the row's adapter position and new state to
 * one listener. The listener decides how the state is stored, since the item is not updated here.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.QuestionOptionsEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SurveryContentDoubleAdapter extends BaseQuickAdapter<QuestionOptionsEntity, BaseViewHolder> {

    private Context context;
    private int position;

    private List<QuestionOptionsEntity> options;

    public interface OnOptionCheckedListener {
        void onOptionChecked(int position, boolean isChecked);
    }

    private OnOptionCheckedListener listener;

    public SurveryContentDoubleAdapter(int layoutResId, @Nullable List<QuestionOptionsEntity> data) {
        super(layoutResId, data);

    }

    public void setListener(OnOptionCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, QuestionOptionsEntity item) {
        // Looked up once per bind and captured by the listener, so focus goes to this row's own
        // field.
        EditText editText = helper.getView(R.id.tv_edit_fo);
        CheckBox checkBox = helper.getView(R.id.ck_select);
        helper.setText(R.id.ck_select, item.getQuestionOptionContent());
        // Set again on every bind, replacing the listener from any row this holder showed before.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                // The position is read when the change happens, so it matches the row's current
                // place in the list.
                listener.onOptionChecked(helper.getAdapterPosition(), isChecked);
            }
        });
    }
}
