/*
 * Two-method callback that a player calls as its state changes. Any implementer must handle both
 * methods.
 */
package com.daldeno.huluflix.moviebox.callback;

/**
 * Told by a player when its video starts loading and when it stops without playing on: an error,
 * or, for the list player, the end of the video.
 */
public interface VideoPlayListener {
    void onPlaying();

    void onPlayError();
}
