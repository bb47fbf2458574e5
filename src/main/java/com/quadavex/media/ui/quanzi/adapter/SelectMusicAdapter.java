/*
 * Binds a list of Music items into two row kinds chosen by each item's type, which
 * BaseMultiItemQuickAdapter reads from the entry itself. Type 0 inflates the add-image layout and
 * shows a recording icon. Type 1 shows the track name and duration.
 */
package com.quadavex.media.ui.quanzi.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.Music;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SelectMusicAdapter extends BaseMultiItemQuickAdapter<Music, BaseViewHolder> {

    public SelectMusicAdapter(@Nullable List<Music> data) {
        super(data);
        addItemType(1, R.layout.adapter_select_music_normal);

        addItemType(0, R.layout.item_image_add);

    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, Music topicEntity) {
        if (baseViewHolder.getItemViewType() == 0){
            ((ImageView) baseViewHolder.getView(R.id.iv_image)).setImageResource(R.drawable.ic_recording);
        }else {
            baseViewHolder.setText(R.id.tv_name, topicEntity.getName());
            // The duration is printed as its raw number, with no time formatting applied.
            baseViewHolder.setText(R.id.tv_time, String.valueOf(topicEntity.getDuration()) );
        }

    }
}
