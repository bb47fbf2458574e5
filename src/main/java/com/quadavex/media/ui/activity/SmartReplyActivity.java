/*
 * Runs a question-and-answer chat with a bot. Typed or tapped questions are appended to the shared
 * replies list and sent to the presenter with this screen's conversation id, and answers come back
 * through showReply. Every addition goes through addMessage, which keeps the adapter, the saved
 * cache copy and the scroll position in step with the list.
 */
package com.quadavex.media.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.SmartReplyEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.adapter.SmartReplyAdapter;

import app.mvp.MvpView;
import app.presenter.SmartReplyPresenter;
import app.presenter.contract.SmartReplyContract;

import java.util.List;
import java.util.UUID;

/**
 * The smart customer-service bot: a chat of the user's questions (right) and the bot's answers
 * (left; a list of matching questions to tap when the question was ambiguous). The conversation
 * is kept in Cache's smart-reply list, which SettingActivity's cache clearing empties.
 */
public class SmartReplyActivity extends AppMVPActivity<SmartReplyPresenter> implements SmartReplyContract.SmartReplyView {

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.et_question)
    public EditText etQuestion;

    /** Sent with every question, so the server can tell one conversation from another. */
    private final String appTimeUuid = UUID.randomUUID().toString();
    /**
     * The same list the adapter shows; it must grow only through addMessage, or the adapter and
     * the cache fall out of step.
     */
    private List<SmartReplyEntity> replies;
    private SmartReplyAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_reply;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        // Without a "title" extra the default heading is used.
        tvTitle.setText(title != null ? title : "智能客服");
        replies = Cache.getCache().getSmartReply();
        LoginEntity user = getLoginEntity();
        // A user who is not signed in gives the adapter a null avatar.
        adapter = new SmartReplyAdapter(this, replies, user != null ? user.getUserImg() : null);
        // A tapped question from a list answer is asked as if typed.
        adapter.setListener(this::ask);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Opens at the newest message of the saved conversation.
        scrollToLast();
    }

    @OnClick({R.id.close, R.id.tv_send})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.tv_send) {
            String question = etQuestion.getText().toString().trim();
            if (TextUtils.isEmpty(question)) {
                showToast("请输入您的问题");
                return;
            }
            // Cleared before sending, so the field is ready for the next question.
            etQuestion.setText("");
            ask(question);
        }
    }

    /** Shows the question on the right and sends it; the answer arrives in showReply. */
    private void ask(String question) {
        addMessage(new SmartReplyEntity(0, question));
        // appTimeUuid is fixed for this screen instance, so reopening the screen starts a new id
        // while the cached history remains.
        presenter.sendReply(question, appTimeUuid);
    }

    @Override
    public void showReply(SmartReplyEntity reply) {
        addMessage(reply);
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    private void addMessage(SmartReplyEntity message) {
        replies.add(message);
        // The index is the new last position: with three saved messages, a question lands at 3 and
        // its answer at 4.
        adapter.notifyItemInserted(replies.size() - 1);
        // The whole list is saved after each message, so the history survives leaving the screen.
        Cache.getCache().saveSmartReply(replies);
        scrollToLast();
    }

    private void scrollToLast() {
        // An empty list has no position to scroll to.
        if (!replies.isEmpty()) {
            recyclerView.scrollToPosition(replies.size() - 1);
        }
    }
}
