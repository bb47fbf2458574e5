/*
 * Takes a video address from the launching intent, hands it to a JzvdStd player and starts
 * playback at once. initData finds the player and wires the close button. initListener reads the
 * address and starts the video, so it needs player to be set already.
 */
package com.quadavex.media.ui.activity;

import android.net.Uri;

import com.quadavex.media.R;
import com.quadavex.media.base.AppActivity;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * Plays one video full screen: the intent's data Uri (a local pick, from FillQuestionFragment) or
 * else the "url" extra (a question's video, from QuestionsDetailActivity). The player is released
 * when the screen pauses.
 */
public class PlayVideoActivity extends AppActivity {

    private JzvdStd player;

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    public void initData() {
        player = findViewById(R.id.video_player);
        findViewById(R.id.close).setOnClickListener(v -> finish());
    }

    @Override
    public void initListener() {
        Uri uri = getIntent().getData();
        // The data Uri wins when both it and the "url" extra are present.
        String url = uri != null ? uri.toString() : getIntent().getStringExtra("url");
        // With no address at all, the screen shows a toast and closes instead of setting up the
        // player.
        if (url == null) {
            showToast("视频地址无效");
            finish();
            return;
        }
        player.setUp(url, "");
        player.startVideo();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the key, for example by leaving
        // full screen, and then the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on every pause stops playback once the screen is hidden. Returning to the
        // screen does not restart it.
        Jzvd.releaseAllVideos();
    }
}
