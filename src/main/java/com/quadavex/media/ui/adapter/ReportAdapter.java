/*
 * Shows report reasons as a single-choice list: the row whose list index equals checkedPosition
 * gets the on icon, and every other row gets the off icon.
 */
package com.quadavex.media.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.ReportItemEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ReportAdapter extends BaseQuickAdapter<ReportItemEntity, BaseViewHolder> {

    /**
     * -1 means no reason is selected.
     */
    private int checkedPosition = -1;

    public ReportAdapter( @Nullable List<ReportItemEntity> data) {
        super(R.layout.adapter_report, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ReportItemEntity item) {
        ImageView ckView = holder.getView(R.id.img_check);
        // The index is found by looking up the item in the list rather than by asking the holder.
        int currentPos = getItemPosition(item);
        int res = currentPos == checkedPosition?R.drawable.ic_on: R.drawable.ic_off;
        ckView.setImageResource(res);
        holder.setText(R.id.tv_name,item.getReportTypeName());
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * Only stores the index; the caller must refresh the rows for the icons to change.
     */
    public void setCheckedPosition(int position) {
        this.checkedPosition = position;
    }
}
