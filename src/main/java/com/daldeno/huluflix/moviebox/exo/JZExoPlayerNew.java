/*
 * Adapts ExoPlayer to JiaoZi's JZMediaInterface. Each prepare tears down the previous player and
 * builds a new one for the current url, adding side-loaded subtitle tracks, a cache key, and the
 * stored surface and speed. ExoPlayer listener callbacks become JiaoZi notify calls, with
 * notifyPrepared sent once per prepare. Subtitle choice goes through selectSubtitle, where 0 is
 * off and n is the n-th entry copied at prepare time. The disk cache and the pending subtitle list
 * are static and shared by all instances.
 */
package com.daldeno.huluflix.moviebox.exo;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.NonNull;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.utils.Utils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The JiaoZi player engine over ExoPlayer. It plays the current url of the source through a disk
 * cache in which the video key (JZMediaManager.setVideoKey) names the video, so a video keeps its
 * cached data when its url changes, and side-loads the subtitle tracks of setSubtitleInfoList;
 * their cues are drawn in the SubtitleView given to setSubtitleView.
 */
public class JZExoPlayerNew extends JZMediaInterface implements Player.Listener {

    /**
     * Read only at prepare time, so it must be set before prepare runs; changing it later leaves
     * the playing video's list alone.
     */
    private static ArrayList<NewsInfo.VideoSubtitle> sSubtitleInfoList;
    /**
     * Created once and shared, because ExoPlayer forbids two SimpleCache instances on one folder.
     */
    private static SimpleCache sCache;

    private ExoPlayer mPlayer;
    private Surface mSurface;
    /**
     * Kept so that a player built by a later prepare starts at the chosen speed.
     */
    private float mSpeed = 1f;
    /**
     * Guards notifyPrepared: STATE_READY returns after every rebuffer or seek, but prepared is
     * reported only once per player.
     */
    private boolean mPrepared;
    private SubtitleView mSubtitleView;
    /**
     * Entry i is offered as choice i+1 in the selector and in selectSubtitle.
     */
    private List<NewsInfo.VideoSubtitle> mSubtitles = new ArrayList<>();

    /**
     * The subtitle tracks of the next video loaded; null for none.
     */
    public static void setSubtitleInfoList(ArrayList<NewsInfo.VideoSubtitle> subtitleInfoList) {
        sSubtitleInfoList = subtitleInfoList;
    }

    /**
     * Reads through the app's media cache; http sources are asked with the given headers (may be
     * null) and follow redirects across protocols.
     */
    public static synchronized CacheDataSource.Factory dataSourceFactory(Context context, Map<String, String> headers) {
        // Uses the application context so the static cache never holds an activity.
        Context app = context.getApplicationContext();
        if (sCache == null) {
            // Evicts the least recently used data beyond 512 MiB (536,870,912 bytes) under
            // cacheDir/exo.
            sCache = new SimpleCache(new File(app.getCacheDir(), "exo"),
                    new LeastRecentlyUsedCacheEvictor(512L * 1024 * 1024), new StandaloneDatabaseProvider(app));
        }
        // Lets redirects move between http and https, which the default factory refuses.
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (headers != null) {
            // The headers go on every upstream request of players built with this factory.
            http.setDefaultRequestProperties(headers);
        }
        return new CacheDataSource.Factory()
                .setCache(sCache)
                .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(app, http))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    /**
     * A side-loaded subtitle track; its url is decrypted as the server sends it.
     */
    public static MediaItem.SubtitleConfiguration subtitleConfiguration(String url, String label, String language) {
        String plain = Utils.decryptString(url);
        String lower = plain == null ? "" : plain.toLowerCase();
        // The url is matched in lower case against an extension anywhere in the string. '.srt'
        // gives SubRip, '.ass' or '.ssa' gives SSA, and anything else, such as 'a.vtt?x=1' or no
        // extension at all, is taken as WebVTT.
        String mimeType = lower.contains(".srt") ? MimeTypes.APPLICATION_SUBRIP
                : lower.contains(".ass") || lower.contains(".ssa") ? MimeTypes.TEXT_SSA : MimeTypes.TEXT_VTT;
        return new MediaItem.SubtitleConfiguration.Builder(Uri.parse(plain))
                .setMimeType(mimeType)
                .setLabel(label)
                .setLanguage(language)
                .build();
    }

    @Override
    public void prepare() {
        // Releasing first means a second prepare never leaves two players or listeners running.
        release();
        Object url = jzDataSource == null ? null : jzDataSource.getCurrentUrl();
        if (url == null) {
            // With no url, this reports an error with extra 0 and builds no player.
            notifyError(1, 0);
            return;
        }
        Context context = APP.getAppContext();
        // Copied so that later changes to the static list do not shift this video's selector
        // indices.
        mSubtitles = sSubtitleInfoList == null ? new ArrayList<>() : new ArrayList<>(sSubtitleInfoList);
        List<MediaItem.SubtitleConfiguration> subtitles = new ArrayList<>();
        for (NewsInfo.VideoSubtitle subtitle : mSubtitles) {
            // Entries without a url load no track but stay in mSubtitles, so selector positions
            // still count them.
            if (!TextUtils.isEmpty(subtitle.url)) {
                subtitles.add(subtitleConfiguration(subtitle.url, subtitle.label, subtitle.language));
            }
        }
        MediaItem.Builder item = new MediaItem.Builder()
                .setUri(url.toString())
                .setSubtitleConfigurations(subtitles);
        String videoKey = JZMediaManager.getVideoKey();
        if (!TextUtils.isEmpty(videoKey)) {
            // With no video key, the url itself is the cache key.
            item.setCustomCacheKey(videoKey);
        }
        // The data source carries the source's headerMap on each request.
        mPlayer = new ExoPlayer.Builder(context)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory(context, jzDataSource.headerMap)))
                .build();
        mPlayer.addListener(this);
        mPlayer.setMediaItem(item.build());
        // A surface handed over before prepare is attached here.
        if (mSurface != null) {
            mPlayer.setVideoSurface(mSurface);
        }
        mPlayer.setPlaybackParameters(new PlaybackParameters(mSpeed));
        // This only starts loading; playback waits for start(), since play-when-ready is off by
        // default.
        mPlayer.prepare();
    }

    @Override
    public void start() {
        if (mPlayer != null) {
            mPlayer.play();
        }
    }

    @Override
    public void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    @Override
    public void seekTo(long time) {
        if (mPlayer != null) {
            mPlayer.seekTo(time);
        }
    }

    @Override
    public void release() {
        ExoPlayer player = mPlayer;
        // The field is cleared before release so that no other method reaches a player being torn
        // down.
        mPlayer = null;
        mPrepared = false;
        if (player != null) {
            player.removeListener(this);
            player.release();
        }
        if (mSubtitleView != null) {
            // Clears cues still drawn from the released player.
            mSubtitleView.setCues(new ArrayList<>());
        }
    }

    @Override
    public long getCurrentPosition() {
        return mPlayer == null ? 0 : mPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        if (mPlayer == null) {
            return 0;
        }
        long duration = mPlayer.getDuration();
        // Before the duration is known ExoPlayer reports TIME_UNSET, and callers get 0 instead.
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public void setSurface(Surface surface) {
        // Stored for the next prepare, since release drops the player but not the surface.
        mSurface = surface;
        if (mPlayer != null) {
            mPlayer.setVideoSurface(surface);
        }
    }

    @Override
    public void setSpeed(float speed) {
        mSpeed = speed;
        if (mPlayer != null) {
            mPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    @Override
    public void setSubtitleView(Activity activity, SubtitleView subtitleView) {
        mSubtitleView = subtitleView;
    }

    /**
     * "Off" and the label (or language) of each subtitle track of the video; the choice is kept
     * in APP.gLastSubtitleSelectedIndex.
     */
    @Override
    public void showSubtitleSelector(Activity activity, SubtitleView subtitleView) {
        mSubtitleView = subtitleView;
        // The view is stored even when no dialog is shown.
        if (activity == null || mSubtitles.isEmpty()) {
            return;
        }
        ArrayList<String> items = new ArrayList<>();
        // Off sits at position 0, so dialog position n matches mSubtitles entry n-1, which is the
        // mapping selectSubtitle expects.
        items.add("Off");
        for (NewsInfo.VideoSubtitle subtitle : mSubtitles) {
            items.add(!TextUtils.isEmpty(subtitle.label) ? subtitle.label
                    : !TextUtils.isEmpty(subtitle.language) ? subtitle.language : "unknown");
        }
        new MaterialDialog.Builder(activity)
                .title("Subtitle")
                .items(items)
                .itemsCallbackSingleChoice(APP.gLastSubtitleSelectedIndex, (dialog, itemView, which, text) -> {
                    selectSubtitle(which);
                    // Returning true accepts the tap as the new selection.
                    return true;
                })
                .positiveText("Ok")
                .show();
    }

    /**
     * 0 turns subtitles off; n shows the n-th subtitle track of the video.
     */
    @Override
    public void selectSubtitle(int index) {
        // Stored before the null check, so a choice made with no player is still preselected next
        // time.
        APP.gLastSubtitleSelectedIndex = index;
        if (mPlayer == null) {
            return;
        }
        TrackSelectionParameters.Builder params = mPlayer.getTrackSelectionParameters().buildUpon();
        // Out-of-range values also disable text: with 3 subtitles, both 4 and -1 turn them off.
        if (index <= 0 || index > mSubtitles.size()) {
            params.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true);
        } else {
            NewsInfo.VideoSubtitle subtitle = mSubtitles.get(index - 1);
            params.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false);
            for (Tracks.Group group : mPlayer.getCurrentTracks().getGroups()) {
                if (group.getType() != C.TRACK_TYPE_TEXT) {
                    continue;
                }
                for (int i = 0; i < group.length; i++) {
                    Format format = group.getTrackFormat(i);
                    // Tracks are matched by label and language, and two nulls count as equal. If
                    // several tracks match, each override replaces the last, so the final match
                    // wins.
                    if (TextUtils.equals(format.label, subtitle.label) && TextUtils.equals(format.language, subtitle.language)) {
                        params.setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), i));
                    }
                }
            }
        }
        // Nothing changes until the rebuilt parameters are set on the player.
        mPlayer.setTrackSelectionParameters(params.build());
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY && !mPrepared) {
            mPrepared = true;
            notifyPrepared();
        } else if (playbackState == Player.STATE_ENDED) {
            notifyCompletion();
        }
        if (mPlayer != null) {
            // Every state change also reports the buffered percentage, from 0 to 100.
            notifyBufferingUpdate(mPlayer.getBufferedPercentage());
        }
    }

    @Override
    public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
        // Only seeks count; automatic transitions and other jumps send nothing.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            notifySeekComplete();
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        // The ExoPlayer error code is passed as the extra.
        notifyError(1, error.errorCode);
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        notifyVideoSizeChanged(videoSize.width, videoSize.height);
    }

    @Override
    public void onCues(@NonNull CueGroup cueGroup) {
        if (mSubtitleView != null) {
            // Cues reach the view only after setSubtitleView or showSubtitleSelector has supplied
            // it.
            mSubtitleView.setCues(cueGroup.cues);
        }
    }
}
