/*
 * Collects a question in three fragment steps stacked in one container and submits it through
 * SubmitPresenterImpl. initListener creates all three fragments at once and shows only the current
 * one. Event bus messages carrying a MyQuestionEntity copy each step's part into the shared
 * question and move to the next step, and back moves to the previous one. The last step starts a
 * chain in which every upload callback calls uploadNext again, so the images, then the video, then
 * the submit run in turn. An error dismisses the loader and leaves the screen on the last step for
 * another try.
 */
package com.quadavex.media.ui.chief.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.wz.MyQuestionEntity;
import com.quadavex.media.ui.chief.fragment.FillQuestionFragment;
import com.quadavex.media.ui.chief.fragment.SelectDepartmentFragment;
import com.quadavex.media.ui.chief.fragment.SubmitQuestionFragment;

import app.consult.presenter.SubmitPresenterImpl;
import app.event.EventMessage;
import app.gallavik.contract.ReportContract;
import app.mvp.MvpView;

import java.util.List;

/**
 * 我要提问: the asking flow in three steps on one screen. FillQuestionFragment (title, content,
 * images, video) posts event 27, SelectDepartmentFragment posts event 26 and SubmitQuestionFragment
 * (name, phone, SMS code, leave type) posts event 28. The parts are merged into one question; on
 * the last step the images and the video are uploaded first and their URLs go into the question,
 * which is then submitted. A department handed in the extras (departmentTypeId, departmentId,
 * navigationName) is preselected in the second step. Needs a signed-in user.
 */
public class AskQuestionsActivity extends AppMVPActivity<SubmitPresenterImpl> implements ReportContract.SubmitView {

    /**
     * The one question that every step writes into. It outlives step changes and failed attempts,
     * so another try keeps the uploads already done.
     */
    private final MyQuestionEntity question = new MyQuestionEntity();
    /**
     * Null until initListener gets past the login check. onBackPressed and onEvent test it, so
     * earlier events or back presses do nothing with the steps.
     */
    private Fragment[] steps;
    private int step;
    private TextView tvTitle;
    private SubmitQuestionFragment submitFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_questions;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initData() {
        tvTitle = findViewById(R.id.title);
        // Close goes through onBackPressed, so on a later step it steps back instead of leaving.
        findViewById(R.id.close).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void initListener() {
        // Without a login the screen closes before any fragment is added, and steps stays null.
        if (!checkLogin()) {
            finish();
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // Missing extras become an empty Bundle, so getInt reads 0 and getString reads null
            // for the preselected department.
            extras = new Bundle();
        }
        submitFragment = SubmitQuestionFragment.newInstance();
        steps = new Fragment[]{FillQuestionFragment.newInstance(),
                SelectDepartmentFragment.newInstance(extras.getInt("departmentTypeId"),
                        extras.getInt("departmentId"), extras.getString("navigationName")),
                submitFragment};
        // All steps are added once and afterwards only shown or hidden, so each fragment keeps
        // what the user typed when moving back and forth.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : steps) {
            transaction.add(R.id.fl_container, fragment);
        }
        // commitNow adds the fragments right away, before showStep hides two of them in its own
        // transaction.
        transaction.commitNow();
        showStep(0);
    }

    /** Shows step index (0 content, 1 department, 2 contact) and hides the others. */
    private void showStep(int index) {
        step = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < steps.length; i++) {
            if (i == index) {
                transaction.show(steps[i]);
            } else {
                transaction.hide(steps[i]);
            }
        }
        transaction.commitNow();
        // The title comes from the ask_question_steps array at the same index, so the array needs
        // at least three entries.
        tvTitle.setText(getResources().getStringArray(R.array.ask_question_steps)[index]);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous step; from the first step it leaves the screen.
        if (steps != null && step > 0) {
            showStep(step - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public <T> void onEvent(EventMessage<T> message) {
        super.onEvent(message);
        // After the base class has handled them, events carrying other data, or arriving before
        // the steps exist, are ignored here.
        if (!(message.data instanceof MyQuestionEntity) || steps == null) {
            return;
        }
        MyQuestionEntity part = (MyQuestionEntity) message.data;
        if (message.code == 27) {
            question.setTitle(part.getTitle());
            question.setLeaveMessageContent(part.getLeaveMessageContent());
            question.setImageFileList(part.getImageFileList());
            question.setVideoFile(part.getVideoFile());
            // Clearing the uploaded URLs makes uploadNext upload the new images and video again
            // when the content step is sent again.
            question.setLeaveMessageCoverPicture(null);
            question.setLeaveMessageVideo(null);
            showStep(1);
        } else if (message.code == 26) {
            question.setDepartmentTypeId(part.getDepartmentTypeId());
            question.setDepartmentId(part.getDepartmentId());
            showStep(2);
        } else if (message.code == 28) {
            question.setLeaveTypeId(part.getLeaveTypeId());
            question.setLeaveMessageAuthor(part.getLeaveMessageAuthor());
            question.setLeaveMessagePhone(part.getLeaveMessagePhone());
            question.setShowAuthor(part.getShowAuthor());
            // The SMS code is read from the contact fragment's field, not from the event.
            question.setCode(submitFragment.etCode.getText().toString().trim());
            showLoading();
            uploadNext();
        }
    }

    /**
     * Uploads what is still local (images first, then the video) and submits once nothing is
     * left. submit clears the local files, so a retry after a failed submit does not upload again.
     */
    private void uploadNext() {
        List<Uri> images = question.getImageFileList();
        // A set cover picture means the images are already uploaded, and a set video URL skips the
        // video the same way. With no images and no video, the question is submitted at once.
        if (images != null && !images.isEmpty() && question.getLeaveMessageCoverPicture() == null) {
            presenter.uploadImages(images);
        } else if (question.getVideoFile() != null && question.getLeaveMessageVideo() == null) {
            presenter.uploadVideo(question.getVideoFile());
        } else {
            presenter.submit(question);
        }
    }

    @Override
    public void showImagesUploaded(List<String> urls) {
        // Example: the URLs a and b are stored as "a,b".
        question.setLeaveMessageCoverPicture(TextUtils.join(",", urls));
        uploadNext();
    }

    @Override
    public void showVideoUploaded(String url) {
        question.setLeaveMessageVideo(url);
        uploadNext();
    }

    @Override
    public void showSubmitSuccess(String msg) {
        dismissLoading();
        showToast(msg);
        finish();
    }

    @Override
    public void showSubmitError(String msg) {
        dismissLoading();
        showToast(msg);
    }

    @Override
    public void showImageUploadError(String msg) {
        dismissLoading();
        showToast(msg);
    }

    @Override
    public void showVideoUploadError(String msg) {
        dismissLoading();
        showToast(msg);
    }
}
