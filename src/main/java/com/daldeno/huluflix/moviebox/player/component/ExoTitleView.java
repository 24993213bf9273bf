/*
 * Title bar that follows the controller: onVisibilityChanged shows or hides it with the other
 * controls and refreshes the clock. onPlayStateChanged hides it in the non-playing states, and
 * locking the screen hides it. onPlayerStateChanged shows the back button, clock and battery icon
 * only in full screen. Back is handled here by leaving full screen; the other buttons are passed
 * to the ITitleEvent set by setTitleEvent.
 */
package com.daldeno.huluflix.moviebox.player.component;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daldeno.huluflix.moviebox.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The player's title bar, shown with the controls while a video plays: the title and the
 * download, cast, favourite and share buttons (told to the ITitleEvent); in full screen also the
 * back button (leaves full screen) and the time.
 */
public class ExoTitleView extends FrameLayout implements IControlComponent, View.OnClickListener {

    private ControlWrapper mControlWrapper;
    private ITitleEvent mTitleEvent;
    private final View mTitleContainer;
    private final TextView mTitle;
    private final TextView mSysTime;
    private final ImageView mBack;
    private final ImageView mBattery;
    private final ImageView mDownload;
    private final ImageView mFavorite;

    public ExoTitleView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.player_layout_title_view, this, true);
        mTitleContainer = findViewById(R.id.title_container);
        mTitle = findViewById(R.id.title);
        mSysTime = findViewById(R.id.sys_time);
        mBack = findViewById(R.id.back);
        mBattery = findViewById(R.id.iv_battery);
        mDownload = findViewById(R.id.iv_download);
        mFavorite = findViewById(R.id.iv_favorite);
        mBack.setOnClickListener(this);
        mDownload.setOnClickListener(this);
        mFavorite.setOnClickListener(this);
        findViewById(R.id.iv_cast).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        // Starts hidden; it appears only when the controller reports its controls as visible.
        setVisibility(GONE);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitleEvent(ITitleEvent titleEvent) {
        mTitleEvent = titleEvent;
    }

    public void setFavoriteIcon(boolean favorite) {
        mFavorite.setImageResource(favorite ? R.drawable.ic_baseline_favorite_24_p : R.drawable.ic_baseline_favorite_24_n);
    }

    public void setIvDownloadVisibility(boolean visible) {
        mDownload.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back only leaves full screen; outside full screen, or before attach, or without an
        // Activity behind the context, it does nothing.
        if (id == R.id.back) {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (activity != null && mControlWrapper != null && mControlWrapper.isFullScreen()) {
                mControlWrapper.toggleFullScreen(activity);
            }
        } else if (mTitleEvent != null) {
            if (id == R.id.iv_download) {
                mTitleEvent.onDownloadClick();
            } else if (id == R.id.iv_cast) {
                mTitleEvent.onCastClick();
            } else if (id == R.id.iv_favorite) {
                mTitleEvent.onFavoriteClick();
            } else if (id == R.id.iv_share) {
                mTitleEvent.onShareClick();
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
        setVisibility(isVisible ? VISIBLE : GONE);
        if (isVisible) {
            // The clock is set only at the moment the bar is shown, so it does not tick while the
            // bar stays up.
            mSysTime.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // These states hide the bar; playing, paused and buffering fall through and leave it as it
        // was.
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Called on each screen-mode change; the battery icon is only shown or hidden here, never
        // updated.
        boolean full = playerState == VideoView.PLAYER_FULL_SCREEN;
        mBack.setVisibility(full ? VISIBLE : GONE);
        mSysTime.setVisibility(full ? VISIBLE : GONE);
        mBattery.setVisibility(full ? VISIBLE : GONE);
        // The title row itself is shown in every mode.
        mTitleContainer.setVisibility(VISIBLE);
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Unlocking does not show the bar again; it comes back with the next onVisibilityChanged.
        if (isLocked) {
            setVisibility(GONE);
        }
    }
}
