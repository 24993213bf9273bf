/*
 * Covers the video before and while it starts, and asks for consent when playback would use mobile
 * data. The player reports each play state to onPlayStateChanged, which picks what shows. Idle
 * shows the cover and the play sign. Preparing swaps the play sign for the loading sign. An
 * aborted start shows the warning, and any other state hides the whole view. The warning's button
 * records consent and starts playback again, so attach must run before any of the click handlers
 * fire.
 */
package com.daldeno.huluflix.moviebox.player.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldeno.huluflix.moviebox.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * What the player shows before the video: the cover (thumb) with a play sign, a loading sign while
 * the video prepares, and the mobile-data warning when playback waits for the user's consent.
 */
public class ExoPrepareView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private final View mStartPlay;
    private final View mLoading;
    private final View mThumb;
    private final View mNetWarning;

    public ExoPrepareView(@NonNull Context context) {
        this(context, null);
    }

    public ExoPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // getLayoutId runs here, inside the superclass constructor, so an override (as in
        // VideoPrepareView) must only return a constant and must not read its own fields, which
        // are not yet set.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        mStartPlay = findViewById(R.id.start_play);
        mLoading = findViewById(R.id.loading);
        mThumb = findViewById(R.id.thumb);
        mNetWarning = findViewById(R.id.net_warning_layout);
        // The consent is stored on the shared VideoViewManager, not on this view, so later starts
        // on mobile data in any player no longer abort.
        findViewById(R.id.status_btn).setOnClickListener(v -> {
            mNetWarning.setVisibility(GONE);
            VideoViewManager.instance().setPlayOnMobileNetwork(true);
            mControlWrapper.start();
        });
    }

    protected int getLayoutId() {
        return R.layout.player_layout_prepare_view;
    }

    /**
     * A tap on the cover starts the video.
     */
    public void setClickStart() {
        // Optional: the whole cover becomes clickable only after this call; mControlWrapper must
        // already be attached.
        setOnClickListener(v -> mControlWrapper.start());
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                setVisibility(VISIBLE);
                // Brought to the front so the cover sits above the other components when the
                // player goes back to idle.
                bringToFront();
                mThumb.setVisibility(VISIBLE);
                mStartPlay.setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                mNetWarning.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARING:
                setVisibility(VISIBLE);
                mStartPlay.setVisibility(GONE);
                mNetWarning.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_START_ABORT:
                setVisibility(VISIBLE);
                mNetWarning.setVisibility(VISIBLE);
                // The warning is raised above the thumb and the play sign, which are left as they
                // were.
                mNetWarning.bringToFront();
                break;
            // Every other state (prepared, playing, paused, buffering, error, completed and so on)
            // hides the whole view, so the cover is gone once the video runs.
            default:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
