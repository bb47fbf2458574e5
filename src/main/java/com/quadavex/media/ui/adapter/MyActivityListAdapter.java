/*
 * Binds each activity entity into one list row: a poster image that is cropped to fill and then
 * rounded, the event name, its time and address with fixed Chinese prefixes, and a sign-up badge
 * whose text and background come from the entity's delFlag value. The adapter holds no state
 * beyond what BaseQuickAdapter keeps, so each row is built from its own entity alone.
 */
package com.quadavex.media.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 我的活动
 */

public class MyActivityListAdapter extends BaseQuickAdapter<ActivityItemmEntity, BaseViewHolder> {
    /**
     * The row layout comes from the caller, and convert expects it to contain the image,
     * bannerTitle, tv_time, tv_address and tv_sing_up views.
     */
    public MyActivityListAdapter(int layoutResId, @Nullable List<ActivityItemmEntity> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ActivityItemmEntity mActivityEntity) {
        ImageView imageView = baseViewHolder.getView(R.id.image);
        // poster image with two stacked transformations, corner value 10
        Glide.with(imageView)
                .load(mActivityEntity.getPosterPicture())
                .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10))))
                .into(imageView);
        baseViewHolder.setText(R.id.bannerTitle, mActivityEntity.getEventName());
        baseViewHolder.setText(R.id.tv_time, "时间:" + mActivityEntity.getEventTime());
        baseViewHolder.setText(R.id.tv_address, "地址:" + mActivityEntity.getEventAddress());

        // This default label is used when delFlag is none of 3, 4, 5, 6 or 88, and in that case no
        // background is set, so the badge keeps whatever background the view already had.
        String str = "已结束";
        // Only value 4 gets the red background, while 3, 5, 6 and 88 get the black one. For
        // example, delFlag 6 gives a black badge that reads "event in progress".
        if (mActivityEntity.getDelFlag() == 3) {
            baseViewHolder.setBackgroundResource(R.id.tv_sing_up, R.drawable.bg_sign_up_black_results);
            str = "报名未开始";
        } else if (mActivityEntity.getDelFlag() == 4) {
            baseViewHolder.setBackgroundResource(R.id.tv_sing_up, R.drawable.bg_sign_up_red_results);
            str = "报名中";
        } else if (mActivityEntity.getDelFlag() == 5) {
            baseViewHolder.setBackgroundResource(R.id.tv_sing_up, R.drawable.bg_sign_up_black_results);
            str = "活动未开始";
        } else if (mActivityEntity.getDelFlag() == 6) {
            baseViewHolder.setBackgroundResource(R.id.tv_sing_up, R.drawable.bg_sign_up_black_results);
            str = "活动进行中";
        } else if (mActivityEntity.getDelFlag() == 88) {
            baseViewHolder.setBackgroundResource(R.id.tv_sing_up, R.drawable.bg_sign_up_black_results);
            str = "已结束";
        }
        // The label is written after the chain so every branch, including the default, sets the
        // badge text.
        baseViewHolder.setText(R.id.tv_sing_up, str);
    }

}
