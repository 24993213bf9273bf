/*
 * Controls of the floating playback window. Taps go to onClick: play toggles playback on the
 * attached ControlWrapper, close stops and resets the PIPManager, and skip opens the main page for
 * PIPManager's current item. onVisibilityChanged shows or hides the buttons with the controller.
 * onPlayStateChanged switches between the loading sign, the play and pause icons and nothing.
 */
package com.daldeno.huluflix.moviebox.player.component;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.player.util.PIPManager;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The controls of the floating window: play/pause, close (the player stops) and back to the
 * item's page in the app (its detail screen takes the player back).
 */
public class PipControlView extends FrameLayout implements IControlComponent, View.OnClickListener {

    private ControlWrapper mControlWrapper;
    private final ImageView mPlay;
    private final ImageView mClose;
    private final ImageView mSkip;
    private final ProgressBar mLoading;

    public PipControlView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_float_controller, this, true);
        mPlay = findViewById(R.id.start_play);
        mClose = findViewById(R.id.btn_close);
        mSkip = findViewById(R.id.btn_skip);
        mLoading = findViewById(R.id.loading);
        mPlay.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mSkip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_close) {
            // Stopping the window comes before reset; the close button acts through the shared
            // PIPManager, not the ControlWrapper.
            PIPManager.getInstance().stopFloatWindow();
            PIPManager.getInstance().reset();
        } else if (id == R.id.start_play) {
            // Needs attach to have run first, or mControlWrapper is still null.
            mControlWrapper.togglePlay();
        } else if (id == R.id.btn_skip) {
            // Without a current item in PIPManager, the tap does nothing.
            NewsInfo newsInfo = PIPManager.getInstance().getCurrentNewsInfo();
            if (newsInfo != null) {
                Intent intent = new Intent();
                // The target activity is named by string, so a rename of that class is not caught
                // at compile time.
                intent.setClassName(getContext(), "com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity");
                intent.putExtra("newsInfo", newsInfo);
                // showAd is passed as the string "false", not as a boolean extra.
                intent.putExtra("showAd", "false");
                // Required because the context here need not be an Activity, and starting an
                // activity from a non-Activity context needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        }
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
        int visibility = isVisible ? VISIBLE : GONE;
        mClose.setVisibility(visibility);
        mSkip.setVisibility(visibility);
        // While the loading sign is up, the play button is left hidden even when the controls
        // show, so the two never overlap.
        if (mLoading.getVisibility() != VISIBLE) {
            mPlay.setVisibility(visibility);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PREPARING:
            // Preparing and buffering swap the play button for the loading sign.
            case VideoView.STATE_BUFFERING:
                mPlay.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
            // Only the icon changes to pause; whether the button shows is left to
            // onVisibilityChanged.
            case VideoView.STATE_BUFFERED:
                mLoading.setVisibility(GONE);
                mPlay.setImageResource(R.drawable.icon_player_pause);
                break;
            case VideoView.STATE_ERROR:
            // On error or completion both are hidden and the view is raised above the others in
            // the window.
            case VideoView.STATE_PLAYBACK_COMPLETED:
                mLoading.setVisibility(GONE);
                mPlay.setVisibility(GONE);
                bringToFront();
                break;
            // Idle, paused and the other states show the play button with the start icon.
            default:
                mLoading.setVisibility(GONE);
                mPlay.setVisibility(VISIBLE);
                mPlay.setImageResource(R.drawable.icon_player_start);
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
