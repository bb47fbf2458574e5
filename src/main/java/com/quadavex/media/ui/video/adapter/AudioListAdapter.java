/*
 * Shows audio entries as cover-and-title cells, binding each AudioEntity's cover picture and title
 * into the adapter_clumn cell layout through the quick-adapter library's per-row convert callback.
 */
package com.quadavex.media.ui.video.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.AudioEntity;

import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AudioListAdapter extends BaseQuickAdapter<AudioEntity, BaseViewHolder> {
    private List<AudioEntity> audioList;

    public AudioListAdapter(List<AudioEntity> audioList) {
        super(R.layout.adapter_clumn, audioList);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, AudioEntity audioEntity) {

        ImageView imgCover = (ImageView) baseViewHolder.getView(R.id.img_cover);
        // The cover URL goes to ImageLoader along with the large logo resource as its placeholder
        // image.
        ImageLoader.loadWithPlaceholder(imgCover, audioEntity.getAudioCoverPicture(), R.mipmap.logo_big);
        baseViewHolder.setText(R.id.tv_title_name, audioEntity.getAudioTitle());
    }
}
