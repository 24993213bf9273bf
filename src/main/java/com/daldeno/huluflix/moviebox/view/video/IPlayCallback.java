/*
 * The contract between a VideoPlayerView and its host screen. The player asks the screen for
 * stored state (video key, saved position) and hands it user actions such as subtitles, download,
 * cast, share, favourite, episodes, actors and next. It also reports playback events back to the
 * screen.
 */
package com.daldeno.huluflix.moviebox.view.video;

import com.daldeno.huluflix.moviebox.bean.NewsInfo;

/**
 * The screen behind a VideoPlayerView: it keeps the item's progress and video key, answers the
 * player's buttons, and is told of the playback's course (loading, playing, position, seek, end,
 * error; true from onErrorHandler when it tries another source).
 */
public interface IPlayCallback {
    String getVideoKey();

    /**
     * Paired with getProgress: the position stored here is the one the host returns later.
     */
    void saveProgress(long progress);

    long getProgress();

    void onShowSubtitleList();

    void doDownloadVideo();

    void doCast();

    void doShare();

    void doFavorite();

    void onProgress(int progress, long position, long duration);

    void onSeekComplete();

    /**
     * Called when playback fails.
     */
    boolean onErrorHandler();

    void onStartLoadingVideo();

    void onVideoLoadingSuccess();

    void onBannerAdClose();

    void onShowActorImg();

    void onActorFilmClick(NewsInfo newsInfo);

    void onComplete();

    void onEpisodesClick(NewsInfo.EpisodesInfo episodesInfo, int position);

    void onPlayNext();
}
