/*
 * Shows an audio list in which each row has an optional cover, a title coloured red for the
 * selected item, and optional source, relative date and play count. The selection is an id stored
 * by setSelectedAudioId and compared while binding, so changing it only shows once rows are
 * rebound. Taps on the tv_more view go through the library's child-click callback.
 */
package com.quadavex.media.ui.video.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.AudioEntity;

import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RadioListAdapter extends BaseQuickAdapter<AudioEntity, BaseViewHolder> {
    public RadioListAdapter(List<AudioEntity> data) {
        super(R.layout.adapter_radio_img, data);
        addChildClickViewIds(R.id.tv_more);
    }

    /**
     * Defaults to 0 until setSelectedAudioId is called.
     */
    private int selectedAudioId;

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, AudioEntity videoListEntity) {
        ImageView imgCover = (ImageView) baseViewHolder.getView(R.id.img_cover);
        // An empty cover URL collapses the image with GONE so the text takes the row; both
        // branches set visibility because holders are recycled.
        if (!TextUtils.isEmpty(videoListEntity.getAudioCoverPicture())) {
            imgCover.setVisibility(View.VISIBLE);
            ImageLoader.load(imgCover, videoListEntity.getAudioCoverPicture());
        } else {
            imgCover.setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.tv_title, videoListEntity.getAudioTitle());
        // A matching id paints the title red; otherwise the normal title colour is restored, which
        // a recycled holder needs after it showed the selected row.
        if (videoListEntity.getId() == selectedAudioId) {
            baseViewHolder.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), R.color.red));
        } else {
            baseViewHolder.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), R.color.color_text_title));
        }
        // Each optional text follows the same rule: shown with its value when non-empty, and GONE
        // otherwise so it takes no space.
        if (!TextUtils.isEmpty(videoListEntity.getAudioSource())) {
            baseViewHolder.setVisible(R.id.tv_article_source, true);
            baseViewHolder.setText(R.id.tv_article_source, videoListEntity.getAudioSource());
        } else {
            baseViewHolder.setGone(R.id.tv_article_source, true);
        }
        if (!TextUtils.isEmpty(videoListEntity.getDiffDateTime())) {
            baseViewHolder.setVisible(R.id.tv_article_date, true);
            baseViewHolder.setText(R.id.tv_article_date, videoListEntity.getDiffDateTime());
        } else {
            baseViewHolder.setGone(R.id.tv_article_date, true);
        }
        if (!TextUtils.isEmpty(videoListEntity.getClickStr())) {
            baseViewHolder.setVisible(R.id.tv_play_number, true);
            baseViewHolder.setText(R.id.tv_play_number, videoListEntity.getClickStr());
        } else {
            baseViewHolder.setGone(R.id.tv_play_number, true);
        }
    }

    /**
     * Does not refresh the list; the caller must notify the adapter for visible rows to change
     * colour.
     */
    public void setSelectedAudioId(int selectedAudioId) {
        this.selectedAudioId = selectedAudioId;
    }
}
