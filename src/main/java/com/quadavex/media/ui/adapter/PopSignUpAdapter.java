/*
 * Builds a sign-up form in a popup from field entities, one row per field, with the layout picked
 * by the field's item type: 4 and 3 are input rows, 1 is a single-choice list and 2 is a
 * multiple-choice list. Every answer is reported to the Context passed in, which must implement
 * SignUpInputListener or the casts fail with ClassCastException. Input rows report each text
 * change. Choice rows update the checked flags on the entity's options and then report the row,
 * the option and the entity.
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
import com.quadavex.media.entity.FieldOptionsEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 报名弹框
 */
public class PopSignUpAdapter extends BaseMultiItemQuickAdapter<SingUpPopShowEntity, BaseViewHolder> {
    private Context context;
    /**
     * Holds only the inner adapter of the multiple-choice row bound most recently; each such bind
     * replaces it.
     */
    private SignUpPopItemDoubleAdapter doubleItemAdapter;


    public PopSignUpAdapter(@Nullable List<SingUpPopShowEntity> data,Context context) {
        super(data);
        this.context = context;
        addItemType(4, R.layout.rv_sign_up_pop_input_num_item);
        addItemType(3, R.layout.rv_sign_up_pop_input_text_item);
        addItemType(2, R.layout.rv_survey_list_item);
        addItemType(1, R.layout.rv_survey_list_item);
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, SingUpPopShowEntity entity) {
        int itemViewType = holder.getItemViewType();
        // Numbers each row from its adapter position, so position 0 with the field name Name reads
        // 1、Name.
        holder.setText(R.id.tv_name,holder.getAdapterPosition()+1+"、"+entity.getFieldName());
        switch (itemViewType) {
            case 4:
            case 3:
                EditText editText = holder.getView(R.id.edit_text);
                //获取真实position 所用
                editText.setTag(holder.getAdapterPosition());
                editText.addTextChangedListener(new InputTextWatcher(holder));
                break;
            case 1:
                final RecyclerView rvAnswerItem = holder.getView(R.id.rv_item);
                rvAnswerItem.setLayoutManager(new LinearLayoutManager(getContext()));
                SignUpPopItemAdapter itemAdapter = new SignUpPopItemAdapter(context,entity.getFieldOptions());
                // Stable ids are turned on before the adapter is attached, because RecyclerView
                // does not allow changing this once the adapter has observers.
                itemAdapter.setHasStableIds(true);
                rvAnswerItem.setAdapter(itemAdapter);

                itemAdapter.setItemClickListener(new SignUpPopItemAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view, boolean checked,List<FieldOptionsEntity> list) {
                        // Only clicks on the check box count. All options are cleared and the
                        // tapped one is set to the new state, so at most one stays checked and
                        // unticking leaves none. The updated list is then handed back to the inner
                        // adapter.
                        if (view.getId() == R.id.ck_select){
                            for (int i = 0; i< entity.getFieldOptions().size(); i++) {
                                entity.getFieldOptions().get(i).setChecked(false);
                            }
                            entity.getFieldOptions().get(position).setChecked(checked);

                            ((SignUpInputListener)context).onOptionChecked(
                                    holder.getAdapterPosition(),
                                    position,
                                    entity);
                            itemAdapter.setItems(entity.getFieldOptions());
                        }
                    }
                });
                break;
            default:
                // Multiple choice: only the tapped option's flag changes, and the other options
                // keep theirs.
                doubleItemAdapter = new SignUpPopItemDoubleAdapter(R.layout.rv_survey_item_multiple_item,entity.getFieldOptions());
                final RecyclerView rvItem = holder.getView(R.id.rv_item);
                rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
                rvItem.setAdapter(doubleItemAdapter);

                doubleItemAdapter.setListener(new SignUpPopItemDoubleAdapter.OnItemCheckedListener() {
                    @Override
                    public void onItemChecked(int position, boolean checked) {
                        entity.getFieldOptions().get(position).setChecked(checked);
                        ((SignUpInputListener)context).onOptionChecked(
                                holder.getAdapterPosition(),
                                position,
                                entity);
                    }
                });



                break;

        }
    }

    public class InputTextWatcher implements TextWatcher {

        private BaseViewHolder holder;

        public InputTextWatcher(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            SignUpInputListener inputListener = (SignUpInputListener) context;
            if (s != null) {
                // The tag set in convert must be present here, because it is read and parsed as
                // the field's position on every change.
                inputListener.onTextInput((EditText) holder.getView(R.id.edit_text),
                        Integer.parseInt(holder.getView(R.id.edit_text).getTag().toString()), s.toString());
            }
        }
    }




    /**
     * Implemented by the Context given to the adapter. onTextInput receives the field's position
     * and its full text after each change; onOptionChecked receives the row position, the option
     * index and the updated entity.
     */
    public interface SignUpInputListener {
        void onTextInput(EditText editText, int position, String text);
        void onOptionChecked(int position, int childPosition, SingUpPopShowEntity entity);
    }
}
