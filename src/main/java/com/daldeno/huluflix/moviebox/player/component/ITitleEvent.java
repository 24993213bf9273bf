/*
 * Click callbacks for the title bar's action buttons.
 */
package com.daldeno.huluflix.moviebox.player.component;

/**
 * The buttons of the player's title bar (ExoTitleView).
 */
public interface ITitleEvent {
    void onDownloadClick();

    void onCastClick();

    void onFavoriteClick();

    void onShareClick();
}
