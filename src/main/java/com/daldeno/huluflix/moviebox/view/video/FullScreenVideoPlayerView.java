/*
 * Adds no behaviour to VideoPlayerView and only forwards the code and XML constructors, so it
 * inflates and works like its parent.
 */
package com.daldeno.huluflix.moviebox.view.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The film player of the download pages, which play a downloaded film or episode: the
 * VideoPlayerView with its screen's IPlayCallback.
 */
public class FullScreenVideoPlayerView extends VideoPlayerView {

    public FullScreenVideoPlayerView(Context context) {
        super(context);
    }

    public FullScreenVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
