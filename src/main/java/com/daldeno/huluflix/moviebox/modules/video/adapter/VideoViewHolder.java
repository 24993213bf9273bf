/*
 * Holds a video row's player container and cover view, looked up once when the row is created, and
 * tags the row view with the holder itself.
 */
package com.daldeno.huluflix.moviebox.modules.video.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.player.component.VideoPrepareView;

/**
 * A row of the inline-playing video list: the container the shared player is put into and the
 * cover shown until it plays. The row's view carries this holder as its tag, so the list finds
 * the holder of a row from its view.
 */
public class VideoViewHolder extends BaseViewHolder {

    /**
     * Null when the row's layout has no such view, which VideoListAdapter checks before binding.
     */
    public VideoPrepareView mPrepareView;
    public FrameLayout mPlayerContainer;

    public VideoViewHolder(View view) {
        super(view);
        mPlayerContainer = view.findViewById(R.id.player_container);
        mPrepareView = view.findViewById(R.id.prepare_view);
        view.setTag(this);
    }
}
