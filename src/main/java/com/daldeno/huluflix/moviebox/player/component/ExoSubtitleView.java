/*
 * Draws subtitles over the video: the view holds an ExoPlayer SubtitleView styled once here, and
 * setVideoView hands it to the ExoVideoView, which feeds it cues. The control hooks are all empty,
 * so the view stays visible in every state.
 */
package com.daldeno.huluflix.moviebox.player.component;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.player.widget.ExoVideoView;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.SubtitleView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * Draws the cues of the video view's selected subtitle track over the video, in white without a
 * background; always shown.
 */
public class ExoSubtitleView extends FrameLayout implements IControlComponent {

    private final SubtitleView mSubtitleView;

    public ExoSubtitleView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.player_layout_subtitle_view, this, true);
        mSubtitleView = findViewById(R.id.exo_subtitles);
        // White text with transparent background and window and no edge, white edge colour and the
        // default typeface.
        mSubtitleView.setStyle(new CaptionStyleCompat(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT,
                CaptionStyleCompat.EDGE_TYPE_NONE, Color.WHITE, null));
        // Text size follows the user's system caption settings instead of a fixed size.
        mSubtitleView.setUserDefaultTextSize();
    }

    /**
     * Must be called for cues to appear; until then the SubtitleView is not connected to any
     * player.
     */
    public void setVideoView(ExoVideoView videoView) {
        videoView.setSubtitleView(mSubtitleView);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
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
