/*
 * Binds each OfficialEntity into an adapter_my_audit row, with its name, status text, creation
 * date string and cover image.
 */
package com.quadavex.media.ui.official.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.OfficialEntity;

import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyAuditAdapter extends BaseQuickAdapter<OfficialEntity, BaseViewHolder> {


    public MyAuditAdapter(@Nullable List<OfficialEntity> data) {
        super(R.layout.adapter_my_audit, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, OfficialEntity officialEntity) {
        baseViewHolder.setText(R.id.title,officialEntity.getName());
        baseViewHolder.setText(R.id.tv_status,officialEntity.getEnableStatusStr());
        baseViewHolder.setText(R.id.tv_time,officialEntity.getCreationDateStr());
        // The cover is drawn through ImageLoader.loadRoundedCircle into img_logo.
        ImageLoader.loadRoundedCircle(baseViewHolder.getView(R.id.img_logo),officialEntity.getCover());
    }
}
