/*
 * Provides the end-of-playback overlay as a control component that the player's controller
 * attaches through attach and drives through state callbacks. It stays hidden until the play state
 * reaches playback completed, then shows itself on top, with the leave-full-screen button only in
 * full screen. setActorChannelList flattens the given channels into mActorFilms, and the
 * horizontal strip's adapter reads that list directly. Replay and full screen go to the
 * ControlWrapper; a film choice goes to the event listener when one is set.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.okhttp3.AppGlide;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Shown when the video has played to its end: replay, leave full screen, and the films of the
 * cast (a choice goes to the IControlViewEvent).
 */
public class ExoCompleteView extends FrameLayout implements IControlComponent, View.OnClickListener {

    private ControlWrapper mControlWrapper;
    private IControlViewEvent mEvent;
    /**
     * Every channel's films as one flat list in channel order. The strip adapter reads it by
     * index, so each change must be followed by notifyDataSetChanged.
     */
    private final List<NewsInfo> mActorFilms = new ArrayList<>();
    private final View mStopFullscreen;
    private final View mActorPanel;
    private final RecyclerView mActorList;

    public ExoCompleteView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.player_layout_complete_view, this, true);
        mStopFullscreen = findViewById(R.id.stop_fullscreen);
        mActorPanel = findViewById(R.id.cl_video_player_actor);
        mActorList = findViewById(R.id.rv_play_actor_list);
        // One listener serves all four buttons, and onClick tells them apart by id.
        for (int id : new int[]{R.id.iv_replay, R.id.stop_fullscreen, R.id.iv_actor_start, R.id.iv_actor_end}) {
            findViewById(id).setOnClickListener(this);
        }
        mActorList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Reuses ExoControlView's ListAdapter; count, bind and click all index straight into
        // mActorFilms.
        mActorList.setAdapter(new ExoControlView.ListAdapter(R.layout.item_video) {
            @Override
            protected int count() {
                return mActorFilms.size();
            }

            @Override
            protected void bind(View item, int position) {
                NewsInfo film = mActorFilms.get(position);
                ((TextView) item.findViewById(R.id.tv_movie_title)).setText(film.title);
                // The thumbnail field goes through Utils.decryptString before Glide loads it into
                // the poster.
                AppGlide.load_transition(getContext(), Utils.decryptString(film.thumbnailUrl),
                        (ImageView) item.findViewById(R.id.iv_movie_poster));
            }

            @Override
            protected void click(int position) {
                if (mEvent != null) {
                    mEvent.onActorFilmCLick(mActorFilms.get(position));
                }
            }
        });
        // Starts fully hidden, panel included; only onPlayStateChanged makes the view visible.
        // setClickable(true) makes the overlay consume touches, so they do not fall through to
        // views beneath it.
        mActorPanel.setVisibility(GONE);
        setVisibility(GONE);
        setClickable(true);
    }

    public void setControlViewEvent(IControlViewEvent event) {
        mEvent = event;
    }

    /**
     * The cast's channels; their films are offered once the video has ended.
     */
    public void setActorChannelList(List<ChannelInfo> actorChannels) {
        // Replaces the list and does not append. Example: channels with 3 films, with 0 films and
        // with a null model give 3 films and show the panel; a null list or one with only empty
        // channels hides it.
        mActorFilms.clear();
        if (actorChannels != null) {
            for (ChannelInfo channel : actorChannels) {
                if (channel.model != null) {
                    mActorFilms.addAll(channel.model);
                }
            }
        }
        mActorList.getAdapter().notifyDataSetChanged();
        mActorPanel.setVisibility(mActorFilms.isEmpty() ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_replay) {
            // Replay goes to the wrapper; the next play state other than completed hides this
            // overlay.
            mControlWrapper.replay(true);
        } else if (id == R.id.stop_fullscreen) {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            // This button only leaves full screen. Outside full screen, or without a host
            // activity, it does nothing.
            if (activity != null && mControlWrapper.isFullScreen()) {
                mControlWrapper.toggleFullScreen(activity);
            }
        } else if (id == R.id.iv_actor_start) {
            mActorList.smoothScrollToPosition(0);
        } else if (id == R.id.iv_actor_end && !mActorFilms.isEmpty()) {
            mActorList.smoothScrollToPosition(mActorFilms.size() - 1);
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
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Completion shows the overlay and brings it above sibling controls; the exit button
        // appears only if completion happens in full screen. Every other play state hides the
        // overlay again.
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(VISIBLE);
            mStopFullscreen.setVisibility(mControlWrapper.isFullScreen() ? VISIBLE : GONE);
            bringToFront();
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Keeps the exit button in step with full-screen changes that happen while the overlay is
        // up.
        mStopFullscreen.setVisibility(playerState == VideoView.PLAYER_FULL_SCREEN ? VISIBLE : GONE);
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
