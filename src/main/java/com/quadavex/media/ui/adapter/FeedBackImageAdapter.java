/*
 * Shows feedback images in a grid. Type 1 is an uploaded image with a progress ring, and type 2 is
 * the add button. Taps on the close and item views go to the adapter's child-click listener.
 * Binding an image whose progress is 0 asks the entity to start its upload.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.UpLoadImageEntity;
import com.quadavex.media.widget.RingProgressBar;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @desc: 意见反馈图片
 */

public class FeedBackImageAdapter extends BaseMultiItemQuickAdapter<UpLoadImageEntity, BaseViewHolder>
{
    private Context context;
    public FeedBackImageAdapter(@Nullable List<UpLoadImageEntity> data,Context context)
    {
        super(data);
        this.context=context;
        addItemType(1, R.layout.item_image_upload);
        addItemType(2, R.layout.item_image_add);
        addChildClickViewIds(R.id.close);
        addChildClickViewIds(R.id.item);
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, UpLoadImageEntity multiItemEntity)
    {
        // Type-2 items need no binding, because their layout shows a fixed add button.
        if (holder.getItemViewType() == 1){
            Glide.with(getContext()).load(multiItemEntity.getImage()).into((ImageView) holder.getView(R.id.iv_image));
            bindProgress(holder,multiItemEntity);
        }

    }

    /**
     * At exactly 100 the ring and its overlay are hidden; at any other value both are shown, so a
     * recycled holder always matches its item.
     */
    private void bindProgress(BaseViewHolder holder,UpLoadImageEntity data){
        RingProgressBar progress = (RingProgressBar)holder.getView(R.id.progress_bar);
        progress.setProgress(data.getProgress());
        if (data.getProgress() == 100){
            holder.setGone(R.id.progress_bar,true);
            holder.setGone(R.id.v_bg,true);
        }
        else{
            holder.setGone(R.id.progress_bar,false);
            holder.setGone(R.id.v_bg,false);
        }
        // The upload starts from the bind and is given the holder's adapter position. This happens
        // on every bind while the progress is still 0.
        if (data.getProgress() == 0){
            data.startUpLoad(holder.getAdapterPosition());
        }
    }
}
