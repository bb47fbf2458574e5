/*
 * Binds a list of categories, each showing its name and a circular cover, and highlights one
 * selected row. Highlight styling applies only to items whose type is 1. The selected one gets
 * primary text, a pink background and a visible line; the others get title-colored text, a light
 * background and a hidden line. selectPosition moves the highlight by rebinding only the old and
 * new rows.
 */
package com.quadavex.media.ui.official.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.OAEntity;

import app.util2.CommonUtils;
import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OAdapter extends BaseQuickAdapter<OAEntity, BaseViewHolder> {

    private Context context;

    /**
     * Starts at 0, so the first row is highlighted until a caller picks another.
     */
    private int selectedPosition;

    public OAdapter(@Nullable List<OAEntity> data) {
        super(R.layout.rv_oa_left_item, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, OAEntity baseData) {
        // 分类名称
        baseViewHolder.setText(R.id.tv_name, baseData.getTypeName());
        // 图片
        ImageLoader.loadCircle((ImageView) baseViewHolder.getView(R.id.img_icon), baseData.getTypeCover());
        // 分类
        TextView tv_item_name = baseViewHolder.getView(R.id.tv_name);
        // 选择颜色设置
        LinearLayout ll_item = baseViewHolder.getView(R.id.ll_oa_item);
        // Rows of any other type skip the highlight styling entirely.
        if (baseData.getType() == 1) {
            View layout_line = baseViewHolder.getView(R.id.layout_line);
            // getItemPosition finds this entity's index in the adapter data so it can be compared
            // with the selected index.
            if (selectedPosition == getItemPosition(baseData)) {
                tv_item_name.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_primary));
                ll_item.setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_pink));
                layout_line.setVisibility(View.VISIBLE);
            } else {
                tv_item_name.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_text_title));
                ll_item.setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_view_bg_f8));
                layout_line.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 设置选择位置
     *
     * @param index 选择的索引
     */
    public void setSelectedPosition(int index) {
        // Only stores the index; no row is rebound, so the caller must refresh the list for the
        // change to show.
        this.selectedPosition = index;
    }

    /**
     * 选择位置
     *
     * @param index 当前索引
     */
    public void selectPosition(int index) {
        // Example: moving from 2 to 5 rebinds rows 2 and 5 only, while selecting the current index
        // does nothing.
        if (index != selectedPosition) {
            int tempIndex = selectedPosition;
            selectedPosition = index;
            notifyItemChanged(tempIndex);
            notifyItemChanged(index);
        }
    }
}
