/*
 * Library stand-in, written for this build: cn.jzvd.JzvdStd of the JiaoZi video player (6.x API
 * plus the fork's isLock), the standard player with its controls: thumbnail, title, back,
 * loading sign, replay text, bottom progress line and retry, shown per state by the changeUiTo*
 * methods. Parts are looked up by id name (thumb, title, back, loading, replay_text,
 * bottom_progress, retry_layout, retry_btn); each one the layout lacks is built in code, and with
 * getLayoutId() 0 the whole player is.
 */
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Unlike the library's JzvdStd, which inflates its own standard layout with its own images and
 * string resources, this stub builds any missing control from plain platform views, stock icons
 * and fixed English text. The hide-controls delay also differs: it runs on the media manager's
 * main-thread handler rather than on a Timer.
 */
public class JzvdStd extends Jzvd {

    public ImageView thumbImageView;
    public ImageView backButton;
    public TextView titleTextView;
    public TextView replayTextView;
    public ProgressBar loadingProgressBar;
    public ProgressBar bottomProgressBar;
    View retryLayout;
    View retryButton;
    /**
     * Set by the app's lock control in fullscreen; drags over the video do not seek meanwhile.
     */
    public boolean isLock;

    private long lastProgressPosition;
    private final Runnable dismissControlViewTask = () -> dissmissControlView();

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The library returns its standard layout resource here; 0 makes the base class build the
        // whole player in code.
        return 0;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImageView = (ImageView) findByName("thumb");
        if (thumbImageView == null) {
            thumbImageView = new ImageView(context);
            thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            thumbImageView.setBackgroundColor(Color.BLACK);
            ViewGroup parent = (ViewGroup) textureViewContainer.getParent();
            parent.addView(thumbImageView, parent.indexOfChild(textureViewContainer) + 1,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        backButton = (ImageView) findByName("back");
        if (backButton == null) {
            backButton = new ImageView(context);
            backButton.setImageResource(android.R.drawable.ic_menu_revert);
            topContainer.addView(backButton, 0, new LinearLayout.LayoutParams(dp(40), dp(40)));
        }
        titleTextView = (TextView) findByName("title");
        if (titleTextView == null) {
            titleTextView = new TextView(context);
            titleTextView.setTextColor(Color.WHITE);
            titleTextView.setTextSize(16);
            titleTextView.setSingleLine(true);
            topContainer.addView(titleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        loadingProgressBar = (ProgressBar) findByName("loading");
        if (loadingProgressBar == null) {
            loadingProgressBar = new ProgressBar(context);
            addView(loadingProgressBar, new LayoutParams(dp(48), dp(48), Gravity.CENTER));
        }
        replayTextView = (TextView) findByName("replay_text");
        if (replayTextView == null) {
            replayTextView = new TextView(context);
            replayTextView.setText("Replay");
            replayTextView.setTextColor(Color.WHITE);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            params.topMargin = dp(64);
            addView(replayTextView, params);
        }
        bottomProgressBar = (ProgressBar) findByName("bottom_progress");
        if (bottomProgressBar == null) {
            bottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            addView(bottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(2), Gravity.BOTTOM));
        }
        bottomProgressBar.setMax(100);
        retryLayout = findByName("retry_layout");
        retryButton = findByName("retry_btn");
        if (retryLayout == null) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            TextView message = new TextView(context);
            message.setText("Video failed to load");
            message.setTextColor(Color.WHITE);
            layout.addView(message);
            if (retryButton == null) {
                TextView retry = new TextView(context);
                retry.setText("Retry");
                retry.setTextColor(Color.WHITE);
                retry.setPadding(dp(16), dp(8), dp(16), dp(8));
                layout.addView(retry);
                retryButton = retry;
            }
            addView(layout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            retryLayout = layout;
        }
        if (retryButton == null) {
            retryButton = retryLayout;
        }

        thumbImageView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        titleTextView.setText(this.jzDataSource.title);
        backButton.setVisibility(currentScreen == SCREEN_WINDOW_FULLSCREEN ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == thumbImageView) {
            if (currentState == CURRENT_STATE_NORMAL) {
                if (jzDataSource == null || jzDataSource.getCurrentUrl() == null) {
                    Toast.makeText(getContext(), "No url", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (needsWifiTip()) {
                    showWifiDialog();
                    return;
                }
                startVideo();
                // For this thumbnail click the library reports its thumbnail-start event
                // (ON_CLICK_START_THUMB); this stub reports the start-icon event instead.
                onEvent(ON_CLICK_START_ICON);
            } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                onClickUiToggle();
            }
        } else if (v == textureViewContainer) {
            onClickUiToggle();
        } else if (v == backButton) {
            backPress();
        } else if (v == retryButton) {
            if (jzDataSource == null || jzDataSource.getCurrentUrl() == null) {
                Toast.makeText(getContext(), "No url", Toast.LENGTH_SHORT).show();
                return;
            }
            onEvent(ON_CLICK_START_ERROR);
            startVideo();
        }
    }

    /**
     * A tap over the video shows the controls, or clears them when they show.
     */
    void onClickUiToggle() {
        // Only the playing and paused states respond here. The library's toggle also handles a tap
        // while preparing, and this stub ignores that tap.
        boolean shown = bottomContainer.getVisibility() == VISIBLE;
        if (currentState == CURRENT_STATE_PLAYING) {
            if (shown) {
                changeUiToPlayingClear();
            } else {
                changeUiToPlayingShow();
                startDismissControlViewTimer();
            }
        } else if (currentState == CURRENT_STATE_PAUSE) {
            if (shown) {
                changeUiToPauseClear();
            } else {
                changeUiToPauseShow();
            }
        }
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        changeUiToNormal();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        changeUiToPreparing();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        changeUiToPlayingClear();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        cancelDismissControlViewTimer();
        changeUiToPauseShow();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        changeUiToError();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        cancelDismissControlViewTimer();
        changeUiToComplete();
        bottomProgressBar.setProgress(100);
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        cancelDismissControlViewTimer();
        bottomProgressBar.setProgress(0);
        bottomProgressBar.setSecondaryProgress(0);
    }

    @Override
    void onInfo(int what, int extra) {
        if (currentState != CURRENT_STATE_PLAYING) {
            return;
        }
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            loadingProgressBar.setVisibility(VISIBLE);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            loadingProgressBar.setVisibility(INVISIBLE);
        }
    }

    /**
     * Besides the bar and times, clears a loading sign shown during playback (a seek or a stall)
     * once the position moves on.
     */
    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (progress != 0) {
            bottomProgressBar.setProgress(progress);
        }
        if (currentState == CURRENT_STATE_PLAYING && loadingProgressBar.getVisibility() == VISIBLE
                && position != lastProgressPosition) {
            loadingProgressBar.setVisibility(INVISIBLE);
            if (bottomContainer.getVisibility() == VISIBLE) {
                startLayout.setVisibility(VISIBLE);
            }
        }
        lastProgressPosition = position;
    }

    @Override
    void setBufferProgress(int percent) {
        super.setBufferProgress(percent);
        if (percent != 0) {
            bottomProgressBar.setSecondaryProgress(percent);
        }
    }

    @Override
    void resetProgressAndTime() {
        super.resetProgressAndTime();
        bottomProgressBar.setProgress(0);
        bottomProgressBar.setSecondaryProgress(0);
    }

    @Override
    boolean gesturesLocked() {
        return isLock;
    }

    public void changeUiToNormal() {
        setAllControlsVisiblity(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    /**
     * While loading the source: the thumbnail with the loading sign. Called during playback (a
     * seek), only the loading sign shows over the video.
     */
    public void changeUiToPreparing() {
        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
            startLayout.setVisibility(INVISIBLE);
            loadingProgressBar.setVisibility(VISIBLE);
            return;
        }
        setAllControlsVisiblity(VISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    public void changeUiToPlayingShow() {
        setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
        startDismissControlViewTimer();
    }

    public void changeUiToPlayingClear() {
        cancelDismissControlViewTimer();
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    void changeUiToPauseShow() {
        setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    void changeUiToPauseClear() {
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    public void changeUiToComplete() {
        setAllControlsVisiblity(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    public void changeUiToError() {
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE);
        updateStartImage();
    }

    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        topContainer.setVisibility(topCon);
        bottomContainer.setVisibility(bottomCon);
        startLayout.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        thumbImageView.setVisibility(thumbImg);
        bottomProgressBar.setVisibility(bottomPro);
        this.retryLayout.setVisibility(retryLayout);
    }

    /**
     * Pause while playing, replay after the end or an error, else play.
     */
    public void updateStartImage() {
        if (currentState == CURRENT_STATE_PLAYING) {
            startButton.setImageResource(android.R.drawable.ic_media_pause);
            replayTextView.setVisibility(GONE);
        } else if (currentState == CURRENT_STATE_ERROR) {
            startButton.setImageResource(android.R.drawable.ic_menu_rotate);
            replayTextView.setVisibility(GONE);
        } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButton.setImageResource(android.R.drawable.ic_menu_rotate);
            replayTextView.setVisibility(VISIBLE);
        } else {
            startButton.setImageResource(android.R.drawable.ic_media_play);
            replayTextView.setVisibility(GONE);
        }
    }

    /**
     * Hides the controls of a playing video, leaving the bottom progress line.
     */
    public void dissmissControlView() {
        if (currentState != CURRENT_STATE_PLAYING) {
            return;
        }
        topContainer.setVisibility(INVISIBLE);
        bottomContainer.setVisibility(INVISIBLE);
        startLayout.setVisibility(INVISIBLE);
        bottomProgressBar.setVisibility(VISIBLE);
    }

    void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        JZMediaManager.instance().mainThreadHandler.postDelayed(dismissControlViewTask, 2500);
    }

    void cancelDismissControlViewTimer() {
        JZMediaManager.instance().mainThreadHandler.removeCallbacks(dismissControlViewTask);
    }
}
