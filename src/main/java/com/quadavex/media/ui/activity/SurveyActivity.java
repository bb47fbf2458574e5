/*
 * Shows an online survey. initData asks the presenter for it, and showSurveyTitle fills a
 * RecyclerView of questions and a WebView with the survey's HTML body. The adapter reports answers
 * back through the listener methods, which update the same questions list. On submit,
 * submitAnswers checks every question and encodes the answers into one string that is sent with
 * the survey id. The presenter's reply arrives in showSubmitResult, which shows a confirm dialog
 * that closes the screen.
 */
package com.quadavex.media.ui.activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.QuestionListEntity;
import com.quadavex.media.entity.SurveryTitleEntity;
import com.quadavex.media.ui.adapter.SurveryTitleAdapter;

import app.mvp.MvpView;
import app.presenter.contract.LiveContract;
import app.presenter.SurveyPresenter;
import app.webjs.Sdk;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's change listener so that choices and text entered in list rows end up in
 * the questions list read at submit time.
 */
public class SurveyActivity extends AppMVPActivity<SurveyPresenter> implements LiveContract.LiveTabView, SurveryTitleAdapter.OnQuestionChangeListener {

    @BindView(R.id.close)
    public ImageView close;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.menu)
    public TextView menu;

    @BindView(R.id.menuIv)
    public ImageView menuIv;

    @BindView(R.id.layout_title_bar)
    public RelativeLayout tabLayout;

    @BindView(R.id.rv_curvey)
    public RecyclerView rvCurvey;

    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    @BindView(R.id.tv_survey_title)
    public TextView tvSurveyTitle;

    @BindView(R.id.tv_survey_content)
    public WebView tvSurveyContent;

    /**
     * Replaced in showSurveyTitle by the survey's own list, which the adapter also holds, so edits
     * and submission work on the same objects.
     */
    private List<QuestionListEntity> questions = new ArrayList<>();
    private SurveryTitleAdapter adapter;

    private SurveryTitleEntity survey;
    /**
     * Rebuilt from empty at the start of every submit.
     */
    private StringBuffer answerBuffer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_survey;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void showSurveyLoadError(String msg) {

    }

    /**
     * Only the confirm button has a listener, and confirming finishes the activity, so every
     * submit result ends the survey screen.
     */
    private void showMessageDialog(String msg) {
        new XPopup.Builder(this.getSafeContext())
                .asConfirm("温馨提示", msg, "", "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                }, null, true)
                .show();
    }

    private Handler handler = new Handler();

    @Override
    public void initData() {
        title.setText("调查问卷");
        // Results arrive in showSurveyTitle or showSurveyLoadError.
        presenter.loadSurvey();
    }

    @OnClick({R.id.close, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.tv_submit:
                submitAnswers();
                break;
            default:
                break;
        }
    }

    /**
     * Builds "id:answer" entries joined by "＆" (multiple choices joined by ",") and submits them.
     */
    private void submitAnswers() {
        answerBuffer = new StringBuffer();
        for (int i = 0; i < questions.size(); i++) {
            switch (questions.get(i).getQuestionType()) {
                // Single choice: appends one "id:option＆" entry for each checked option, so
                // question 7 with "A" checked gives "7:A＆". If no option is checked, it shows
                // "question N cannot be empty" and returns without sending anything.
                case 1:
                    boolean isCheck = false;
                    for (int k = 0; k < questions.get(i).getQuestionOptions().size(); k++) {
                        if (questions.get(i).getQuestionOptions().get(k).isChecked()) {
                            answerBuffer.append(questions.get(i).getId() + ":" + questions.get(i).getQuestionOptions().get(k).getQuestionOption() + "＆");
                            isCheck = true;
                        }
                    }
                    if (!isCheck) {
                        showMessage("第" + (i + 1) + "题不能为空");
                        return;
                    }
                    break;
                // Multiple choice: writes "id:" before the first option, then each checked option
                // followed by a comma unless it is the last option. count tallies unchecked
                // options, and it can exceed size-1 only at the last option when none were
                // checked. For id 5 with options A, B and C, checking A and C gives "5:A,C".
                case 2:
                    int count = 0;
                    for (int j = 0; j < questions.get(i).getQuestionOptions().size(); j++) {
                        if (j == 0) {
                            answerBuffer.append(questions.get(i).getId() + ":");
                        }
                        if (questions.get(i).getQuestionOptions().get(j).isChecked()) {
                            if (j == questions.get(i).getQuestionOptions().size() - 1) {
                                answerBuffer.append(questions.get(i).getQuestionOptions().get(j).getQuestionOption());
                            } else {
                                answerBuffer.append(questions.get(i).getQuestionOptions().get(j).getQuestionOption() + ",");
                            }
                        } else {
                            count++;
                        }
                        if (count > questions.get(i).getQuestionOptions().size() - 1) {
                            showMessage("第" + (i + 1) + "题不能为空");
                            return;
                        }
                    }
                    // Removes the comma left when the last checked option is not the final one,
                    // for example "5:A,B," becomes "5:A,B". Only the buffer's last character is
                    // checked, which works because earlier questions already end in the full-width
                    // ampersand.
                    if (!TextUtils.isEmpty(answerBuffer.toString()) && answerBuffer.toString().endsWith(",")) {
                        answerBuffer = answerBuffer.deleteCharAt(answerBuffer.length() - 1);
                    }
                    answerBuffer.append("＆");
                    break;
                // Free text: the text comes from onTextAnswered. Empty text blocks the submit;
                // otherwise it adds "id:text＆".
                case 3:
                    if (TextUtils.isEmpty(questions.get(i).getInputContnet())) {
                        showMessage("第" + (i + 1) + "题不能为空");
                        return;
                    } else {
                        answerBuffer.append(questions.get(i).getId() + ":" + questions.get(i).getInputContnet() + "＆");
                    }
                    break;
                // Any other question type adds nothing to the answer string.
                default:
                    break;
            }
        }
        // Drops the trailing full-width ampersand before sending, so "5:A,C＆9:hi＆" goes out as
        // "5:A,C＆9:hi". Before a survey loads, questions is empty and the buffer stays empty, so
        // nothing is sent and survey is not read while null.
        if (!TextUtils.isEmpty(answerBuffer.toString()) && answerBuffer.toString().endsWith("＆")) {
            presenter.submitSurvey(survey.getId(), answerBuffer.substring(0, answerBuffer.length() - 1));
        }
    }

    @Override
    public void showSurveyError(String msg) {
        showMessage(msg);
    }

    @Override
    public void onQuestionAnswered(int position, int itemPosition, QuestionListEntity question) {
        // Replaces the entry at position with the adapter's object; itemPosition is not used here.
        questions.set(position, question);
    }

    @Override
    public void onTextAnswered(int position, String text) {
        // Stores the typed text on the question itself, where submitAnswers checks it for
        // emptiness.
        questions.get(position).setInputContnet(text);
    }

    @Override
    public void showSurveyTitle(SurveryTitleEntity survey) {
        this.survey = survey;
        // The adapter below is given this same list, so the listener callbacks and submitAnswers
        // see the same question objects.
        questions = survey.getQuestionList();
        tvSurveyTitle.setText(survey.getOnlineSurveyName());
        adapter = new SurveryTitleAdapter(questions, this.getSafeContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getSafeContext());
        // Stack-from-end makes the list lay out its items starting from the bottom.
        layoutManager.setStackFromEnd(true);
        rvCurvey.setLayoutManager(layoutManager);
        rvCurvey.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        WebSettings settings = tvSurveyContent.getSettings();
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        tvSurveyContent.setBackgroundColor(Color.WHITE);
        Sdk.getInstance().bindWebView(tvSurveyContent);
        // Returning true for every URL keeps the WebView from navigating when a link is tapped, so
        // the survey body stays shown.
        tvSurveyContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        // Wraps the survey's HTML body in a page whose style forces images to full width and
        // removes body margins; it is loaded with a null base URL.
        String webContent = "<html><head><style>img{width:100% !important;}</style></head><body style='margin:0;padding:0'>"
                + survey.getOnlineSurveyContent()
                + "</body></html>";
        tvSurveyContent.loadDataWithBaseURL(null, webContent, "text/html", "UTF-8", null);
    }

    @Override
    public void showSubmitResult(String message) {
        showMessageDialog(message);
    }
}
