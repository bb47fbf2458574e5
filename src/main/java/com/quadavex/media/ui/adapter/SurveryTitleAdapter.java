/*
 * Displays a survey's questions in three view types: 3 is a free-text question, 1 is single
 * choice, and 2, handled by the default branch, is multiple choice. Types 1 and 2 share one layout
 * that holds a nested RecyclerView of options. Each bind numbers the question from its adapter
 * position and builds a fresh nested adapter over the question's own option list, so check state
 * lives in the QuestionListEntity objects. Answers are reported by casting the Context given to
 * the constructor to OnQuestionChangeListener, so that context has to implement it.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.QuestionListEntity;
import com.quadavex.media.entity.QuestionOptionsEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SurveryTitleAdapter extends BaseMultiItemQuickAdapter<QuestionListEntity, BaseViewHolder> {

    private Context context;
    private SurveryContentAdapter contentAdapter;
    /**
     * Overwritten on every multiple-choice bind, so it refers only to the adapter of the most
     * recently bound question.
     */
    private SurveryContentDoubleAdapter contentDoubleAdapter;

    public SurveryTitleAdapter(@Nullable List<QuestionListEntity> data, Context context) {
        super(data);
        this.context = context;
        // Types 2 and 1 use the same layout and differ only in which branch of convert binds them.
        addItemType(3, R.layout.rv_survey_text_item);

        addItemType(2, R.layout.rv_survey_list_item);
        addItemType(1, R.layout.rv_survey_list_item);

    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, QuestionListEntity item) {
        int type = helper.getItemViewType();
        // Java adds the adapter position and 1 as numbers before joining, giving a 1-based number;
        // position 0 shows "1、" before the name.
        helper.setText(R.id.tv_name, helper.getAdapterPosition() + 1 + "、" + item.getQuestionName());
        switch (type) {
            case 3:

                EditText editText = helper.getView(R.id.edit_text);
                // The position is stored in the tag so the watcher can read which question changed
                // when text is edited.
                editText.setTag(helper.getAdapterPosition());
                AnswerTextWatcher watcher = new AnswerTextWatcher(helper);
                editText.addTextChangedListener(watcher);
                break;
            case 1:
                RecyclerView rv_item = helper.getView(R.id.rv_item);
                rv_item.setLayoutManager(new LinearLayoutManager(getContext()));
                // The nested adapter wraps the question's own option list, so the check flags set
                // below are the ones it displays.
                SurveryitemAdapter itemAdapter = new SurveryitemAdapter(context,item.getQuestionOptions());
                itemAdapter.setHasStableIds(true);
                rv_item.setAdapter(itemAdapter);
                itemAdapter.setItemClickListener(new SurveryitemAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view, boolean isChecked, List<QuestionOptionsEntity> items) {
                        // 单选：先清空所有选项，再设置当前选项
                        int id = view.getId();
                        // Only taps coming from the check box view are treated as answers.
                        if(id == R.id.ck_select){
                            // For example, with options A, B and C where A is checked, tapping C
                            // clears all three and then sets C to isChecked, leaving at most one
                            // option checked.
                            for (int i = 0; i < item.getQuestionOptions().size(); i++) {
                                item.getQuestionOptions().get(i).setChecked(false);
                            }
                            item.getQuestionOptions().get(position).setChecked(isChecked);
                            ((OnQuestionChangeListener) context).onQuestionAnswered(helper.getAdapterPosition(), position, item);
                            // Resets the nested adapter to the same option list so the cleared
                            // boxes redraw.
                            itemAdapter.setData(item.getQuestionOptions()) ;
                        }
                    }
                });
                break;
            default:
                // The default branch covers type 2 and any other view type.
                contentDoubleAdapter = new SurveryContentDoubleAdapter(R.layout.rv_survey_item_multiple_item, item.getQuestionOptions());
                RecyclerView rv_content_item = helper.getView(R.id.rv_item);
                rv_content_item.setLayoutManager(new LinearLayoutManager(getContext()));
                rv_content_item.setAdapter(contentDoubleAdapter);
                contentDoubleAdapter.setListener(new SurveryContentDoubleAdapter.OnOptionCheckedListener() {
                    @Override
                    public void onOptionChecked(int position, boolean isChecked) {
                        item.getQuestionName();
                        // Unlike single choice, only the toggled option changes, so several
                        // options can be checked at once.
                        item.getQuestionOptions().get(position).setChecked(isChecked);
                        ((OnQuestionChangeListener) context).onQuestionAnswered(helper.getAdapterPosition(), position, item);
                    }
                });
        }

    }

    /**
     * Reports the field's full text after every edit, reading the question index from the field's
     * tag rather than from the holder's position.
     */
    public class AnswerTextWatcher implements TextWatcher {
        private BaseViewHolder holder;

        public AnswerTextWatcher(BaseViewHolder mHolder) {
            this.holder = mHolder;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            OnQuestionChangeListener listener = (OnQuestionChangeListener) context;
            if (editable != null) {
                // convert stored the tag as an Integer, so toString and parseInt recover the
                // question index. A null editable reports nothing.
                listener.onTextAnswered(Integer.parseInt(holder.getView(R.id.edit_text).getTag().toString()), editable.toString());
            }
        }
    }

    /**
     * The constructor's Context must implement this interface. onQuestionAnswered receives the
     * question position, the option index and the question with its updated check flags;
     * onTextAnswered receives the question position and the field's current text.
     */
    public interface OnQuestionChangeListener {
        void onQuestionAnswered(int position, int optionSelected, QuestionListEntity question);

        void onTextAnswered(int position, String answered);
    }


}
