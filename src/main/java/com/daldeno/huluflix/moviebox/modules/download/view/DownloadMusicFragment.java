/*
 * Lists MUSIC downloads only and passes null for the player and the whole delete bar. In delete
 * mode a tap therefore deletes at once, and a finished download plays in a player added above the
 * list.
 */
package com.daldeno.huluflix.moviebox.modules.download.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldeno.huluflix.moviebox.databinding.FragmentDownloadMusicBinding;

import java.util.Collections;
import java.util.List;

/**
 * The music tab of the downloads screen.
 */
public class DownloadMusicFragment extends DownloadListFragment {

    @Override
    protected List<String> newsTypes() {
        return Collections.singletonList("MUSIC");
    }

    @Override
    protected View onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentDownloadMusicBinding binding = FragmentDownloadMusicBinding.inflate(inflater, container, false);
        return setViews(binding.getRoot(), binding.rvNewsList, binding.swipeToLoadLayout, null, null, null, null);
    }
}
