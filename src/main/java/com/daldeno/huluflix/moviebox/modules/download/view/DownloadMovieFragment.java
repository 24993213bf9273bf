/*
 * Supplies the films tab's two news types and its full set of views, including the player and the
 * select-all and delete buttons. In delete mode its taps therefore select titles, and playback
 * uses its own player.
 */
package com.daldeno.huluflix.moviebox.modules.download.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldeno.huluflix.moviebox.databinding.FragmentDownloadMovieBinding;

import java.util.Arrays;
import java.util.List;

/**
 * The films tab of the downloads screen, with its player and its select-all / delete bar.
 */
public class DownloadMovieFragment extends DownloadListFragment {

    @Override
    protected List<String> newsTypes() {
        return Arrays.asList("FILM", "ANIMESMOVIE");
    }

    @Override
    protected View onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentDownloadMovieBinding binding = FragmentDownloadMovieBinding.inflate(inflater, container, false);
        return setViews(binding.getRoot(), binding.rvNewsList, binding.swipeToLoadLayout, binding.videoPlayer,
                binding.rlSelectDelete, binding.tvSelectAll, binding.tvDelete);
    }
}
