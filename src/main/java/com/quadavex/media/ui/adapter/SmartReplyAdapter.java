/*
 * A chat-style list with three view types: 0 is the user's message with their avatar, 1 is a plain
 * reply, and 2 is a reply that lists follow-up questions. For type 2 the question string is split
 * on a fixed separator, and each piece becomes a numbered, tappable text row. A tap passes that
 * piece to the reply listener. The listener is read when the tap happens, so it can be set at any
 * time.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.SmartReplyEntity;

import app.util2.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SmartReplyAdapter extends BaseMultiItemQuickAdapter<SmartReplyEntity, BaseViewHolder> {

    private Context context;
    /**
     * The avatar URL is given at construction and shown on every type 0 row when it is non-empty.
     */
    private String loginImage;

    public SmartReplyAdapter(Context ctx, @Nullable List<SmartReplyEntity> data, String url) {
        super(data);
        this.context = ctx;
        this.loginImage = url;
        addItemType(0, R.layout.adapter_smart_reply_right);
        addItemType(1, R.layout.adapter_smart_reply_left);
        addItemType(2, R.layout.adapter_smart_reply_left_list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, SmartReplyEntity item) {
        int type = holder.getItemViewType();
        switch (type) {
            case 0:
                holder.setText(R.id.adapter_smart_reply_right_tv_content, item.getReplyContent());
                // An empty URL leaves the image view untouched.
                if (!TextUtils.isEmpty(loginImage))
                    ImageLoader.loadCircle((ImageView) holder.getView(R.id.image_icon), loginImage);
                break;
            case 1:
                holder.setText(R.id.adapter_smart_reply_left_tv_content, item.getReplyContent());
                break;
            case 2:
                holder.setText(R.id.adapter_smart_reply_left_list_tv_start, item.getListAnswerStart());
                holder.setText(R.id.adapter_smart_reply_left_list_tv_end, item.getListAnswerEnd());
                LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.adapter_smart_reply_left_ll_layout);
                // Clearing first is needed because holders are recycled; otherwise rows from a
                // previously bound message would stay beside the new ones.
                linearLayout.removeAllViews();
                // 循环添加
                String[] listTitle = item.getServiceQuestionList().split("--!1--");
                for (int i = 0; i < listTitle.length; i++) {
                    TextView textView = (TextView) View.inflate(context, R.layout.item_smart_reply, null);
                    // Java evaluates left to right, so i + 1 is added as numbers before it is
                    // joined to the string; index 0 shows "1:".
                    textView.setText(i + 1 + ":" + listTitle[i]);
                    // Copied into an effectively final local so the anonymous listener captures
                    // this row's text.
                    String reply = listTitle[i];
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onReplyClick(reply);
                            }
                        }
                    });
                    // The row was inflated with a null parent, so the layout_ params on its root
                    // are ignored and addView gives it LinearLayout's default params.
                    linearLayout.addView(textView);
                }
                break;
        }
    }

    public interface OnReplyClickListener {
        void onReplyClick(String reply);
    }

    /**
     * A null listener makes question taps do nothing.
     */
    private OnReplyClickListener listener;

    public void setListener(OnReplyClickListener listener) {
        this.listener = listener;
    }
}
