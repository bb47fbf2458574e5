/*
 * Lists leaders in a layout chosen by the caller; each row shows the leader's name, position and
 * head portrait.
 */
package com.quadavex.media.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.PoliticalSitPeopleEntity;

import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PoliticalSituationAdapter extends BaseQuickAdapter<PoliticalSitPeopleEntity, BaseViewHolder> {

    public PoliticalSituationAdapter(int layoutResId, @Nullable List<PoliticalSitPeopleEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, PoliticalSitPeopleEntity item) {
        baseViewHolder.setText(R.id.tv_name,item.getLeaderName());
        baseViewHolder.setText(R.id.tv_content,item.getLeaderPosition());
        // The layout must contain tv_name, tv_content and img_icon; the grid logo is set as the
        // placeholder for the portrait.
        ImageView view = baseViewHolder.getView(R.id.img_icon);
        ImageLoader.loadWithPlaceholder(view,item.getLeaderHeadPortrait(),R.mipmap.logo_grid);

    }
}
