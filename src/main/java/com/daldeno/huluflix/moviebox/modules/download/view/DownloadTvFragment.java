/*
 * Supplies the series tab of the downloads screen to the shared download list base class: the two
 * series news types to list, and the views of its own layout, handed to setViews together with a
 * video player that the short-video tab leaves out.
 */
package com.daldeno.huluflix.moviebox.modules.download.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldeno.huluflix.moviebox.databinding.FragmentDownloadTvBinding;

import java.util.Arrays;
import java.util.List;

/**
 * The series tab of the downloads screen, with its player.
 */
public class DownloadTvFragment extends DownloadListFragment {

    @Override
    protected List<String> newsTypes() {
        return Arrays.asList("TV", "ANIMESTV");
    }

    @Override
    protected View onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentDownloadTvBinding binding = FragmentDownloadTvBinding.inflate(inflater, container, false);
        return setViews(binding.getRoot(), binding.rvNewsList, binding.swipeToLoadLayout, binding.videoPlayer,
                null, null, null);
    }
}
