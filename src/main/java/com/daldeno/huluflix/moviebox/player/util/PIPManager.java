package com.daldeno.huluflix.moviebox.player.util;

import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * The floating (picture-in-picture) player of the app, registered with VideoViewManager as "pip".
 */
public class PIPManager {

    private static final String TAG_PIP = "pip";

    private static PIPManager instance;

    private boolean mIsShowing;

    private PIPManager() {
    }

    public static synchronized PIPManager getInstance() {
        if (instance == null) {
            instance = new PIPManager();
        }
        return instance;
    }

    public boolean isStartFloatWindow() {
        return mIsShowing;
    }

    /** Lets the player take the back press first (e.g. to leave full screen); true when it did. */
    public boolean onBackPress() {
        return !mIsShowing && VideoViewManager.instance().onBackPress(TAG_PIP);
    }
}
