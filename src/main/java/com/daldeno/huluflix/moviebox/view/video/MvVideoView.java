/*
 * Adds no behaviour of its own; both Android view constructors only pass through to
 * ListVideoStandard.
 */
package com.daldeno.huluflix.moviebox.view.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player of a music-video row: the list player, which plays MV items with the MV ad
 * placements and reports.
 */
public class MvVideoView extends ListVideoStandard {

    public MvVideoView(Context context) {
        super(context);
    }

    public MvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
