/*
 * Implements the player's main control layer as a control component. The controller attaches a
 * ControlWrapper, then calls onVisibilityChanged, onPlayStateChanged, onPlayerStateChanged and
 * setProgress as playback moves, and this view keeps its portrait and landscape widgets in step.
 * Playback commands go to the ControlWrapper, subtitle tracks are read and chosen through the
 * ExoVideoView given to setVideoView, and app-level choices go to the IControlViewEvent. Four
 * small lists (speed, episodes, subtitles, cast films) share the nested ListAdapter and read this
 * view's fields by index, so each field change needs notifyDataSetChanged on its adapter. Most
 * paths use mControlWrapper unchecked, so attach must come before any click or state call.
 */
package com.daldeno.huluflix.moviebox.player.component;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.okhttp3.AppGlide;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.player.widget.ExoVideoView;
import com.daldeno.huluflix.moviebox.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.exo.TrackInfo;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The player's controls, shown and hidden with the controller: play/pause, ±30 s, the seek bar
 * and times (a landscape bar in full screen), full screen, the floating window, subtitle tracks,
 * for a series the next episode and the episode list, and the films of the cast. Playback's course
 * and the user's choices go to the IControlViewEvent; position every second while playing.
 */
public class ExoControlView extends FrameLayout implements IControlComponent, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    /**
     * Playback rates offered in the speed panel, in list order. A rate is marked current only when
     * the wrapper's speed equals it exactly.
     */
    private static final float[] SPEEDS = {0.5f, 0.75f, 1f, 1.5f, 2f};

    private ControlWrapper mControlWrapper;
    private IControlViewEvent mEvent;
    private ExoVideoView mVideoView;
    /**
     * When true, the thin progress line takes the controls' place while they are hidden; see
     * onVisibilityChanged.
     */
    private boolean mShowBottomProgress = true;
    /**
     * True while the user drags either seek bar. setProgress then leaves the bars alone, so the
     * thumb is not pulled back mid-drag.
     */
    private boolean mIsDragging;
    private final List<NewsInfo.EpisodesInfo> mEpisodes = new ArrayList<>();
    /**
     * Compared with list entries by epid to mark the playing episode.
     */
    private NewsInfo.EpisodesInfo mCurrentEpisodes;
    private final List<NewsInfo> mActorFilms = new ArrayList<>();

    private final View mBottomContainer;
    /**
     * The portrait and landscape bottom bars; showLandscape keeps exactly one of them visible.
     */
    private final View mPortrait;
    private final View mLandscape;
    private final View mCenter;
    private final ImageView mPlayPause;
    private final ImageView mPlay;
    private final ImageView mPlayL;
    private final SeekBar mSeekBar;
    private final SeekBar mSeekBarL;
    private final TextView mCurrTime;
    private final TextView mCurrTimeL;
    private final TextView mTotalTime;
    private final TextView mTotalTimeL;
    private final ProgressBar mBottomProgress;
    private final View mPlayNext;
    private final View mEpisodesPanel;
    private final View mSubtitlePanel;
    private final View mActorPanel;
    private final RecyclerView mEpisodesList;
    private final RecyclerView mSubtitleList;
    private final RecyclerView mActorList;
    private final View mSpeedPanel;
    private final View mEpisodesButton;

    public ExoControlView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.player_layout_vod_control_view, this, true);
        mBottomContainer = findViewById(R.id.bottom_container);
        mPortrait = findViewById(R.id.bottom_container_portrait);
        mLandscape = findViewById(R.id.bottom_container_landscape);
        mCenter = findViewById(R.id.center_forward_after);
        mPlayPause = findViewById(R.id.iv_play_pause);
        mPlay = findViewById(R.id.iv_play);
        mPlayL = findViewById(R.id.iv_play_l);
        mSeekBar = findViewById(R.id.seekBar);
        mSeekBarL = findViewById(R.id.seekBar_l);
        mCurrTime = findViewById(R.id.curr_time);
        mCurrTimeL = findViewById(R.id.curr_time_l);
        mTotalTime = findViewById(R.id.total_time);
        mTotalTimeL = findViewById(R.id.total_time_l);
        mBottomProgress = findViewById(R.id.bottom_progress);
        mPlayNext = findViewById(R.id.iv_play_next);
        mEpisodesPanel = findViewById(R.id.rl_episodes);
        mSubtitlePanel = findViewById(R.id.rl_subtitle);
        mActorPanel = findViewById(R.id.cl_video_player_actor);
        mEpisodesList = findViewById(R.id.rv_episodes);
        mSubtitleList = findViewById(R.id.rv_subtitles);
        mActorList = findViewById(R.id.rv_play_actor_list);
        mSpeedPanel = findViewById(R.id.rl_speed);
        mEpisodesButton = findViewById(R.id.tv_episodes);
        RecyclerView speedList = findViewById(R.id.rv_speed);
        speedList.setLayoutManager(new LinearLayoutManager(context));
        speedList.setAdapter(new ListAdapter(R.layout.item_subtitle_title) {
            @Override
            protected int count() {
                return SPEEDS.length;
            }

            @Override
            protected void bind(View item, int position) {
                ((TextView) item.findViewById(R.id.tv_subtitle_title)).setText(SPEEDS[position] + "X");
                boolean current = mControlWrapper != null && mControlWrapper.getSpeed() == SPEEDS[position];
                item.findViewById(R.id.iv_checked_icon).setVisibility(current ? VISIBLE : INVISIBLE);
            }

            @Override
            protected void click(int position) {
                // After the rate is set, notifyDataSetChanged reruns bind so the check mark moves
                // to the new rate.
                mControlWrapper.setSpeed(SPEEDS[position]);
                mSpeedPanel.setVisibility(GONE);
                notifyDataSetChanged();
            }
        });
        // One click listener serves all these ids and onClick dispatches on getId, so a new button
        // needs its id in both places.
        for (int id : new int[]{R.id.iv_play_pause, R.id.iv_play, R.id.iv_play_l, R.id.fullscreen, R.id.fullscreen_l,
                R.id.iv_after_30, R.id.iv_forward_30, R.id.iv_pip, R.id.iv_play_next, R.id.iv_subtitle,
                R.id.iv_subtitle_h, R.id.tv_subtitles, R.id.tv_speed, R.id.tv_episodes, R.id.iv_actor,
                R.id.iv_actor_start, R.id.iv_actor_end}) {
            findViewById(id).setOnClickListener(this);
        }
        mSeekBar.setOnSeekBarChangeListener(this);
        mSeekBarL.setOnSeekBarChangeListener(this);
        mEpisodesList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mSubtitleList.setLayoutManager(new LinearLayoutManager(context));
        mActorList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mEpisodesList.setAdapter(new ListAdapter(R.layout.item_play_episodes) {
            @Override
            protected int count() {
                return mEpisodes.size();
            }

            @Override
            protected void bind(View item, int position) {
                NewsInfo.EpisodesInfo episodes = mEpisodes.get(position);
                ((TextView) item.findViewById(R.id.tv_episodes_index)).setText(episodes.title);
                item.findViewById(R.id.iv_bottom).setVisibility(isCurrent(episodes) ? VISIBLE : INVISIBLE);
            }

            @Override
            protected void click(int position) {
                if (mEvent != null) {
                    mEvent.onEpisodesClick(mEpisodes.get(position), position);
                }
            }
        });
        mSubtitleList.setAdapter(new ListAdapter(R.layout.item_subtitle_title) {
            // A snapshot of the video view's subtitle tracks, refreshed whenever count runs. bind
            // and click index into it: row 0 is Off and row i is tracks[i-1].
            private List<TrackInfo> tracks = new ArrayList<>();

            @Override
            protected int count() {
                // Because count refetches, any notifyDataSetChanged, such as the one onClick
                // issues before opening the panel, picks up tracks that appeared since the last
                // one.
                tracks = mVideoView == null ? new ArrayList<>() : mVideoView.getSubtitleTracks();
                return tracks.size() + 1;
            }

            @Override
            protected void bind(View item, int position) {
                // Off is checked only when no track is selected. Example: tracks A (selected) and
                // B give rows Off, A, B with only A checked; with nothing selected, only Off is
                // checked.
                boolean off = true;
                for (TrackInfo track : tracks) {
                    off &= !track.selected;
                }
                TrackInfo track = position == 0 ? null : tracks.get(position - 1);
                ((TextView) item.findViewById(R.id.tv_subtitle_title)).setText(track == null ? "Off" : track.trackName);
                item.findViewById(R.id.iv_checked_icon).setVisibility((track == null ? off : track.selected) ? VISIBLE : INVISIBLE);
            }

            @Override
            protected void click(int position) {
                if (mVideoView != null) {
                    // Passing null for row 0 turns subtitles off. The panel closes after any
                    // choice.
                    mVideoView.selectSubtitle(position == 0 ? null : tracks.get(position - 1));
                }
                mSubtitlePanel.setVisibility(GONE);
            }
        });
        mActorList.setAdapter(new ListAdapter(R.layout.item_video) {
            @Override
            protected int count() {
                return mActorFilms.size();
            }

            @Override
            protected void bind(View item, int position) {
                NewsInfo film = mActorFilms.get(position);
                ((TextView) item.findViewById(R.id.tv_movie_title)).setText(film.title);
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
        // Controls and panels start hidden, and the portrait bar is the starting layout.
        // onVisibilityChanged, setSeries and the panel buttons reveal them later.
        mBottomContainer.setVisibility(GONE);
        mCenter.setVisibility(GONE);
        mPlayPause.setVisibility(GONE);
        mEpisodesPanel.setVisibility(GONE);
        mSubtitlePanel.setVisibility(GONE);
        mActorPanel.setVisibility(GONE);
        mSpeedPanel.setVisibility(GONE);
        mEpisodesButton.setVisibility(GONE);
        showLandscape(false);
    }

    /**
     * Needed by the subtitle list; without it the list offers only Off and a choice changes
     * nothing.
     */
    public void setVideoView(ExoVideoView videoView) {
        mVideoView = videoView;
    }

    public void setControlViewEvent(IControlViewEvent event) {
        mEvent = event;
    }

    /**
     * A series offers the next episode and its episode list.
     */
    public void setSeries(boolean isSeries) {
        mPlayNext.setVisibility(isSeries ? VISIBLE : GONE);
        mEpisodesButton.setVisibility(isSeries ? VISIBLE : GONE);
    }

    /**
     * Whether the thin progress line shows while the controls are hidden.
     */
    public void showBottomProgress(boolean show) {
        mShowBottomProgress = show;
        // Turning the line off hides it at once; turning it on takes effect the next time the
        // controls hide.
        if (!show) {
            mBottomProgress.setVisibility(GONE);
        }
    }

    public void setEpisodesList(List<NewsInfo.EpisodesInfo> episodes) {
        // The entries are copied into the owned list, so later changes to the caller's list do not
        // reach the adapter.
        mEpisodes.clear();
        if (episodes != null) {
            mEpisodes.addAll(episodes);
        }
        mEpisodesList.getAdapter().notifyDataSetChanged();
    }

    public void setCurrentEpisodes(NewsInfo.EpisodesInfo episodes) {
        // Rebinding moves the current-episode marker, which bind draws through isCurrent.
        mCurrentEpisodes = episodes;
        mEpisodesList.getAdapter().notifyDataSetChanged();
    }

    /**
     * The cast's channels; their films are offered in the cast strip.
     */
    public void setActorChannelList(List<ChannelInfo> actorChannels) {
        mActorFilms.clear();
        if (actorChannels != null) {
            for (ChannelInfo channel : actorChannels) {
                if (channel.model != null) {
                    mActorFilms.addAll(channel.model);
                }
            }
        }
        mActorList.getAdapter().notifyDataSetChanged();
        // Unlike the end screen, a non-empty list does not open the panel; only the cast button
        // opens it.
        if (mActorFilms.isEmpty()) {
            mActorPanel.setVisibility(GONE);
        }
    }

    private boolean isCurrent(NewsInfo.EpisodesInfo episodes) {
        // A null current episode or a null epid marks no row; otherwise the two epid values must
        // be equal.
        return mCurrentEpisodes != null && mCurrentEpisodes.epid != null && mCurrentEpisodes.epid.equals(episodes.epid);
    }

    private void showLandscape(boolean landscape) {
        mPortrait.setVisibility(landscape ? GONE : VISIBLE);
        mLandscape.setVisibility(landscape ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // All three play buttons toggle the same way; the icon then follows through
        // onPlayStateChanged.
        if (id == R.id.iv_play_pause || id == R.id.iv_play || id == R.id.iv_play_l) {
            mControlWrapper.togglePlay();
        } else if (id == R.id.fullscreen || id == R.id.fullscreen_l) {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (activity != null) {
                mControlWrapper.toggleFullScreen(activity);
            }
        } else if (id == R.id.iv_after_30 || id == R.id.iv_forward_30) {
            // Steps 30 000 ms either way, clamped to the range 0 to duration. Example: going back
            // from 20 s gives max(0, -10 000) = 0, and going forward from 1:50 of a 2:00 video
            // gives min(120 000, 140 000) = 120 000.
            long step = id == R.id.iv_forward_30 ? 30_000 : -30_000;
            long position = Math.max(0, Math.min(mControlWrapper.getDuration(), mControlWrapper.getCurrentPosition() + step));
            mControlWrapper.seekTo(position);
        } else if (id == R.id.iv_pip) {
            if (mEvent != null) {
                mEvent.onPipClick();
            }
        } else if (id == R.id.iv_play_next) {
            if (mEvent != null) {
                mEvent.onPlayNext();
            }
        } else if (id == R.id.tv_speed) {
            mSpeedPanel.setVisibility(mSpeedPanel.getVisibility() == VISIBLE ? GONE : VISIBLE);
        } else if (id == R.id.tv_episodes) {
            // With no episodes the panel never opens; otherwise the button toggles it.
            mEpisodesPanel.setVisibility(mEpisodesPanel.getVisibility() == VISIBLE || mEpisodes.isEmpty() ? GONE : VISIBLE);
        } else if (id == R.id.iv_subtitle || id == R.id.iv_subtitle_h || id == R.id.tv_subtitles) {
            // The refresh comes first so the subtitle adapter rereads the tracks before the panel
            // shows.
            mSubtitleList.getAdapter().notifyDataSetChanged();
            mSubtitlePanel.setVisibility(mSubtitlePanel.getVisibility() == VISIBLE ? GONE : VISIBLE);
        } else if (id == R.id.iv_actor) {
            // With no cast films the panel never opens; otherwise the button toggles it.
            mActorPanel.setVisibility(mActorPanel.getVisibility() == VISIBLE || mActorFilms.isEmpty() ? GONE : VISIBLE);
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
        // The controls follow the controller's show and hide. While they are hidden, the thin line
        // shows instead if it is allowed, and every open panel closes.
        int visibility = isVisible ? VISIBLE : GONE;
        mBottomContainer.setVisibility(visibility);
        mCenter.setVisibility(visibility);
        mPlayPause.setVisibility(visibility);
        mBottomProgress.setVisibility(!isVisible && mShowBottomProgress ? VISIBLE : GONE);
        if (!isVisible) {
            mEpisodesPanel.setVisibility(GONE);
            mSpeedPanel.setVisibility(GONE);
            mSubtitlePanel.setVisibility(GONE);
            mActorPanel.setVisibility(GONE);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Idle and completed hide the layer, reset all three bars to 0 and stop the progress
        // timer. Start abort, prepared and error only hide it. Preparing hides it and tells the
        // listener. Playing shows the layer, sets the pause icon, starts the timer and tells the
        // listener.
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                mBottomProgress.setProgress(0);
                mSeekBar.setProgress(0);
                mSeekBarL.setProgress(0);
                mControlWrapper.stopProgress();
                break;
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
                setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARING:
                setVisibility(GONE);
                if (mEvent != null) {
                    mEvent.onPlayPreparing();
                }
                break;
            case VideoView.STATE_PLAYING:
                setVisibility(VISIBLE);
                setPlayIcon(true);
                mControlWrapper.startProgress();
                if (mEvent != null) {
                    mEvent.onPlayPlaying();
                }
                break;
            case VideoView.STATE_PAUSED:
                // Only the icon changes on pause; the progress timer is not stopped here.
                setPlayIcon(false);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                // While buffering, the icon follows the wrapper's own playing flag and the
                // progress timer is restarted.
                setPlayIcon(mControlWrapper.isPlaying());
                mControlWrapper.startProgress();
                break;
            default:
                break;
        }
    }

    private void setPlayIcon(boolean playing) {
        // All three play buttons share one icon: pause while playing, start otherwise.
        int icon = playing ? R.drawable.icon_player_pause : R.drawable.icon_player_start;
        mPlayPause.setImageResource(icon);
        mPlay.setImageResource(icon);
        mPlayL.setImageResource(icon);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Full screen switches to the landscape bar, and leaving it closes the episode and cast
        // panels. The listener hears about every change.
        boolean full = playerState == VideoView.PLAYER_FULL_SCREEN;
        showLandscape(full);
        if (!full) {
            mEpisodesPanel.setVisibility(GONE);
            mActorPanel.setVisibility(GONE);
        }
        if (mEvent != null) {
            mEvent.onPlayerStateChanged(playerState);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        // Scales the position to each bar's max. Example: 30 000 of 120 000 ms on a max of 1000
        // gives 250. Skipped while dragging and when the duration is not positive.
        if (!mIsDragging && duration > 0) {
            int progress = (int) (position * 1.0 / duration * mSeekBar.getMax());
            mSeekBar.setProgress(progress);
            mSeekBarL.setProgress(progress);
            mBottomProgress.setProgress((int) (position * 1.0 / duration * mBottomProgress.getMax()));
        }
        // The buffered percentage (0 to 100) is scaled to each bar's max, so 40 on a max of 1000
        // gives 400. The times and the listener update even while the user is dragging.
        int buffered = mControlWrapper.getBufferedPercentage();
        mSeekBar.setSecondaryProgress(buffered * mSeekBar.getMax() / 100);
        mSeekBarL.setSecondaryProgress(buffered * mSeekBarL.getMax() / 100);
        mTotalTime.setText(PlayerUtils.stringForTime(duration));
        mTotalTimeL.setText(PlayerUtils.stringForTime(duration));
        mCurrTime.setText(PlayerUtils.stringForTime(position));
        mCurrTimeL.setText(PlayerUtils.stringForTime(position));
        if (mEvent != null) {
            mEvent.onProgress(duration, position);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the controls and unlocking shows them, through the same path as the
        // controller's visibility change; that path never reads the animation, so null is
        // accepted.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the time labels live; the seek itself waits for the touch to end.
        // Example: a duration of 120 000 ms with progress 500 of 1000 shows 60 000 ms.
        if (fromUser) {
            long position = mControlWrapper.getDuration() * progress / seekBar.getMax();
            mCurrTime.setText(PlayerUtils.stringForTime((int) position));
            mCurrTimeL.setText(PlayerUtils.stringForTime((int) position));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stopping the progress timer and the fade-out keeps progress updates and auto-hide from
        // interfering with the drag; onStopTrackingTouch restarts both.
        mIsDragging = true;
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks by the dragged bar's own max, then clears the drag flag before the timer restarts,
        // so the next tick moves the bars again.
        mControlWrapper.seekTo(mControlWrapper.getDuration() * seekBar.getProgress() / seekBar.getMax());
        mIsDragging = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }

    /**
     * A list of rows of one layout, for the player panels.
     */
    public abstract static class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The row layout inflated for every item.
         */
        private final int layoutId;

        public ListAdapter(int layoutId) {
            this.layoutId = layoutId;
        }

        protected abstract int count();

        protected abstract void bind(View item, int position);

        protected abstract void click(int position);

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            // An anonymous ViewHolder is enough, because bind finds its views through itemView.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item) {
            };
            item.setOnClickListener(v -> {
                // The position is read at click time and not at bind time, so a row that has moved
                // still reports its current index. NO_POSITION, as during a pending change, is
                // ignored.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    click(position);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bind(holder.itemView, position);
        }

        @Override
        public int getItemCount() {
            // Subclasses decide the count on every call; the subtitle list uses this call to
            // refresh its tracks.
            return count();
        }
    }
}
