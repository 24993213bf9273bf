/*
 * Callback contract with no default methods, so a host must implement all six. Every item event
 * passes the NewsInfo concerned, while onShowDownloadBtn carries only a flag for the download
 * button.
 */
package com.daldeno.huluflix.moviebox.callback;

import com.daldeno.huluflix.moviebox.bean.NewsInfo;

/**
 * What the film player (MovieVideoView) hands to the screen that hosts it: its buttons, the full
 * item once loaded, and the share request at the item's shareTime.
 */
public interface IVideoPlay {
    void onOpenShareDialog(NewsInfo newsInfo);

    void onShareClick(NewsInfo newsInfo);

    void onCastClick(NewsInfo newsInfo);

    void onFavoriteClick(NewsInfo newsInfo);

    void onNewsInfo(NewsInfo newsInfo);

    void onShowDownloadBtn(boolean show);
}
