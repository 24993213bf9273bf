/*
 * Film detail player built on JzvdStd that adds its own controls and hands most decisions to one
 * IPlayCallback held in mCallback. init finds the views, routes every control's click to onClick
 * and sets up two horizontal lists backed by mEpisodes and mActorFilms, which the screen then
 * fills through the setters. The playback state hooks first run the base behaviour and then report
 * to the callback, and saved progress goes to the callback whenever one is set. When a second copy
 * is set up for screen 2, setUp copies the callback, the lists and the button visibility from the
 * first-floor player, so those setters must have run on that player first.
 */
package com.daldeno.huluflix.moviebox.view.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.okhttp3.AppGlide;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.exo.JZExoPlayerNew;
import com.daldeno.huluflix.moviebox.player.component.ExoControlView;
import com.daldeno.huluflix.moviebox.utils.Utils;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The film detail player (layout_video_player): the screen's IPlayCallback keeps the progress and
 * the video key and answers the buttons (subtitles, download, cast, share, favourite, next
 * episode, an episode, a film of the cast); the player offers speed, ±15 s, play/pause, lock, the
 * episode list and the cast's films, and tells the callback of loading, playing, position, seek,
 * end and errors.
 */
public class VideoPlayerView extends JzvdStd {

    /**
     * Speeds cycled by the speed button; mSpeedIndex starts at 2, so playback begins at 1f, and
     * after 2f the next press wraps to 0.5f.
     */
    private static final float[] SPEEDS = {0.5f, 0.75f, 1f, 1.5f, 2f};

    private IPlayCallback mCallback;
    private TextView mSpeed;
    private ImageView mLock;
    private ImageView mPlayPause;
    private ImageView mFavorite;
    private ImageView mFavoriteButton;
    private View mShare;
    private View mShareButton;
    private View mDownload;
    private View mCast;
    private View mPlayNext;
    private View mEpisodesButton;
    private View mEpisodesPanel;
    private View mActorPanel;
    private View mBanner;
    private View mBannerClose;
    private RecyclerView mEpisodesList;
    private RecyclerView mActorList;
    private SubtitleView mSubtitleView;
    /**
     * Owned copies: setEpisodesList and setActorChannelList clear and refill these, so the
     * caller's list objects are never kept.
     */
    private final List<NewsInfo.EpisodesInfo> mEpisodes = new ArrayList<>();
    private NewsInfo.EpisodesInfo mCurrentEpisodes;
    private final List<NewsInfo> mActorFilms = new ArrayList<>();
    private int mSpeedIndex = 2;
    /**
     * Reset on every preparation, so onVideoLoadingSuccess is reported once per loaded video, not
     * on each resume after a pause.
     */
    private boolean mReportedPlaying;
    private boolean mCancelResumeOrientation;
    /**
     * Duration read each time playback starts; it stays 0 until the first play.
     */
    private long mDuration;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_player;
    }

    @Override
    public void init(Context context) {
        // The lookups below need the views of getLayoutId, so they follow super.init.
        super.init(context);
        mSpeed = findViewById(R.id.tv_speed);
        mLock = findViewById(R.id.bt_lock);
        mPlayPause = findViewById(R.id.iv_play_pause_video);
        mFavorite = findViewById(R.id.iv_movie_favorite);
        mFavoriteButton = findViewById(R.id.bt_favorite);
        mShare = findViewById(R.id.iv_movie_share);
        mShareButton = findViewById(R.id.bt_share);
        mDownload = findViewById(R.id.iv_movie_download);
        mCast = findViewById(R.id.iv_movie_cast);
        mPlayNext = findViewById(R.id.iv_play_next);
        mEpisodesButton = findViewById(R.id.tv_episodes);
        mEpisodesPanel = findViewById(R.id.rl_episodes);
        mActorPanel = findViewById(R.id.cl_video_player_actor);
        mBanner = findViewById(R.id.banner_ad_container);
        mBannerClose = findViewById(R.id.iv_banner_close);
        mEpisodesList = findViewById(R.id.rv_episodes);
        mActorList = findViewById(R.id.rv_play_actor_list);
        mSubtitleView = findViewById(R.id.exo_subtitles);
        // White text on a transparent background and window, with no edge and the default
        // typeface.
        mSubtitleView.setStyle(new CaptionStyleCompat(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT,
                CaptionStyleCompat.EDGE_TYPE_NONE, Color.WHITE, null));
        mSubtitleView.setUserDefaultTextSize();
        // Every listed control goes through onClick below; each id must exist in the layout, or
        // setOnClickListener fails on null.
        for (int id : new int[]{R.id.tv_speed, R.id.bt_lock, R.id.iv_play_pause_video, R.id.iv_back_video,
                R.id.iv_skip_video, R.id.iv_movie_favorite, R.id.bt_favorite, R.id.iv_movie_share, R.id.bt_share,
                R.id.iv_movie_download, R.id.iv_movie_cast, R.id.subtitles, R.id.iv_play_next, R.id.tv_episodes,
                R.id.iv_actor, R.id.iv_actor_start, R.id.iv_actor_end, R.id.iv_banner_close}) {
            findViewById(id).setOnClickListener(this);
        }
        mEpisodesList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mEpisodesList.setAdapter(new ExoControlView.ListAdapter(R.layout.item_play_episodes) {
            @Override
            protected int count() {
                return mEpisodes.size();
            }

            @Override
            protected void bind(View item, int position) {
                NewsInfo.EpisodesInfo episodes = mEpisodes.get(position);
                ((TextView) item.findViewById(R.id.tv_episodes_index)).setText(episodes.title);
                // Only the episode whose epid equals the current one gets the underline; a null
                // current epid marks none.
                boolean current = mCurrentEpisodes != null && mCurrentEpisodes.epid != null
                        && mCurrentEpisodes.epid.equals(episodes.epid);
                item.findViewById(R.id.iv_bottom).setVisibility(current ? VISIBLE : INVISIBLE);
            }

            @Override
            protected void click(int position) {
                // Hides the panel first, then passes the episode and its index to the callback.
                mEpisodesPanel.setVisibility(GONE);
                if (mCallback != null) {
                    mCallback.onEpisodesClick(mEpisodes.get(position), position);
                }
            }
        });
        mActorList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mActorList.setAdapter(new ExoControlView.ListAdapter(R.layout.item_video) {
            @Override
            protected int count() {
                return mActorFilms.size();
            }

            @Override
            protected void bind(View item, int position) {
                NewsInfo film = mActorFilms.get(position);
                ((TextView) item.findViewById(R.id.tv_movie_title)).setText(film.title);
                // The stored thumbnail address goes through Utils.decryptString before it is
                // loaded.
                AppGlide.load_transition(getContext(), Utils.decryptString(film.thumbnailUrl),
                        (ImageView) item.findViewById(R.id.iv_movie_poster));
            }

            @Override
            protected void click(int position) {
                if (mCallback != null) {
                    mCallback.onActorFilmClick(mActorFilms.get(position));
                }
            }
        });
        // All panels start hidden, and the series controls stay off until the screen calls
        // setSeries(true).
        mEpisodesPanel.setVisibility(GONE);
        mActorPanel.setVisibility(GONE);
        mBanner.setVisibility(GONE);
        mBannerClose.setVisibility(GONE);
        setSeries(false);
    }

    /**
     * The full-screen copy takes the screen's callback, lists and shown buttons from the player it
     * copies.
     */
    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        // Without the instanceof check, a first-floor player of another type would break the cast
        // below.
        if (screen == 2 && JzvdMgr.getFirstFloor() instanceof VideoPlayerView) {
            VideoPlayerView first = (VideoPlayerView) JzvdMgr.getFirstFloor();
            mCallback = first.mCallback;
            mCurrentEpisodes = first.mCurrentEpisodes;
            mCancelResumeOrientation = first.mCancelResumeOrientation;
            // Copied into this player's own lists, so later changes on the first player are not
            // mirrored here.
            setEpisodesList(first.mEpisodes);
            mActorFilms.clear();
            mActorFilms.addAll(first.mActorFilms);
            // No flags are kept for these buttons, so the first player's view visibility is what
            // gets copied.
            setSeries(first.mPlayNext.getVisibility() == VISIBLE);
            setShareVisible(first.mShare.getVisibility() == VISIBLE);
            setDownloadVisible(first.mDownload.getVisibility() == VISIBLE);
            mCast.setVisibility(first.mCast.getVisibility());
            setFavoriteVisible(first.mFavorite.getVisibility() == VISIBLE);
        }
    }

    public void setCallback(IPlayCallback callback) {
        mCallback = callback;
    }

    public void setShareVisible(boolean visible) {
        mShare.setVisibility(visible ? VISIBLE : GONE);
        mShareButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDownloadVisible(boolean visible) {
        mDownload.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDownloadAndCastVisible(boolean visible) {
        // Unlike setDownloadVisible, this also toggles cast, which has no setter of its own.
        mDownload.setVisibility(visible ? VISIBLE : GONE);
        mCast.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The two favourite buttons, with their words. */
    public void setFavoriteVisible(boolean visible) {
        for (int id : new int[]{R.id.iv_movie_favorite, R.id.tv_movie_favorite_label, R.id.bt_favorite, R.id.tv_favorite_label}) {
            findViewById(id).setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setFavoriteBg(boolean favorite) {
        // Both favourite buttons always show the same state.
        int icon = favorite ? R.drawable.ic_baseline_favorite_24_p : R.drawable.ic_baseline_favorite_24_n;
        mFavorite.setImageResource(icon);
        mFavoriteButton.setImageResource(icon);
    }

    /**
     * The subtitle tracks of the next video, drawn over this player.
     */
    public void setSubtitleInfo(Activity activity, ArrayList<NewsInfo.VideoSubtitle> subtitles) {
        // Both are static calls, so the list and the subtitle view are set at class level, not on
        // this player alone.
        JZExoPlayerNew.setSubtitleInfoList(subtitles);
        JZMediaManager.setSubtitleView(activity, mSubtitleView);
    }

    /**
     * Headers sent with the requests of the video set up last.
     */
    public void addHeaders(Map<String, String> headers) {
        // Has no effect before setUp gives a data source, or when headers is null; a key that is
        // already present is overwritten.
        if (jzDataSource != null && headers != null) {
            jzDataSource.headerMap.putAll(headers);
        }
    }

    /**
     * A series offers the next episode and the episode list.
     */
    public void setSeries(boolean isSeries) {
        mPlayNext.setVisibility(isSeries ? VISIBLE : GONE);
        mEpisodesButton.setVisibility(isSeries ? VISIBLE : GONE);
    }

    public void setEpisodesList(List<NewsInfo.EpisodesInfo> episodes) {
        // A null list leaves the episodes empty, which also keeps the episode panel from opening.
        mEpisodes.clear();
        if (episodes != null) {
            mEpisodes.addAll(episodes);
        }
        mEpisodesList.getAdapter().notifyDataSetChanged();
    }

    public void setCurrentEpisodes(NewsInfo.EpisodesInfo episodes) {
        mCurrentEpisodes = episodes;
        // Rebinding every row marks the new current episode and unmarks the old one.
        mEpisodesList.getAdapter().notifyDataSetChanged();
    }

    /**
     * The cast's channels; their films are offered in the cast strip.
     */
    public void setActorChannelList(List<ChannelInfo> actorChannels) {
        // Flattens every channel's films in order, skipping channels without a model; for example,
        // channels of 3, none and 2 films give 5 entries.
        mActorFilms.clear();
        if (actorChannels != null) {
            for (ChannelInfo channel : actorChannels) {
                if (channel.model != null) {
                    mActorFilms.addAll(channel.model);
                }
            }
        }
        mActorList.getAdapter().notifyDataSetChanged();
        // The panel is only ever hidden here, when nothing is left; a non-empty list leaves it as
        // the user set it.
        mActorPanel.setVisibility(mActorFilms.isEmpty() ? GONE : mActorPanel.getVisibility());
    }

    /**
     * While set, leaving full screen because the video is replaced (a new episode) keeps the
     * screen in landscape.
     */
    public void setCancelResumeOrientation(boolean cancel) {
        mCancelResumeOrientation = cancel;
    }

    public long getVideoDuration() {
        return mDuration;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_speed) {
            // Moves to the next speed in the cycle; the label shows the float as Java prints it,
            // for example 1.5X or 1.0X.
            mSpeedIndex = (mSpeedIndex + 1) % SPEEDS.length;
            JZMediaManager.setSpeed(SPEEDS[mSpeedIndex]);
            mSpeed.setText(SPEEDS[mSpeedIndex] + "X");
        } else if (id == R.id.bt_lock) {
            // Locking hides the controls and unlocking shows them again.
            isLock = !isLock;
            mLock.setImageResource(isLock ? R.drawable.icon_lock_on : R.drawable.icon_lock_off);
            if (isLock) {
                changeUiToPlayingClear();
            } else {
                changeUiToPlayingShow();
            }
        } else if (id == R.id.iv_play_pause_video) {
            // Outside playing or paused, for example before the first start, the press is handled
            // as the base start button.
            if (currentState == CURRENT_STATE_PLAYING) {
                JZMediaManager.pause();
                onStatePause();
            } else if (currentState == CURRENT_STATE_PAUSE) {
                JZMediaManager.start();
                onStatePlaying();
            } else {
                super.onClick(startButton);
            }
        } else if (id == R.id.iv_back_video) {
            // Seeks back 15 s, never below 0: at 9000 ms it seeks to 0 rather than -6000.
            JZMediaManager.seekTo(Math.max(0, JZMediaManager.getCurrentPosition() - 15_000));
        } else if (id == R.id.iv_skip_video) {
            // Seeks forward 15 s with no upper clamp; a target past the end is left to the media
            // player.
            JZMediaManager.seekTo(JZMediaManager.getCurrentPosition() + 15_000);
        } else if (id == R.id.subtitles) {
            if (mCallback != null) {
                mCallback.onShowSubtitleList();
            }
        } else if (id == R.id.iv_play_next) {
            if (mCallback != null) {
                mCallback.onPlayNext();
            }
        } else if (id == R.id.tv_episodes) {
            // Toggles the list, but never opens it when there are no episodes.
            mEpisodesPanel.setVisibility(mEpisodesPanel.getVisibility() == VISIBLE || mEpisodes.isEmpty() ? GONE : VISIBLE);
        } else if (id == R.id.iv_actor) {
            if (mActorPanel.getVisibility() == VISIBLE) {
                mActorPanel.setVisibility(GONE);
            } else {
                // When the panel opens with no films, the screen is asked to load them; the panel
                // still opens and fills once setActorChannelList is called.
                if (mActorFilms.isEmpty() && mCallback != null) {
                    mCallback.onShowActorImg();
                }
                mActorPanel.setVisibility(VISIBLE);
            }
        } else if (id == R.id.iv_actor_start) {
            mActorList.smoothScrollToPosition(0);
        } else if (id == R.id.iv_actor_end) {
            // Keeps the scroll from targeting position -1 on an empty list.
            if (!mActorFilms.isEmpty()) {
                mActorList.smoothScrollToPosition(mActorFilms.size() - 1);
            }
        } else if (id == R.id.iv_banner_close) {
            mBanner.setVisibility(GONE);
            mBannerClose.setVisibility(GONE);
            if (mCallback != null) {
                mCallback.onBannerAdClose();
            }
        } else if (mCallback != null && (id == R.id.iv_movie_favorite || id == R.id.bt_favorite)) {
            mCallback.doFavorite();
        } else if (mCallback != null && (id == R.id.iv_movie_share || id == R.id.bt_share)) {
            mCallback.doShare();
        } else if (mCallback != null && id == R.id.iv_movie_download) {
            mCallback.doDownloadVideo();
        } else if (mCallback != null && id == R.id.iv_movie_cast) {
            mCallback.doCast();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onStatePreparing() {
        // The key is handed to the media manager before the base starts preparing; it is null when
        // no callback is set.
        JZMediaManager.setVideoKey(mCallback == null ? null : mCallback.getVideoKey());
        super.onStatePreparing();
        mReportedPlaying = false;
        if (mCallback != null) {
            mCallback.onStartLoadingVideo();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Refreshed on every start, so getVideoDuration reflects the video that is loaded now.
        mDuration = getDuration();
        mPlayPause.setImageResource(R.drawable.icon_player_pause);
        if (!mReportedPlaying && mCallback != null) {
            mReportedPlaying = true;
            mCallback.onVideoLoadingSuccess();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        mPlayPause.setImageResource(R.drawable.icon_player_start);
    }

    /**
     * The screen may try another source of the video instead of showing the error.
     */
    @Override
    public void onStateError() {
        // A true answer means the screen took over, for example with another source, so the base
        // error state and its UI are skipped.
        if (mCallback != null && mCallback.onErrorHandler()) {
            return;
        }
        super.onStateError();
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (mCallback != null) {
            mCallback.onProgress(progress, position, duration);
        }
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
        if (mCallback != null) {
            mCallback.onSeekComplete();
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (mCallback != null) {
            mCallback.onComplete();
        }
    }

    @Override
    public void onCompletion() {
        // Read before super.onCompletion, so the check uses the screen mode the video ended in.
        boolean fullscreen = currentScreen == SCREEN_WINDOW_FULLSCREEN;
        super.onCompletion();
        // Landscape is forced again only when setCancelResumeOrientation(true) was called and the
        // player was full screen.
        if (fullscreen && mCancelResumeOrientation) {
            Activity activity = com.blankj.utilcode.util.ActivityUtils.getActivityByContext(getContext());
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
    }

    @Override
    public void saveProgress(long progress) {
        // With a callback, the screen owns saved positions and the base storage is not touched;
        // getProgress reads from the same place.
        if (mCallback != null) {
            mCallback.saveProgress(progress);
        } else {
            super.saveProgress(progress);
        }
    }

    @Override
    public long getProgress() {
        return mCallback != null ? mCallback.getProgress() : super.getProgress();
    }
}
