/*
 * Shows each module as an icon and its name, loading the icon from the entity's white icon address
 * through ImageLoader into the fixed item_my_module layout.
 */
package com.quadavex.media.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.MyModuleEntity;

import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyModuleAdapter extends BaseQuickAdapter<MyModuleEntity, BaseViewHolder> {


    public MyModuleAdapter(@Nullable List<MyModuleEntity> list) {
        // The layout is fixed here, so callers pass only the list.
        super(R.layout.item_my_module, list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, MyModuleEntity myModuleEntity) {
        // The cast is needed because ImageLoader.load takes an ImageView.
        ImageLoader.load((ImageView) baseViewHolder.getView(R.id.img_module_image), myModuleEntity.getModuleIconWhite());
        baseViewHolder.setText(R.id.tv_name,myModuleEntity.getModuleName());
    }
}
