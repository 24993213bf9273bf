/*
 * Callbacks from the player's controls to the screen that hosts them, mixing user actions with
 * playback progress and state.
 */
package com.daldeno.huluflix.moviebox.player.component;

import com.daldeno.huluflix.moviebox.bean.NewsInfo;

/**
 * What the player's controls (ExoControlView, ExoCompleteView) tell the screen: the user's
 * choices (an actor's film, an episode, the next one, the floating window) and the playback's
 * course (loading, playing, position, screen mode).
 */
public interface IControlViewEvent {
    void onActorFilmCLick(NewsInfo newsInfo);

    void onEpisodesClick(NewsInfo.EpisodesInfo episodesInfo, int position);

    void onPlayNext();

    void onPipClick();

    void onPlayPreparing();

    void onPlayPlaying();

    void onProgress(int duration, int position);

    void onPlayerStateChanged(int playerState);
}
