/*
 * A single-layout option list for a survey question. Each row's check box shows the option label
 * and its content joined by "、". Every check change goes to the listener, tagged with the row's
 * current adapter position.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.QuestionOptionsEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SurveryContentAdapter extends BaseQuickAdapter<QuestionOptionsEntity, BaseViewHolder> {

    private Context context;
    private int position;

    private List<QuestionOptionsEntity> options;

    public interface OnOptionCheckedListener {
        void onOptionChecked(int position, boolean isChecked);
    }

    private OnOptionCheckedListener listener;

    public SurveryContentAdapter(int layoutResId, @Nullable List<QuestionOptionsEntity> data) {
        super(layoutResId, data);

    }

    public void setListener(OnOptionCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, QuestionOptionsEntity item) {
        CheckBox checkBox = helper.getView(R.id.ck_select);
        // For example, option "A" with content "Yes" displays as "A、Yes".
        helper.setText(R.id.ck_select, item.getQuestionOption() + "、" + item.getQuestionOptionContent());
        // The listener is replaced on each bind, so a recycled check box reports only for its
        // current row.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(false);
                listener.onOptionChecked(helper.getAdapterPosition(), isChecked);
            }
        });
    }
}
