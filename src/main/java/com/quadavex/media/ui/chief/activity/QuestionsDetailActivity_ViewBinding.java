/*
 * Binds the activity's view fields to views found by id, and routes the three clickable views
 * (menu, rating button, close) into the activity's onClick. The constructor fills every field and
 * installs the listeners. unbind reverses this once: it nulls the fields and detaches the
 * listeners, and a second call throws.
 */
package com.quadavex.media.ui.chief.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

public class QuestionsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and its null value is how a repeated unbind is detected.
     */
    private QuestionsDetailActivity target;

    /**
     * The clickable views are kept only so unbind can detach their listeners.
     */
    private View menuView;
    private View appraiseView;
    private View closeView;

    @UiThread
    public QuestionsDetailActivity_ViewBinding(QuestionsDetailActivity target) {
        // The window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionsDetailActivity_ViewBinding(final QuestionsDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and
        // the quoted text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // menuIv is both a field and a click source, so it is looked up once, cast for the field,
        // and kept for unbind.
        View menuViewS = Utils.findRequiredView(source, R.id.menuIv, "field 'menuIv' and method 'onClick'");
        target.menuIv = Utils.castView(menuViewS, R.id.menuIv, "field 'menuIv'", ImageView.class);
        this.menuView = menuViewS;
        // DebouncingOnClickListener drops clicks that come in quick succession. Each click is
        // forwarded to the activity's onClick, which switches on the view id.
        menuViewS.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
        target.tvQuestionAuthor = Utils.findRequiredViewAsType(source, R.id.tv_question_author, "field 'tvQuestionAuthor'", TextView.class);
        target.tvQuestionDepartment = Utils.findRequiredViewAsType(source, R.id.tv_question_department, "field 'tvQuestionDepartment'", TextView.class);
        target.tvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'tvQuestionTime'", TextView.class);
        target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestionContent'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_img, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerViewRecord = Utils.findRequiredViewAsType(source, R.id.recycler_view_record, "field 'mRecyclerViewRecord'", RecyclerView.class);
        target.tvReplyDepartment = Utils.findRequiredViewAsType(source, R.id.tv_reply_department, "field 'tvReplyDepartment'", TextView.class);
        target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);
        target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
        target.tvAppraiseName = Utils.findRequiredViewAsType(source, R.id.tv_appraise_name, "field 'tvAppraiseName'", TextView.class);
        target.rbAppraise = Utils.findRequiredViewAsType(source, R.id.rb_appraise, "field 'rbAppraise'", RatingBar.class);
        View appraiseViewS = Utils.findRequiredView(source, R.id.btn_appraise, "field 'btnAppraise' and method 'onClick'");
        target.btnAppraise = Utils.castView(appraiseViewS, R.id.btn_appraise, "field 'btnAppraise'", Button.class);
        this.appraiseView = appraiseViewS;
        appraiseViewS.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llAppraise = Utils.findRequiredViewAsType(source, R.id.ll_appraise, "field 'llAppraise'", LinearLayout.class);
        target.llReplyDepartment = Utils.findRequiredViewAsType(source, R.id.ll_reply_department, "field 'llReplyDepartment'", LinearLayout.class);
        target.llReplyTime = Utils.findRequiredViewAsType(source, R.id.ll_reply_time, "field 'llReplyTime'", LinearLayout.class);

        // The close view has no field on the activity; it is only wired to onClick and kept for
        // unbind.
        closeView = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so any later call fails with IllegalStateException
        // instead of working on a released activity.
        QuestionsDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.menuIv = null;
        target.tvQuestionTitle = null;
        target.tvQuestionAuthor = null;
        target.tvQuestionDepartment = null;
        target.tvQuestionTime = null;
        target.tvQuestionContent = null;
        target.mRecyclerView = null;
        target.mRecyclerViewRecord = null;
        target.tvReplyDepartment = null;
        target.tvReplyTime = null;
        target.tvReplyContent = null;
        target.tvAppraiseName = null;
        target.rbAppraise = null;
        target.btnAppraise = null;
        target.llAppraise = null;
        target.llReplyDepartment = null;
        target.llReplyTime = null;

        // Each listener captures the activity, so removing them stops the views from keeping it
        // reachable.
        menuView.setOnClickListener(null);
        menuView = null;
        appraiseView.setOnClickListener(null);
        appraiseView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
