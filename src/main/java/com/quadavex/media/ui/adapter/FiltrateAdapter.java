/*
 * Shows filter options as chips. A checked option gets a red rounded background with white text.
 * An unchecked one gets a gray background with the title colour. Both states are set on every bind
 * so that recycled views match their item.
 */
package com.quadavex.media.ui.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.FiltrateEntity;

import app.util2.CommonUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FiltrateAdapter extends BaseQuickAdapter<FiltrateEntity, BaseViewHolder>
{
    public FiltrateAdapter(int layoutResId, @Nullable List<FiltrateEntity> data)
    {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, FiltrateEntity filtrateEntity)
    {
        // The view is fetched so its text colour can be set, which the holder helpers here are not
        // used for.
        TextView title = baseViewHolder.getView(R.id.tv_title);
        baseViewHolder.setText(R.id.tv_title,filtrateEntity.getTitle());
        if (filtrateEntity.isChecked()){
            baseViewHolder.setBackgroundResource(R.id.tv_title,R.drawable.bg_select_red_radius);
            // Colours are resolved through the application context from CommonUtils, not the
            // adapter's context.
            title.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(),R.color.color_text_white));
        }
        else{
            baseViewHolder.setBackgroundResource(R.id.tv_title,R.drawable.bg_select_gray_radius);
            title.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(),R.color.color_text_title));
        }
    }


}
