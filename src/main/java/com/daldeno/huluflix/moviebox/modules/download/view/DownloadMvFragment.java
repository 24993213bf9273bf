/*
 * Same wiring as the music tab, for MV downloads: with no player or delete bar, delete mode
 * deletes on tap, and playback uses a player created above the list on first play.
 */
package com.daldeno.huluflix.moviebox.modules.download.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldeno.huluflix.moviebox.databinding.FragmentDownloadMvBinding;

import java.util.Collections;
import java.util.List;

/**
 * The music-video tab of the downloads screen.
 */
public class DownloadMvFragment extends DownloadListFragment {

    @Override
    protected List<String> newsTypes() {
        return Collections.singletonList("MV");
    }

    @Override
    protected View onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentDownloadMvBinding binding = FragmentDownloadMvBinding.inflate(inflater, container, false);
        return setViews(binding.getRoot(), binding.rvNewsList, binding.swipeToLoadLayout, null, null, null, null);
    }
}
