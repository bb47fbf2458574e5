/*
 * Adds lock state to JzvdStd by overriding its UI hooks: init creates the lock button, and
 * onClickUiToggle, onClick, touchActionMove and setAllControlsVisiblity check the locked flag
 * before passing through to the parent. setLocked hides the controls directly or, on unlock,
 * brings them back through onClickUiToggle, then restarts the dismiss timer so the button hides
 * again. dissmissControlView and setScreenNormal keep the button hidden when controls time out or
 * full screen ends.
 */
package com.quadavex.media.widget.jzPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd with a screen lock in full screen: a lock button at the left edge, shown with the
 * controls. While locked the controls and drag gestures (seek, volume, brightness) are off and a
 * tap only shows or hides the lock button; unlocking brings the controls back. Leaving full
 * screen unlocks.
 */
public class JzvdStdLockScreen extends JzvdStd {

    /**
     * Told each time the player enters the playing state, with that state.
     */
    public interface PlayingListener {
        void onPlaying(int state);
    }

    // No initialisers: init() assigns these from the super constructor.
    private ImageView lockButton;
    private boolean locked;
    private PlayingListener playingListener;

    public JzvdStdLockScreen(Context context) {
        super(context);
    }

    public JzvdStdLockScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        float density = getResources().getDisplayMetrics().density;
        lockButton = new ImageView(context);
        int padding = (int) (8 * density);
        lockButton.setPadding(padding, padding, padding, padding);
        lockButton.setImageResource(android.R.drawable.ic_partial_secure);
        // Hidden until setAllControlsVisiblity shows it together with the top bar in full screen.
        lockButton.setVisibility(GONE);
        // Each click flips the lock.
        lockButton.setOnClickListener(v -> setLocked(!locked));
        int size = (int) (44 * density);
        // A 44dp square at the left edge, centred vertically, 16dp in; at density 3 that is 132px
        // square with a 48px margin.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL);
        params.leftMargin = (int) (16 * density);
        addView(lockButton, params);
    }

    public void setPlayingListener(PlayingListener playingListener) {
        this.playingListener = playingListener;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (playingListener != null) {
            // state is the value JzvdStd holds after super.onStatePlaying has run.
            playingListener.onPlaying(state);
        }
    }

    public boolean isLocked() {
        return locked;
    }

    private void setLocked(boolean locked) {
        this.locked = locked;
        // Closed padlock while locked, open padlock while not.
        lockButton.setImageResource(locked ? android.R.drawable.ic_secure : android.R.drawable.ic_partial_secure);
        if (locked) {
            // Only the three main controls are hidden; the lock button stays so it can be tapped
            // to unlock.
            topContainer.setVisibility(INVISIBLE);
            bottomContainer.setVisibility(INVISIBLE);
            startButton.setVisibility(INVISIBLE);
        } else {
            // By now locked is false, so this reaches JzvdStd's own show or hide of the controls.
            onClickUiToggle();
        }
        // Runs in both cases, so the button, and after an unlock the controls too, hide after the
        // usual delay.
        startDismissControlViewTimer();
    }

    @Override
    public void onClickUiToggle() {
        if (locked) {
            // While locked, a tap only toggles the lock button and the controls stay hidden.
            lockButton.setVisibility(lockButton.getVisibility() == VISIBLE ? GONE : VISIBLE);
            return;
        }
        super.onClickUiToggle();
    }

    @Override
    public void onClick(View v) {
        // While locked the player's own buttons (also reached by a double tap) do nothing.
        if (!locked) {
            super.onClick(v);
        }
    }

    @Override
    protected void touchActionMove(float x, float y) {
        // Skipping the parent's move handling turns off drag seeking, volume and brightness.
        if (!locked) {
            super.touchActionMove(x, y);
        }
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        if (locked) {
            // While locked the three main controls are forced INVISIBLE whatever the caller asked;
            // loading, poster, bottom progress and retry still follow the request.
            super.setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, loadingPro, posterImg, bottomPro, retryLayout);
            return;
        }
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, posterImg, bottomPro, retryLayout);
        if (lockButton != null) {
            // The button shows only in full screen and only when the top bar is shown, so a
            // normal-size player never shows it. The null check covers calls made before the
            // button exists, such as during super.init.
            lockButton.setVisibility(screen == SCREEN_FULLSCREEN && topCon == VISIBLE ? VISIBLE : GONE);
        }
    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        // The button is hidden only in states other than normal, error and auto-complete; post()
        // queues the change behind the work already on the view's message queue.
        if (state != STATE_NORMAL && state != STATE_ERROR && state != STATE_AUTO_COMPLETE) {
            post(() -> lockButton.setVisibility(GONE));
        }
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // Leaving full screen always unlocks and hides the button; the null check covers calls
        // made before init has created it.
        if (lockButton != null) {
            locked = false;
            lockButton.setImageResource(android.R.drawable.ic_partial_secure);
            lockButton.setVisibility(GONE);
        }
    }
}
