/*
 * Renders official-account rows with a rounded cover icon, the name, and a btn_star button whose
 * text and colours depend on subscriptFlag. The constructor registers btn_star as a child-click
 * view, so its taps reach the item child click listener and not the row click listener.
 */
package com.quadavex.media.ui.official.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.widget.RoundTextView;

import app.util2.CommonUtils;
import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OAContentAdapter extends BaseQuickAdapter<OAEntity, BaseViewHolder> {


    public OAContentAdapter(@Nullable List<OAEntity> data) {
        super(R.layout.rv_oa_right_item, data);
        addChildClickViewIds(R.id.btn_star);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, OAEntity oaEntity) {
        // icon_herd_select is the placeholder image, and the corner radius is 20dp converted to
        // pixels.
        ImageLoader.loadRoundCorner(baseViewHolder.getView(R.id.img_icon), oaEntity.getCover(), R.mipmap.icon_herd_select, CommonUtils.dpToPx(20.0F));
        baseViewHolder.setText(R.id.tv_name, oaEntity.getName());

        RoundTextView roundTextView = baseViewHolder.getView(R.id.btn_star);
        // A flag of 0 gets grey text on a white fill with a light stroke, and any other value gets
        // white text on the primary colour. Both branches set the text, the text colour and the
        // fill and stroke, because a recycled holder keeps the previous row's styling.
        if (oaEntity.getSubscriptFlag() == 0) {
            roundTextView.setText("已关注");
            roundTextView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_999));
            roundTextView.setSolidAndStrokeColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.white), ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_EEE));
        } else {
            roundTextView.setText("关注+");
            roundTextView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.white));
            roundTextView.setSolidAndStrokeColor(ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_view_primary), ContextCompat.getColor(CommonUtils.getAppContext(), R.color.color_view_primary));
        }
    }

}
