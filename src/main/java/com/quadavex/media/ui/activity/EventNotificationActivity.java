/*
 * Fills a fixed notice layout from an ActivityItemmEntity passed as a Serializable extra, with the
 * poster URL loaded blurred behind it. Only initData does work; the close button finishes the
 * screen.
 */
package com.quadavex.media.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppActivity;
import com.quadavex.media.entity.ActivityItemmEntity;

import app.util2.ImageLoader;

/**
 * 活动通知: the notice card of one of my events (opened from MyActivityListActivity with the
 * event as the "entity" extra and its poster as "img_url"): name, my registration number, the
 * registration and event times and the address, over the blurred poster.
 */
public class EventNotificationActivity extends AppActivity {

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.img_icon_bg_su)
    public ImageView imgIconBgSu;
    @BindView(R.id.tv_title_su)
    public TextView tvTitleSu;
    @BindView(R.id.tv_sing_up_num_su)
    public TextView tvSingUpNumSu;
    @BindView(R.id.tv_sign_up_time_su)
    public TextView tvSignUpTimeSu;
    @BindView(R.id.tv_activity_time_su)
    public TextView tvActivityTimeSu;
    @BindView(R.id.tv_activity_address_su)
    public TextView tvActivityAddressSu;
    @BindView(R.id.tv_tip_su)
    public TextView tvTipSu;

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_notification;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.event_notification);
        // The poster is requested before the entity check, so the background still loads when the
        // "entity" extra is missing.
        ImageLoader.loadBlur(imgIconBgSu, getIntent().getStringExtra("img_url"), 10);
        // The extra must have been put as an ActivityItemmEntity; any other Serializable type
        // makes this cast throw ClassCastException.
        ActivityItemmEntity entity = (ActivityItemmEntity) getIntent().getSerializableExtra("entity");
        if (entity == null) {
            // Without an entity, the text views keep whatever the layout gives them.
            return;
        }
        tvTitleSu.setText(entity.getEventName());
        // Each line is a fixed label followed by the value; a null registration code shows only
        // the label.
        tvSingUpNumSu.setText("报名号:" + (entity.getEventRegistrationCode() == null ? "" : entity.getEventRegistrationCode()));
        tvSignUpTimeSu.setText("报名时间:" + entity.getRegistrationTime());
        tvActivityTimeSu.setText("活动时间:" + entity.getEventTime());
        tvActivityAddressSu.setText("活动地址:" + entity.getEventAddress());
    }

    @OnClick(R.id.close)
    public void onClick() {
        finish();
    }
}
