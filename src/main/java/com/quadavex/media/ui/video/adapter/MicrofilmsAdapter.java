/*
 * Lists short films as inline video players, each row set up with its URL, title, cover poster,
 * click count and relative date. The adapter keeps the caller's list and two optional listeners;
 * row events go through the notify helpers, which do nothing while the matching listener is unset.
 * A playback start reports the row position and its player to the start-play listener, while taps
 * on the title or the bottom bar both report the position to the same item-click listener.
 */
package com.quadavex.media.ui.video.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.quadavex.media.R;
import com.quadavex.media.entity.VideoListEntity;
import com.quadavex.media.widget.jzPlayer.JZMediaExo;
import com.quadavex.media.widget.jzPlayer.JzvdStdLockScreen;

import com.bumptech.glide.Glide;
import app.base.media.listener.OnItemClickListener;
import app.base.media.listener.OnItemStartPlayListener;

import java.util.List;

public class MicrofilmsAdapter extends RecyclerView.Adapter<MicrofilmsAdapter.VideoHolder> {

    /**
     * Held as the reference the caller passed, so changes the caller makes to that list show up
     * here after a notify.
     */
    private List<VideoListEntity> videos;
    private OnItemStartPlayListener startPlayListener;
    private OnItemClickListener itemClickListener;

    public MicrofilmsAdapter(List<VideoListEntity> videos) {
        this.videos = videos;

    }


    /**
     * Forwards the bound position and that row's player, so the listener can act on the player
     * that began playing.
     */
    private void notifyStartPlay(int pos, VideoHolder holder, int jzvdState) {
        if (startPlayListener != null) {
            startPlayListener.onItemStartPlay(pos, holder.videoPlayer);
        }
    }

    private void notifyTitleClick(int pos, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(pos);
        }
    }

    /**
     * Behaves the same as the title handler, so the listener cannot tell which of the two views
     * was tapped.
     */
    private void notifyBottomClick(int pos, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(pos);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int pos) {
        VideoListEntity shortVideo = videos.get(pos);

        holder.titleText.setText(shortVideo.getVideoTitle());
        // JZMediaExo is passed as the media engine class and SCREEN_NORMAL as the starting screen
        // mode for the inline player.
        holder.videoPlayer.setUp(shortVideo.getVideoUrl(), shortVideo.getVideoTitle(), Jzvd.SCREEN_NORMAL, JZMediaExo.class);

        // The cover goes into the player's poster view, which is shown in place of the video
        // before playback.
        Glide.with(holder.videoPlayer.getContext())
                .load(shortVideo.getVideoCoverPicture())
                .into(holder.videoPlayer.posterImageView);

        holder.clickText.setText(shortVideo.getClickStr());
        // TextUtils.isEmpty also covers null, so a missing relative date becomes an empty string
        // rather than reaching setText as null.
        holder.dateText.setText(TextUtils.isEmpty(shortVideo.getDiffDateTime()) ? "" : shortVideo.getDiffDateTime());

        // Listeners are reassigned on every bind so a recycled holder reports the row it now
        // shows; each lambda captures pos as it was at bind time.
        holder.videoPlayer.setPlayingListener((playerState) -> notifyStartPlay(pos, holder, playerState));
        holder.titleText.setOnClickListener((view) -> notifyTitleClick(pos, view));
        holder.bottomLayout.setOnClickListener((view) -> notifyBottomClick(pos, view));
    }

    @Override
    public @NonNull
    VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_microfilms, parent, false);
        return new VideoHolder(v);
    }

    /**
     * Public fields let callers reach a row's player and text views directly.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {

        public TextView titleText, clickText, dateText;
        public JzvdStdLockScreen videoPlayer;
        public FrameLayout playerContainer;
        public RelativeLayout bottomLayout;

        public VideoHolder(View v) {
            super(v);

            playerContainer = (FrameLayout) v.findViewById(R.id.player_container);
            titleText = (TextView) v.findViewById(R.id.tv_title_name);
            videoPlayer = (JzvdStdLockScreen) v.findViewById(R.id.video_player);
            clickText = (TextView) v.findViewById(R.id.tv_click);
            dateText = (TextView) v.findViewById(R.id.tv_date);
            bottomLayout = (RelativeLayout) v.findViewById(R.id.rl_bottom_view);
        }
    }

    /**
     * Either setter may be called at any time; passing null silences the matching events.
     */
    public void setOnItemStartPlayListener(OnItemStartPlayListener onItemStartPlayListener) {
        this.startPlayListener = onItemStartPlayListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

}
