package com.quadavex.media.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.ActivityItemmEntity;

import d.b.a.r.h_2;
import d.b.a.r.r.d.e0;
import d.b.a.r.r.d.l_2;
import d.b.a.v.i_2;

import java.util.List;

import o.f.a.e_2;
import o.f.a.f_2;

/**
 * 我的活动
 */

public class MyActivityListAdapter extends BaseQuickAdapter<ActivityItemmEntity, BaseViewHolder> {
    /**
     * The caller picks the row layout; convert expects it to contain image, bannerTitle, tv_time,
     * tv_address and tv_sing_up.
     */
    public MyActivityListAdapter(int layoutResId, @f_2 List<ActivityItemmEntity> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(@e_2 BaseViewHolder baseViewHolder, ActivityItemmEntity mActivityEntity) {
        ImageView imageView = baseViewHolder.getView(R.id.image);
        // poster image with two stacked transformations, corner value 10
        d.b.a.b.G(imageView)
                .r(mActivityEntity.getPosterPicture())
                .g(new i_2().B1(new h_2<>(new l_2(), new e0(10))))
                .f2(imageView);
        baseViewHolder.setText(R.id.bannerTitle, mActivityEntity.getEventName());
        baseViewHolder.setText(R.id.tv_time, "时间:" + mActivityEntity.getEventTime());
        baseViewHolder.setText(R.id.tv_address, "地址:" + mActivityEntity.getEventAddress());

        // Any delFlag other than 3, 4, 5, 6 or 88 falls through with this label.
        String str = "已结束";
        // Only delFlag 4 (报名中) gets the red background; every other listed state uses the black
        // one.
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
        baseViewHolder.setText(R.id.tv_sing_up, str);
    }

}
