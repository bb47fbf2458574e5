/*
 * Runs the task center screen: a header with the user's avatar, seven sign-in day slots, the
 * current point total and a list of tasks. initListener loads the avatar from the cached login and
 * asks the presenter for sign-in data. showSignIn may then show a sign-in popup, marks the day
 * slots and refills the task list that initData set up with its adapter. Header buttons close the
 * screen, show an explanation dialog, or open the score mall or the point details. Tapping a task
 * posts it as an event and closes the screen.
 */
package com.quadavex.media.ui.scoreMall.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.ScoreSignInEntity;
import com.quadavex.media.entity.SignInDetailEntity;
import com.quadavex.media.entity.SignInTaskEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.scoreMall.SingInPopupView;
import com.quadavex.media.ui.scoreMall.adapter.SignInTaskAdapter;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;

import app.event.EventMessage;
import app.mvp.MvpView;
import app.storage.KeyValueStore;
import app.util2.CommonUtils;
import app.util2.StatusBarUtils;
import app.score.view.ScoreContract;
import app.score.presenter.SignInPresenter;
import app.util3.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ScoreSignInActivity
        extends AppMVPActivity<SignInPresenter>
        implements ScoreContract.SignInView {

    /**
     * Passed to StatusBarUtils in initData; this goes with isSkipStatusBar returning true.
     */
    @BindView(R.id.layout_top)
    public LinearLayout layoutTop;
    @BindView(R.id.iv_herd)
    public CircleImageView ivHerd;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.img_hint)
    public ImageView imgHint;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    //签到记录
    @BindView(R.id.layout_day_1)
    public LinearLayout layoutDay1;
    @BindView(R.id.tv_day_1)
    public TextView TVDay1;
    @BindView(R.id.img_icon_day_1)
    public ImageView imgDay1;
    @BindView(R.id.tv_integral_1)
    public TextView tvIntegral1;

    @BindView(R.id.layout_day_2)
    public LinearLayout layoutDay2;
    @BindView(R.id.tv_day_2)
    public TextView TVDay2;
    @BindView(R.id.img_icon_day_2)
    public ImageView imgDay2;
    @BindView(R.id.tv_integral_2)
    public TextView tvIntegral2;

    @BindView(R.id.layout_day_3)
    public LinearLayout layoutDay3;
    @BindView(R.id.tv_day_3)
    public TextView TVDay3;
    @BindView(R.id.img_icon_day_3)
    public ImageView imgDay3;
    @BindView(R.id.tv_integral_3)
    public TextView tvIntegral3;

    @BindView(R.id.layout_day_4)
    public LinearLayout layoutDay4;
    @BindView(R.id.tv_day_4)
    public TextView TVDay4;
    @BindView(R.id.img_icon_day_4)
    public ImageView imgDay4;
    @BindView(R.id.tv_integral_4)
    public TextView tvIntegral4;

    @BindView(R.id.layout_day_5)
    public LinearLayout layoutDay5;
    @BindView(R.id.tv_day_5)
    public TextView TVDay5;
    @BindView(R.id.img_icon_day_5)
    public ImageView imgDay5;
    @BindView(R.id.tv_integral_5)
    public TextView tvIntegral5;

    @BindView(R.id.layout_day_6)
    public LinearLayout layoutDay6;
    @BindView(R.id.tv_day_6)
    public TextView TVDay6;
    @BindView(R.id.img_icon_day_6)
    public ImageView imgDay6;
    @BindView(R.id.tv_integral_6)
    public TextView tvIntegral6;

    @BindView(R.id.layout_day_7)
    public LinearLayout layoutDay7;
    @BindView(R.id.tv_day_7)
    public TextView TVDay7;
    @BindView(R.id.img_icon_day_7)
    public ImageView imgDay7;
    @BindView(R.id.tv_integral_7)
    public TextView tvIntegral7;

    @BindView(R.id.tv_integral_count)
    public TextView tvIntegralCount;

    /**
     * Created in initData and shared with the adapter. showSignIn refills it in place and
     * onTaskClick reads it, so both assume initData has already run.
     */
    private List<SignInTaskEntity> taskList;
    private SignInTaskAdapter taskAdapter;

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public boolean isSkipStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_sign_in;
    }

    @Override
    public void initListener() {
        // Without a cached login the avatar stays as laid out, and only the sign-in data is
        // requested.
        LoginEntity user = Cache.getCache().getLogin();
        if (user != null) {
            // Loads through the application context with a circle crop, and shows icon_herd_select
            // if the load fails.
            Glide.with(CommonUtils.getAppContext())
                    .asDrawable()
                    .circleCrop()
                    .error(R.mipmap.icon_herd_select)
                    .load(user.getUserImg())
                    .into(ivHerd);
        }
        presenter.loadSignIn();
    }

    @Override
    public void initData() {
        StatusBarUtils.setBarWithView(this, layoutTop, false);
        tvTitle.setText("任务中心");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        taskList = new ArrayList<>();
        taskAdapter = new SignInTaskAdapter(taskList);
        // Only child-view clicks registered by SignInTaskAdapter reach onTaskClick; no listener is
        // set for a click on a whole row.
        taskAdapter.setOnItemChildClickListener(this::onTaskClick);
        mRecyclerView.setAdapter(taskAdapter);
    }

    @OnClick({R.id.close, R.id.img_hint, R.id.btn_shopping, R.id.layout_integral_detail})
    public void onClick(View view) {
        // Each id in the @OnClick list has its own case, and any other id has no effect.
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.img_hint:
                // Both button listeners are null, so the dialog only displays the explanation
                // text.
                new XPopup.Builder(getSafeContext())
                        .asConfirm("签到说明", "每周签到领积分，坚持周一到周日连续签到，每周可得200积分，每周一重置", "取消", "确认", null,
                                null, true, 0)
                        .show();
                break;
            case R.id.btn_shopping:
                openActivity(ScoreMallActivity.class);
                break;
            case R.id.layout_integral_detail:
                openActivity(ScoreDetailActivity.class);
                break;
        }
    }

    private void onTaskClick(BaseQuickAdapter adapter, View view, int position) {
        // Posts event code 21 carrying the clicked SignInTaskEntity, then closes this screen.
        EventMessage.post(21, taskList.get(position));
        finish();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showSignIn(ScoreSignInEntity entity) {
        // Reads the stored last sign-in time; this method only reads it and never writes it.
        String signInTime = KeyValueStore.getString("sign_in_time");
        try {
            // The popup shows when no time is stored or the stored time is not today, and neither
            // back press nor an outside touch can dismiss it. If DateUtils cannot parse the stored
            // time, the ParseException skips the popup and the rest of the method still runs.
            if (TextUtils.isEmpty(signInTime) || !DateUtils.isToday(signInTime)) {
                new XPopup.Builder(getSafeContext())
                        .dismissOnBackPressed(Boolean.FALSE)
                        .dismissOnTouchOutside(Boolean.FALSE)
                        .asCustom(new SingInPopupView(this, 10, 2))
                        .show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        List<SignInDetailEntity> signInDetail = entity.getSignInDetail();
        // The total is shown as plain digits with no suffix.
        tvIntegralCount.setText(String.valueOf(entity.getMyIntegralCount()));
        // Entry i fills day slot i + 1. Entries after index 6 are ignored, and a slot with no
        // entry keeps its earlier state. Example: if index 2 has isSignIn true and integral 20,
        // the day-3 layout, icon, day label and points label are all selected, and the points
        // label reads 20 followed by the points suffix.
        for (int i = 0; i < signInDetail.size(); i++) {
            SignInDetailEntity signDetail = signInDetail.get(i);
            switch (i) {
                case 0:
                    // All four views get the same selected state, so any selected-state styling on
                    // them changes together.
                    layoutDay1.setSelected(signDetail.isSignIn());
                    imgDay1.setSelected(signDetail.isSignIn());
                    TVDay1.setSelected(signDetail.isSignIn());
                    tvIntegral1.setSelected(signDetail.isSignIn());
                    tvIntegral1.setText(signDetail.getIntegral() + "积分");
                    break;
                case 1:
                    layoutDay2.setSelected(signDetail.isSignIn());
                    imgDay2.setSelected(signDetail.isSignIn());
                    TVDay2.setSelected(signDetail.isSignIn());
                    tvIntegral2.setSelected(signDetail.isSignIn());
                    tvIntegral2.setText(signDetail.getIntegral() + "积分");
                    break;
                case 2:
                    layoutDay3.setSelected(signDetail.isSignIn());
                    imgDay3.setSelected(signDetail.isSignIn());
                    TVDay3.setSelected(signDetail.isSignIn());
                    tvIntegral3.setSelected(signDetail.isSignIn());
                    tvIntegral3.setText(signDetail.getIntegral() + "积分");
                    break;
                case 3:
                    layoutDay4.setSelected(signDetail.isSignIn());
                    imgDay4.setSelected(signDetail.isSignIn());
                    TVDay4.setSelected(signDetail.isSignIn());
                    tvIntegral4.setSelected(signDetail.isSignIn());
                    tvIntegral4.setText(signDetail.getIntegral() + "积分");
                    break;
                case 4:
                    layoutDay5.setSelected(signDetail.isSignIn());
                    imgDay5.setSelected(signDetail.isSignIn());
                    TVDay5.setSelected(signDetail.isSignIn());
                    tvIntegral5.setSelected(signDetail.isSignIn());
                    tvIntegral5.setText(signDetail.getIntegral() + "积分");
                    break;
                case 5:
                    layoutDay6.setSelected(signDetail.isSignIn());
                    imgDay6.setSelected(signDetail.isSignIn());
                    TVDay6.setSelected(signDetail.isSignIn());
                    tvIntegral6.setSelected(signDetail.isSignIn());
                    tvIntegral6.setText(signDetail.getIntegral() + "积分");
                    break;
                case 6:
                    layoutDay7.setSelected(signDetail.isSignIn());
                    imgDay7.setSelected(signDetail.isSignIn());
                    TVDay7.setSelected(signDetail.isSignIn());
                    tvIntegral7.setSelected(signDetail.isSignIn());
                    tvIntegral7.setText(signDetail.getIntegral() + "积分");
                    break;
            }
        }
        // The tasks are replaced on each response, not merged with the old ones.
        taskList.clear();
        taskList.addAll(entity.getTaskList());
        taskAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSignInError(String error) {
    }
}
