/*
 * Shows one submitted question record: initListener reads the record id and the isMine flag from
 * the launching Intent and asks the presenter to load the record, and the presenter answers
 * through the ReportContract.WzRecordView callbacks. showDetail fills imageList and recordList in
 * place and then only notifies the adapters, so the adapters built in initData must exist before
 * it runs. The loaded record is kept in detail, which the share menu reads later. isMine decides
 * whether a rating can be submitted, and a submitted rating goes back through the presenter and
 * closes the screen on success.
 */
package com.quadavex.media.ui.chief.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.share.SharePop;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.base.adapter.ImageAndVideoAdapter;
import com.quadavex.media.entity.wz.ImageEntity;
import com.quadavex.media.entity.wz.RecordDetailEntity;
import com.quadavex.media.ui.activity.PlayVideoActivity;
import com.quadavex.media.ui.chief.adapter.RecordAdapter;
import com.lxj.xpopup.core.ImageViewerPopupView;

import app.share.ShareBean;
import app.gallavik.contract.ReportContract;
import app.consult.presenter.WzRecordPresenter;
import app.util3.NewsNavigator;
import app.widget.BigLogoConfig;
import app.storage.KeyValueStore;
import app.util2.CommonUtils;
import app.mvp.MvpView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuestionsDetailActivity extends AppMVPActivity<WzRecordPresenter> implements ReportContract.WzRecordView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.menuIv)
    public ImageView menuIv;
    @BindView(R.id.tv_question_title)
    public TextView tvQuestionTitle;
    @BindView(R.id.tv_question_author)
    public TextView tvQuestionAuthor;
    @BindView(R.id.tv_question_department)
    public TextView tvQuestionDepartment;
    @BindView(R.id.tv_question_time)
    public TextView tvQuestionTime;
    @BindView(R.id.tv_question_content)
    public TextView tvQuestionContent;
    @BindView(R.id.recycler_view_img)
    public RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_record)
    public RecyclerView mRecyclerViewRecord;
    @BindView(R.id.tv_reply_department)
    public TextView tvReplyDepartment;
    @BindView(R.id.tv_reply_time)
    public TextView tvReplyTime;
    @BindView(R.id.tv_reply_content)
    public TextView tvReplyContent;
    @BindView(R.id.tv_appraise_name)
    public TextView tvAppraiseName;
    @BindView(R.id.rb_appraise)
    public RatingBar rbAppraise;
    @BindView(R.id.btn_appraise)
    public Button btnAppraise;
    @BindView(R.id.ll_appraise)
    public LinearLayout llAppraise;
    @BindView(R.id.ll_reply_department)
    public LinearLayout llReplyDepartment;
    @BindView(R.id.ll_reply_time)
    public LinearLayout llReplyTime;

    /**
     * Stays null until showDetail runs, so the share click checks it before reading any of its
     * values.
     */
    private RecordDetailEntity detail;

    private ImageAndVideoAdapter imageAdapter;
    private RecordAdapter recordAdapter;
    /**
     * The same list object is handed to imageAdapter, so it must be changed in place and followed
     * by a notify call.
     */
    private List<ImageEntity> imageList = new ArrayList<>();
    /**
     * The same list object is handed to recordAdapter and is refilled in place.
     */
    private List<RecordDetailEntity> recordList = new ArrayList<>();

    private int leaveMessageStatus;
    /**
     * Defaults to false when the extra is missing, and is read only for records whose status is 6.
     */
    private boolean isMine;
    /**
     * Set on each showDetail call, and handed to the player whenever the video entry is tapped.
     */
    private String videoUrl;

    /**
     * Used both to load the record and to submit its rating.
     */
    private int recordId;

    /**
     * The activity itself implements the view contract, so the presenter calls back into this
     * instance.
     */
    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void initListener() {
        // Without extras no request is made and no loading indicator appears, so the screen stays
        // empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            recordId = extras.getInt("id");
            leaveMessageStatus = extras.getInt("leaveMessageStatus");
            isMine = extras.getBoolean("isMine", false);
            // Every result callback (showDetail, showError, showErrorThenFinish,
            // showRateSubmitted) dismisses this indicator.
            showLoading();
            presenter.loadRecordDetail(recordId);
        }
    }

    @Override
    public void initData() {
        title.setText("详情");

        //设置附件资源
        mRecyclerView.setLayoutManager(new GridLayoutManager(getSafeContext(), 3));
        // In the 3-column grid, positions 0 to 2 form the first row and get no top offset from
        // this decoration, while later rows get 2dp.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildLayoutPosition(view) > 2) {
                    outRect.top = CommonUtils.dpToPx(2.0F);
                } else {
                    outRect.top = 0;
                }
                outRect.bottom = CommonUtils.dpToPx(2.0F);
                outRect.left = CommonUtils.dpToPx(2.0F);
                outRect.right = CommonUtils.dpToPx(2.0F);
            }
        });
        imageAdapter = new ImageAndVideoAdapter(imageList);
        mRecyclerView.setAdapter(imageAdapter);
        // RecyclerView adds up the offsets of all decorations, so first-row cells end with a 1dp
        // top offset and later rows with 3dp, and every cell gets 2dp on the left, right and
        // bottom.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = CommonUtils.dpToPx(1.0F);//上边距为1dp
            }
        });
        imageAdapter.setOnItemClickListener(this::onImageItemClick);

        //回复记录
        mRecyclerViewRecord.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getSafeContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.divider_recyclerview));
        mRecyclerViewRecord.addItemDecoration(divider);
        recordAdapter = new RecordAdapter(recordList);
        mRecyclerViewRecord.setAdapter(recordAdapter);
    }

    /**
     * The position indexes imageList directly, because that list is the adapter's data.
     */
    private void onImageItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ImageEntity entity = imageList.get(position);
        // The player gets the videoUrl field rather than the tapped entity's own url.
        if (entity.isVideo()) {
            Bundle bundle = new Bundle();
            bundle.putString("url", videoUrl);
            openActivity(PlayVideoActivity.class, bundle);
        } else {
            // The list is built from every entry in order, so the position passed to the viewer
            // lines up with the tapped cell; tapping the second of three images opens the viewer
            // at index 1.
            List<Object> urlList = new ArrayList<>();
            for (ImageEntity item : imageList) {
                urlList.add(item.getUrl());
            }
            new XPopup.Builder(getSafeContext())
                    .asImageViewer((ImageView) view.findViewById(R.id.iv_image), position, urlList, new OnSrcViewUpdateListener() {
                        @Override
                        public void onSrcViewUpdate(ImageViewerPopupView pop, int index) {
                        }
                    }, new BigLogoConfig())
                    .show();
        }
    }


    @OnClick({R.id.menuIv, R.id.btn_appraise, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.menuIv:
                // Sharing happens only after a record has loaded and when its leave-message url is
                // non-empty; otherwise the click does nothing.
                if (detail != null && !TextUtils.isEmpty(detail.getLeaveMessageUrl())) {
                    // A share event with the record id and title is reported before the popup
                    // opens.
                    NewsNavigator.reportArticleEvent("SHARE_EVENT", String.valueOf(detail.getId()), detail.getTitle(),"1007", "问政");
                    ShareBean shareBean = new ShareBean();
                    shareBean.webUrl = detail.getLeaveMessageUrl();//分享链接
                    shareBean.title = detail.getTitle();//分享的标题
                    shareBean.appName = getResources().getString(R.string.app_name);//应用名称
                    //传入图片地址
                    if (TextUtils.isEmpty(shareBean.imageUrl)) {
                        shareBean.imageUrl = KeyValueStore.getString("icon_logo");
                    }
                    // isDestroyOnDismiss(true) releases the popup when it closes, so each click
                    // builds a new SharePop.
                    new XPopup.Builder(getSafeContext())
                            .moveUpToKeyboard(Boolean.FALSE)
                            .isDestroyOnDismiss(true)
                            .asCustom(new SharePop(this, shareBean))
                            .show();
                }
                break;
            case R.id.btn_appraise://提交评价
                // For the rateable case (status 6, own record) the bar starts at 5.0, so an
                // untouched bar submits 5.
                float rating = rbAppraise.getRating();
                showLoading();
                // The result returns through showRateSubmitted on success or through showError.
                presenter.submitRate(recordId, rating);
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String msg) {
        dismissLoading();
        onText(msg);
    }

    /**
     * Shows the message, then waits one second before finishing so the message can be seen. The
     * timer runs on the io scheduler and its tick is delivered on the main thread.
     */
    @Override
    public void showErrorThenFinish(String msg) {
        dismissLoading();
        onText(msg);
        Flowable.timer(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::finishAfterDelay);
    }

    @Override
    public void showRateSubmitted(String msg) {
        dismissLoading();
        onText(msg);
        finish();
    }

    @Override
    public void showDetail(RecordDetailEntity detail) {
        dismissLoading();
        this.detail = detail;
        // A visit event is reported each time a record arrives.
        NewsNavigator.reportArticleEvent("VISIT_EVENT", String.valueOf(detail.getId()), this.detail.getTitle(), "1007", "问政");
        // The menu is hidden when getAllowShare() returns 1 and shown for any other value.
        if (detail.getAllowShare() == 1) {
            menuIv.setVisibility(View.GONE);
        } else {
            menuIv.setVisibility(View.VISIBLE);
        }
        tvQuestionTitle.setText(detail.getTitle());
        tvQuestionDepartment.setText(detail.getDepartmentName());
        tvQuestionAuthor.setText(detail.getLeaveMessageAuthor());
        tvQuestionTime.setText(detail.getLeaveMessageDateStr());
        // The content is HTML and is rendered with FROM_HTML_MODE_COMPACT.
        tvQuestionContent.setText(Html.fromHtml(detail.getLeaveMessageContent(), Html.FROM_HTML_MODE_COMPACT));
        // When a reply exists, both reply rows are shown, but the department and time are written
        // only when they are non-empty.
        if (!TextUtils.isEmpty(detail.getReplyContent())) {
            llReplyDepartment.setVisibility(View.VISIBLE);
            llReplyTime.setVisibility(View.VISIBLE);
            tvReplyContent.setText(Html.fromHtml(detail.getReplyContent(), Html.FROM_HTML_MODE_COMPACT));
            if (!TextUtils.isEmpty(detail.getReplyDepartmentName())) {
                tvReplyDepartment.setText(detail.getReplyDepartmentName());
            }
            if (!TextUtils.isEmpty(detail.getReplyDateStr())) {
                tvReplyTime.setText(detail.getReplyDateStr());
            }
        } else {
            // With no reply, both rows are hidden and placeholder text is shown in the primary
            // text color.
            llReplyDepartment.setVisibility(View.GONE);
            llReplyTime.setVisibility(View.GONE);
            tvReplyContent.setText("暂无回复");
            tvReplyContent.setTextColor(ContextCompat.getColor(getSafeContext(), R.color.color_text_primary));
        }

        String coverUrl = detail.getLeaveMessageCoverPicture();
        if (!TextUtils.isEmpty(coverUrl)) {
            mRecyclerView.setVisibility(View.VISIBLE);
            imageList.clear();

            // The cover is a comma-separated list. For "a.jpg,b.jpg" plus a video, the list holds
            // two images followed by the video at index 2.
            String[] coverArr = coverUrl.split(",");
            for (String cover : coverArr) {
                imageList.add(new ImageEntity(cover));
            }
        }
        videoUrl = detail.getLeaveMessageVideo();
        if (!TextUtils.isEmpty(videoUrl)) {
            imageList.add(new ImageEntity(videoUrl, true));
        }
        imageAdapter.notifyDataSetChanged();

        // The record list is replaced only when the record carries a non-empty list.
        if (detail.getRecordList() != null && !detail.getRecordList().isEmpty()) {
            mRecyclerViewRecord.setVisibility(View.VISIBLE);
            recordList.clear();
            recordList.addAll(detail.getRecordList());
            recordAdapter.notifyDataSetChanged();
        }

        // The int status is compared against the floats 4 and 6. Status 4 shows the stored rate as
        // a read-only bar. Status 6 shows an editable bar and the submit button only for the
        // user's own record, and a placeholder otherwise. Any other status hides the whole rating
        // section.
        if (detail.getLeaveMessageStatus() == 4f) {  //显示评级结果，不可点击
            llAppraise.setVisibility(View.VISIBLE);
            btnAppraise.setVisibility(View.GONE);
            rbAppraise.setVisibility(View.VISIBLE);
            rbAppraise.setIsIndicator(true);
            rbAppraise.setRating(detail.getLeaveMessageRate());
        } else if (detail.getLeaveMessageStatus() == 6f) {
            llAppraise.setVisibility(View.VISIBLE);
            if (isMine) { //我的留言
                btnAppraise.setVisibility(View.VISIBLE);
                tvAppraiseName.setText("我要评价");
                rbAppraise.setRating(5.0F);
                rbAppraise.setVisibility(View.VISIBLE);
            } else {
                rbAppraise.setVisibility(View.GONE);
                btnAppraise.setVisibility(View.GONE);
                tvAppraiseName.setText("暂无评价");
                tvAppraiseName.setTextColor(ContextCompat.getColor(getSafeContext(), R.color.color_text_primary));
            }
        } else {
            llAppraise.setVisibility(View.GONE);
        }
    }

    /**
     * The signature matches an RxJava Consumer of the timer tick; the tick value is ignored.
     */
    private void finishAfterDelay(Long aLong) throws Throwable {
        finish();
    }
}
