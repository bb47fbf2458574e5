/*
 * Lists departments by type name in a side menu, with one position marked as selected. The
 * selected row gets a pink background and shows its line view; the others get a light grey
 * background and hide the line.
 */
package com.quadavex.media.ui.chief.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.wz.DepartmentEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SelectDepartmentAdapter extends BaseQuickAdapter<DepartmentEntity, BaseViewHolder> {

    /**
     * Defaults to 0, so the first department shows as selected before any choice is made.
     */
    private int selectedPosition;

    public SelectDepartmentAdapter(@Nullable List<DepartmentEntity> data) {
        super(R.layout.adapter_select_department, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, DepartmentEntity item) {
        helper.setText(R.id.tv_name, item.getDepartmentTypeName());
        LinearLayout llItemView = helper.getView(R.id.ll_item_view);
        // The item's index in the data is compared with the stored selection to decide which of
        // the two styles the row gets.
        if (getItemPosition(item) == getSelectedPosition()) {
            llItemView.setBackgroundResource(R.color.color_pink);
            helper.setVisible(R.id.layout_line, true);
        } else {
            llItemView.setBackgroundResource(R.color.color_view_bg_f8);
            helper.setGone(R.id.layout_line, true);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old selection loses its highlight and the new
     * one gains it.
     */
    public void setSelectedPosition(int currentPosition) {
        selectedPosition = currentPosition;
        notifyDataSetChanged();//刷新
    }
}
