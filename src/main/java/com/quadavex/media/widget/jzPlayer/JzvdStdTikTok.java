/*
 * Reuses JzvdStd but narrows its UI: setUp forces looping, setAllControlsVisiblity keeps the top
 * bar, bottom bar and bottom progress hidden, and a replacement GestureDetector turns single taps
 * into play or pause through onClickUiToggle.
 */
package com.quadavex.media.widget.jzPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

/**
 * Full-screen feed player (Douyin style): the video loops, no top or bottom bar is shown, a
 * single tap pauses or resumes with the play icon shown while paused, and a double tap is left
 * to the like gesture around it.
 */
public class JzvdStdTikTok extends JzvdStd {

    public JzvdStdTikTok(Context context) {
        this(context, null);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only onSingleTapConfirmed is overridden, so a double tap causes no toggle at all;
        // onSingleTapConfirmed also waits out the double-tap timeout before firing.
        gestureDetector = new GestureDetector(context.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A tap that ends a seek or volume drag is ignored.
                if (!mChangePosition && !mChangeVolume) {
                    onClickUiToggle();
                }
                return true;
            }
        });
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        // Set on the data source before setUp, so the media engine reads looping when it prepares.
        jzDataSource.looping = true;
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
    }

    @Override
    public void onClickUiToggle() {
        // A tap while playing or paused calls clickStart, which switches between the two; in other
        // states the parent's control toggle still runs.
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            clickStart();
        } else {
            super.onClickUiToggle();
        }
    }

    @Override
    public void changeUiToPlayingShow() {
        // Playing never shows the controls; it goes straight to the cleared layout.
        changeUiToPlayingClear();
    }

    @Override
    public void dissmissControlView() {
        // The play icon stays while paused.
        if (state != STATE_PAUSE) {
            super.dissmissControlView();
        }
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        // Top bar, bottom bar and bottom progress are always INVISIBLE; start button, loading,
        // poster and retry follow the caller.
        super.setAllControlsVisiblity(INVISIBLE, INVISIBLE, startBtn, loadingPro, posterImg, INVISIBLE, retryLayout);
    }
}
