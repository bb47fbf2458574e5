/*
 * Renders the user's menu modules as rows with a name and a right-hand action label, and only the
 * module coded "bangdqwy" reflects binding state. updateBinding stores the bound flag and a masked
 * username, then redraws every row, so convert always reads the values last set there.
 */
package com.quadavex.media.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.MyModuleEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyAdapter extends BaseQuickAdapter<MyModuleEntity, BaseViewHolder> {
    /**
     * Written only by updateBinding and shown in parentheses after the module name while bound is
     * true; it stays null until updateBinding first runs.
     */
    private String maskedUsername;
    public boolean bound;

    public MyAdapter(@Nullable List<MyModuleEntity> list) {
        super(R.layout.adapter_my, list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, MyModuleEntity entity) {
        // getModuleCode must not return null here, because equals is called on its result.
        if (entity.getModuleCode().equals("bangdqwy")) {
            if (bound) {
                baseViewHolder.setText(R.id.tv_right, "解除绑定");
                baseViewHolder.setText(R.id.tv_name, entity.getModuleName() + "(" + maskedUsername + ")");
                baseViewHolder.setTextColorRes(R.id.tv_right, R.color.color_view_primary);
            } else {
                baseViewHolder.setText(R.id.tv_right, "去绑定");
                baseViewHolder.setText(R.id.tv_name, entity.getModuleName());
                baseViewHolder.setTextColorRes(R.id.tv_right, R.color.color_view_primary);
            }
        } else {
            baseViewHolder.setText(R.id.tv_name, entity.getModuleName());
            baseViewHolder.setText(R.id.tv_right, "");
        }
    }

    public void updateBinding(boolean isBingQWY, String username) {
        this.bound = isBingQWY;
        // For example, "13812345678" becomes "138****5678". A value without at least seven digits
        // in a row does not match and is kept unchanged.
        if (!TextUtils.isEmpty(username)) {
            // keep the first three and last four digits, mask the rest
            maskedUsername = username.replaceAll("(\\d{3})\\d*(\\d{4})", "$1****$2");
        } else {
            maskedUsername = username;
        }
        // Every row is rebound because the position of the bound row is not tracked.
        notifyDataSetChanged();
    }
}
