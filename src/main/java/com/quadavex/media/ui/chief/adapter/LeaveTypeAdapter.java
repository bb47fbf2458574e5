/*
 * Lists leave types as rounded labels, with one position shown as selected. The selected label
 * gets the primary fill and stroke with white text; the others get a white fill, a grey stroke and
 * title-coloured text.
 */
package com.quadavex.media.ui.chief.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.wz.LeaveTypeEntity;
import com.quadavex.media.widget.RoundTextView;

import app.util2.CommonUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LeaveTypeAdapter extends BaseQuickAdapter<LeaveTypeEntity, BaseViewHolder> {
    /**
     * Starts at 0, so the first type shows as selected before any call to setSelectedPosition.
     */
    private int selectedPosition;

    public LeaveTypeAdapter(@Nullable List<LeaveTypeEntity> data) {
        super(R.layout.adapter_leave_type, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, LeaveTypeEntity item) {
        final RoundTextView mRoundTextView = baseViewHolder.getView(R.id.tv_name);
        baseViewHolder.setText(R.id.tv_name, item.getLeaveTypeName());
        // Compares the item's index in the data list with the stored selection, so the highlight
        // follows the position, not the item.
        if (selectedPosition == getItemPosition(item)) {
            //如果是同一个，选中的就是染色
            mRoundTextView.setSolidAndStrokeColor(ContextCompat.getColor(CommonUtils.getContext(), R.color.color_view_primary), ContextCompat.getColor(CommonUtils.getContext(), R.color.color_view_primary));
            mRoundTextView.setTextColor(ContextCompat.getColor(CommonUtils.getContext(), R.color.color_text_white));
        } else {
            mRoundTextView.setSolidAndStrokeColor(ContextCompat.getColor(CommonUtils.getContext(), R.color.white), ContextCompat.getColor(CommonUtils.getContext(), R.color.color_CCC));
            mRoundTextView.setTextColor(ContextCompat.getColor(CommonUtils.getContext(), R.color.color_text_title));
        }
    }

    /**
     * A full refresh is used so that both the old and the new selected labels are bound again and
     * change colour.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
