/*
 * Feeds an activity carousel. Each page shows a rounded poster over a rounded background, a status
 * badge chosen from the item's flag, registration and event times, the address and a view count.
 * Taps on the two star icons and on the poster are all sent through one ActivityClickListener.
 * Each tap passes the page position, a type string and the item id, and the type string tells the
 * poster apart from the stars.
 */
package com.quadavex.media.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.youth.banner.adapter.BannerAdapter;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import app.util2.CommonUtils;
import app.util2.ImageLoader;

import java.util.List;

public class ImageBannerActivityAdapter extends BannerAdapter<ActivityItemmEntity, ImageBannerActivityAdapter.ActivityViewHolder> {

    /**
     * Receives every tap on a page. It is set through setOnActivityClickListener and is read when
     * a tap happens, not when the page is bound.
     */
    private ActivityClickListener listener;

    public ImageBannerActivityAdapter(List<ActivityItemmEntity> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(ActivityViewHolder holder, ActivityItemmEntity item, int position, int size) {
        //图片加载自己实现
        ImageLoader.loadRoundCorner(holder.posterImage, item.getPosterPicture(), R.mipmap.logo_video, 30);
        // Glide applies CenterCrop first and then RoundedCorners with a 10-pixel radius. This
        // order rounds the corners of the cropped image rather than the uncropped source.
        Glide.with(holder.backgroundImage)
                .load(R.drawable.bg_activity_img)
                .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10))))
                .into(holder.backgroundImage);

        // The ended label is the default. The chain below replaces it for flags 3 to 6, while flag
        // 88 and any other value keep it.
        String result = "已结束";

        // Flag 3 means registration has not started, 4 means registration is open, 5 means the
        // event has not started and 6 means the event is running. Only flag 4 uses the red badge
        // background. Flags 3, 5, 6 and 88 use the black one.
        if (item.getDelFlag() == 3) {
            holder.signUpView.setBackground(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.bg_sign_up_black_results));
            result = "报名未开始";
        } else if (item.getDelFlag() == 4) {
            holder.signUpView.setBackground(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.bg_sign_up_red_results));
            result = "报名中";
        } else if (item.getDelFlag() == 5) {
            holder.signUpView.setBackground(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.bg_sign_up_black_results));
            result = "活动未开始";
        } else if (item.getDelFlag() == 6) {
            holder.signUpView.setBackground(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.bg_sign_up_black_results));
            result = "活动进行中";
        } else if (item.getDelFlag() == 88) {
            holder.signUpView.setBackground(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.bg_sign_up_black_results));
        }

        // The badge text is set after the chain so that every branch, including the default, goes
        // through the same call.
        holder.signUpView.setText(result);

        holder.titleView.setText(item.getEventName());
        holder.timeView.setText("报名时间:" + item.getRegistrationTime());
        holder.eventTimeView.setText("活动时间:" + item.getEventTime());
        holder.addressView.setText(item.getEventAddress());
        // The numeric click count is concatenated with an empty string to turn it into text.
        holder.eyesNumView.setText(item.getVirtualClick() + "");

        // Both star icons report the same type string, so a receiver can tell them apart only
        // through the view argument.
        holder.starOffImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onActivityClick(position, "点击", item.getId(), view);
            }
        });

        holder.starOnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onActivityClick(position, "点击", item.getId(), view);
            }
        });

        // The poster reports its own type string, which separates a tap on the poster from a tap
        // on either star.
        holder.posterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onActivityClick(position, "点击详情", item.getId(), view);
            }
        });
    }

    @Override
    public ActivityViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_activity_num, parent, false);
        return new ActivityViewHolder(view);
    }

    /**
     * Caches all views of the page layout once, when the page is created. Some of them, such as
     * the star counts and the eyes icon, are not set in onBindView.
     */
    public class ActivityViewHolder extends RecyclerView.ViewHolder {
        public ImageView posterImage;
        public ImageView starOffImage;
        public ImageView starOnImage;
        public ImageView eyesImage;
        public TextView starOffNumView;
        public TextView starOnNumView;
        public TextView eyesNumView;
        public TextView titleView;
        public TextView timeView;
        public TextView eventTimeView;
        public TextView addressView;
        public TextView signUpView;
        public ImageView backgroundImage;

        public ActivityViewHolder(@NonNull View view) {
            super(view);
            this.posterImage = view.findViewById(R.id.image);
            this.starOffImage = view.findViewById(R.id.img_star_off);
            this.starOnImage = view.findViewById(R.id.img_star_on);
            this.eyesImage = view.findViewById(R.id.img_eyes);
            this.starOffNumView = view.findViewById(R.id.tv_star_off_num);
            this.starOnNumView = view.findViewById(R.id.tv_star_on_num);
            this.eyesNumView = view.findViewById(R.id.tv_eyes_num);
            this.titleView = view.findViewById(R.id.bannerTitle);
            this.timeView = view.findViewById(R.id.tv_time);
            this.addressView = view.findViewById(R.id.tv_address);
            this.eventTimeView = view.findViewById(R.id.tv_time_event);
            this.signUpView = view.findViewById(R.id.tv_sing_up);
            this.backgroundImage = view.findViewById(R.id.img_bg);
        }
    }

    /**
     * Delivers the page position, the tap type string, the activity id and the tapped view, in
     * that order.
     */
    public interface ActivityClickListener {
        void onActivityClick(int position, String type, int itemId, View view);
    }

    public void setOnActivityClickListener(ActivityClickListener mOnItemClickLitener) {
        this.listener = mOnItemClickLitener;
    }
}
