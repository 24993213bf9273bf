/*
 * Custom view that fills itself from a layout. The one-argument constructor delegates to the
 * two-argument one, which inflates the disc layout with this view as parent and attaches it, so
 * its views become children of this FrameLayout.
 */
package com.daldeno.huluflix.moviebox.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.daldeno.huluflix.moviebox.databinding.LayoutDiscViewBinding;

/**
 * The music player's record: the disc of layout_disc_view with the cover in its middle and the
 * needle above it.
 */
public class PlayMusicView extends FrameLayout {

    public PlayMusicView(Context context) {
        this(context, null);
    }

    public PlayMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutDiscViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
