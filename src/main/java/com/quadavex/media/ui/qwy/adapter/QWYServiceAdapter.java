/*
 * Renders service entries in two layouts, a text row or a titled rounded icon, chosen by each
 * entity's item type. convert then fills whichever layout the holder was built from.
 */
package com.quadavex.media.ui.qwy.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.LibraryEntity;

import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class QWYServiceAdapter extends BaseMultiItemQuickAdapter<LibraryEntity, BaseViewHolder> {


    public QWYServiceAdapter(@Nullable List<LibraryEntity> data) {
        super(data);
        // Type 0 uses the text row and type 1 uses the icon layout. The fragment's grid relies on
        // the same two numbers for its column spans.
        addItemType(0, R.layout.item_service_text);
        addItemType(1, R.layout.item_service_img);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, LibraryEntity item) {
        int itemViewType = helper.getItemViewType();
        if (itemViewType == 0) {
            helper.setText(R.id.tv_name, item.getServiceName());
            // Only the row at adapter position 0 hides its divider; every later text row shows it.
            if (getItemPosition(item) == 0) {
                helper.setGone(R.id.bottom_line,true);
            } else {
                helper.setVisible(R.id.bottom_line,true);
            }
        } else {
            helper.setText(R.id.txt_icon,item.getServiceName());
            ImageLoader.loadRoundedCircle( helper.getView(R.id.img_icon), item.getServiceIcon());
        }
    }
}
