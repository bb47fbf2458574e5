/*
 * Renders comment rows in a chat-room list. The date-title base adapter holds the grouped data,
 * and each bound position reads the NewsCommentEntity wrapped in its GroupItem to fill the name,
 * text, time and a circular avatar. View lookups happen once per created holder in ItemHolder, so
 * binding only sets values.
 */
package com.quadavex.media.ui.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.entity.NewsCommentEntity;
import com.quadavex.media.widget.titleDecoration.DateTitleBaseAdapter;

import app.util2.ImageLoader;
import app.widget.text.GroupItem;

import java.util.List;

public class ChatRoomAdapter extends DateTitleBaseAdapter<NewsCommentEntity> {

    public ChatRoomAdapter(List<GroupItem<NewsCommentEntity>> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // The cast holds because onCreateViewHolder below only ever creates ItemHolder instances.
        ItemHolder holder1 = (ItemHolder) holder;

        // Each field reads dataList.get(pos).getValue(), the comment wrapped by the GroupItem at
        // the position the RecyclerView is binding.
        holder1.userNameText.setText(dataList.get(pos).getValue().getNickName());
        holder1.contentText.setText(dataList.get(pos).getValue().getCommentContent());
        holder1.timeText.setText(dataList.get(pos).getValue().getCommentTime());

        // The same default user icon is passed as both resource arguments of the circular avatar
        // load.
        ImageLoader.loadCircleWithError(holder1.avatarImage, dataList.get(pos).getValue().getUserImg(), R.drawable.icon_user_avater, R.drawable.icon_user_avater);
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_comment, parent, false);
        return new ItemHolder(v);
    }

    /**
     * Holds the four child views of one comment row, found once when the row view is inflated.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        private TextView userNameText, contentText, timeText;
        private ImageView avatarImage;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            avatarImage = (ImageView) itemView.findViewById(R.id.avatar);
            userNameText = (TextView) itemView.findViewById(R.id.userName);
            contentText = (TextView) itemView.findViewById(R.id.content);
            timeText = (TextView) itemView.findViewById(R.id.time);
        }

    }

}
