/*
 * Plugs ExoPlayer into the VideoView framework. The constructor's PlayerFactory makes an inner
 * ExoMediaPlayer bound to this view. When prepareAsync builds the MediaItem, that player reads the
 * view's subtitle list and video key, and it pushes cues into the view's SubtitleView. ExoPlayer's
 * listener callbacks are turned into the framework's prepared, buffering, rendering-start,
 * completion and error events. The setters only store values for the next prepare, while
 * getSubtitleTracks and selectSubtitle work on the live player and do nothing without one.
 */
package com.daldeno.huluflix.moviebox.player.widget;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.daldeno.huluflix.moviebox.exo.JZExoPlayerNew;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import xyz.doikki.videoplayer.exo.SubtitleInfo;
import xyz.doikki.videoplayer.exo.TrackInfo;
import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The app's video view over ExoPlayer: besides the url and headers it takes subtitle tracks to
 * load beside the video (their cues are drawn by the ExoSubtitleView given to it) and a video key
 * that names the video in the media cache. The screen is told of a playback error (setPlayerError)
 * and of each seek the user makes (setSeek).
 */
public class ExoVideoView extends VideoView {

    /**
     * Starts as an empty list, so prepareAsync can iterate it without a null check.
     */
    private List<SubtitleInfo> mSubtitleInfoList = new ArrayList<>();
    /**
     * When null or empty, no custom cache key is set and the media cache keys the video by its
     * url.
     */
    private String mVideoKey;
    /**
     * Run after the framework has handled an error; null means no callback.
     */
    private Runnable mPlayerError;
    /**
     * Run after a seek counted as the user's; null means no callback.
     */
    private Runnable mSeek;
    private SubtitleView mSubtitleView;

    public ExoVideoView(@NonNull Context context) {
        this(context, null);
    }

    public ExoVideoView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // The framework asks this factory for its media player. Passing this view gives the player
        // the back-reference it uses to read subtitles and the key, and to draw cues.
        setPlayerFactory(new PlayerFactory<ExoMediaPlayer>() {
            @Override
            public ExoMediaPlayer createPlayer(Context context) {
                return new ExoMediaPlayer(context, ExoVideoView.this);
            }
        });
    }

    /**
     * The subtitle tracks of the next video set with setUrl.
     */
    public void setSubtitleInfoList(List<SubtitleInfo> subtitleInfoList) {
        // Copied, so later changes to the caller's list do not change what the next prepare loads;
        // null becomes an empty list.
        mSubtitleInfoList = subtitleInfoList == null ? new ArrayList<>() : new ArrayList<>(subtitleInfoList);
    }

    /**
     * Names the next video in the media cache, so its cached data serves it under any url; empty
     * for none.
     */
    public void setVideoKey(String videoKey) {
        mVideoKey = videoKey;
    }

    public void setPlayerError(Runnable playerError) {
        mPlayerError = playerError;
    }

    public void setSeek(Runnable seek) {
        mSeek = seek;
    }

    /**
     * Where the cues of the selected subtitle track are drawn.
     */
    public void setSubtitleView(SubtitleView subtitleView) {
        mSubtitleView = subtitleView;
    }

    /**
     * The subtitle tracks of the video playing, the selected one marked.
     */
    public List<TrackInfo> getSubtitleTracks() {
        List<TrackInfo> list = new ArrayList<>();
        // The list is empty when no ExoMediaPlayer exists yet or it has been released.
        if (mMediaPlayer instanceof ExoMediaPlayer && ((ExoMediaPlayer) mMediaPlayer).player != null) {
            List<Tracks.Group> groups = ((ExoMediaPlayer) mMediaPlayer).player.getCurrentTracks().getGroups();
            for (int g = 0; g < groups.size(); g++) {
                Tracks.Group group = groups.get(g);
                // g counts every group, not only text groups, so a TrackInfo's groupIndex indexes
                // the full group list, as selectSubtitle's get(track.groupIndex) expects. The
                // indexes stay valid only while the current tracks do not change.
                if (group.getType() != C.TRACK_TYPE_TEXT) {
                    continue;
                }
                for (int t = 0; t < group.length; t++) {
                    Format format = group.getTrackFormat(t);
                    // The label is used when there is one, otherwise the language, which may
                    // itself be null.
                    String name = !TextUtils.isEmpty(format.label) ? format.label : format.language;
                    list.add(new TrackInfo(C.TRACK_TYPE_TEXT, g, t, name, format.language, group.isTrackSelected(t)));
                }
            }
        }
        return list;
    }

    /**
     * Shows the cues of the track, or none when it is null.
     */
    public void selectSubtitle(TrackInfo track) {
        if (!(mMediaPlayer instanceof ExoMediaPlayer) || ((ExoMediaPlayer) mMediaPlayer).player == null) {
            return;
        }
        ExoPlayer player = ((ExoMediaPlayer) mMediaPlayer).player;
        // Text stays disabled only when track is null. Passing a track re-enables text after an
        // earlier "off".
        com.google.android.exoplayer2.trackselection.TrackSelectionParameters.Builder params =
                player.getTrackSelectionParameters().buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, track == null);
        if (track != null) {
            Tracks.Group group = player.getCurrentTracks().getGroups().get(track.groupIndex);
            // The override selects exactly that track of its group and replaces any earlier text
            // override.
            params.setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), track.trackIndex));
        } else if (mSubtitleView != null) {
            // Clears the cues on screen when subtitles are turned off, so the one showing at that
            // moment does not stay up.
            mSubtitleView.setCues(new ArrayList<>());
        }
        player.setTrackSelectionParameters(params.build());
    }

    @Override
    public void onError() {
        // super runs first, so the framework has moved to its error state before the screen's
        // callback runs.
        super.onError();
        if (mPlayerError != null) {
            mPlayerError.run();
        }
    }

    /**
     * A seek while the video plays or is paused is the user's; the one that restores the saved
     * position when the video is prepared is not reported.
     */
    @Override
    public void seekTo(long pos) {
        // The state is read before the seek. Example: restoring saved progress while the state is
        // PREPARED gives false, so mSeek is not run.
        boolean byUser = mCurrentPlayState == STATE_PLAYING || mCurrentPlayState == STATE_PAUSED
                || mCurrentPlayState == STATE_BUFFERING || mCurrentPlayState == STATE_BUFFERED;
        super.seekTo(pos);
        if (byUser && mSeek != null) {
            mSeek.run();
        }
    }

    /**
     * ExoPlayer as the view's media player; playback starts as soon as the video is prepared.
     */
    private static final class ExoMediaPlayer extends AbstractPlayer implements Player.Listener {
        private final Context mContext;
        private final ExoVideoView mOwner;
        /**
         * Package-private so the outer class can inspect tracks. It is null before initPlayer and
         * after release, and every method checks for that.
         */
        ExoPlayer player;
        /**
         * A null or empty url makes prepareAsync report an error.
         */
        private String mUrl;
        private Map<String, String> mHeaders;
        /**
         * True from prepareAsync until the first READY. onPrepared therefore fires once per
         * prepare, and buffering before it is not reported as buffering.
         */
        private boolean mPreparing;
        /**
         * Makes RENDERING_START fire once per prepare, either at READY with playWhenReady set or
         * later, when playWhenReady turns on.
         */
        private boolean mRenderingStarted;
        /**
         * Pairs each BUFFERING_START with exactly one BUFFERING_END.
         */
        private boolean mBuffering;
        /**
         * Kept here so a speed chosen before the player exists, or before a new prepare, is
         * applied by prepareAsync.
         */
        private float mSpeed = 1f;

        ExoMediaPlayer(Context context, ExoVideoView owner) {
            // The application context, so the player does not keep an activity alive.
            mContext = context.getApplicationContext();
            mOwner = owner;
        }

        @Override
        public void initPlayer() {
            player = new ExoPlayer.Builder(mContext).build();
            // Routes ExoPlayer's events to the callbacks below until release removes the listener.
            player.addListener(this);
        }

        @Override
        public void setDataSource(String path, Map<String, String> headers) {
            mUrl = path;
            mHeaders = headers;
        }

        /**
         * Videos come from urls only.
         */
        @Override
        public void setDataSource(AssetFileDescriptor fd) {
            // Asset files are not played: clearing the url makes the next prepareAsync report an
            // error.
            mUrl = null;
        }

        @Override
        public void start() {
            if (player != null) {
                // start and pause only toggle playWhenReady. When it turns on after READY,
                // onPlayWhenReadyChanged reports rendering start.
                player.setPlayWhenReady(true);
            }
        }

        @Override
        public void pause() {
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }

        @Override
        public void stop() {
            if (player != null) {
                player.stop();
            }
        }

        @Override
        public void prepareAsync() {
            // Nothing happens until initPlayer has created the player.
            if (player == null) {
                return;
            }
            if (TextUtils.isEmpty(mUrl)) {
                // With no url, nothing is loaded and the framework gets onError at once.
                mPlayerEventListener.onError();
                return;
            }
            List<MediaItem.SubtitleConfiguration> subtitles = new ArrayList<>();
            for (SubtitleInfo info : mOwner.mSubtitleInfoList) {
                // Entries without a url are skipped, not loaded as empty tracks.
                if (!TextUtils.isEmpty(info.url)) {
                    subtitles.add(JZExoPlayerNew.subtitleConfiguration(info.url, info.label, info.language));
                }
            }
            MediaItem.Builder item = new MediaItem.Builder().setUri(mUrl).setSubtitleConfigurations(subtitles);
            if (!TextUtils.isEmpty(mOwner.mVideoKey)) {
                item.setCustomCacheKey(mOwner.mVideoKey);
            }
            // The request headers go into the data source factory that the media source reads
            // through.
            player.setMediaSource(new DefaultMediaSourceFactory(JZExoPlayerNew.dataSourceFactory(mContext, mHeaders))
                    .createMediaSource(item.build()));
            // The stored speed is applied before prepare, so a new video keeps the chosen speed.
            player.setPlaybackParameters(new PlaybackParameters(mSpeed));
            // The flags are reset before prepare, so the READY that follows is reported as
            // prepared and rendering start fires again. With playWhenReady true, playback begins
            // as soon as the video is ready.
            mPreparing = true;
            mRenderingStarted = false;
            player.setPlayWhenReady(true);
            player.prepare();
        }

        @Override
        public void reset() {
            if (player != null) {
                player.stop();
                player.clearMediaItems();
                player.setVideoSurface(null);
            }
            mPreparing = false;
            mRenderingStarted = false;
            mBuffering = false;
        }

        @Override
        public boolean isPlaying() {
            if (player == null) {
                return false;
            }
            int state = player.getPlaybackState();
            // Buffering while playWhenReady is set counts as playing; paused, idle or ended return
            // false.
            return (state == Player.STATE_READY || state == Player.STATE_BUFFERING) && player.getPlayWhenReady();
        }

        @Override
        public void seekTo(long time) {
            if (player != null) {
                player.seekTo(time);
            }
        }

        @Override
        public void release() {
            if (player != null) {
                // The listener is removed before release so no late callback arrives. Setting
                // player to null turns the other methods into no-ops.
                player.removeListener(this);
                player.release();
                player = null;
            }
        }

        @Override
        public long getCurrentPosition() {
            return player == null ? 0 : player.getCurrentPosition();
        }

        @Override
        public long getDuration() {
            if (player == null) {
                return 0;
            }
            long duration = player.getDuration();
            // The duration is unknown (TIME_UNSET) before the media is prepared, and 0 is reported
            // then.
            return duration == C.TIME_UNSET ? 0 : duration;
        }

        @Override
        public int getBufferedPercentage() {
            return player == null ? 0 : player.getBufferedPercentage();
        }

        @Override
        public void setSurface(Surface surface) {
            if (player != null) {
                player.setVideoSurface(surface);
            }
        }

        @Override
        public void setDisplay(SurfaceHolder holder) {
            if (player != null) {
                player.setVideoSurfaceHolder(holder);
            }
        }

        @Override
        public void setVolume(float leftVolume, float rightVolume) {
            if (player != null) {
                // ExoPlayer has one volume, so the channels are averaged: left 1 and right 0 give
                // 0.5.
                player.setVolume((leftVolume + rightVolume) / 2);
            }
        }

        @Override
        public void setLooping(boolean isLooping) {
            if (player != null) {
                // With one media item, REPEAT_MODE_ALL replays that video.
                player.setRepeatMode(isLooping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
            }
        }

        @Override
        public void setOptions() {
        }

        @Override
        public void setSpeed(float speed) {
            // Stored even when there is no player, so prepareAsync applies it later.
            mSpeed = speed;
            if (player != null) {
                player.setPlaybackParameters(new PlaybackParameters(speed));
            }
        }

        @Override
        public float getSpeed() {
            return mSpeed;
        }

        @Override
        public long getTcpSpeed() {
            // Always 0: no network speed is reported.
            return 0;
        }

        /**
         * A normal prepare goes BUFFERING (ignored while mPreparing), then READY, which fires
         * onPrepared and then RENDERING_START. A later BUFFERING sends BUFFERING_START, and the
         * READY after it sends BUFFERING_END. ENDED sends onCompletion.
         */
        @Override
        public void onPlaybackStateChanged(int state) {
            // Without a listener the event is dropped and the flags stay as they were.
            if (mPlayerEventListener == null) {
                return;
            }
            if (state == Player.STATE_READY) {
                if (mPreparing) {
                    mPreparing = false;
                    mPlayerEventListener.onPrepared();
                }
                if (mBuffering) {
                    mBuffering = false;
                    mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_END, getBufferedPercentage());
                }
                // When READY is reached while paused, rendering start waits for
                // onPlayWhenReadyChanged.
                if (!mRenderingStarted && player != null && player.getPlayWhenReady()) {
                    mRenderingStarted = true;
                    mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
                }
            } else if (state == Player.STATE_BUFFERING && !mPreparing && !mBuffering) {
                mBuffering = true;
                mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_START, getBufferedPercentage());
            } else if (state == Player.STATE_ENDED) {
                mPlayerEventListener.onCompletion();
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            // Covers the other order: the video became ready while paused and play was pressed
            // afterwards.
            if (playWhenReady && !mRenderingStarted && player != null && player.getPlaybackState() == Player.STATE_READY
                    && mPlayerEventListener != null) {
                mRenderingStarted = true;
                mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
            }
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            if (mPlayerEventListener != null) {
                mPlayerEventListener.onError();
            }
        }

        @Override
        public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
            if (mPlayerEventListener != null) {
                mPlayerEventListener.onVideoSizeChanged(videoSize.width, videoSize.height);
            }
        }

        @Override
        public void onCues(@NonNull CueGroup cueGroup) {
            // Without a SubtitleView the cues are dropped.
            if (mOwner.mSubtitleView != null) {
                mOwner.mSubtitleView.setCues(cueGroup.cues);
            }
        }
    }
}
